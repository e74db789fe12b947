/*
 * Vendor entity subtype with static helpers that turn arrays of it into JSON and back using a
 * plain Gson.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class ApiNearbyMapEntity extends ApiBaseVendorEntity {

    public static String nearbyMapArrayToJson(ApiNearbyMapEntity[] array) {
        return new Gson().toJson(array);
    }

    /**
     * The TypeToken gives Gson the array type. Malformed text makes Gson throw rather than return
     * null.
     */
    public static ApiNearbyMapEntity[] nearbyMapArrayFromJson(String data) {
        return new Gson().fromJson(data, new TypeToken<ApiNearbyMapEntity[]>() {
        }.getType());
    }
}
