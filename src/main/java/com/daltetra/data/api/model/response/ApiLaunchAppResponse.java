/*
 * Startup payload: the base status plus the launch app settings, more menu items, a fan menu ad,
 * filters, categories, a ComplimentsOf object, a launch message and a badge message. Besides the
 * Gson-filled fields and their accessors, it has two static helpers that turn a response into a
 * JSON string and build one back from that string. Both helpers use a plain new Gson(), which
 * writes every non-transient field whether or not it carries @Expose.
 */
package com.daltetra.data.api.model.response;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.daltetra.data.api.model.entity.ApiBadgeMessageEntity;
import com.daltetra.data.api.model.entity.ApiCategoryEntity;
import com.daltetra.data.api.model.entity.ApiComplimentsOfEntity;
import com.daltetra.data.api.model.entity.ApiFanMenuAdEntity;
import com.daltetra.data.api.model.entity.ApiFiltersEntity;
import com.daltetra.data.api.model.entity.ApiLaunchAppEntity;
import com.daltetra.data.api.model.entity.ApiLaunchMessageEntity;
import com.daltetra.data.api.model.entity.ApiMoreMenuEntity;

public class ApiLaunchAppResponse extends ApiBaseResponse {

    @Expose
    private ApiLaunchAppEntity LaunchApp;

    public ApiLaunchAppEntity getLaunchApp() {
        return LaunchApp;
    }

    public void setLaunchApp(ApiLaunchAppEntity launchApp) {
        LaunchApp = launchApp;
    }

    /**
     * MoreMenu and Category are arrays; every other payload field in this class is a single object
     * that is null when absent.
     */
    @Expose
    private ApiMoreMenuEntity[] MoreMenu;

    public ApiMoreMenuEntity[] getMoreMenu() {
        return MoreMenu;
    }

    public void setLaunchApp(ApiMoreMenuEntity[] moreMenu) {
        MoreMenu = moreMenu;
    }

    @Expose
    private ApiFanMenuAdEntity FanMenuAd;

    public ApiFanMenuAdEntity getFanMenuAd() {
        return FanMenuAd;
    }

    public void setFanMenuAd(ApiFanMenuAdEntity fanMenuAd) {
        FanMenuAd = fanMenuAd;
    }

    @Expose
    private ApiFiltersEntity Filters;

    public ApiFiltersEntity getFilters() {
        return Filters;
    }

    public void setFilters(ApiFiltersEntity filters) {
        Filters = filters;
    }

    @Expose
    private ApiCategoryEntity[] Category;

    public ApiCategoryEntity[] getCategory() {
        return Category;
    }

    public void setCategory(ApiCategoryEntity[] category) {
        Category = category;
    }

    @Expose
    private ApiComplimentsOfEntity ComplimentsOf;

    public ApiComplimentsOfEntity getComplimentsOf() {
        return ComplimentsOf;
    }

    public void setComplimentsOf(ApiComplimentsOfEntity complimentsOf) {
        ComplimentsOf = complimentsOf;
    }

    @Expose
    private ApiLaunchMessageEntity LaunchMessage;

    public ApiLaunchMessageEntity getLaunchMessage() {
        return LaunchMessage;
    }

    public void setLaunchMessage(ApiLaunchMessageEntity launchMessage) {
        LaunchMessage = launchMessage;
    }

    @Expose
    private ApiBadgeMessageEntity BadgeMessage;

    public ApiBadgeMessageEntity getBadgeMessage() {
        return BadgeMessage;
    }

    public void setBadgeMessage(ApiBadgeMessageEntity badgeMessage) {
        BadgeMessage = badgeMessage;
    }

    /**
     * Gson returns the text "null" for a null argument, and with default settings it leaves null
     * fields out of the output.
     */
    public static String apiLaunchAppResponseToJson(ApiLaunchAppResponse apiLaunchAppResponse) {
        return new Gson().toJson(apiLaunchAppResponse);
    }

    /**
     * This TypeToken gives the plain class type, the same as passing ApiLaunchAppResponse.class. A
     * null string yields null, and malformed text throws JsonSyntaxException. Both helpers use
     * default naming, so feeding this method the output of apiLaunchAppResponseToJson rebuilds the
     * same field values.
     */
    public static ApiLaunchAppResponse apiLaunchAppResponseFromJson(String apiLaunchAppResponseJson) {
        return new Gson().fromJson(apiLaunchAppResponseJson, new TypeToken<ApiLaunchAppResponse>() {
        }.getType());
    }
}
