/*
 * Builds a request that extends a location-based parent with a vendor ID and renders its values as
 * a URL query string rather than a JSON body. The constructor hands the shared auth and location
 * values to the parent and keeps only the vendor ID here.
 */
package com.daltetra.data.api.model.request.html;

public class ApiHtmlWebsiteRequest extends ApiHtmlLocationRequest {
    //region class member variables
    protected int VendorID;
    //endregion

    //region constructors
    public ApiHtmlWebsiteRequest(int programID, int memberID, int deviceID, String csrfToken,
                                 String privacyKey, long timeStamp, double latitude, double longitude,
                                 int vendorID) {
        super(programID, memberID, deviceID, csrfToken, privacyKey, timeStamp,
                latitude, longitude);
        VendorID = vendorID;
    }
    //endregion

    //region getters and setters
    public int getVendorID() {
        return VendorID;
    }

    public void setVendorID(int vendorID) {
        VendorID = vendorID;
    }

    //endregion

    @Override
    public String toUrlQueryString() {
        // Each key is the name() of a QueryStringParam constant and each value is appended by
        // plain string concatenation. With ProgramID 7 and VendorID 12, the result starts with
        // "?p=7" and ends with "&v=12"; doubles print in Java's default text form.
        return "?" + QueryStringParam.p.name() + "=" + ProgramID + "&" +
                QueryStringParam.m.name() + "=" + MemberID + "&" +
                QueryStringParam.dt.name() + "=" + DeviceType + "&" +
                QueryStringParam.d.name() + "=" + DeviceID + "&" +
                QueryStringParam.csrf.name() + "=" + CSRFtoken + "&" +
                QueryStringParam.pk.name() + "=" + PrivacyKey + "&" +
                QueryStringParam.ts.name() + "=" + TimeStamp + "&" +
                QueryStringParam.lat.name() + "=" + Latitude + "&" +
                QueryStringParam.lon.name() + "=" + Longitude + "&" +
                QueryStringParam.v.name() + "=" + VendorID;
    }
}
