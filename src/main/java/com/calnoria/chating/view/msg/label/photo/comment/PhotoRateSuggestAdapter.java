/*
 * Adds nothing of its own. Its only member is a constructor that passes myUserId, masterUserId,
 * isDarkBg and pageType straight to UserRateSuggestAdapter.
 */
package com.calnoria.chating.view.msg.label.photo.comment;

import com.calnoria.chating.view.adapter.user.UserRateSuggestAdapter;

/**
 * 照片墙的留言列表：与评价留言列表(UserRateSuggestAdapter)是同一个列表，
 * 构造参数、监听接口(OnItemClickListener)和各项操作都沿用它。
 */
public class PhotoRateSuggestAdapter extends UserRateSuggestAdapter {

    public PhotoRateSuggestAdapter(String myUserId, String masterUserId, boolean isDarkBg, int pageType) {
        super(myUserId, masterUserId, isDarkBg, pageType);
    }
}
