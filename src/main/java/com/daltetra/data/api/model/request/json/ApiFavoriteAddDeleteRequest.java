/*
 * Extends the shared auth fields with a vendor ID and an int delete flag, both serialized by Gson
 * under their field names.
 */
package com.daltetra.data.api.model.request.json;

import com.google.gson.annotations.Expose;

public class ApiFavoriteAddDeleteRequest extends ApiBaseAuthRequest {
    @Expose
    private int VendorID;
    @Expose
    private int IsDelete;

    /**
     * privacyKey and timeStamp follow vendorID and isDelete here, unlike the base constructor's
     * order.
     */
    public ApiFavoriteAddDeleteRequest(int programID, int memberID, int deviceID, String cSRFtoken,
                                       int vendorID, int isDelete, String privacyKey, long timeStamp) {
        super(programID, memberID, deviceID, cSRFtoken, privacyKey, timeStamp);
        VendorID = vendorID;
        IsDelete = isDelete;
    }

    public int getVendorID() {
        return VendorID;
    }

    public void setVendorID(int vendorID) {
        VendorID = vendorID;
    }

    /**
     * Any positive int reads as true, and 0 or negatives read as false, while the JSON still
     * carries the raw int.
     */
    public boolean getIsDelete() {
        return IsDelete > 0;
    }

    public void setIsDelete(int isDelete) {
        IsDelete = isDelete;
    }
}
