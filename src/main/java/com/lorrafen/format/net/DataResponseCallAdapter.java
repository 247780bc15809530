/*
 * Makes the adapter report the full generic DataResponse type, so Gson decodes data with its real
 * element type. It also keeps failures castable to DataResponse.
 */
package com.lorrafen.format.net;

import java.lang.reflect.Type;

/**
 * ApiResponseCallAdapter for a DataResponse: a failed call becomes a failed DataResponse, without
 * data.
 */
public class DataResponseCallAdapter<R> extends ApiResponseCallAdapter<R> {
    private final Type responseType;

    public DataResponseCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    protected ApiResponse failed(int code, String message) {
        return new DataResponse<>(code, message);
    }
}
