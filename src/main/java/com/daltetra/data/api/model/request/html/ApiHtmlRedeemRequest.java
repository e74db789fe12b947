/*
 * Location query request that adds a vendor id and a map pin id, sent as v and pin after the nine
 * location keys. Its constructor passes the first eight arguments to the location constructor and
 * then stores the two ids. It has the same fields as the details request except the mobile ad id,
 * but it extends the location request directly, so a change to one is not inherited by the other.
 */
package com.daltetra.data.api.model.request.html;

public class ApiHtmlRedeemRequest extends ApiHtmlLocationRequest {
    protected int VendorID;
    protected int MapPinID;

    /**
     * vendorId comes before mapPinId. Both are ints, so a swap compiles without error.
     */
    public ApiHtmlRedeemRequest(int programId, int memberId, int deviceId, String csrfToken,
                                String privacyKey, long timeStamp, double latetude, double longitude,
                                int vendorId, int mapPinId) {
        super(programId, memberId, deviceId, csrfToken, privacyKey, timeStamp, latetude, longitude);

        VendorID = vendorId;
        MapPinID = mapPinId;
    }

    public int getVendorID() {
        return VendorID;
    }

    public void setVendorID(int vendorID) {
        VendorID = vendorID;
    }

    public int getMapPinID() {
        return MapPinID;
    }

    public void setMapPinID(int mapPinID) {
        MapPinID = mapPinID;
    }

    /**
     * Writes eleven keys in the order p, m, dt, d, csrf, pk, ts, lat, lon, v, pin. For vendor 15
     * and pin 3 the string ends in &v=15&pin=3.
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
                .append(QueryStringParam.v.name()).append("=").append(VendorID).append("&")
                .append(QueryStringParam.pin.name()).append("=").append(MapPinID);

        return builder.toString();
    }
}
