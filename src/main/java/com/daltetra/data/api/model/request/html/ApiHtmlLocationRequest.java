/*
 * Adds latitude and longitude to the authenticated query request. toUrlQueryString appends them as
 * lat and lon after the seven auth keys. The details, program offer, redeem and redemption
 * requests extend this class, and each overrides toUrlQueryString again, starting with the same
 * nine keys.
 */
package com.daltetra.data.api.model.request.html;

public class ApiHtmlLocationRequest extends ApiHtmlAuthRequest {
    protected double Latitude;
    protected double Longitude;

    public ApiHtmlLocationRequest(int programId, int memberId, int deviceId, String CSRFtoken,
                                  String privacyKey, long timeStamp, double latitude, double longitude) {
        super(programId, memberId, deviceId, CSRFtoken, privacyKey, timeStamp);

        Latitude = latitude;
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    /**
     * Writes nine keys in the order p, m, dt, d, csrf, pk, ts, lat, lon. For latitude 40.0 and
     * longitude -74.25 the string ends in &lat=40.0&lon=-74.25. Subclasses copy this prefix, so a
     * change here must be repeated in each of them.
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
                .append(QueryStringParam.lon.name()).append("=").append(Longitude);
        return builder.toString();
    }
}
