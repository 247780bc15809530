/*
 * Reports whether an order finally paid; setters return this so calls chain.
 */
package com.lorrafen.format.net.event;

/**
 * Final result of an order once its status is known. On failure result says why.
 */
public class PayResultEvent {
    private boolean success;
    /**
     * The reason text on failure; nothing forces it to be set on success.
     */
    private String result;

    public boolean isSuccess() {
        return success;
    }

    public PayResultEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getResult() {
        return result;
    }

    public PayResultEvent setResult(String result) {
        this.result = result;
        return this;
    }
}
