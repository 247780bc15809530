/*
 * Adds a typed data payload to the envelope; data stays null on any failure built by a call
 * adapter, and when the JSON omits it.
 */
package com.lorrafen.format.net;

/**
 * Envelope with a payload: {"code": 200, "message": "...", "data": ...}.
 */
public class DataResponse<T> extends ApiResponse {
    private T data;

    public DataResponse() {
    }

    public DataResponse(int code, String message) {
        super(code, message);
    }

    public T getData() {
        return data;
    }
}
