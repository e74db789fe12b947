/*
 * Search hint reply: the base status plus an ApiSearchHintEntity array under the JSON key
 * SearchHint, which is null when absent.
 */
package com.daltetra.data.api.model.response;

import com.google.gson.annotations.Expose;
import com.daltetra.data.api.model.entity.ApiSearchHintEntity;

public class ApiSearchHintResponse extends ApiBaseResponse {
    @Expose
    private ApiSearchHintEntity[] SearchHint;

    public ApiSearchHintEntity[] getSearchHint() {
        return SearchHint;
    }

    /**
     * The parameter has the same name as the field, so this. is needed to assign the field rather
     * than the parameter.
     */
    public void setSearchHint(ApiSearchHintEntity[] SearchHint) {
        this.SearchHint = SearchHint;
    }
}
