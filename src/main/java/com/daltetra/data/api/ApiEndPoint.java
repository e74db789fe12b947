/*
 * Holds the server addresses as string constants. Each URL joins one fixed host, a format segment
 * of json or html, and an endpoint path. JSON data calls are grouped apart from HTML pages and
 * order pages. Every part is a final String literal, so each URL is a compile-time constant that
 * Java inlines into the classes using it, and changing a value requires those classes to be
 * recompiled.
 */
package com.daltetra.data.api;

/**
 * Final with a private constructor, so it serves only as a holder for constants.
 */
public final class ApiEndPoint {

    // Common variables
    public static final String API_HTML = "html";
    public static final String API_JSON = "json";

    /**
     * Has slashes at both ends so it can sit between the html segment and an order page name: html
     * + /order/ + BillingManager/ gives html/order/BillingManager/ after the host.
     */
    public static final String API_URL_FRAGMENT_ORDER = "/order/";

    // JSON API call URLs
    public static final String API_ENDPOINT_JSON_VERIFY_CONNECTION = "https://api-v5.vendor-directory.example/" + API_JSON + "/VerifyConnection/";
    /**
     * The NEW constants map to server paths ending in 2: HomeView2 here and VendorList2 below.
     * HomeView and VendorList further down keep the paths without the 2.
     */
    public static final String API_ENDPOINT_JSON_HOME_VIEW_NEW = "https://api-v5.vendor-directory.example/" + API_JSON + "/HomeView2/";
    public static final String API_ENDPOINT_JSON_LOCATE = "https://api-v5.vendor-directory.example/" + API_JSON + "/Locate/";
    public static final String API_ENDPOINT_JSON_SEARCH_HINT = "https://api-v5.vendor-directory.example/" + API_JSON + "/SearchHint/";
    public static final String API_ENDPOINT_JSON_FAVORITE_ADD_DELETE = "https://api-v5.vendor-directory.example/" + API_JSON + "/FavoriteAddDelete/";
    public static final String API_ENDPOINT_JSON_NOTIFICATION_LIST = "https://api-v5.vendor-directory.example/" + API_JSON + "/NotificationList/";
    public static final String API_ENDPOINT_JSON_NOTIFICATION_DELETE = "https://api-v5.vendor-directory.example/" + API_JSON + "/NotificationDelete/";
    public static final String API_ENDPOINT_JSON_LEARN_MORE = "https://api-v5.vendor-directory.example/" + API_JSON + "/LearnMore/";
    public static final String API_ENDPOINT_JSON_SIGN_IN = "https://api-v5.vendor-directory.example/" + API_JSON + "/SignIn/";
    public static final String API_ENDPOINT_JSON_VENDOR_LIST_NEW = "https://api-v5.vendor-directory.example/" + API_JSON + "/VendorList2/";
    public static final String API_ENDPOINT_JSON_LAUNCH_APP = "https://api-v5.vendor-directory.example/" + API_JSON + "/LaunchApp/";
    public static final String API_ENDPOINT_JSON_NEARBY_MAP = "https://api-v5.vendor-directory.example/" + API_JSON + "/NearbyMap/";
    public static final String API_ENDPOINT_JSON_LOG_METRICS = "https://api-v5.vendor-directory.example/" + API_JSON + "/LogUniversalLinkMetric/";

    /**
     * These sit beside the numbered HomeView2 and VendorList2 paths above. Each pair differs only
     * in its last path segment, so choosing the wrong constant reaches a different server
     * endpoint.
     */
    public static final String API_ENDPOINT_JSON_HOME_VIEW = "https://api-v5.vendor-directory.example/" + API_JSON + "/HomeView/";
    public static final String API_ENDPOINT_JSON_VENDOR_LIST = "https://api-v5.vendor-directory.example/" + API_JSON + "/VendorList/";

    // HTML API call URLs
    public static final String API_ENDPOINT_HTML_TEXT = "https://api-v5.vendor-directory.example/" + API_HTML + "/Text/";
    /**
     * HTML pages use the html segment in place of json but keep the same slash layout, so each
     * constant ends in a slash.
     */
    public static final String API_ENDPOINT_HTML_WEBSITE = "https://api-v5.vendor-directory.example/" + API_HTML + "/Website/";
    public static final String API_ENDPOINT_HTML_WELCOME = "https://api-v5.vendor-directory.example/" + API_HTML + "/Welcome/";
    public static final String API_ENDPOINT_HTML_REGISTER = "https://api-v5.vendor-directory.example/" + API_HTML + "/Register/";
    public static final String API_ENDPOINT_HTML_UPDATE_CARD = "https://api-v5.vendor-directory.example/" + API_HTML + "/UpdateCard/";
    public static final String API_ENDPOINT_HTML_UPDATE_BANKCARD = "https://api-v5.vendor-directory.example/" + API_HTML + "/UpdateBankcard/";
    public static final String API_ENDPOINT_HTML_PROFILE = "https://api-v5.vendor-directory.example/" + API_HTML + "/Profile/";
    public static final String API_ENDPOINT_HTML_REDEEM = "https://api-v5.vendor-directory.example/" + API_HTML + "/Redeem/";
    public static final String API_ENDPOINT_HTML_COMPLIMENTS_OF = "https://api-v5.vendor-directory.example/" + API_HTML + "/ComplimentsOf/";
    public static final String API_ENDPOINT_HTML_DETAILS = "https://api-v5.vendor-directory.example/" + API_HTML + "/Details/";

    // Order API call URLs
    public static final String API_ENDPOINT_HTML_ORDER_BILLING_MANAGER = "https://api-v5.vendor-directory.example/" + API_HTML + API_URL_FRAGMENT_ORDER + "BillingManager/";
    /**
     * Order pages reuse the fragment instead of a literal, so renaming the order path means
     * changing only API_URL_FRAGMENT_ORDER.
     */
    public static final String API_ENDPOINT_HTML_ORDER_GIFT_MANAGER = "https://api-v5.vendor-directory.example/" + API_HTML + API_URL_FRAGMENT_ORDER + "GiftManager/";
    public static final String API_ENDPOINT_HTML_ORDER_UPDATE_MESSAGING = "https://api-v5.vendor-directory.example/" + API_HTML + API_URL_FRAGMENT_ORDER + "UpdateMessaging/";
    public static final String API_ENDPOINT_HTML_ORDER_UPGRADE = "https://api-v5.vendor-directory.example/" + API_HTML + API_URL_FRAGMENT_ORDER + "Upgrade/";

    public static final String API_ENDPOINT_HTML_UPDATE_CONVERT_DIGITAL = "https://api-v5.vendor-directory.example/" + API_HTML + "/UpdateUpdateConvertToDigital/";
    public static final String API_ENDPOINT_HTML_UPDATE_DIGITAL = "https://api-v5.vendor-directory.example/" + API_HTML + "/UpdateDigital/";
    public static final String API_ENDPOINT_HTML_UPDATE_PRIME = "https://api-v5.vendor-directory.example/" + API_HTML + "/UpdatePrime/";

    /**
     * Unlike the others, this path segment is lowercase and the constant name omits HTML, yet the
     * URL still goes through the html segment.
     */
    public static final String API_ENDPOINT_REDEMPTION_DETAILS = "https://api-v5.vendor-directory.example/" + API_HTML + "/memberredemptionsurvey/";

    private ApiEndPoint() {}
}
