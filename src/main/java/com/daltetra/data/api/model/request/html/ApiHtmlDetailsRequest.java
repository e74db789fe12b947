/*
 * Query request for a details page that adds vendor, map pin and mobile ad ids to the location
 * request's auth and coordinate keys, sent as v, pin and ad. Its constructor passes the first
 * eight arguments through the location and auth constructors and then stores the three ids. Its
 * toUrlQueryString writes every key itself rather than reusing the parent's string.
 */
package com.daltetra.data.api.model.request.html;

public class ApiHtmlDetailsRequest extends ApiHtmlLocationRequest {
    protected int VendorID;
    protected int MapPinID;
    protected int MobileAdID;

    /**
     * Argument order matters: vendorId, mapPinId and mobileAdId are three ints in a row, so
     * swapping two of them still compiles and sends the wrong values under the wrong keys.
     */
    public ApiHtmlDetailsRequest(int programId, int memberId, int deviceId, String csrfToken,
                                 String privacyKey, long timeStamp, double latetude, double longitude,
                                 int vendorId, int mapPinId, int mobileAdId) {
        super(programId, memberId, deviceId, csrfToken, privacyKey, timeStamp, latetude, longitude);

        VendorID = vendorId;
        MapPinID = mapPinId;
        MobileAdID = mobileAdId;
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

    public int getMobileAdID() {
        return MobileAdID;
    }

    public void setMobileAdID(int mobileAdID) {
        MobileAdID = mobileAdID;
    }

    /**
     * Writes twelve keys in a fixed order: p, m, dt, d, csrf, pk, ts, lat, lon, v, pin, ad.
     * Doubles use Java's default formatting, so a latitude of 45.5 appears as lat=45.5 and zero
     * appears as lat=0.0.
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
                .append(QueryStringParam.pin.name()).append("=").append(MapPinID).append("&")
                .append(QueryStringParam.ad.name()).append("=").append(MobileAdID);
        return builder.toString();
    }
}
