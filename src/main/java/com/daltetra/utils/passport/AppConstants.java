/*
 * Holds shared constants: API status codes, device and version values, activity result codes, the
 * preferences name, search radius choices, caps on saved hints, and key strings for passing state
 * and filters.
 */
package com.daltetra.utils.passport;

public final class AppConstants {

    // -------------------------------------- API CONSTANTS ---------------------------------------
    public static final String DEVICE_TYPE = "android";
    public static final String VERSION_NUMBER = "5.9.13";

    /**
     * API_STATUS_CODE_LOCAL_ERROR shares the value 0 with API_STATUS_OK, so a check against either
     * value matches both.
     */
    public static final int API_STATUS_OK = 0;
    public static final int API_STATUS_FAIL = -1;
    public static final int API_STATUS_CODE_LOCAL_ERROR = API_STATUS_OK;
    public static final int API_STATUS_INVALID_CSRF_TOKEN = -96;

    /**
     * A sentinel index of -1, which lies outside any valid 0-based position.
     */
    public static final long NULL_INDEX = -1;
    public static final int RESULT_FINISH = 10;
    public static final int RESULT_FINISH_CALLBACK = 20;
    public static final String IS_FOCUS_ON_FIRST_LIST_ITEM = "isfocusonfirstlistitem";

    public static final String PREFERENCES_NAME = "15VeEW9ktf";
    /**
     * Radius choices in miles. DEFAULT_MILE_RADIUS points at the 25 entry, so changing the default
     * means pointing it at another constant.
     */
    public static final int DEFAULT_MILE_RADIUS_10 = 10;
    public static final int DEFAULT_MILE_RADIUS_25 = 25;
    public static final int DEFAULT_MILE_RADIUS_50 = 50;
    public static final int DEFAULT_MILE_RADIUS_300 = 300;
    public static final int DEFAULT_MILE_RADIUS = DEFAULT_MILE_RADIUS_25;
    /**
     * Caps on stored hint lists: 10 saved searches and 3 saved locations.
     */
    public static final int DEFAULT_SAVED_SEARCH_HINTS_MAX = 10;
    public static final int DEFAULT_SAVED_LOCATION_HINTS_MAX = 3;
    public static final String POSITION = "position";
    public static final String PARAMS_IS_FROM_HOME = "isfromhome";
    public static final String PARAMS_FILTER_TALKBACK_ON = "isfiltertalkbackon";
    public static final String PARAMS_IS_NEW = "isnew";
    public static final String PARAMS_ICON_FILTER_MASK = "iconfiltermask";
    public static final String PARAMS_SEARCH_TYPE = "isSearchType";
    public static final String PARAMS_IS_FAVORITE = "isfavorite";

    // -------------------------------------- PARAMS ----------------------------------------------
    public static final String BUNDLE_REQUEST_CODE = "bundle_request_code";
    public static final String PARAMS_MILERADIUS = "mileradius";
    public static final String PARAMS_IS_HOT = "ishot";
    public static final String PARAMS_IS_LOCAL = "islocal";
    public static final String PARAMS_IS_GREEN = "isgreen";
    public static final String PARAMS_IS_ECOMMERCE = "isecommerce";
    public static final String PARAMS_IS_BREAKFAST = "isbreakfast";
    public static final String PARAMS_IS_BRUNCH = "isbrunch";
    public static final String PARAMS_IS_LUNCH = "islunch";
    public static final String PARAMS_IS_DINNER = "isdinner";
    public static final String PARAMS_IS_MEAL_PRICE_1 = "ismealprice1";
    public static final String PARAMS_IS_MEAL_PRICE_2 = "ismealprice2";
    public static final String PARAMS_IS_MEAL_PRICE_3 = "ismealprice3";
    public static final String PARAMS_IS_MEAL_PRICE_4 = "ismealprice4";
    public static final String PARAMS_COLLECTION_ID = "collectionid";
    public static final String PARAMS_CATEGORY_ID = "categoryid";
    public static final String PARAMS_FILTERS = "filters";
    /**
     * A pattern of year, month and day, then an underscore, then 24-hour hour, minute and second,
     * which gives 15 characters.
     */
    public static final String TIMESTAMP_FORMAT = "yyyyMMdd_HHmmss";

    private AppConstants() {
        // This utility class is not publicly instantiable
    }
}
