/*
 * Connection check reply: the base status plus one ApiVerifyConnectionEntity under the JSON key
 * VerifyConnection, null when that key is missing.
 */
package com.daltetra.data.api.model.response;

import com.google.gson.annotations.Expose;
import com.daltetra.data.api.model.entity.ApiVerifyConnectionEntity;

public class ApiVerifyConnectionResponse extends ApiBaseResponse {

    @Expose
    private ApiVerifyConnectionEntity VerifyConnection;

    public ApiVerifyConnectionEntity getVerifyConnection() {
        return VerifyConnection;
    }

    public void setLearnMore(ApiVerifyConnectionEntity verifyConnection) {
        VerifyConnection = verifyConnection;
    }
}
