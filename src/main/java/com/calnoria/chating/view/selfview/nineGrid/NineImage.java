/*
 * Value holder for one grid item: its url, pixel width and height, and a type code in which "1"
 * marks a video and "5" a file. Each constructor logs its toString result.
 */
package com.calnoria.chating.view.selfview.nineGrid;

import android.util.Log;

import org.apache.commons.lang.StringUtils;

/**
 * 图片对象，用户网络地址加载图片
 */
public class NineImage {

  private String url;//网络url
  private String fileType;//文件类型  0(默认) 1（视频）5（文件）

  private int width;//width
  private int height;//height

  public NineImage(String url, int width, int height) {
    this.url = url;
    this.width =width;
    this.height = height;
    this.fileType = "0";
    Log.i("Image",this.toString());
  }

  public NineImage(String url,boolean isVideo,int width, int height) {
    this.url = url;
    this.width =width;
    this.height = height;
    // The boolean form maps true to "1" and false to "0".
    this.fileType = isVideo?"1":"0";
    Log.i("Image",this.toString());
  }
  public NineImage(String url,String fileType,int width, int height) {
    this.url = url;
    this.width =width;
    this.height = height;
    this.fileType = fileType;
    Log.i("Image",this.toString());
  }
  public String getFileType() {
    return fileType;
  }

  public boolean isVideo(){
    // StringUtils.equals accepts a null fileType and then returns false.
    return StringUtils.equals(fileType,"1");
  }
  public boolean isFile(){
    return StringUtils.equals(fileType,"5");
  }
  public void setVideo(boolean video) {
    this.fileType = video?"1":"0";
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public int getWidth() {
    return width;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public int getHeight() {
    return height;
  }

  public void setHeight(int height) {
    this.height = height;
  }
  @Override
  public String toString(){
    // The text omits fileType, and no separators are placed between the fields.
    return "image---->>"
            +"url="+this.url
            +"width="+this.width
            +"height"+this.height;
  }
}
