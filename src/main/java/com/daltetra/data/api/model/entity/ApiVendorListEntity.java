/*
 * Adds one boolean swipe-open flag to the vendor entity it extends.
 */
package com.daltetra.data.api.model.entity;

public class ApiVendorListEntity extends ApiBaseVendorEntity {
    private boolean mIsSwipeOpen = false;

    public boolean getIsIsSwipeOpen() {
        return mIsSwipeOpen;
    }

    public void setIsSwipeOpen(boolean isSwipeOpen) {
        mIsSwipeOpen = isSwipeOpen;
    }
}
