/*
 * Process-wide singleton holding the signed-in user's role list, profile and account balances in
 * memory. Callers get it through getInstance and then set or read each part. UserRoleData.aliAuth
 * reads the role list from here.
 */
package com.calnoria.chating.dataNew;

import com.calnoria.chating.model.user.UserInfoNew;

public class UserManager {
    /**
     * volatile ensures that another thread can only see a non-null reference once the instance has
     * been fully built.
     */
    private volatile static UserManager sInstance = null;
    private UserRoleData userRoleData;
    private UserInfoNew userInfoNew;
    private MemberAccountData memberAccountData;

    private UserManager() {
    }

    /* 单例对象 */
    public static UserManager getInstance() {
        if (sInstance == null) {
            synchronized (UserManager.class) {
                // This second check, made inside the lock, stops two threads that both passed the
                // outer check from each creating an instance.
                if (sInstance == null) {
                    sInstance = new UserManager();
                }
            }
        }
        return sInstance;
    }

    public void setUserRoleData(UserRoleData userRoleData) {
        this.userRoleData = userRoleData;
    }

    public UserRoleData getUserRoleData() {
        return userRoleData;
    }

    public UserInfoNew getUserInfoNew() {
        // Lazily creates an empty profile so this getter never returns null. After
        // setUserInfoNew(null), the next read builds a fresh empty profile.
        if (userInfoNew == null) {
            userInfoNew = new UserInfoNew();
        }
        return userInfoNew;
    }

    public void setUserInfoNew(UserInfoNew userInfoNew) {
        this.userInfoNew = userInfoNew;
    }

    public MemberAccountData getMemberAccountData() {
        return memberAccountData;
    }

    public void setMemberAccountData(MemberAccountData memberAccountData) {
        this.memberAccountData = memberAccountData;
    }

}
