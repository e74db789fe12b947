/*
 * Holds a member and device record: program, member and device IDs, a CSRF token, a digital flag,
 * card and holder details, an expiry given both as text and as a Unix time, an unread count, and a
 * default location. Gson fills each field from the key spelled exactly like it, including the
 * mixed case of CSRFtoken.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

public class ApiLaunchAppEntity {
    @Expose
    private int ProgramID;
    @Expose
    private int MemberID;
    @Expose
    private int DeviceID;
    /**
     * The token is held as a plain String with no check here; its setter parameter has the same
     * name as the field, so the this. prefix is what makes the assignment reach the field.
     */
    @Expose
    private String CSRFtoken;
    @Expose
    private int IsDigital;
    @Expose
    private String CardNumber;
    @Expose
    private String FullName;
    @Expose
    private String Email;
    /**
     * ExpirationDate and ExpirationUnixTime are set independently, and nothing here keeps them in
     * step, so a reader must use whichever form it needs.
     */
    @Expose
    private String ExpirationDate;
    /**
     * The value is kept in a long, so large epoch values that would overflow an int still fit; an
     * absent key leaves 0.
     */
    @Expose
    private long ExpirationUnixTime;
    @Expose
    private int UnreadNotificationCount;
    /**
     * The default coordinates are 0.0 when absent, the same as a real point at latitude 0 and
     * longitude 0.
     */
    @Expose
    private double DefaultLatitude;
    @Expose
    private double DefaultLongitude;
    @Expose
    private String DefaultLocationName;

    public int getProgramID() {
        return ProgramID;
    }

    public void setProgramID(int programID) {
        ProgramID = programID;
    }

    public int getMemberID() { return MemberID; }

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
    public void setCSRFtoken(String CSRFtoken) {
        this.CSRFtoken = CSRFtoken;
    }

    /**
     * True only when the stored IsDigital int is above zero.
     */
    public boolean getIsDigital() {
        return IsDigital > 0;
    }

    public void setIsDigital(int isDigital) {
        IsDigital = isDigital;
    }

    public String getCardNumber() {
        return CardNumber;
    }
    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
    }

    public String getFullName() {
        return FullName;
    }
    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getEmail() {
        return Email;
    }
    public void setEmail(String email) {
        Email = email;
    }

    public String getExpirationDate() {
        return ExpirationDate;
    }
    public void setExpirationDate(String expirationDate) {
        ExpirationDate = expirationDate;
    }

    public long getExpirationUnixTime() {
        return ExpirationUnixTime;
    }
    public void setExpirationUnixTime(long expirationUnixTime) {
        ExpirationUnixTime = expirationUnixTime;
    }

    public int getUnreadNotificationCount() {
        return UnreadNotificationCount;
    }
    public void setUnreadNotificationCount(int unreadNotificationCount) {
        UnreadNotificationCount = unreadNotificationCount;
    }

    public double getDefaultLatitude() {
        return DefaultLatitude;
    }
    public void setDefaultLatitude(double defaultLatitude) {
        DefaultLatitude = defaultLatitude;
    }

    public double getDefaultLongitude() {
        return DefaultLongitude;
    }
    public void setDefaultLongitude(double defaultLongitude) {
        DefaultLongitude = defaultLongitude;
    }

    public String getDefaultLocationName() {
        return DefaultLocationName;
    }
    public void setDefaultLocationName(String defaultLocationName) {
        DefaultLocationName = defaultLocationName;
    }
}
