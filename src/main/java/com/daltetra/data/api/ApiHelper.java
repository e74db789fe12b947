/*
 * Declares the server contract in two styles. Prepare methods turn a typed request into a page URL
 * string and return it at once. Do methods send a typed request and hand back an RxJava Single
 * carrying a typed response. DataManager extends this interface, so a DataManager serves these
 * calls too. Several page URLs share one request type, and the four sign-in calls share one
 * response type.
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

import io.reactivex.Single;

public interface ApiHelper {

    // HTML page URL methods:

    String prepareTextUrl(ApiHtmlTextRequest request);

    /**
     * Page URL methods return a plain String, not a Single, so they give the caller an address to
     * open rather than server data.
     */
    String prepareWebsiteUrl(ApiHtmlWebsiteRequest request);

    /**
     * Welcome and Register both take ApiHtmlNewMemberRequest.
     */
    String prepareWelcomeUrl(ApiHtmlNewMemberRequest request);

    String prepareRegisterUrl(ApiHtmlNewMemberRequest request);

    /**
     * Billing, gift, messaging and upgrade pages all take ApiHtmlProgramOfferRequest, so a field
     * added to that type reaches all four.
     */
    String prepareBillingManagerUrl(ApiHtmlProgramOfferRequest request);

    String prepareGiftManagerUrl(ApiHtmlProgramOfferRequest request);

    String prepareUpdateMessagingUrl(ApiHtmlProgramOfferRequest request);

    String prepareUpgradeUrl(ApiHtmlProgramOfferRequest request);

    /**
     * Card, bank card, profile and the three digital or prime updates share ApiHtmlAuthRequest, so
     * a change to that type affects six URL methods.
     */
    String prepareUpdateCardUrl(ApiHtmlAuthRequest request);

    String prepareUpdateBankCardUrl(ApiHtmlAuthRequest request);

    String prepareProfileUrl(ApiHtmlAuthRequest request);

    String prepareRedeemUrl(ApiHtmlRedeemRequest request);

    String prepareRedemptionUrl(ApiHtmlRedemptionRequest request);

    /**
     * Takes the base ApiBaseHtmlRequest rather than a request type of its own.
     */
    String prepareComplimentsOfUrl(ApiBaseHtmlRequest request);

    String prepareDetailsUrl(ApiHtmlDetailsRequest request);

    String prepareUpdateConvertToDigitalUrl(ApiHtmlAuthRequest request);

    String prepareUpdateDigitalUrl(ApiHtmlAuthRequest request);

    String prepareUpdatePrimeUrl(ApiHtmlAuthRequest request);

    // JSON API methods:

    Single<ApiVerifyConnectionResponse> doVerifyConnectionApiCall();

    /**
     * A Single emits exactly one success value or one error, so callers need both handlers. The
     * old and new home view calls take and return different types.
     */
    Single<ApiHomeViewResponse> doHomeViewApiCall(ApiHomeViewRequest request);

    Single<ApiHomeViewNewResponse> doHomeViewNewApiCall(ApiHomeViewNewRequest request);

    Single<ApiLocateResponse> doLocateApiCall(ApiLocateRequest request);

    Single<ApiSearchHintResponse> doSearchHintApiCall(ApiSearchHintRequest request);

    Single<ApiFavoriteAddDeleteResponse> doFavoriteAddDeleteApiCall(ApiFavoriteAddDeleteRequest request);

    Single<ApiNotificationListResponse> doNotificationListApiCall(ApiNotificationListRequest request);

    Single<ApiNotificationDeleteResponse> doNotificationDeleteApiCall(ApiNotificationDeleteRequest request);

    Single<ApiLearnMoreResponse> doLearnMoreApiCall(ApiLearnMoreRequest request);

    /**
     * This is the only vendor list call. It returns ApiVendorListResponse, the same type that
     * DataManager caches through getVendorListCachedData.
     */
    Single<ApiVendorListResponse> doVendorListApiCall(ApiVendorListRequest request);

    Single<ApiNearbyMapResponse> doNearbyMapApiCall(ApiNearbyMapRequest request);

    Single<ApiLaunchAppResponse> doLaunchAppApiCall(ApiLaunchAppRequest request);

    /**
     * All four sign-in calls take nested variants of ApiSignInRequest and return the same
     * ApiSignInResponse, so response handling can be shared among them.
     */
    Single<ApiSignInResponse> doSignInRequestPassportCardApiCall(ApiSignInRequest.ApiSignInRequestPassportCard request);

    Single<ApiSignInResponse> doSignInRequestBankCardApiCall(ApiSignInRequest.ApiSignInRequestBankCard request);

    Single<ApiSignInResponse> doSignInRequestActivationCodeApiCall(ApiSignInRequest.ApiSignInRequestActivationCode request);

    Single<ApiSignInResponse> doSignInRequestUserNameApiCall(ApiSignInRequest.ApiSignInRequestUserName request);

    /**
     * Pairs ApiLogMetricsRequest with ApiLogMetricsResponse, following the same one-request,
     * one-response pattern as the calls above.
     */
    Single<ApiLogMetricsResponse> doLogMetricsApiCall(ApiLogMetricsRequest request);
}
