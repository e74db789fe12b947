/*
 * Holds a category ID, name and image URL mapped by Gson from keys spelled like the fields;
 * ApiFeaturedDineCategoryEntity, ApiFeaturedShopCategoryEntity and ApiFeaturedTravelCategoryEntity
 * inherit all three unchanged.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

public class ApiBaseCategoryEntity {
    @Expose
    private int CategoryID;
    @Expose
    private String CategoryName;
    @Expose
    private String ImageURL;

    public int getCategoryID() {
        return CategoryID;
    }
    public void setCategoryID(int categoryID) {
        this.CategoryID = categoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }
    public void setCategoryName(String categoryName) {
        this.CategoryName = categoryName;
    }

    public String getImageURL() {
        return ImageURL;
    }
    public void setImageURL(String imageURL) {
        this.ImageURL = imageURL;
    }
}
