/*
 * Wraps a String-to-String map so it can travel through an Intent. Serialization succeeds only if
 * the map instance set here is itself serializable.
 */
package com.calnoria.chating.model;

import java.io.Serializable;

import java.util.Map;

/**
 * 可序列化的Map，用于Intent传递
 */
public class SerializableMap implements Serializable {

    private Map<String,String> map;

    public Map<String,String> getMap() {
        return map;
    }

    public void setMap(Map<String,String> map) {
        this.map = map;
    }
}
