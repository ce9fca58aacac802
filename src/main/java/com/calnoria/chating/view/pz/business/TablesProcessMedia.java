/*
 * Serializable holder for a media entry with an id, a date range, content, a file URL and three
 * FileUrlsEntity lists, two of which start empty and one null.
 */
package com.calnoria.chating.view.pz.business;

import com.calnoria.chating.model.FileUrlsEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class TablesProcessMedia implements Serializable{
    public String id;
    public String startDate;
    public String endDate;
    public String fileUrl;
    public String content;
    public ArrayList<FileUrlsEntity> fileUrlsEntityList = new ArrayList<>();
    public ArrayList<FileUrlsEntity> localFileUrlsEntityList = new ArrayList<>();
    public ArrayList<FileUrlsEntity> smsShareTablesMediaVoList;

}
