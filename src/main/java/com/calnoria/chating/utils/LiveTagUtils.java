/*
 * Loads tag data once per instance: the constructor parses the asset live_tags.xml with a SAX
 * parser driven by XmlParaserHandler, then keeps the handler's tag list and key-to-tag map for the
 * getters.
 */
package com.calnoria.chating.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.calnoria.chating.handler.XmlParaserHandler;
import com.calnoria.chating.model.StaticImagesModel;
import com.calnoria.chating.model.TagTypeModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Desc: 直播标签工具类
 */

public class LiveTagUtils {
    private List<TagTypeModel> tagTypeModelList = new ArrayList<>();
    /**
     * Both start as empty collections and are replaced only after a full parse succeeds, so after
     * any error the getters return these empty ones.
     */
    List<StaticImagesModel> taginfos = new ArrayList<>();
    Map<String, StaticImagesModel> tagsMap = new HashMap<>();

    public LiveTagUtils(Context context) {
        testReadStaticImages(context);
    }

    /**
     * Getters return the fields themselves, so callers share this instance's collections.
     */
    public List<TagTypeModel> getTagTypeModelList() {
        return tagTypeModelList;
    }

    public Map<String, StaticImagesModel> getTagsMap() {
        return tagsMap;
    }

    public List<StaticImagesModel> getTaginfos() {
        return taginfos;
    }

    private void testReadStaticImages(Context context) {
        if (tagTypeModelList.size() != 0) {
            return;
        }
        readFile(context);
    }

    private void readFile(Context context) {
        AssetManager assetManager = context.getAssets();

        try {
            // The path is relative to the app's assets folder; a missing file throws IOException,
            // which is caught below.
            InputStream inputStream = assetManager.open("live_tags.xml");
            SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
            XmlParaserHandler handler = new XmlParaserHandler();
            parser.parse(inputStream, handler);
            inputStream.close();
            taginfos = handler.getTaginfos();
            tagsMap = handler.getTagsMap();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
