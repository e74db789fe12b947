/*
 * Maps each ApiHelper operation onto one fixed backend host, in two styles. The JSON-style calls
 * build a POST with Rx2AndroidNetworking, add the request object to the body, and return a Single
 * that parses the reply into the matching response class. The request is sent only when that
 * Single is subscribed. The HTML-style calls do no I/O: they join a page path with the request's
 * own query string and return the URL for the caller to load. The class holds no fields, so calls
 * need no particular order and each result depends only on its argument.
 */
package com.daltetra.data.api;

import com.daltetra.data.api.model.request.html.ApiBaseHtmlRequest;
import com.daltetra.data.api.model.request.html.ApiHtmlAuthRequest;
import com.daltetra.data.api.model.request.html.ApiHtmlDetailsRequest;
import com.daltetra.data.api.model.request.html.ApiHtmlNewMemberRequest;
import com.daltetra.data.api.model.request.html.ApiHtmlProgramOfferRequest;
import com.daltetra.data.api.model.request.html.ApiHtmlRedeemRequest;
import com.daltetra.data.api.model.request.html.ApiHtmlRedemptionRequest;
import com.daltetra.data.api.model.request.html.ApiHtmlTextRequest;
import com.daltetra.data.api.model.request.html.ApiHtmlWebsiteRequest;
import com.daltetra.data.api.model.request.json.ApiFavoriteAddDeleteRequest;
import com.daltetra.data.api.model.request.json.ApiHomeViewNewRequest;
import com.daltetra.data.api.model.request.json.ApiHomeViewRequest;
import com.daltetra.data.api.model.request.json.ApiLaunchAppRequest;
import com.daltetra.data.api.model.request.json.ApiLearnMoreRequest;
import com.daltetra.data.api.model.request.json.ApiLocateRequest;
import com.daltetra.data.api.model.request.json.ApiLogMetricsRequest;
import com.daltetra.data.api.model.request.json.ApiNearbyMapRequest;
import com.daltetra.data.api.model.request.json.ApiNotificationDeleteRequest;
import com.daltetra.data.api.model.request.json.ApiNotificationListRequest;
import com.daltetra.data.api.model.request.json.ApiSearchHintRequest;
import com.daltetra.data.api.model.request.json.ApiSignInRequest;
import com.daltetra.data.api.model.request.json.ApiVendorListRequest;
import com.daltetra.data.api.model.response.ApiFavoriteAddDeleteResponse;
import com.daltetra.data.api.model.response.ApiHomeViewNewResponse;
import com.daltetra.data.api.model.response.ApiHomeViewResponse;
import com.daltetra.data.api.model.response.ApiLaunchAppResponse;
import com.daltetra.data.api.model.response.ApiLearnMoreResponse;
import com.daltetra.data.api.model.response.ApiLocateResponse;
import com.daltetra.data.api.model.response.ApiLogMetricsResponse;
import com.daltetra.data.api.model.response.ApiNearbyMapResponse;
import com.daltetra.data.api.model.response.ApiNotificationDeleteResponse;
import com.daltetra.data.api.model.response.ApiNotificationListResponse;
import com.daltetra.data.api.model.response.ApiSearchHintResponse;
import com.daltetra.data.api.model.response.ApiSignInResponse;
import com.daltetra.data.api.model.response.ApiVendorListResponse;
import com.daltetra.data.api.model.response.ApiVerifyConnectionResponse;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Scoped so the injector builds one shared instance. Because the class keeps no state, sharing it
 * carries nothing from one caller's request into another's.
 */
@Singleton
public class AppApiHelper implements ApiHelper {

    @Inject
    public AppApiHelper() {
    }

    // SIGN IN
    @Override
    public Single<ApiSignInResponse> doSignInRequestPassportCardApiCall(ApiSignInRequest.ApiSignInRequestPassportCard request) {
        // All four sign-in variants post to this same endpoint and parse into ApiSignInResponse.
        // Only the request subtype differs, so any distinction between credential kinds travels in
        // the fields that subtype puts into the body. Network or parsing failures reach the caller
        // through the Single's error signal rather than as a thrown exception.
        return Rx2AndroidNetworking.post("https://api.service.example/json/SignIn/")
                   .addBodyParameter(request)
                   .build()
                   .getObjectSingle(ApiSignInResponse.class);
    }

