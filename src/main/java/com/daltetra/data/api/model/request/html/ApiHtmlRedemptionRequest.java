/*
 * Location query request that adds a redemption id and a rate. Its constructor passes the first
 * eight arguments to the location constructor and then stores the two ints. Unlike the other
 * requests, it writes its two extra keys as literal strings instead of taking them from the enum
 * of query keys.
 */
package com.daltetra.data.api.model.request.html;

public class ApiHtmlRedemptionRequest extends ApiHtmlLocationRequest {
    /**
     * The field is named RedemptionId, but its public accessors are named getRedemptionID and
     * setRedemptionID.
     */
    protected int RedemptionId;
    protected int Rate;

    public ApiHtmlRedemptionRequest(int programId, int memberId, int deviceId, String csrfToken,
                                    String privacyKey, long timeStamp, double latetude,
                                    double longitude, int redemptionId, int rate) {
        super(programId, memberId, deviceId, csrfToken, privacyKey, timeStamp, latetude, longitude);

        RedemptionId = redemptionId;
        Rate = rate;
    }

    public int getRedemptionID() {
        return RedemptionId;
    }

    public void setRedemptionID(int redemptionID) {
        RedemptionId = redemptionID;
    }

    public int getRate() {
        return Rate;
    }

    public void setRate(int rate) {
        Rate = rate;
    }

    /**
     * Writes the nine location keys, then redemption and rate. For redemption 42 and rate 5 the
     * string ends in &redemption=42&rate=5. These two keys are literals, so renaming enum
     * constants does not affect them.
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
                .append(QueryStringParam.ts.name()).append("=").append(TimeStamp).append("&")
                .append(QueryStringParam.lat.name()).append("=").append(Latitude).append("&")
                .append(QueryStringParam.lon.name()).append("=").append(Longitude).append("&")
                .append("redemption=").append(RedemptionId).append("&")
                .append("rate=").append(Rate);

        return builder.toString();
    }
}
