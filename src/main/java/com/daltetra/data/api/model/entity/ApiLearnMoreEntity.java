/*
 * Holds one content entry: a sort position, a background color string, an image URL with alt text,
 * and an action URL with its label, all filled by Gson from keys spelled like the fields.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

public class ApiLearnMoreEntity {
    /**
     * SortOrder is only stored and no sorting happens here; entries whose key is missing all get 0
     * and tie.
     */
    @Expose
    private int SortOrder;
    /**
     * BackgroundColor stays a raw String, and nothing here parses or checks its format.
     */
    @Expose
    private String BackgroundColor;
    @Expose
    private String ContentImageURL;
    @Expose
    private String AltText;
    @Expose
    private String ActionURL;
    @Expose
    private String ActionLabel;

    public int getSortOrder() {
        return SortOrder;
    }
    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public String getBackgroundColor() {
        return BackgroundColor;
    }
    public void setBackgroundColor(String backgroundColor) {
        this.BackgroundColor = backgroundColor;
    }

    public String getContentImageURL() {
        return ContentImageURL;
    }
    public void setContentImageURL(String contentImageURL) {
        this.ContentImageURL = contentImageURL;
    }

    public String getAltText() {
        return AltText;
    }
    public void setAltText(String altText) {
        this.AltText = altText;
    }

    public String getActionURL() {
        return ActionURL;
    }
    public void setActionURL(String actionURL) {
        this.ActionURL = actionURL;
    }

    public String getActionLabel() {
        return ActionLabel;
    }
    public void setActionLabel(String actionLabel) {
        this.ActionLabel = actionLabel;
    }
}
