package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

/**
 * The place a locate call found: its coordinates and the address the server matched. Gson fills
 * the PascalCase fields from the JSON keys as written.
 */
public class ApiLocateEntity {
    @Expose private double Latitude;
    @Expose private double Longitude;
    @Expose private String AddressFound;

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getAddressFound() {
        return AddressFound;
    }
}
