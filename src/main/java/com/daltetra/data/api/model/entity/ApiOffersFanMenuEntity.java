/*
 * Empty class that declares no fields or methods, so its instances carry no data.
 */
package com.daltetra.data.api.model.entity;

public class ApiOffersFanMenuEntity {
}
