/*
 * Request body for deleteUserBySelf, carrying only the password that LoginNet.deleteAccount passes
 * in.
 */
package com.lorrafen.format.net.common.dto;

import com.lorrafen.format.net.BaseDto;

public class DeleteUserBySelfDto extends BaseDto {

    private String password;

    public DeleteUserBySelfDto(String password) {
        this.password = password;
    }
}
