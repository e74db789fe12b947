/*
 * Keeps API response entities in a disk cache built with the Bucket library, with each entity type
 * stored under its own fixed string key. The constructor tries once to build the cache and records
 * whether that worked, and callers can read that flag through diskCacheAvailable. Every contains,
 * get, set and remove call is wrapped so that a failure does not escape: lookups answer false or
 * null, and writes and removals only print the stack trace. Array payloads are read back through a
 * Gson TypeToken so the element type survives, while single entities are read by their class.
 */
package com.daltetra.data.cache;

import android.content.Context;

import com.github.simonpercic.bucket.Bucket;
import com.google.gson.reflect.TypeToken;
import com.daltetra.data.api.model.entity.ApiBadgeMessageEntity;
import com.daltetra.data.api.model.entity.ApiCategoryEntity;
import com.daltetra.data.api.model.entity.ApiComplimentsOfEntity;
import com.daltetra.data.api.model.entity.ApiFanMenuAdEntity;
import com.daltetra.data.api.model.entity.ApiFiltersEntity;
import com.daltetra.data.api.model.entity.ApiLaunchMessageEntity;
import com.daltetra.data.api.model.entity.ApiMoreMenuEntity;
import com.daltetra.di.ApplicationContext;

import java.io.IOException;
import java.lang.reflect.Type;

import javax.inject.Inject;

/**
 * Each entity kind has a contains, get and set trio over one key. Only the badge message also has
 * a remove, and clearDiskCache drops every key at once.
 */
public class AppCacheHelper implements CacheHelper {

    /**
     * Size limit handed to the Bucket builder: 1024 * 1024 = 1,048,576.
     */
    private final int DISK_CACHE_SIZE = 1024 * 1024;
    /**
     * Cache keys, one per entity type. Renaming one makes entries written under the old name
     * unreachable, because get and contains look up only by this string.
     */
    private final String API_MORE_MENU_ENTITY = "ApiMoreMenuEntity";
    private final String API_FAN_MENU_AD_ENTITY = "ApiFanMenuAdEntity";
    private final String API_FILTERS_ENTITY = "ApiFiltersEntity";
    private final String API_CATEGORY_ENTITY = "ApiCategoryEntity";
    private final String API_COMPLIMENTS_OF_ENTITY = "ApiComplimentsOfEntity";
    private final String API_BADGE_MESSAGE_ENTITY = "ApiBadgeMessageEntity";
    private final String API_LAUNCH_MESSAGE_ENTITY = "ApiLaunchMessageEntity";
    /**
     * Stays null when the builder throws. The contains, get, set and remove calls below then throw
     * inside their try blocks and fall back to false, null or a printed trace.
     */
    private Bucket mBucketDiskCache;
    /**
     * True only if the builder returned without throwing; nothing updates it after construction.
     */
    private boolean mDiskCacheAvailable;

    @Inject
    public AppCacheHelper(@ApplicationContext Context context) {
        // Any exception while opening the cache, not just an I/O error, leaves the helper in the
        // unavailable state, and the constructor itself does not throw.
        try {
            mBucketDiskCache = Bucket.builder(context, DISK_CACHE_SIZE).build();
            mDiskCacheAvailable = true;
        } catch (Exception ex) {
            mDiskCacheAvailable = false;
        }
    }

    @Override
    public boolean diskCacheAvailable() {
        return mDiskCacheAvailable;
    }

