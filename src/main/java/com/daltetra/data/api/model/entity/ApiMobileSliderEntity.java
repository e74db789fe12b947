/*
 * Vendor summary subtype that adds no fields of its own and inherits everything from
 * ApiBaseVendorSummaryEntity.
 */
package com.daltetra.data.api.model.entity;

public class ApiMobileSliderEntity extends ApiBaseVendorSummaryEntity {

    public ApiMobileSliderEntity() {
        super();
    }
}
