/*
 * Reads flat taginfo elements from SAX events into StaticImagesModel objects, each filled from
 * five attributes when the element starts. On its end tag, the object goes both into an ordered
 * list and into a map keyed by its tagno, so callers can either iterate or look up. Both
 * collections keep growing if the handler is reused across documents.
 */
package com.calnoria.chating.handler;

import com.calnoria.chating.model.StaticImagesModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlParaserHandler extends DefaultHandler{

    List<StaticImagesModel> taginfos = new ArrayList<StaticImagesModel>();

    //key:tagno
    Map<String,StaticImagesModel> tagsMap = new HashMap<String, StaticImagesModel>();

    StaticImagesModel taginfo = new StaticImagesModel();

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
    }

    public Map<String,StaticImagesModel> getTagsMap() {
        return this.tagsMap;
    }

    public List<StaticImagesModel> getTaginfos() {
        return this.taginfos;
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
    }

    @Override
    public void startElement(String uri, String localName, String name,
                             Attributes attributes) throws SAXException {
        if(name.equals("taginfo")){
            taginfo = new StaticImagesModel();
            taginfo.setName(attributes.getValue("name"));
            taginfo.setPath(attributes.getValue("path"));
            taginfo.setEnname(attributes.getValue("enname"));
            taginfo.setTagno(attributes.getValue("tagno"));
            taginfo.setPathrep(attributes.getValue("pathrep"));
        }
    }

    @Override
    public void endElement(String uri, String localName, String name)
            throws SAXException {
        if (name.equals("taginfo")){
            taginfos.add(taginfo);
            // A repeated tagno replaces the earlier map entry while the list keeps both, so the
            // two collections can differ in size; a missing tagno is stored under a null key.
            tagsMap.put(taginfo.getTagno(),taginfo);
        }
    }
}
