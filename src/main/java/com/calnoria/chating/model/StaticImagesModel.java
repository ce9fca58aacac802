/*
 * Serializable description of one tag image, with a name, an English name, two paths and a tag
 * number, all held as strings.
 */
package com.calnoria.chating.model;

import java.io.Serializable;

/**
 * 标签图片（assets 中的 xml）
 */
public class StaticImagesModel implements Serializable {

    private String name;
    private String enname;
    private String path;
    private String pathrep;
    /**
     * The tag number is a string, so comparisons against it must be textual.
     */
    private String tagno;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnname(String enname) {
        this.enname = enname;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPathrep() {
        return pathrep;
    }

    public void setPathrep(String pathrep) {
        this.pathrep = pathrep;
    }

    public String getTagno() {
        return tagno;
    }

    public void setTagno(String tagno) {
        this.tagno = tagno;
    }
}
