/*
 * Posted through EventBus after an account deletion; setters chain by returning this.
 */
package com.lorrafen.format.net.event;

/**
 * Result of deleting the account.
 */
public class DeleteUserEvent {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public DeleteUserEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public DeleteUserEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
