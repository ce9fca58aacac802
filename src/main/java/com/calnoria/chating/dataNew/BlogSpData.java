/*
 * Serializable holder for a list of file URL entries; the list starts empty rather than null.
 */
package com.calnoria.chating.dataNew;

import com.calnoria.chating.model.FileUrlsEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class BlogSpData implements Serializable {

    public ArrayList<FileUrlsEntity> fileUrlsEntities = new ArrayList<>();
}
