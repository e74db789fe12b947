/*
 * Holds the identity and auth values that most JSON request bodies share, as Gson-serialized
 * fields that subclasses extend with their own. Subclasses call the protected constructor and copy
 * the static device-type and version constants into their own exposed fields.
 */
package com.daltetra.data.api.model.request.json;

import com.google.gson.annotations.Expose;

public class ApiBaseAuthRequest {
    /**
     * Static fields are skipped by Gson, so subclasses assign these constants to instance fields
     * to put them in the JSON body.
     */
    protected static final String DEVICE_TYPE = "android";
    protected static final String VERSION_NUMBER = "5.9.13";

    /**
     * Field names double as JSON keys, so renaming any exposed field changes what the server
     * receives, including for every subclass.
     */
    @Expose
    private int ProgramID;
    @Expose
    private int MemberID;
    @Expose
    private int DeviceID;
    @Expose
    private String CSRFtoken;
    @Expose
    private String PrivacyKey;
    @Expose
    private long TimeStamp;

    protected ApiBaseAuthRequest(int programID, int memberID, int deviceID, String cSRFtoken,
                                 String privacyKey, long timeStamp) {
        ProgramID = programID;
        MemberID = memberID;
        DeviceID = deviceID;
        CSRFtoken = cSRFtoken;
        PrivacyKey = privacyKey;
        TimeStamp = timeStamp;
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

    public int getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(int deviceID) {
        DeviceID = deviceID;
    }

    public String getCSRFtoken() {
        return CSRFtoken;
    }

    public void setCSRFtoken(String cSRFtoken) {
        CSRFtoken = cSRFtoken;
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
}
