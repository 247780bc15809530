/*
 * Mirrors the common JSON envelope the backend sends. Gson fills code and message through the
 * no-arg constructor, and the call adapters use the two-argument form to build a failure on the
 * client side.
 */
package com.lorrafen.format.net;

/**
 * Envelope of every backend answer: {"code": 200, "message": "..."}. Code 200 is success.
 */
public class ApiResponse {
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String message;

    public ApiResponse() {
    }

    public ApiResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Only exactly 200 counts; any other code is a failure, including the -1 the adapter uses for
     * network errors.
     */
    public boolean success() {
        return code == SUCCESS_CODE;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
