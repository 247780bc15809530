/*
 * Posted through EventBus after the user features are reloaded; setters return this so calls
 * chain.
 */
package com.lorrafen.format.net.event;

/**
 * Result of refreshing the user features.
 */
public class ResetLoginEvent {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public ResetLoginEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public ResetLoginEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
