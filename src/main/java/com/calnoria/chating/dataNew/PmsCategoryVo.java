/*
 * Serializable category entry holding an id, a title and a categoryId string.
 */
package com.calnoria.chating.dataNew;

import java.io.Serializable;

public class PmsCategoryVo implements Serializable {

    public String id;
    public String title;
    public String categoryId;
}