    @Override
    public Single<ApiSignInResponse> doSignInRequestBankCardApiCall(ApiSignInRequest.ApiSignInRequestBankCard request) {
        // Same URL and response class as the passport-card call. Only the request subtype, and so
        // the body content, changes.
        return Rx2AndroidNetworking.post("https://api.service.example/json/SignIn/")
                   .addBodyParameter(request)
                   .build()
                   .getObjectSingle(ApiSignInResponse.class);
    }

    @Override
    public Single<ApiSignInResponse> doSignInRequestUserNameApiCall(ApiSignInRequest.ApiSignInRequestUserName request) {
        // Same endpoint as the other sign-in calls, fed with the user-name request subtype.
        return Rx2AndroidNetworking.post("https://api.service.example/json/SignIn/")
                   .addBodyParameter(request)
                   .build()
                   .getObjectSingle(ApiSignInResponse.class);
    }

    @Override
    public Single<ApiSignInResponse> doSignInRequestActivationCodeApiCall(ApiSignInRequest.ApiSignInRequestActivationCode request) {
        // Activation-code sign-in shares the endpoint and response type, so callers can treat all
        // four sign-in results with one handler.
        return Rx2AndroidNetworking.post("https://api.service.example/json/SignIn/")
                   .addBodyParameter(request)
                   .build()
                   .getObjectSingle(ApiSignInResponse.class);
    }

    @Override
    public Single<ApiLearnMoreResponse> doLearnMoreApiCall(ApiLearnMoreRequest request) {
        // Posts the learn-more request to its endpoint. Like the other calls, each invocation
        // builds a new request object.
        return Rx2AndroidNetworking.post("https://api.service.example/json/LearnMore/")
                   .addBodyParameter(request)
                   .build()
                   .getObjectSingle(ApiLearnMoreResponse.class);
    }

    @Override
    public Single<ApiVerifyConnectionResponse> doVerifyConnectionApiCall() {
        // The only JSON call without an argument. The POST carries no body parameters, so the
        // Single's success or error alone reports whether the endpoint answered with something
        // parseable.
        return Rx2AndroidNetworking.post("https://api.service.example/json/VerifyConnection/")
                   .build()
                   .getObjectSingle(ApiVerifyConnectionResponse.class);
    }

    @Override
    public Single<ApiLaunchAppResponse> doLaunchAppApiCall(ApiLaunchAppRequest request) {
        // Launch-time call. It is a plain POST like the rest, with no extra headers or caching set
        // here.
        return Rx2AndroidNetworking.post("https://api.service.example/json/LaunchApp/")
                   .addBodyParameter(request)
                   .build()
                   .getObjectSingle(ApiLaunchAppResponse.class);
    }

    // HOME
    @Override
    public Single<ApiHomeViewResponse> doHomeViewApiCall(ApiHomeViewRequest request) {
        // The original home endpoint. It parses into ApiHomeViewResponse and is kept separate from
        // the HomeView2 call below.
        return Rx2AndroidNetworking.post("https://api.service.example/json/HomeView/")
                   .addBodyParameter(request)
                   .build()
                   .getObjectSingle(ApiHomeViewResponse.class);
    }

    @Override
    public Single<ApiHomeViewNewResponse> doHomeViewNewApiCall(ApiHomeViewNewRequest request) {
        // Targets the HomeView2 path with its own request and response classes. The two home calls
        // are not interchangeable, and editing one URL leaves the other untouched.
        return Rx2AndroidNetworking.post("https://api.service.example/json/HomeView2/")
                   .addBodyParameter(request)
                   .build()
                   .getObjectSingle(ApiHomeViewNewResponse.class);
    }

    @Override
    public Single<ApiNearbyMapResponse> doNearbyMapApiCall(ApiNearbyMapRequest request) {
        // Nearby-map data is fetched by POST like every JSON call here, with the request's fields
        // as the body.
        return Rx2AndroidNetworking.post("https://api.service.example/json/NearbyMap/")
                   .addBodyParameter(request)
                   .build()
                   .getObjectSingle(ApiNearbyMapResponse.class);
    }

