/*
 * Holds four integer counts for a user dashboard (nearby, hot, new and favorite), which Gson fills
 * from JSON through the exposed fields and which callers read or change through plain getters and
 * setters.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

public class ApiUserDashboardEntity {
    /**
     * Each count is 0 when the JSON leaves it out, because int fields default to zero.
     */
    @Expose private int NearbyCount;
    @Expose private int HotCount;
    @Expose private int NewCount;
    @Expose private int FavoriteCount;

    public int getNearbyCount() {
        return NearbyCount;
    }

    public void setNearbyCount(int nearbyCount) {
        NearbyCount = nearbyCount;
    }

    public int getHotCount() {
        return HotCount;
    }

    public void setHotCount(int hotCount) {
        HotCount = hotCount;
    }

    public int getNewCount() {
        return NewCount;
    }

    public void setNewCount(int newCount) {
        NewCount = newCount;
    }

    public int getFavoriteCount() {
        return FavoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        FavoriteCount = favoriteCount;
    }
}
