/*
 * Builds Retrofit service proxies. All of them share one static OkHttp client carrying the two
 * interceptors. Each call builds a fresh Retrofit on Api.baseUrl with Gson bodies and RxJava 2
 * return types.
 */
package com.miriro.orderfoodmanage.api.service;

import com.miriro.orderfoodmanage.api.Api;
import com.miriro.orderfoodmanage.api.Interceptor.BaseUrlInterceptor;
import com.miriro.orderfoodmanage.api.Interceptor.ReceivedCookiesInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 接口的创建
 */
public class ApiStore {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new BaseUrlInterceptor())
            .addInterceptor(new ReceivedCookiesInterceptor())
            .build();

    /**
     * Called once per service interface; only the client is reused, while the Retrofit instance is
     * rebuilt each time.
     */
    public static <T> T createApi(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(Api.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
