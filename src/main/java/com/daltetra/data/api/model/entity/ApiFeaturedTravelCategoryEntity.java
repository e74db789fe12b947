package com.daltetra.data.api.model.entity;

/**
 * Extends the {@link ApiBaseCategoryEntity} entity
 */
public class ApiFeaturedTravelCategoryEntity extends ApiBaseCategoryEntity {

}
