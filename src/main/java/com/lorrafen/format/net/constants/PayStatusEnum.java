/*
 * Order states decoded by name from the server's JSON.
 */
package com.lorrafen.format.net.constants;

/**
 * States of an order, as OrderVO.getPayStatus reports them.
 */
public enum PayStatusEnum {
    PENDING,
    PAID,
    CLOSED,
    REFUNDED
}
