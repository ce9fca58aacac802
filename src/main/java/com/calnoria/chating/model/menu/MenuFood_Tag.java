/*
 * Tag entry with a type, a sub count and a presence flag.
 */
package com.calnoria.chating.model.menu;

public class MenuFood_Tag {
	public int type; //0hide
	public String tag;
	public String tag_id;
	
	public int subNum;
	public boolean have;
}
