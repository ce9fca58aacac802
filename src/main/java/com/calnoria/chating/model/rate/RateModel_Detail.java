/*
 * Describes one selectable option and builds its display label in getShowProt. When dataType is 1,
 * the label is typeName, a "·" separator and a style. For the "无添加" type the style comes from
 * indices in stylePoint, looked up in the last styles row; for other types it is selectStyle. Any
 * other dataType shows protName alone. A positive num then appends " +" and the number.
 */
package com.calnoria.chating.model.rate;

import com.calnoria.chating.tools.Utils;

import org.apache.commons.lang.StringUtils;

public class RateModel_Detail {

    public String typeName ;
    public String typeNameEnglish ;
    public int dataType = 0 ;
    public int num ;
    public String protName ;
    public String stylePoint ;//styles[6]中的下标，逗号分隔
    public String selectStyle ;
    public boolean isSelect ;

    /**
     * Each row is split on the full-width comma "，", so a row's entries are addressed by position.
     */
    final String styles[] = {
            "无辣，微辣，标准，特辣",
            "无盐，微盐，标准，稍咸",
            "无油，少许油，标准",
            "无糖，少糖，标准",
            "全生，微熟，标准，全熟",
            "少许冰，无冰，标准，多冰",
            "酱油，生抽，鸡精，味精，鱼露，蒜，韭菜，姜，葱，香菜，辣椒，醋"
    };

    public String getShowProt(){
        StringBuilder sb = new StringBuilder();

        if(dataType ==1){
            if("无添加".equals(typeName)){
                // A stylePoint of "-1", null or empty falls back to the fixed "标准" label instead
                // of looking up indices.
                if("-1".equals(stylePoint)||StringUtils.isEmpty(stylePoint)){
                    sb.append(typeName);
                    sb.append("·");
                    sb.append("标准");
                }else {
                    sb.append(typeName);
                    sb.append("·");
                    // stylePoint is split on the ASCII comma while the row uses the full-width
                    // one; e.g. stylePoint "0,2" appends the first and third entries of the last
                    // row, each followed by a space.
                    String[] style = styles[6].split("，");
                    String[] strings = stylePoint.split(",");
                    for (int i = 0; i < strings.length ;i++) {
                        sb.append(style[Utils.getIntStr(strings[i])]);
                        sb.append( " ");
                    }
                }

            }else {
                sb.append(typeName);
                sb.append("·");
                sb.append(selectStyle);
            }
        }else {
            sb.append(protName);
        }

        // Zero or negative counts add nothing, so the suffix appears only for real quantities.
        if(num>0){
            sb.append(" +");
            sb.append(num);
        }
        return sb.toString();
    }
}
