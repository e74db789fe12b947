/*
 * Wraps a single message string read from JSON under the key Message.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

public class ApiNoDataMessageEntity {
    @Expose
    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
