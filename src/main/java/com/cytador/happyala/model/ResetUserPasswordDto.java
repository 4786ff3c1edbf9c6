/*
 * Wraps a single password String, set through the constructor or setter and returned unchanged by
 * getPassword.
 */
package com.cytador.happyala.model;

public class ResetUserPasswordDto {

    private String password;

    public ResetUserPasswordDto() {
    }

    public ResetUserPasswordDto(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
