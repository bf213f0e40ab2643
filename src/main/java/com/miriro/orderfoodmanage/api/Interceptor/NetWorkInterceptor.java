/*
 * An OkHttp interceptor class that can be added to a client's interceptor chain.
 */
package com.miriro.orderfoodmanage.api.Interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NetWorkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return null;
    }
}
