/*
 * Network callback that turns a response body into a bean whose class is read from the subclass's
 * generic type argument, logging the raw text first.
 */
package com.miriro.orderfoodmanage.base;

import com.miriro.toolslibrary.commonutils.GsonUtlils;
import com.miriro.toolslibrary.commonutils.LogHelper;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

public abstract class RequestCallback<CallbackBean> extends Callback<CallbackBean>{

    @Override
    public CallbackBean parseNetworkResponse(final Response response, int id) throws Exception {
        String responseContent = response.body().string();
        LogHelper.e("-----------------parseNetworkResponse-------------------------\n" + responseContent);
        // For an anonymous subclass such as new RequestCallback<UserInfoBean>(){} the argument is
        // UserInfoBean, so the runtime class must directly extend this type with a concrete,
        // non-generic class argument, or a cast here or below throws.
        Type genType = getClass().getGenericSuperclass();
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        return GsonUtlils.jsonToBean(responseContent, (Class) params[0]);
    }


    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        request.newBuilder()
                .addHeader("Content-type", "application/x-www-form-urlencoded");
    }

}
