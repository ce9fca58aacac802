/*
 * Declares eight no-argument callbacks through which a media view reports user actions to its
 * owner.
 */
package com.calnoria.chating.view.adapter.publishItem;

public interface IMediaViewControllerListener {
    void onCommentClick();
    void onShareClick();
    void onChatClick();
    void onLikeClick();
    void onFavUserClick();
    void onImgHeadClick();
    void onBackPage();
    void onIssueBookClick();
}
