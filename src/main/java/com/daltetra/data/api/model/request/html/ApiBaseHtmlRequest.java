/*
 * Base of a family of request objects that turn their fields into a URL query string. This class
 * holds a program id, a member id and a device type that starts as the android constant, and
 * toUrlQueryString writes them under the keys p, m and dt. Subclasses add fields and override
 * toUrlQueryString. Each override rebuilds the whole string instead of calling super, so this
 * shared prefix is repeated in several places.
 */
package com.daltetra.data.api.model.request.html;

public class ApiBaseHtmlRequest {
    /**
     * ApiHtmlTextRequest reads VERSION_NUMBER as its vn value. DEVICE_TYPE is the starting
     * DeviceType for every request.
     */
    protected static final String VERSION_NUMBER = "5.9.13";
    protected static final String DEVICE_TYPE = "android";

    protected int ProgramID;
    protected int MemberID;
    protected String DeviceType;


    public ApiBaseHtmlRequest(int programId, int memberId) {
        ProgramID = programId;
        MemberID = memberId;
        DeviceType = DEVICE_TYPE;
    }

    public int getProgramID() {
        return ProgramID;
    }

    public void setProgramID(int programID) {
        ProgramID = programID;
    }

    public int getMemberID() {
        return MemberID;
    }

    public void setMemberID(int memberID) {
        MemberID = memberID;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    /**
     * Keys come from the enum's name(), so renaming a constant changes the URL. For ProgramID 12
     * and MemberID 34 this returns ?p=12&m=34&dt=android.
     */
    public String toUrlQueryString() {
        StringBuilder builder = new StringBuilder();
        builder.append("?")
                .append(QueryStringParam.p.name()).append("=").append(ProgramID).append("&")
                .append(QueryStringParam.m.name()).append("=").append(MemberID).append("&")
                .append(QueryStringParam.dt.name()).append("=").append(DeviceType);

        return builder.toString();
    }

    /**
     * Short query keys whose names alone are used. Adding or reordering constants changes nothing,
     * but renaming one changes the key that is sent.
     */
    public enum QueryStringParam {
        ac,
        ad,
        cn,
        csrf,
        d,
        dt,
        e,
        lat,
        lon,
        m,
        p,
        pg,
        pin,
        pk,
        po,
        ts,
        v,
        vn
    }
}
