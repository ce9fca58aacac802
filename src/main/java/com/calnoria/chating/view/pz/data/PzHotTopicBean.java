package com.calnoria.chating.view.pz.data;

import java.io.Serializable;

/**
 * Plain holder; being Serializable, every field added must also be serializable.
 */
public class PzHotTopicBean implements Serializable {
    public String id;
    public String description;
    public int score;
}
