/*
 * Turns a Retrofit call into the envelope itself, so service methods return ApiResponse rather
 * than Call. Every outcome, including exceptions, ends as a returned object, so callers check
 * success() instead of catching anything.
 */
package com.lorrafen.format.net;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

/**
 * Runs the call on the calling thread and returns its ApiResponse. An HTTP error or a failed
 * request becomes a failed ApiResponse whose message says what went wrong.
 */
public class ApiResponseCallAdapter<R> implements CallAdapter<R, ApiResponse> {

    @Override
    public Type responseType() {
        return ApiResponse.class;
    }

    /** The failed answer for an HTTP error or a failed request. */
    protected ApiResponse failed(int code, String message) {
        return new ApiResponse(code, message);
    }

    @Override
    public ApiResponse adapt(Call<R> call) {
        try {
            // execute() blocks until the answer arrives, so adapt must run off the main thread;
            // PayInterface uses the network executor for this.
            Response<R> response = call.execute();
            if (!response.isSuccessful()) {
                return failed(response.code(), "请求失败：HTTP " + response.code() + " " + response.message());
            }
            R body = response.body();
            if (body == null) {
                return failed(response.code(), "请求失败：服务器没有返回数据");
            }
            // If the body is not an ApiResponse, this cast throws and the catch below turns it
            // into a code -1 failure.
            return (ApiResponse) body;
        } catch (Exception e) {
            // Code -1 can never clash with an HTTP status, which marks this as a client-side
            // failure.
            return failed(-1, "网络错误：" + e.getMessage());
        }
    }
}
