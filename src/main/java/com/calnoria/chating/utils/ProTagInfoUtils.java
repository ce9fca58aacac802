/*
 * Loads a tag list from the asset item_type_tags.xml once per instance. The constructor parses the
 * file with a SAX parser and XmlParaserHandler, and getTaginfos returns the list the handler
 * built.
 */
package com.calnoria.chating.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.calnoria.chating.handler.XmlParaserHandler;
import com.calnoria.chating.model.StaticImagesModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class ProTagInfoUtils {

    private List<StaticImagesModel> taginfos = new ArrayList<>();

    public ProTagInfoUtils(Context context){
        testReadStaticImages(context);
    }

    public List<StaticImagesModel> getTaginfos() {
        // Returns the field itself, not a copy.
        return taginfos;
    }

    private void testReadStaticImages(Context context) {
        // At construction the list is always empty, so this always reads the file.
        if (taginfos.size()!=0){

        }else {
            readFile(context);
        }
    }
    private void readFile(Context context) {
        AssetManager assetManager = context.getAssets();
        try {
            InputStream inputStream = assetManager.open("item_type_tags.xml");
            SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
            SAXParser newSAXParser = saxParserFactory.newSAXParser();
            XmlParaserHandler parserHandler = new XmlParaserHandler();
            newSAXParser.parse(inputStream, parserHandler);
            inputStream.close();
            // Assigned only after a successful parse and close. Any Throwable is printed and
            // leaves the initial empty list in place.
            taginfos = parserHandler.getTaginfos();

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
