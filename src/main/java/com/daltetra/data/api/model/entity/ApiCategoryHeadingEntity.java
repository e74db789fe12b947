/*
 * Holds a heading, a subheading and the category ID they belong to, as Gson-mapped values with
 * keys spelled like the fields; missing strings stay null and a missing CategoryID stays 0.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

public class ApiCategoryHeadingEntity {
    @Expose
    private String Heading;
    @Expose
    private String SubHeading;
    @Expose
    private int CategoryID;

    public String getHeading() {
        return Heading;
    }
    public void setHeading(String heading) {
        Heading = heading;
    }

    public String getSubHeading() {
        return SubHeading;
    }
    public void setSubHeading(String subHeading) {
        SubHeading = subHeading;
    }

    public int getCategoryID() {
        return CategoryID;
    }
    public void setCategoryID(int categoryID) {
        this.CategoryID = categoryID;
    }
}
