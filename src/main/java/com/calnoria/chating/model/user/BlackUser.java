/*
 * Plain record of a block-list entry: type, content, deletion flag and whether it is blocked.
 */
package com.calnoria.chating.model.user;

import java.io.Serializable;

public class BlackUser implements Serializable {


    public String delFlag;

    public String type;
    public String content;
    public boolean black;
}
