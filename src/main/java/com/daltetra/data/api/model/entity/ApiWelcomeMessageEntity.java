/*
 * Holds the heading and sub-heading text of a welcome message as two exposed strings that Gson
 * fills from JSON, with a plain getter and setter for each.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

public class ApiWelcomeMessageEntity {
    @Expose private String HeadingText;
    @Expose private String SubHeadingText;

    public String getHeadingText() {
        return HeadingText;
    }

    public void setHeadingText(String headingText) {
        HeadingText = headingText;
    }

    public String getSubHeadingText() {
        return SubHeadingText;
    }

    public void setSubHeadingText(String subHeadingText) {
        SubHeadingText = subHeadingText;
    }
}
