/*
 * Click callbacks for the guess-you-like lists: menu items, food likes, food-critic profiles and
 * published issue details. The like callback also receives the row position and view holder so
 * that the row can be updated.
 */
package com.calnoria.chating.Interface;

import com.calnoria.chating.model.issue.UserIssueDate;
import com.calnoria.chating.view.adapter.main.GuessMenuFoodAdapter;

/**
 * 猜你喜欢：菜单、美食家、发布的点击回调
 */
public interface MenuAndFooderClickListener {
    void onMenuItemClick(String userId, String iconUrl);

    void onFoodLikeClick(String foodId, int type, int position, GuessMenuFoodAdapter.MenuFoodViewHolder holder);

    void onFooderItemClick(String userId, String nickName, String iconUrl, String type);

    void onIssueDetail(UserIssueDate issueDate);
}
