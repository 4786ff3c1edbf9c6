/*
 * Holds the values for one message: an int type, four strings and a list of strings named pics.
 * Each is set and read through a plain setter and getter with no checks.
 */
package com.cytador.happyala.model;

import java.util.List;

public class GridMessagePostDto {

    /**
     * Primitive int, so forgetting setType leaves 0 rather than failing.
     */
    private int type;
    private String communityManagerId;
    private String userName;
    private String mobile;
    private String content;
    /**
     * Kept as the caller's list, not a copy; null when never set.
     */
    private List<String> pics;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCommunityManagerId() {
        return communityManagerId;
    }

    public void setCommunityManagerId(String communityManagerId) {
        this.communityManagerId = communityManagerId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }
}
