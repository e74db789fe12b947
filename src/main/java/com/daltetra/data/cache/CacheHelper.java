/*
 * Declares the cache contract: a flag for whether disk caching is available, then for each entity
 * type a contains check, a getter and a setter. It also has a removal for badge messages and a
 * wipe of the whole cache. AppCacheHelper implements it by storing each type under its own key.
 */
package com.daltetra.data.cache;

import com.daltetra.data.api.model.entity.ApiBadgeMessageEntity;
import com.daltetra.data.api.model.entity.ApiCategoryEntity;
import com.daltetra.data.api.model.entity.ApiComplimentsOfEntity;
import com.daltetra.data.api.model.entity.ApiFanMenuAdEntity;
import com.daltetra.data.api.model.entity.ApiFiltersEntity;
import com.daltetra.data.api.model.entity.ApiLaunchMessageEntity;
import com.daltetra.data.api.model.entity.ApiMoreMenuEntity;

public interface CacheHelper {

    /**
     * Lets callers tell up front whether the cache opened, since in AppCacheHelper the lookups
     * otherwise just answer false or null.
     */
    boolean diskCacheAvailable();

    boolean containsMoreMenuCachedData();

    ApiMoreMenuEntity[] getMoreMenuCachedData();

    void setMoreMenuCachedData(ApiMoreMenuEntity[] data);


    boolean containsFanMenuAdCachedData();

    ApiFanMenuAdEntity getFanMenuAdCachedData();

    void setFanMenuAdCachedData(ApiFanMenuAdEntity data);

    boolean containsFiltersCachedData();

    ApiFiltersEntity getFiltersCachedData();

    void setFiltersCachedData(ApiFiltersEntity data);

    boolean containsCategoryCachedData();

    ApiCategoryEntity[] getCategoryCachedData();

    void setCategoryCachedData(ApiCategoryEntity[] data);

    boolean containsComplimentsOfCachedData();

    ApiComplimentsOfEntity getComplimentsOfCachedData();

    void setComplimentsOfCachedData(ApiComplimentsOfEntity data);

    boolean containsBadgeMessageCachedData();

    ApiBadgeMessageEntity getBadgeMessageCachedData();

    void setBadgeMessageCachedData(ApiBadgeMessageEntity data);

    /**
     * Clears only the badge message entry and leaves the other entity types in place.
     */
    void removeBadgeMessageCachedData();

    boolean containsLaunchMessageCachedData();

    ApiLaunchMessageEntity getLaunchMessageCachedData();

    void setLaunchMessageCachedData(ApiLaunchMessageEntity data);


    /**
     * Drops every entity type at once, unlike removeBadgeMessageCachedData, which clears only one
     * key.
     */
    void clearDiskCache();

}
