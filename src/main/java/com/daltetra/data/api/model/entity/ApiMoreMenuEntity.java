/*
 * Holds one menu entry read from JSON: a label, caption, icon, action URL, a sort key, and two int
 * flags that the getters expose as booleans.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

public class ApiMoreMenuEntity {
    @Expose
    private int SortOrder;

    @Expose
    private String Label;

    @Expose
    private String Icon;

    @Expose
    private String ActionURL;

    /**
     * Stored as an int. getIsFeatured returns true only when the value is above zero, so 0 and
     * negative values both mean not featured.
     */
    @Expose
    private int IsFeatured;

    @Expose
    private String Caption;

    /**
     * Follows the same int-to-boolean rule as IsFeatured, so a value of 1 makes
     * getIsUseExternalBrowser return true.
     */
    @Expose
    private int IsUseExternalBrowser;

    public int getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getActionURL() {
        return ActionURL;
    }

    public void setActionURL(String actionURL) {
        ActionURL = actionURL;
    }

    public boolean getIsFeatured() {
        return IsFeatured > 0;
    }

    public void setIsFeatured(int isFeatured) {
        IsFeatured = isFeatured;
    }

    public String getCaption() {
        return Caption;
    }

    public void setCaption(String caption) {
        Caption = caption;
    }

    public boolean getIsUseExternalBrowser() {
        return IsUseExternalBrowser > 0;
    }

    public void setIsUseExternalBrowser(int isUseExternalBrowser) {
        IsUseExternalBrowser = isUseExternalBrowser;
    }
}
