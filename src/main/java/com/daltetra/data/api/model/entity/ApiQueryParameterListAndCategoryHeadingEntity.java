/*
 * Pairs an array of query-parameter groups with a category heading and implements StickyHeader
 * without adding any interface methods, so the interface asks for none.
 */
package com.daltetra.data.api.model.entity;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.google.gson.annotations.Expose;

public class ApiQueryParameterListAndCategoryHeadingEntity implements StickyHeader {

    /**
     * Null when the key is absent from the JSON, so check it before iterating.
     */
    @Expose
    private ApiQueryParameterGroupEntity[] QueryParameterGroup;
    @Expose
    private ApiCategoryHeadingEntity CategoryHeading;

    public ApiCategoryHeadingEntity getCategoryHeading() {
        return CategoryHeading;
    }

    public void setCategoryHeading(ApiCategoryHeadingEntity categoryHeading) {
        CategoryHeading = categoryHeading;
    }

    public ApiQueryParameterGroupEntity[] getQueryParameterGroup() {
        return QueryParameterGroup;
    }

    public void setQueryParameterGroup(ApiQueryParameterGroupEntity[] queryParameterGroup) {
        QueryParameterGroup = queryParameterGroup;
    }
}
