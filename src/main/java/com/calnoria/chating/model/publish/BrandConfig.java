/*
 * Serializable brand record for picking or editing brands, combining seven text fields with three
 * flags for selection, local origin and edit state. clear() blanks exactly the text fields that
 * isEmpty() checks, so a cleared instance reports empty while its flags keep their values.
 */
package com.calnoria.chating.model.publish;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

public class BrandConfig implements Serializable {

    public String brandFileId;
    public String brandFileUrl;
    public String brandName;
    public String brandPlace;
    public String brandWebsite;
    public String brandDescription;
    public String brandId;

    // 是否选中
    public boolean isSelect;

    // 是否是从本地选择的数据
    public boolean isLocal;

    // 是否修改
    public boolean isEdited;

    public BrandConfig(){}
    /**
     * A brand built from just an image URL is marked local and selected, and starts unedited.
     */
    public BrandConfig(String brandFileUrl){
        this.brandFileUrl = brandFileUrl;
        isLocal = true;
        isSelect = true;
        isEdited = false;
    }

    public void clear(){
        this.brandFileUrl = "";
        this.brandName = "";
        this.brandFileId = "";
        this.brandWebsite = "";
        this.brandDescription = "";
        this.brandId= "";
        this.brandPlace = "";
    }

    /**
     * StringUtils.isEmpty treats null and "" alike, so a fresh no-arg instance is also empty; the
     * three flags are not considered.
     */
    public boolean isEmpty(){
        return StringUtils.isEmpty(this.brandFileUrl)
                && StringUtils.isEmpty(this.brandName)
                && StringUtils.isEmpty(this.brandFileId)
                && StringUtils.isEmpty(this.brandWebsite)
                && StringUtils.isEmpty(this.brandDescription)
                && StringUtils.isEmpty(this.brandId)
                && StringUtils.isEmpty(this.brandPlace);
    }

    @Override
    public String toString() {
        return super.toString()
                + "\nbrandFileUrl: " + this.brandFileUrl
                + "\nbrandName: " + this.brandName
                + "\nbrandFileId: " + this.brandFileId
                + "\nbrandWebsite: " + this.brandWebsite
                + "\nbrandDescription: " + this.brandDescription
                + "\nbrandId: " + this.brandId
                + "\nbrandPlace: " + this.brandPlace
                + "\nisSelect: " + this.isSelect
                + "\nisLocal: " + this.isLocal
                + "\nisEdited: " + this.isEdited;
    }
}
