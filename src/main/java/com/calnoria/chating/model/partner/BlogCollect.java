/*
 * Holds a collect record: its id, a count and a flag, each read and written through plain
 * accessors; is_collected() returns the flag, and no method checks or links the three values.
 */
package com.calnoria.chating.model.partner;

public class BlogCollect {
    private String collect_id;
    private int collect_num;
    private boolean is_collected;

    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    public boolean is_collected() {
        return is_collected;
    }

    public void setIs_collected(boolean is_collected) {
        this.is_collected = is_collected;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }
}
