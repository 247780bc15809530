/*
 * Posted through EventBus to report whether a login or config load worked. The setters return this
 * so they can chain.
 */
package com.lorrafen.format.net.event;

/**
 * Result of a login or a config load. A plain new AutoLoginEvent() reports failure.
 */
public class AutoLoginEvent {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    /**
     * Example: new AutoLoginEvent().setSuccess(true).setMsg(text) builds and fills an event in one
     * expression.
     */
    public AutoLoginEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public AutoLoginEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
