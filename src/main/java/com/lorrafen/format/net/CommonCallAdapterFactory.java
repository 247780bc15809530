/*
 * Implements a Retrofit call-adapter factory that chooses an adapter from a service method's
 * declared return type.
 */
package com.lorrafen.format.net;

import android.util.Log;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class CommonCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        Linq.of(annotations)
                .forEach(it -> {

                });
        Class<?> rawType = getRawType(type);
        Log.d("lhp", "rawType:" + rawType.getName());
        // Matches ApiResponse only when the type is exactly that class. DataResponse is matched by
        // raw type, so its parameterised forms also qualify.
        if (type == ApiResponse.class) {
            return new ApiResponseCallAdapter<>();
        } else if (rawType == DataResponse.class) {
            return new DataResponseCallAdapter<>(type);
        } else {
            // Returning null lets Retrofit try the next registered factory.
            return null;
        }
    }

}
