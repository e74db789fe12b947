/*
 * Response to a favorite add or delete call: the base status and message plus one
 * ApiFavoriteAddDeleteEntity, read from the JSON key FavoriteAddDelete.
 */
package com.daltetra.data.api.model.response;

import com.google.gson.annotations.Expose;
import com.daltetra.data.api.model.entity.ApiFavoriteAddDeleteEntity;

public class ApiFavoriteAddDeleteResponse extends ApiBaseResponse {

    /**
     * Stays null when the key is missing from the JSON.
     */
    @Expose
    private ApiFavoriteAddDeleteEntity FavoriteAddDelete;

    public ApiFavoriteAddDeleteEntity getFavoriteAddDelete() {
        return FavoriteAddDelete;
    }

    public void setFavoriteAddDelete(ApiFavoriteAddDeleteEntity favoriteAddDelete) {
        FavoriteAddDelete = favoriteAddDelete;
    }
}
