/*
 * Collects AddressRateData groups from SAX events: a tagtype element opens a group, and each info
 * element inside it adds one tag and score pair. endElement attaches each finished object to its
 * parent, and getRateData returns the accumulated list.
 */
package com.calnoria.chating.handler;

import com.calnoria.chating.model.user.AddressRateData;
import com.calnoria.chating.model.user.AddressRateScoreData;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RateTagParaserHandler extends DefaultHandler {

    private List<AddressRateData> rateDatas = new ArrayList<AddressRateData>();

    AddressRateData rateData;

    AddressRateScoreData scoreData;

    public List<AddressRateData> getRateData(){
        return rateDatas;
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
    }

    @Override
    public void startElement(String uri, String localName, String name,
                             Attributes attributes) throws SAXException {
        if(name.equals("tagtype")){
            rateData = new AddressRateData();
            rateData.userRateTagVoList = new ArrayList<AddressRateScoreData>();
            // Reads the attribute by index rather than by name, so the value stored depends on
            // attribute order.
            rateData.setTag(attributes.getValue(0));
        }else if(name.equals("info")){
            scoreData = new AddressRateScoreData();
            // Index 0 is taken as the tag and index 1 as the score, and both stay strings.
            scoreData.tag = attributes.getValue(0);
            scoreData.score = attributes.getValue(1);
        }
    }

    @Override
    public void endElement(String uri, String localName, String name)
            throws SAXException {
        if (name.equals("tagtype")){
            rateDatas.add(rateData);
        }else if(name.equals("info")){
            // An info element before any tagtype leaves rateData null, and this line then throws
            // NullPointerException.
            rateData.userRateTagVoList.add(scoreData);
        }
    }
}
