/*
 * Pairs a vendor ID with a favorite flag stored as an int; getIsFavorite reports true only for
 * values above zero, while the setter takes the int as given.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

public class ApiFavoriteAddDeleteEntity {
    @Expose
    private int VendorID;
    @Expose
    private int IsFavorite;

    public int getVendorID() {
        return VendorID;
    }

    public void setVendorID(int vendorID) {
        VendorID = vendorID;
    }

    public boolean getIsFavorite() {
        return IsFavorite > 0;
    }

    public void setIsFavorite(int isFavorite) {
        IsFavorite = isFavorite;
    }
}
