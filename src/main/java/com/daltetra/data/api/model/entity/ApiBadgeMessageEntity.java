/*
 * Carries a message header, body text, an action URL and an external-browser flag as a Gson-mapped
 * object whose JSON keys are spelled exactly like the fields, capitals included.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

public class ApiBadgeMessageEntity {
    @Expose
    private String MsgHeader;
    @Expose
    private String MsgText;
    @Expose
    private String ActionURL;
    @Expose
    private int IsUseExternalBrowser;

    public String getMsgHeader() {
        return MsgHeader;
    }
    public void setMsgHeader(String msgHeader) {
        this.MsgHeader = msgHeader;
    }

    public String getMsgText() {
        return MsgText;
    }
    public void setMsgText(String msgText) {
        this.MsgText = msgText;
    }

    public String getActionURL() {
        return ActionURL;
    }
    public void setActionURL(String actionURL) {
        this.ActionURL = actionURL;
    }

    /**
     * The flag keeps the raw int it was given, and only values above zero read as true, so 0, a
     * missing key or -1 all give false.
     */
    public boolean getIsUseExternalBrowser() {
        return IsUseExternalBrowser > 0;
    }
    public void setIsUseExternalBrowser(int isUseExternalBrowser) {
        this.IsUseExternalBrowser = isUseExternalBrowser;
    }
}
