package com.daltetra.data.api.model.entity;

/**
 * Extends the {@link ApiBaseCategoryEntity} entity
 */
public class ApiFeaturedDineCategoryEntity extends ApiBaseCategoryEntity {

}
