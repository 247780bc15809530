/*
 * Credential body that register and login share. The no-argument constructor leaves both fields
 * null.
 */
package com.lorrafen.format.net.common.dto;

import com.lorrafen.format.net.BaseDto;

public class RegisterBeDto extends BaseDto {
    public String userName;
    public String password;

    public RegisterBeDto() {
    }

    public RegisterBeDto(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
