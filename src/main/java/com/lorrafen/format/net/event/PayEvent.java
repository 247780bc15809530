/*
 * Posted by PayInterface and PayDao when the pay step ends. Setters return this so an event is
 * built in one expression.
 */
package com.lorrafen.format.net.event;

/**
 * Outcome of the payment step. On success it carries the order number to poll.
 */
public class PayEvent {
    private boolean succeed;
    /**
     * PayDao always sets it; it stays null when PayInterface reports a failed order confirmation.
     */
    private String orderNo;
    private String msg;

    public boolean isSucceed() {
        return succeed;
    }

    public PayEvent setSucceed(boolean succeed) {
        this.succeed = succeed;
        return this;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public PayEvent setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public PayEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
