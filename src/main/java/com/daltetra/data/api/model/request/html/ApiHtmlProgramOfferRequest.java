/*
 * Location query request that adds one program offer id: the constructor first passes the other
 * eight arguments to the location constructor, then stores the id, and toUrlQueryString sends it
 * as po after lat and lon.
 */
package com.daltetra.data.api.model.request.html;

public class ApiHtmlProgramOfferRequest extends ApiHtmlLocationRequest {
    /**
     * This field is private, so unlike the protected ids in the sibling requests, subclasses
     * cannot see it.
     */
    private int ProgramOfferID;

    public ApiHtmlProgramOfferRequest(int programId, int memberId, int deviceId, String csrfToken,
                                      String privacyKey, long timeStamp, double latetude,
                                      double longitude, int programOfferId) {
        super(programId, memberId, deviceId, csrfToken, privacyKey, timeStamp, latetude, longitude);

        ProgramOfferID = programOfferId;
    }

    public int getProgramOfferID() {
        return ProgramOfferID;
    }

    public void setProgramOfferID(int programOfferID) {
        ProgramOfferID = programOfferID;
    }

    /**
     * Writes ten keys: the nine location keys, then po. With programOfferId 7 the string ends in
     * &po=7.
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
                .append(QueryStringParam.po.name()).append("=").append(ProgramOfferID);
        return builder.toString();
    }
}
