/*
 * Counts and flags for a post's comments, likes, forwards and its author's followers, exposed
 * through snake_case accessors that convert to and from Collect objects or "1"/"0" strings. The
 * Collect getters build a new object on each call, so edits to it never reach this model.
 */
package com.calnoria.chating.model.publish;

import com.calnoria.chating.model.Collect;

public class BlogTipsPub {

    public int commentNum;  //评论数量
    public int likeNum;  //点赞数量
    public int collectUserNum; //关注用户量
    public int forwardNum;//转发量
    public boolean collectUser; //是否关注用户

    public boolean isLike;//是否赞过

    public boolean collect; //是否收藏文章

    public boolean has_comment; //是否有评论
    public boolean blacked;   //该内容发布者是否被拉黑
    public boolean black;   //该内容发布者拉黑当前登录用户

    public boolean isCollectUser() {
        return collectUser;
    }


    public boolean isLike() {
        return isLike;
    }


    /**
     * The argument is ignored; any call just marks the post as collected.
     */
    public void setVideoCollect(String s) {
        collect = true;
    }

    public void delVideoCollect() {
        collect = false;
    }

    public boolean getVideoCollectId() {
        return collect;
    }

    public Collect getOwner_collect_info() {
        Collect collect = new Collect();
        collect.is_collected = collectUser;
        collect.collect_num = collectUserNum;
        return collect;
    }

    /**
     * The body is empty, so owner follow state changes only through the collectUser fields.
     */
    public void setOwner_collect_info(Collect owner_collect_info) {
    }

    public int getCollectUserNum() {
        return collectUserNum;
    }


    public int getComment_num() {

        return commentNum;
    }

    public void setComment_num(int comment_num) {

        this.commentNum = comment_num;
    }


    public int getLike_num() {

        return likeNum;
    }


    public void setLike_num(int like_num) {

        this.likeNum = like_num;
    }

    public String getLike_status() {

        return isLike ? "1" : "0";
    }

    /**
     * Only the exact string "1" sets liked; null, "0" or any other value clears it.
     */
    public void setLike_status(String like_status) {
        isLike = "1".equals(like_status);
    }

    public boolean isHas_comment() {
        return has_comment;
    }


    public void setHas_comment(boolean has_comment) {

        this.has_comment = has_comment;
    }

    public Collect getCollect_info() {
        Collect collect = new Collect();
        collect.is_collected = this.collect;
        return collect;

    }

    /**
     * A null argument leaves the current collect flag unchanged; only is_collected is copied.
     */
    public void setCollect_info(Collect collect_info) {
        if (collect_info != null) {
            this.collect = collect_info.is_collected;
        }
    }
}
