/*
 * Response carrying a LearnMore array of ApiLearnMoreEntity items next to the base status and
 * message.
 */
package com.daltetra.data.api.model.response;

import com.google.gson.annotations.Expose;
import com.daltetra.data.api.model.entity.ApiLearnMoreEntity;

public class ApiLearnMoreResponse extends ApiBaseResponse {
    /**
     * Null when the JSON has no LearnMore key.
     */
    @Expose
    private ApiLearnMoreEntity[] LearnMore;

    public ApiLearnMoreEntity[] getLearnMore() {
        return LearnMore;
    }

    public void setLearnMore(ApiLearnMoreEntity[] learnMore) {
        LearnMore = learnMore;
    }
}
