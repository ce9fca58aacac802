/*
 * Serializable holder for one hot-topic entry's id, text, position, type, like count and score.
 */
package com.calnoria.chating.view.pz.data;

import java.io.Serializable;

public class PzHotTopicBean implements Serializable {
    public int position;
    public int stType;
    public int likeNum;
    public String id;
    public String description;
    public int score;
}
