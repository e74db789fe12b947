/*
 * Holds the reply to a connection check, a boolean status, a status message and a UTC Unix time,
 * which Gson reads from JSON and callers reach through plain accessors.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

public class ApiVerifyConnectionEntity {
    @Expose private boolean Status;
    @Expose private String StatusMsg;
    /**
     * Defaults to 0 when the JSON has no time value.
     */
    @Expose private long UtcUnixTime;

    public boolean getStatus() {
        return Status;
    }

    public void setStatus(boolean status) {
        Status = status;
    }

    public String getStatusMsg() {
        return StatusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        StatusMsg = statusMsg;
    }

    public long getUtcUnixTime() {
        return UtcUnixTime;
    }

    public void setUtcUnixTime(long utcUnixTime) {
        UtcUnixTime = utcUnixTime;
    }
}
