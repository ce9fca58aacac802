/*
 * Payload holding a description, an int type and a list of file URL entities.
 */
package com.calnoria.chating.model.publish;

import com.calnoria.chating.model.FileUrlsEntity;

import java.util.ArrayList;

public class SendBlogFile {
    public String desc;
    public int type;
    public ArrayList<FileUrlsEntity> fileUrls;
}