    @Override
    public Single<ApiVendorListResponse> doVendorListApiCall(ApiVendorListRequest request) {
        // The method name has no version suffix, but the path is VendorList2. Keep that in mind
        // when matching this call to a server route.
        return Rx2AndroidNetworking.post("https://api.service.example/json/VendorList2/")
                   .addBodyParameter(request)
                   .build()
                   .getObjectSingle(ApiVendorListResponse.class);
    }

    // LOCATE
    @Override
    public Single<ApiLocateResponse> doLocateApiCall(ApiLocateRequest request) {
        // Locate request; the reply is parsed into ApiLocateResponse.
        return Rx2AndroidNetworking.post("https://api.service.example/json/Locate/")
                   .addBodyParameter(request)
                   .build()
                   .getObjectSingle(ApiLocateResponse.class);
    }

    // Favorite
    @Override
    public Single<ApiFavoriteAddDeleteResponse> doFavoriteAddDeleteApiCall(ApiFavoriteAddDeleteRequest request) {
        // A single endpoint serves both adding and deleting a favorite. Which action happens
        // depends on the request's fields, not on a different URL.
        return Rx2AndroidNetworking.post("https://api.service.example/json/FavoriteAddDelete/")
                   .addBodyParameter(request)
                   .build()
                   .getObjectSingle(ApiFavoriteAddDeleteResponse.class);
    }

    // NOTIFICATION
    @Override
    public Single<ApiNotificationListResponse> doNotificationListApiCall(ApiNotificationListRequest request) {
        // Fetches the notification list; deletion below uses a separate endpoint and response
        // type.
        return Rx2AndroidNetworking.post("https://api.service.example/json/NotificationList/")
                   .addBodyParameter(request)
                   .build()
                   .getObjectSingle(ApiNotificationListResponse.class);
    }

    @Override
    public Single<ApiNotificationDeleteResponse> doNotificationDeleteApiCall(ApiNotificationDeleteRequest request) {
        // Deletes notifications by posting the delete request. The outcome is read from
        // ApiNotificationDeleteResponse.
        return Rx2AndroidNetworking.post("https://api.service.example/json/NotificationDelete/")
                   .addBodyParameter(request)
                   .build()
                   .getObjectSingle(ApiNotificationDeleteResponse.class);
    }

    // LOG METRICS
    @Override
    public Single<ApiLogMetricsResponse> doLogMetricsApiCall(ApiLogMetricsRequest request) {
        // The method name is generic, but the path is LogUniversalLinkMetric, so metrics sent this
        // way go to that single route.
        return Rx2AndroidNetworking.post("https://api.service.example/json/LogUniversalLinkMetric/")
                   .addBodyParameter(request)
                   .build()
                   .getObjectSingle(ApiLogMetricsResponse.class);
    }

    // Search Hint
    @Override
    public Single<ApiSearchHintResponse> doSearchHintApiCall(ApiSearchHintRequest request) {
        // Search hints use the same POST-and-parse pattern. Each keystroke-driven call the caller
        // makes becomes a separate network request once subscribed.
        return Rx2AndroidNetworking.post("https://api.service.example/json/SearchHint/")
                   .addBodyParameter(request)
                   .build()
                   .getObjectSingle(ApiSearchHintResponse.class);
    }

    @Override
    public String prepareComplimentsOfUrl(ApiBaseHtmlRequest request) {
        // Nothing is sent here. The result is the base path followed directly by whatever
        // toUrlQueryString returns; no separator is added after the trailing slash. A null request
        // throws NullPointerException. Taking the base request type means any HTML request
        // subclass is accepted.
        return "https://api.service.example/html/ComplimentsOf/" + request.toUrlQueryString();
    }

    @Override
    public String prepareDetailsUrl(ApiHtmlDetailsRequest request) {

        // Details page URL, built by the same concatenation.
        return "https://api.service.example/html/Details/" + request.toUrlQueryString();
    }

