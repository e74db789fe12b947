/*
 * Holds one category node with its own ID, its parent's ID, a level number and a name, all mapped
 * by Gson from keys spelled like the fields. The parent ID and level are plain ints, and nothing
 * here builds a tree or checks that they agree.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

public class ApiCategoryEntity {
    @Expose
    private int CategoryID;
    /**
     * An absent ParentCategoryID key leaves 0.
     */
    @Expose
    private int ParentCategoryID;
    @Expose
    private int CategoryLevel;
    @Expose
    private String CategoryName;

    public int getCategoryID() {
        return CategoryID;
    }
    public void setCategoryID(int categoryID) {
        this.CategoryID = categoryID;
    }

    public int getParentCategoryID() {
        return ParentCategoryID;
    }
    public void setParentCategoryID(int parentCategoryID) {
        this.ParentCategoryID = parentCategoryID;
    }

    public int getCategoryLevel() {
        return CategoryLevel;
    }
    public void setCategoryLevel(int categoryLevel) {
        this.CategoryLevel = categoryLevel;
    }

    public String getCategoryName() {
        return CategoryName;
    }
    public void setCategoryName(String categoryName) {
        this.CategoryName = categoryName;
    }
}
