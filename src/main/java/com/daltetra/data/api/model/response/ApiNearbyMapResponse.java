/*
 * Response holding only a nearby map array, of the same ApiNearbyMapEntity type that
 * ApiHomeViewResponse embeds, plus the base status fields.
 */
package com.daltetra.data.api.model.response;

import com.google.gson.annotations.Expose;
import com.daltetra.data.api.model.entity.ApiNearbyMapEntity;

public class ApiNearbyMapResponse extends ApiBaseResponse {

    @Expose
    private ApiNearbyMapEntity[] NearbyMap;

    public ApiNearbyMapEntity[] getNearbyMap() {
        return NearbyMap;
    }

    public void setNearbyMap(ApiNearbyMapEntity[] nearbyMap) {
        NearbyMap = nearbyMap;
    }
}
