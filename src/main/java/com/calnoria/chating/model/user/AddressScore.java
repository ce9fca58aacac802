/*
 * Holds one scored tag and builds display text from its content, a space and the selected
 * sub-tags.
 */
package com.calnoria.chating.model.user;

//"addressScoreVoList":[
// {"score":5.0,"content":"菜品播报","tag_no":"275"}]
public class AddressScore {

    public int score;
    public String content;//菜品播报
    public String content_select;//超棒,资讯太赞,一针见血
    public String tag_no;//275

    public String getTagString(){
        return content;
    }

    /**
     * A null content_select shows as the literal text "null" through string concatenation.
     */
    public String getShowString(){
        return getTagString() + " " + content_select;
    }
}
