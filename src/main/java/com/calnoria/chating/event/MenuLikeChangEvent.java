/*
 * Pairs a like count with a string id in public, mutable fields.
 */
package com.calnoria.chating.event;

public class MenuLikeChangEvent
{
    public MenuLikeChangEvent(){}

    public MenuLikeChangEvent(int likeNum, String id){
        this.likeNum = likeNum;
        this.id = id;
    }

    public int likeNum;
    public String id;

}
