/*
 * Requests that carry a baseUrl header are sent to the scheme, host and port of Api.baseUrl.
 * Requests without that header pass through unchanged.
 */
package com.miriro.orderfoodmanage.api.Interceptor;

import com.miriro.orderfoodmanage.api.Api;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 名字：BaseUrlInterceptor
 *
 * @Description 拦截器
 */
public class BaseUrlInterceptor implements Interceptor {

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		HttpUrl oldHttpUrl = request.url();
		Request.Builder builder = request.newBuilder();
		List<String> headerValues = request.headers("baseUrl");
		if (headerValues != null && headerValues.size() > 0) {
			// The header only marks the request and its value is never read, so it is stripped
			// before the request goes to the server.
			builder.removeHeader("baseUrl");
			HttpUrl newBaseUrl = HttpUrl.parse(Api.baseUrl);

			// Path and query stay as they were, so any path segment of Api.baseUrl, such as its
			// book_dinner folder, is not added.
			HttpUrl newFullUrl = oldHttpUrl
					.newBuilder()
					.scheme(newBaseUrl.scheme())
					.host(newBaseUrl.host())
					.port(newBaseUrl.port())
					.build();
			return chain.proceed(builder.url(newFullUrl).build());
		} else {
			return chain.proceed(request);
		}
	}
}
