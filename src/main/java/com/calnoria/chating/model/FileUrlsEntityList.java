/*
 * Holder pairing a list of FileUrlsEntity with an int type code.
 */
package com.calnoria.chating.model;

import java.util.ArrayList;

public class FileUrlsEntityList
{
	public ArrayList<FileUrlsEntity> urlList;
	public int type;
}
