/*
 * Groups a list of TagInfoModel entries under one tag type and name. The list reference is stored
 * and returned as given, so changes made through either reference are shared.
 */
package com.calnoria.chating.model;

import java.util.List;

public class TagTypeModel{
    private String tagtype;
    private String name;
    private List<TagInfoModel> tagInfoModelList;

    public String getTagtype() {
        return tagtype;
    }

    public void setTagtype(String tagtype) {
        this.tagtype = tagtype;
    }

    /**
     * Returns null until setTagInfoModelList has been called.
     */
    public List<TagInfoModel> getTagInfoModelList() {
        return tagInfoModelList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTagInfoModelList(List<TagInfoModel> tagInfoModelList) {
        this.tagInfoModelList = tagInfoModelList;
    }

}
