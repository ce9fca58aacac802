/*
 * Holds one tag's id, name and icon model behind getters and setters.
 */
package com.calnoria.chating.model;

public class TagInfoModel{
    //tagID
    private String tagTypeID;
    //类型名称
    private String name;
    //图标
    private StaticImagesModel staticImagesModel;

    /**
     * Sets only the name; tagTypeID and staticImagesModel stay null until their setters run.
     */
    public TagInfoModel(String name) {
        this.name = name;
    }

    /**
     * Leaves every field null, for callers that fill the object through its setters.
     */
    public TagInfoModel(){

    }

    public String getTagTypeID() {
        return tagTypeID;
    }

    public void setTagTypeID(String tagTypeID) {
        this.tagTypeID = tagTypeID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public StaticImagesModel getStaticImagesModel() {
        return staticImagesModel;
    }

    public void setStaticImagesModel(StaticImagesModel staticImagesModel) {
        this.staticImagesModel = staticImagesModel;
    }
}
