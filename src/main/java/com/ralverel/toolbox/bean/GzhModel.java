/*
 * Holds one record read from or written to JSON through Gson, with seven string fields that each
 * have a plain getter and setter. The class keeps no rules of its own: a field stays null until a
 * setter or Gson fills it, and no value is checked or converted.
 */
package com.ralverel.toolbox.bean;

import com.google.gson.annotations.SerializedName;

public class GzhModel {

    @SerializedName("code")
    private String code;
    @SerializedName("image")
    private String image;
    @SerializedName("info")
    private String info;
    @SerializedName("isGoToUrl")
    private String isGoToUrl;
    @SerializedName("name")
    private String name;
    @SerializedName("revert")
    private String revert;
    @SerializedName("url")
    private String url;

    public String getCode() {
        return this.code;
    }

    public String getImage() {
        return this.image;
    }

    public String getInfo() {
        return this.info;
    }

    public String getIsGoToUrl() {
        return this.isGoToUrl;
    }

    public String getName() {
        return this.name;
    }

    public String getRevert() {
        return this.revert;
    }

    public String getUrl() {
        return this.url;
    }

    public void setCode(String val) {
        this.code = val;
    }

    public void setImage(String val) {
        this.image = val;
    }

    public void setInfo(String val) {
        this.info = val;
    }

    public void setIsGoToUrl(String val) {
        this.isGoToUrl = val;
    }

    public void setName(String val) {
        this.name = val;
    }

    public void setRevert(String val) {
        this.revert = val;
    }

    public void setUrl(String val) {
        this.url = val;
    }
}
