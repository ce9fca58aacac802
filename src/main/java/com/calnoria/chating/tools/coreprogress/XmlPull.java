/*
 * Parses an XML stream into a list of ExpressCompany entries with a pull parser. An infos start
 * tag creates the list, and each info start tag begins a new entry. The entry takes its fields
 * from the text of its express and code child elements. The closing info tag adds the finished
 * entry to the list.
 */
package com.calnoria.chating.tools.coreprogress;

import com.calnoria.chating.model.ExpressCompany;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlPull {

	public static ArrayList<ExpressCompany> getExpressCompany(InputStream is)
			throws Exception {
		XmlPullParser parser = XmlPullParserFactory.newInstance()
				.newPullParser();
		parser.setInput(is, "utf-8");// 设置解析的数据源
		int type = parser.getEventType();
		// Stays null until an infos start tag is seen, so input without an infos element gives a
		// null result rather than an empty list.
		ArrayList<ExpressCompany> expressCompanies = null;
		ExpressCompany expressCompany = null;
		while (type != XmlPullParser.END_DOCUMENT) {
			switch (type) {
			case XmlPullParser.START_TAG:
				if ("infos".equals(parser.getName())) {
					expressCompanies = new ArrayList<ExpressCompany>();
				} else if ("info".equals(parser.getName())) {
					expressCompany = new ExpressCompany();
				} else if ("express".equals(parser.getName())) {
					expressCompany.setExpress(parser.nextText());
				} else if ("code".equals(parser.getName())) {
					expressCompany.setCode(parser.nextText());
				}
				break;
			case XmlPullParser.END_TAG:
				if ("info".equals(parser.getName())) {
					expressCompanies.add(expressCompany);
					expressCompany = null;
				}
				break;
			}
			type = parser.next();
		}
		return expressCompanies;
	}

	public XmlPull() {
	}

}
