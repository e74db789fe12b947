/*
 * Response to a locate call: the base status plus one ApiLocateEntity read from the JSON key
 * Locate.
 */
package com.daltetra.data.api.model.response;

import com.google.gson.annotations.Expose;
import com.daltetra.data.api.model.entity.ApiLocateEntity;

public class ApiLocateResponse extends ApiBaseResponse {

    @Expose
    private ApiLocateEntity Locate;

    public ApiLocateEntity getLocate() {
        return Locate;
    }

    public void setLocate(ApiLocateEntity locate) {
        Locate = locate;
    }
}
