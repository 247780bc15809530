/*
 * Builds the app's one Retrofit on first use and hands out service proxies from it. An OkHttp
 * interceptor adds the login token to every outgoing request. Gson decodes bodies, and the common
 * call-adapter factory lets service methods return envelopes directly. Services are created per
 * call and are cheap, so callers may fetch one each time.
 */
package com.lorrafen.format.net;

import com.lorrafen.format.MyApplication;
import com.xiaomengqi.mobandaquan.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the backend named by R.string.base_url. Each request carries the cached login
 * token in the "token" header.
 */
public class HttpUtils {
    public static final String TOKEN_HEADER = "token";

    private static HttpUtils instance;

    private final Retrofit retrofit;

    private HttpUtils() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // The token is read on every request, so a token saved after login is used at
                    // once, without rebuilding the client.
                    Request request = chain.request().newBuilder()
                            .header(TOKEN_HEADER, CacheUtils.getToken())
                            .build();
                    return chain.proceed(request);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.getInstance().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new CommonCallAdapterFactory())
                .build();
    }

    /**
     * Synchronized so two threads calling this at once cannot build two clients.
     */
    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }
}
