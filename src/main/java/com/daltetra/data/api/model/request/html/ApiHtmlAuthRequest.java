/*
 * Extends the base query request with a device id, a CSRF token, a privacy key and a timestamp,
 * which toUrlQueryString appends after p, m and dt as d, csrf, pk and ts. Its constructor passes
 * the program and member ids to the base constructor, which also sets DeviceType, and then stores
 * the four new values. The location and new-member requests build on this class and repeat its
 * full key list.
 */
package com.daltetra.data.api.model.request.html;

public class ApiHtmlAuthRequest extends ApiBaseHtmlRequest {
    protected int DeviceID;
    protected String CSRFtoken;
    protected String PrivacyKey;
    protected long TimeStamp;

    /**
     * The CSRFtoken parameter shadows the field with the same name, so the assignment needs
     * this.CSRFtoken.
     */
    public ApiHtmlAuthRequest(int programId, int memberId, int deviceId, String CSRFtoken,
                              String privacyKey, long timeStamp) {
        super(programId, memberId);

        DeviceID = deviceId;
        this.CSRFtoken = CSRFtoken;
        PrivacyKey = privacyKey;
        TimeStamp = timeStamp;
    }

    public int getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(int deviceID) {
        DeviceID = deviceID;
    }

    public String getCSRFtoken() {
        return CSRFtoken;
    }

    public void setCSRFtoken(String CSRFtoken) {
        this.CSRFtoken = CSRFtoken;
    }

    public String getPrivacyKey() {
        return PrivacyKey;
    }

    public void setPrivacyKey(String privacyKey) {
        PrivacyKey = privacyKey;
    }

    public long getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        TimeStamp = timeStamp;
    }


    /**
     * This method writes all seven keys itself instead of extending super's string, so any change
     * to the base keys must be copied here. StringBuilder turns a null token or key into the text
     * null, for example ...&csrf=null&pk=abc&ts=100.
     */
    @Override
    public String toUrlQueryString() {
        StringBuilder builder = new StringBuilder();
        builder.append("?")
                .append(QueryStringParam.p.name()).append("=").append(ProgramID).append("&")
                .append(QueryStringParam.m.name()).append("=").append(MemberID).append("&")
                .append(QueryStringParam.dt.name()).append("=").append(DeviceType).append("&")
                .append(QueryStringParam.d.name()).append("=").append(DeviceID).append("&")
                .append(QueryStringParam.csrf.name()).append("=").append(CSRFtoken).append("&")
                .append(QueryStringParam.pk.name()).append("=").append(PrivacyKey).append("&")
                .append(QueryStringParam.ts.name()).append("=").append(TimeStamp);

        return builder.toString();
    }
}
