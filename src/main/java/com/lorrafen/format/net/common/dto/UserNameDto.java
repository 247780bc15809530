/*
 * Request body carrying a user name and a token in the body itself, as well as the token header
 * HttpUtils adds.
 */
package com.lorrafen.format.net.common.dto;

import com.lorrafen.format.net.BaseDto;

/**
 * Request body naming the user and the login token.
 */
public class UserNameDto extends BaseDto {
    public String userName;
    public String token;

    public UserNameDto(String userName, String token) {
        this.userName = userName;
        this.token = token;
    }
}
