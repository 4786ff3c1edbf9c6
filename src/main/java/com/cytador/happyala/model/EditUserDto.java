/*
 * Holds five strings behind getter and setter pairs; with no constructor declared, Java supplies
 * the empty one, so every field starts null until set.
 */
package com.cytador.happyala.model;

public class EditUserDto {

    private String avatar;
    /**
     * Stored exactly as given; no format or length is checked here.
     */
    private String idno;
    /**
     * A string, not an enum, so any text is accepted.
     */
    private String sex;
    private String userName;
    private String userNick;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }
}
