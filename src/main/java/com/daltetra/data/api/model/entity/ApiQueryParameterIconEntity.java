/*
 * Holds one selectable icon for a query parameter: the parameter name and int value it applies, an
 * icon name, three icon URLs and an int selected flag.
 */
package com.daltetra.data.api.model.entity;

import com.google.gson.annotations.Expose;

public class ApiQueryParameterIconEntity {

    @Expose
    private String Parameter;
    @Expose
    private int Value;
    @Expose
    private String IconName;
    @Expose
    private String IconURL;
    /**
     * IconURL_Black and IconURL_White keep the underscore because the field name is the JSON key.
     * Renaming either stops Gson from filling it.
     */
    @Expose
    private String IconURL_Black;
    @Expose
    private String IconURL_White;
    @Expose
    private int IsSelected;


    public String getParameter() {
        return Parameter;
    }

    public void setParameter(String parameter) {
        Parameter = parameter;
    }

    public int getValue() {
        return Value;
    }

    public void setValue(int value) {
        Value = value;
    }

    public String getIconName() {
        return IconName;
    }

    public void setIconName(String iconName) {
        IconName = iconName;
    }

    public String getIconURL() {
        return IconURL;
    }

    public void setIconURL(String iconURL) {
        IconURL = iconURL;
    }

    public String getIconURL_Black() {
        return IconURL_Black;
    }

    public void setIconURL_Black(String iconURL_Black) {
        IconURL_Black = iconURL_Black;
    }

    public String getIconURL_White() {
        return IconURL_White;
    }

    public void setIconURL_White(String iconURL_White) {
        IconURL_White = iconURL_White;
    }

    /**
     * True only when IsSelected is above zero. setIsSelected takes the raw int, so
     * setIsSelected(1) makes this return true.
     */
    public boolean getIsSelected() {
        return IsSelected > 0;
    }

    public void setIsSelected(int isSelected) {
        IsSelected = isSelected;
    }
}
