/*
 * Builds a Gson-serialized body with program, member and device IDs, a CSRF token, a coordinate
 * pair, a mile radius, the user's input text and a mode string. It does not extend the auth base
 * class, so it repeats four of that class's fields and carries no privacy key, time stamp or
 * device type.
 */
package com.daltetra.data.api.model.request.json;

import com.google.gson.annotations.Expose;

public class ApiSearchHintRequest {
    /**
     * These four field names match the base class fields, so the JSON keys line up with the other
     * auth-bearing bodies.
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
    private double Latitude;
    @Expose
    private double Longitude;
    /**
     * Stored and sent as a whole-number int. No range is enforced here, so 0 or negatives pass
     * through unchanged.
     */
    @Expose
    private int MileRadius;
    @Expose
    private String UserInput;
    /**
     * Free text with no check against a set of allowed values; whatever the caller passes is sent
     * as is.
     */
    @Expose
    private String Mode;

    /**
     * Every argument is copied into its field as given, with no null or range checks.
     */
    public ApiSearchHintRequest(int programID, int memberID, int deviceID, String cSRFtoken,
                                double latitude, double longitude, int mileRadius, String userInput,
                                String mode) {
        ProgramID = programID;
        MemberID = memberID;
        DeviceID = deviceID;
        CSRFtoken = cSRFtoken;
        Latitude = latitude;
        Longitude = longitude;
        MileRadius = mileRadius;
        UserInput = userInput;
        Mode = mode;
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

    public int getMileRadius() {
        return MileRadius;
    }

    public void setMileRadius(int mileRadius) {
        MileRadius = mileRadius;
    }

    public String getUserInput() {
        return UserInput;
    }

    public void setUserInput(String userInput) {
        UserInput = userInput;
    }

    public String getMode() {
        return Mode;
    }

    public void setMode(String mode) {
        Mode = mode;
    }
}
