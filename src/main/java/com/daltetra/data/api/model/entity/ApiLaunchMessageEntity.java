/*
 * Holds a message with a header and text, up to two labelled actions given as URL and label pairs,
 * three display flags, and a remaining time as a long. Gson fills the fields from keys spelled
 * exactly like them, and each Is* getter turns the stored int into a boolean that is true only
 * above zero.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

public class ApiLaunchMessageEntity {
    @Expose
    private String MsgText;
    @Expose
    private String MsgHeader;
    /**
     * ActionURL1 pairs with ActionLabel1, and ActionURL2 with ActionLabel2, only by their shared
     * suffix; nothing here requires both halves of a pair to be set.
     */
    @Expose
    private String ActionURL1;
    @Expose
    private String ActionURL2;
    @Expose
    private String ActionLabel1;
    @Expose
    private String ActionLabel2;
    @Expose
    private int IsShowSkip;
    @Expose
    private int IsShowSignOut;
    @Expose
    private int IsShowTimeRemaining;
    /**
     * UnixTimeRemaining is a long independent of IsShowTimeRemaining; a missing key gives 0, and
     * the flag is not checked before the value is read.
     */
    @Expose
    private long UnixTimeRemaining;

    public String getMsgText() {
        return MsgText;
    }
    public void setMsgText(String msgText) {
        this.MsgText = msgText;
    }

    public String getMsgHeader() {
        return MsgHeader;
    }
    public void setMsgHeader(String msgHeader) {
        this.MsgHeader = msgHeader;
    }

    public String getActionURL1() {
        return ActionURL1;
    }
    public void setActionURL1(String actionURL1) {
        this.ActionURL1 = actionURL1;
    }

    public String getActionURL2() {
        return ActionURL2;
    }
    public void setActionURL2(String actionURL2) {
        this.ActionURL2 = actionURL2;
    }

    public String getActionLabel1() {
        return ActionLabel1;
    }
    public void setActionLabel1(String actionLabel1) {
        this.ActionLabel1  = actionLabel1;
    }

    public String getActionLabel2() {
        return ActionLabel2;
    }
    public void setActionLabel2(String actionLabel2) {
        this.ActionLabel2 = actionLabel2;
    }

    /**
     * The setter takes the raw int, so pass 1 to show and 0 to hide.
     */
    public boolean getIsShowSkip() {
        return IsShowSkip > 0;
    }

    public void setIsShowSkip(int isShowSkip) {
        this.IsShowSkip = isShowSkip;
    }

    public boolean getIsShowSignOut() {
        return IsShowSignOut > 0;
    }

    public void setIsShowSignOut(int isShowSignOut) {
        this.IsShowSignOut = isShowSignOut;
    }

    public boolean getIsShowTimeRemaining() {
        return IsShowTimeRemaining > 0;
    }

    public void setIsShowTimeRemaining(int isShowTimeRemaining) {
        this.IsShowTimeRemaining = isShowTimeRemaining;
    }

    public long getUnixTimeRemaining() {
        return UnixTimeRemaining;
    }
    public void setUnixTimeRemaining(long unixTimeRemaining) {
        this.UnixTimeRemaining = unixTimeRemaining;
    }
}
