/*
 * Holds one named group of query-parameter icons with its labels and an int selected flag. It
 * nests an array of icon entities that Gson fills from the QueryParameterIcon key.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

public class ApiQueryParameterGroupEntity {

    @Expose
    private String GroupName;
    @Expose
    private String PillLabel;
    @Expose
    private String AriaLabel;
    /**
     * getIsSelected maps this int to true only when it is above zero.
     */
    @Expose
    private int IsSelected;
    @Expose
    private ApiQueryParameterIconEntity[] QueryParameterIcon;

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getPillLabel() {
        return PillLabel;
    }

    public void setPillLabel(String pillLabel) {
        PillLabel = pillLabel;
    }

    public String getAriaLabel() {
        return AriaLabel;
    }

    public void setAriaLabel(String ariaLabel) {
        AriaLabel = ariaLabel;
    }

    public boolean getIsSelected() {
        return IsSelected > 0;
    }

    public void setIsSelected(int isSelected) {
        IsSelected = isSelected;
    }

    /**
     * Returns the stored array itself, not a copy, so changes to its elements are seen by this
     * group. It is null when the key was absent from the JSON.
     */
    public ApiQueryParameterIconEntity[] getQueryParameterIcon() {
        return QueryParameterIcon;
    }

    public void setQueryParameterIcon(ApiQueryParameterIconEntity[] queryParameterIcon) {
        QueryParameterIcon = queryParameterIcon;
    }
}
