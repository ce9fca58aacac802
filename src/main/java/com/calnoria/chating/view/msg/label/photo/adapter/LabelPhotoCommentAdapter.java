package com.calnoria.chating.view.msg.label.photo.adapter;

/**
 * 照片墙评论列表：条目、点赞与回复都与 LabelPhotoCommentChildAdapter 相同，
 * 监听接口(OnItemClickListener)也沿用它。
 */
public class LabelPhotoCommentAdapter extends LabelPhotoCommentChildAdapter {
}
