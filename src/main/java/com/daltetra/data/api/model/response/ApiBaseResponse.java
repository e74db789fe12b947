/*
 * Holds the status code and message shared by the API responses below, which extend it and add
 * their own payload fields.
 */
package com.daltetra.data.api.model.response;

import com.google.gson.annotations.Expose;

public class ApiBaseResponse {
    @Expose
    private String StatusMsg;

    /**
     * If the JSON has no Status key, Gson leaves this at the int default of 0.
     */
    @Expose
    private int Status;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusMsg() {
        return StatusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        StatusMsg = statusMsg;
    }
}