    @Override
    public String prepareRedemptionUrl(ApiHtmlRedemptionRequest request) {

        // Redemption survey path, written in lower case as the server route shown here.
        return "https://api.service.example/html/memberredemptionsurvey/" + request.toUrlQueryString();
    }

    @Override
    public String prepareProfileUrl(ApiHtmlAuthRequest request) {

        // Profile shares ApiHtmlAuthRequest with the update pages further down, so changes to that
        // request's query string affect all of them.
        return "https://api.service.example/html/Profile/" + request.toUrlQueryString();
    }

    @Override
    public String prepareRedeemUrl(ApiHtmlRedeemRequest request) {

        // Redeem page URL.
        return "https://api.service.example/html/Redeem/" + request.toUrlQueryString();
    }

    @Override
    public String prepareTextUrl(ApiHtmlTextRequest request) {

        // Text page URL.
        return "https://api.service.example/html/Text/" + request.toUrlQueryString();
    }

    @Override
    public String prepareUpgradeUrl(ApiHtmlProgramOfferRequest request) {

        // The first of four program-offer pages under the order/ sub-path. All take
        // ApiHtmlProgramOfferRequest and differ only in the segment after order/.
        return "https://api.service.example/html/order/Upgrade/" + request.toUrlQueryString();
    }

    @Override
    public String prepareGiftManagerUrl(ApiHtmlProgramOfferRequest request) {

        // Gift manager page, same request type and order/ prefix as the upgrade page.
        return "https://api.service.example/html/order/GiftManager/" + request.toUrlQueryString();

    }

    @Override
    public String prepareBillingManagerUrl(ApiHtmlProgramOfferRequest request) {

        // Billing manager page, built like the other order/ pages.
        return "https://api.service.example/html/order/BillingManager/" + request.toUrlQueryString();

    }

    @Override
    public String prepareUpdateMessagingUrl(ApiHtmlProgramOfferRequest request) {

        // Messaging update page, the last of the order/ group.
        return "https://api.service.example/html/order/UpdateMessaging/" + request.toUrlQueryString();

    }

    @Override
    public String prepareWebsiteUrl(ApiHtmlWebsiteRequest request) {

        // Website page URL.
        return "https://api.service.example/html/Website/" + request.toUrlQueryString();
    }

    @Override
    public String prepareRegisterUrl(ApiHtmlNewMemberRequest request) {

        // Register and Welcome both take ApiHtmlNewMemberRequest, so one request object can build
        // either URL.
        return "https://api.service.example/html/Register/" + request.toUrlQueryString();
    }

    @Override
    public String prepareWelcomeUrl(ApiHtmlNewMemberRequest request) {

        // Welcome page, same query string as Register with a different path.
        return "https://api.service.example/html/Welcome/" + request.toUrlQueryString();
    }

    @Override
    public String prepareUpdateBankCardUrl(ApiHtmlAuthRequest request) {

        // Bank-card update page, one of several update pages built from ApiHtmlAuthRequest.
        return "https://api.service.example/html/UpdateBankcard/" + request.toUrlQueryString();
    }

    @Override
    public String prepareUpdateCardUrl(ApiHtmlAuthRequest request) {

        // Card update page.
        return "https://api.service.example/html/UpdateCard/" + request.toUrlQueryString();
    }

    @Override
    public String prepareUpdateConvertToDigitalUrl(ApiHtmlAuthRequest request) {

        // The path string here must match the server route exactly. Check it against the server
        // before editing, because it is not derived from the method name.
        return "https://api.service.example/html/UpdateUpdateConvertToDigital/" + request.toUrlQueryString();
    }

    @Override
    public String prepareUpdateDigitalUrl(ApiHtmlAuthRequest request) {

        // Digital update page.
        return "https://api.service.example/html/UpdateDigital/" + request.toUrlQueryString();
    }

    @Override
    public String prepareUpdatePrimeUrl(ApiHtmlAuthRequest request) {

        // Prime update page, the last auth-based URL builder.
        return "https://api.service.example/html/UpdatePrime/" + request.toUrlQueryString();
    }


}
