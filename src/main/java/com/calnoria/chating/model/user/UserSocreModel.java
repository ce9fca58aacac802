/*
 * Holds a user's points total and task-progress flags, and exposes the flags as yes/no checks.
 * Each string flag counts as done only when it equals "1"; null or any other value counts as not
 * done. forward_num instead counts as done only at one exact number. The remaining members are
 * plain getters and setters for the same fields.
 */
package com.calnoria.chating.model.user;

public class UserSocreModel {

    private String ali_auth;
    private int point;
    private int forward_num;
    private String identity1;

    private String identity2;
    private String pub_blog;

    private String is_login;

    /**
     * Matches only when forward_num is exactly 5, so both 4 and 6 return false.
     */
    public boolean isShare() {
        if (forward_num == 5) {
            return true;
        }
        return false;
    }

    /**
     * Reads ali_auth; a null value returns false, because the literal is the one that calls
     * equals.
     */
    public boolean isAliAuth() {

        if ("1".equals(ali_auth)) {
            return true;
        }
        return false;
    }

    public boolean isSendBlog() {
        if ("1".equals(pub_blog)) {
            return true;
        }
        return false;
    }


    /**
     * identity1 backs the picture check and identity2 backs the video check below; each needs the
     * exact string "1".
     */
    public boolean haveRegistPic() {
        if ("1".equals(identity1)) {
            return true;
        }
        return false;
    }

    public boolean haveRegistVideo() {
        if ("1".equals(identity2)) {
            return true;
        }
        return false;
    }


    public String getAli_auth() {
        return ali_auth;
    }

    public void setAli_auth(String ali_auth) {
        this.ali_auth = ali_auth;
    }

    public int getForward_num() {
        return forward_num;
    }

    public void setForward_num(int forward_num) {
        this.forward_num = forward_num;
    }

    public String getIdentity2() {
        return identity2;
    }

    public void setIdentity2(String identity2) {
        this.identity2 = identity2;
    }

    public String getPub_blog() {
        return pub_blog;
    }

    public void setPub_blog(String pub_blog) {
        this.pub_blog = pub_blog;
    }


    public String getIdentity1() {
        return identity1;
    }

    public void setIdentity1(String identity1) {
        this.identity1 = identity1;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }


    public String getIs_login() {
        return is_login;
    }

    public void setIs_login(String is_login) {
        this.is_login = is_login;
    }
}
