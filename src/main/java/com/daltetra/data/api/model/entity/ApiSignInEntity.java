/*
 * Carries the result of a sign-in call as Gson parses it from JSON: authentication and digital
 * flags, an action link and its title, program, member and device ids, an expiry given as text and
 * as Unix time, and card, activation, username and email values. Most members are plain getters
 * and setters. The two flag getters are the exception: they turn the integer fields into booleans,
 * while the matching setters still take ints.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

public class ApiSignInEntity {
    /**
     * This field is an int to match the JSON. getIsAuthenticated reads any positive value as true,
     * so 1 or 2 give true and 0 or -1 give false.
     */
    @Expose private int IsAuthenticated;
    /**
     * Follows the same rule as IsAuthenticated: getIsDigital returns true only for values above
     * zero.
     */
    @Expose private int IsDigital;
    @Expose private String ActionURL;
    @Expose private String ActionURLTitle;
    @Expose private int ProgramID;
    @Expose private int MemberID;
    @Expose private int DeviceID;
    /**
     * ExpirationDate is kept as raw text and is never parsed here. ExpirationUnixTime is a
     * separate long, and setting one does not change the other.
     */
    @Expose private String ExpirationDate;
    @Expose private long ExpirationUnixTime;
    @Expose private String Mode;
    @Expose private String CardNumber;
    @Expose private String ActivationCode;
    @Expose private String Username;
    @Expose private String Email;

    public boolean getIsAuthenticated() {
        return IsAuthenticated > 0;
    }

    /**
     * Pass 1 for true and 0 for false so that getIsAuthenticated gives back the intended meaning.
     */
    public void setIsAuthenticated(int isAuthenticated) {
        IsAuthenticated = isAuthenticated;
    }

    public boolean getIsDigital() {
        return IsDigital > 0;
    }

    public void setIsDigital(int isDigital) {
        IsDigital = isDigital;
    }

    public String getActionURL() {
        return ActionURL;
    }

    public void setActionURL(String actionURL) {
        ActionURL = actionURL;
    }

    public String getActionURLTitle() {
        return ActionURLTitle;
    }

    public void setActionURLTitle(String actionURLTitle) {
        ActionURLTitle = actionURLTitle;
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

    public String getMode() {
        return Mode;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    public String getCardNumber() {
        return CardNumber;
    }

    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
    }

    public String getActivationCode() {
        return ActivationCode;
    }

    public void setActivationCode(String activationCode) {
        ActivationCode = activationCode;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }
}
