/*
 * Holds two lines of message text, mapped by Gson from the keys MsgLine1 and MsgLine2; either
 * stays null when its key is missing.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

public class ApiComplimentsOfEntity {
    @Expose
    private String MsgLine1;
    @Expose
    private String MsgLine2;

    public String getMsgLine1() {
        return MsgLine1;
    }
    public void setMsgLine1(String msgLine1) {
        this.MsgLine1 = msgLine1;
    }

    public String getMsgLine2() {
        return MsgLine2;
    }
    public void setMsgLine2(String msgLine2) {
        this.MsgLine2 = msgLine2;
    }
}
