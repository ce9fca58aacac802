/*
 * Presentation-side user record keyed by an int id fixed at construction, with a mutable cover
 * URL, name, email, description and follower count.
 */
package com.calnoria.chating.model;

import java.io.Serializable;

/**
 * 用户（展示层）
 */
public class UserModel implements Serializable {

    /**
     * Final and set only by the constructor, so a UserModel can never change which user it
     * describes.
     */
    private final int userId;

    private String coverUrl;
    private String fullName;
    private String email;
    private String description;
    /**
     * followers is an int that defaults to 0 until set; the string fields default to null.
     */
    private int followers;

    public UserModel(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }
}
