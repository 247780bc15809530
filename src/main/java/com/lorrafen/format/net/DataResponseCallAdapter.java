package com.lorrafen.format.net;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

/**
 * Runs the call on the calling thread and returns its DataResponse. An HTTP error or a failed
 * request becomes a failed DataResponse, without data, whose message says what went wrong.
 */
public class DataResponseCallAdapter<R> implements CallAdapter<R, DataResponse<?>> {
    private final Type responseType;

    public DataResponseCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public DataResponse<?> adapt(Call<R> call) {
        try {
            Response<R> response = call.execute();
            if (!response.isSuccessful()) {
                return new DataResponse<>(response.code(), "请求失败：HTTP " + response.code() + " " + response.message());
            }
            R body = response.body();
            if (body == null) {
                return new DataResponse<>(response.code(), "请求失败：服务器没有返回数据");
            }
            return (DataResponse<?>) body;
        } catch (Exception e) {
            return new DataResponse<>(-1, "网络错误：" + e.getMessage());
        }
    }
}
