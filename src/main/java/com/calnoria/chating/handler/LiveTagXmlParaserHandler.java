/*
 * Builds a two-level tree from SAX events: each tagtype element becomes a TagTypeModel holding a
 * list of TagInfoModel entries, and each tag may carry one StaticImagesModel from a nested
 * imageinfo element. startElement creates the current object for its level, and endElement
 * attaches it to its parent, so the three current-object fields carry the state between callbacks.
 * Elements are matched on the qualified-name argument. The finished list is read through
 * getTagTypeModelList after parsing, and a reused handler keeps appending to it.
 */
package com.calnoria.chating.handler;

import com.calnoria.chating.model.StaticImagesModel;
import com.calnoria.chating.model.TagInfoModel;
import com.calnoria.chating.model.TagTypeModel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LiveTagXmlParaserHandler extends DefaultHandler{

    private List<TagTypeModel> tagTypeModelList = new ArrayList<TagTypeModel>();

    TagTypeModel tagTypeModel = new TagTypeModel();

    TagInfoModel tagInfoModel = new TagInfoModel();

    StaticImagesModel staticImagesModel = new StaticImagesModel();

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
    }

    public List<TagTypeModel> getTagTypeModelList() {
        return this.tagTypeModelList;
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
    }

    @Override
    public void startElement(String uri, String localName, String name,
                             Attributes attributes) throws SAXException {
        if(name.equals("tagtype")){
            tagTypeModel = new TagTypeModel();
            tagTypeModel.setName(attributes.getValue("name"));
            tagTypeModel.setTagtype(attributes.getValue("id"));
            tagTypeModel.setTagInfoModelList(new ArrayList<TagInfoModel>());
        }else if(name.equals("tag")){
            tagInfoModel = new TagInfoModel();
            tagInfoModel.setName(attributes.getValue("name"));
            // Copies the id of the enclosing tagtype, so a tag outside any tagtype takes its id
            // from whatever tagTypeModel was last set.
            tagInfoModel.setTagTypeID(tagTypeModel.getTagtype());
            // A tag without an imageinfo child keeps this empty image model rather than null.
            tagInfoModel.setStaticImagesModel(new StaticImagesModel());
        }else if(name.equals("imageinfo")){
            staticImagesModel = new StaticImagesModel();
            staticImagesModel.setName(attributes.getValue("name"));
            staticImagesModel.setPath(attributes.getValue("path"));
        }
    }

    @Override
    public void endElement(String uri, String localName, String name)
            throws SAXException {
        if (name.equals("imageinfo")){
            tagInfoModel.setStaticImagesModel(staticImagesModel);
        }else if(name.equals("tag")){
            tagTypeModel.getTagInfoModelList().add(tagInfoModel);
        }else if(name.equals("tagtype")){
            tagTypeModelList.add(tagTypeModel);
        }
    }
}
