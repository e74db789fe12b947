/*
 * Sign-in reply: the base status and message plus one ApiSignInEntity read from the JSON key
 * SignIn, null when absent.
 */
package com.daltetra.data.api.model.response;

import com.google.gson.annotations.Expose;
import com.daltetra.data.api.model.entity.ApiSignInEntity;

public class ApiSignInResponse extends ApiBaseResponse {
    @Expose
    private ApiSignInEntity SignIn;

    public ApiSignInEntity getSignIn() {
        return SignIn;
    }

    public void setSignIn(ApiSignInEntity signIn) {
        SignIn = signIn;
    }
}
