/*
 * Request body for changePassword: the current and new password, plus the user name and token that
 * the superclass constructor takes.
 */
package com.lorrafen.format.net.common.dto;

public class ChangePasswordDto extends UserNameDto {
    public String password;
    public String newPassword;

    public ChangePasswordDto(String userName, String token, String password, String newPassword) {
        super(userName, token);
        this.password = password;
        this.newPassword = newPassword;
    }
}