    @Override
    public boolean containsMoreMenuCachedData() {
        // Answers false both when the key is absent and when the lookup throws, so false does not
        // prove the key is missing.
        try {
            return mBucketDiskCache.contains(API_MORE_MENU_ENTITY);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public ApiMoreMenuEntity[] getMoreMenuCachedData() {
        // An anonymous TypeToken subclass captures ApiMoreMenuEntity[] as a runtime Type, which
        // the get call needs to rebuild the array.
        Type type = new TypeToken<ApiMoreMenuEntity[]>(){}.getType();

        ApiMoreMenuEntity[] data;

        // Any exception from the read or from deserialization yields null here, so a null result
        // can also mean a failed read.
        try {
            data = mBucketDiskCache.get(API_MORE_MENU_ENTITY, type);
        } catch (Exception ex) {
            data = null;
        }

        return data;
    }

    @Override
    public void setMoreMenuCachedData(ApiMoreMenuEntity[] data) {
        // Handing the data to put is the whole write. A failure is printed and dropped, so a later
        // contains call may still answer false.
        try {
            mBucketDiskCache.put(API_MORE_MENU_ENTITY, data);
        } catch (Exception ex) {
            ex.printStackTrace();
            // If the data can't be stored, it simply isn't cached.
        }
    }


    @Override
    public boolean containsFanMenuAdCachedData() {
        try {
            return mBucketDiskCache.contains(API_FAN_MENU_AD_ENTITY);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public ApiFanMenuAdEntity getFanMenuAdCachedData() {
        ApiFanMenuAdEntity data;
        try {
            // A plain class is enough for a non-generic entity, unlike the array reads that need a
            // TypeToken.
            data = mBucketDiskCache.get(API_FAN_MENU_AD_ENTITY, ApiFanMenuAdEntity.class);
        } catch (Exception ex) {
            data = null;
        }
        return data;
    }

    @Override
    public void setFanMenuAdCachedData(ApiFanMenuAdEntity data) {
        try {
            mBucketDiskCache.put(API_FAN_MENU_AD_ENTITY, data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean containsFiltersCachedData() {
        try {
            return mBucketDiskCache.contains(API_FILTERS_ENTITY);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public ApiFiltersEntity getFiltersCachedData() {
        ApiFiltersEntity data;
        try {
            data = mBucketDiskCache.get(API_FILTERS_ENTITY, ApiFiltersEntity.class);
        } catch (Exception ex) {
            data = null;
        }
        return data;
    }

    @Override
    public void setFiltersCachedData(ApiFiltersEntity data) {
        try {
            mBucketDiskCache.put(API_FILTERS_ENTITY, data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean containsCategoryCachedData() {
        try {
            return mBucketDiskCache.contains(API_CATEGORY_ENTITY);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public ApiCategoryEntity[] getCategoryCachedData() {
        // Same TypeToken pattern as the more-menu read, here for ApiCategoryEntity[].
        Type type = new TypeToken<ApiCategoryEntity[]>(){}.getType();

        ApiCategoryEntity[] data;
        try {
            data = mBucketDiskCache.get(API_CATEGORY_ENTITY, type);
        } catch (Exception ex) {
            data = null;
        }
        return data;
    }

    @Override
    public void setCategoryCachedData(ApiCategoryEntity[] data) {
        try {
            mBucketDiskCache.put(API_CATEGORY_ENTITY, data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean containsComplimentsOfCachedData() {
        try {
            return mBucketDiskCache.contains(API_COMPLIMENTS_OF_ENTITY);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public ApiComplimentsOfEntity getComplimentsOfCachedData() {
        ApiComplimentsOfEntity data;
        try {
            data = mBucketDiskCache.get(API_COMPLIMENTS_OF_ENTITY, ApiComplimentsOfEntity.class);
        } catch (Exception ex) {
            data = null;
        }
        return data;
    }

    @Override
    public void setComplimentsOfCachedData(ApiComplimentsOfEntity data) {
        try {
            mBucketDiskCache.put(API_COMPLIMENTS_OF_ENTITY, data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean containsBadgeMessageCachedData() {
        try {
            return mBucketDiskCache.contains(API_BADGE_MESSAGE_ENTITY);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public ApiBadgeMessageEntity getBadgeMessageCachedData() {
        ApiBadgeMessageEntity data;
        try {
            data = mBucketDiskCache.get(API_BADGE_MESSAGE_ENTITY, ApiBadgeMessageEntity.class);
        } catch (Exception ex) {
            data = null;
        }
        return data;
    }

    @Override
    public void setBadgeMessageCachedData(ApiBadgeMessageEntity data) {
        try {
            mBucketDiskCache.put(API_BADGE_MESSAGE_ENTITY, data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only the badge message key can be removed on its own; the other entries go only through
     * clearDiskCache.
     */
    @Override
    public void removeBadgeMessageCachedData() {
        try {
            mBucketDiskCache.remove(API_BADGE_MESSAGE_ENTITY);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean containsLaunchMessageCachedData() {
        try {
            return mBucketDiskCache.contains(API_LAUNCH_MESSAGE_ENTITY);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public ApiLaunchMessageEntity getLaunchMessageCachedData() {
        ApiLaunchMessageEntity data;
        try {
            data = mBucketDiskCache.get(API_LAUNCH_MESSAGE_ENTITY, ApiLaunchMessageEntity.class);
        } catch (Exception ex) {
            data = null;
        }
        return data;
    }

    @Override
    public void setLaunchMessageCachedData(ApiLaunchMessageEntity data) {
        try {
            mBucketDiskCache.put(API_LAUNCH_MESSAGE_ENTITY, data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void clearDiskCache() {
        try {
            // Removes the entries under every key this helper uses, not just one entity type.
            mBucketDiskCache.clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
