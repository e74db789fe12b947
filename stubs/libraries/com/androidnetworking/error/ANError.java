// Stand-in for Fast Android Networking: the error a failed request reports.
package com.androidnetworking.error;

/**
 * A failed request: an HTTP answer outside 2xx (code and body set), a connection failure or a
 * reply that could not be parsed (code 0).
 */
public class ANError extends Exception {

    public static final String CONNECTION_ERROR = "connectionError";
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    public static final String PARSE_ERROR = "parseError";

    private final int mErrorCode;
    private final String mErrorBody;
    private final String mErrorDetail;

    public ANError(String errorDetail, int errorCode, String errorBody, Throwable cause) {
        super(errorCode != 0 ? errorDetail + " " + errorCode
                : (cause != null ? errorDetail + ": " + cause : errorDetail), cause);
        mErrorDetail = errorDetail;
        mErrorCode = errorCode;
        mErrorBody = errorBody;
    }

    /**
     * HTTP status code of the answer, 0 when no answer arrived.
     */
    public int getErrorCode() {
        return mErrorCode;
    }

    /**
     * Body of the HTTP answer, null when no answer arrived.
     */
    public String getErrorBody() {
        return mErrorBody;
    }

    /**
     * One of CONNECTION_ERROR, RESPONSE_FROM_SERVER_ERROR, PARSE_ERROR.
     */
    public String getErrorDetail() {
        return mErrorDetail;
    }
}
