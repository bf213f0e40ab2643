package com.miriro.orderfoodmanage.api;

import com.miriro.orderfoodmanage.base.RequestCallback;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * Sends two requests directly with OkHttpUtils against Api.baseUrl and passes each result to the
 * caller's RequestCallback.
 */
public class AppRequst {

    /**
     * 获取服务端的app的版本号
     *
     * @param callback
     */
    public static void checkAppVersion(RequestCallback callback) {
        // Plain GET with no parameters. The default base URL ends in a slash, so the path is
        // appended without one.
        OkHttpUtils.get()//
                .url(Api.baseUrl + "android/version/check")//
                .build()
                .execute(callback);
    }

    /**
     * 获取服务器的通知列表
     *
     * @param page
     * @param limit
     * @param callback
     */
    public static void getNoticeInfo(String page, String limit, RequestCallback callback) {
        // The server picks the handler from the method form field, not from the path, so this POST
        // goes to the bare base URL. Page and limit travel as strings.
        OkHttpUtils.post()//
                .url(Api.baseUrl)
                .addParams("method", "TZGGApi_getTZGGlist")//
                .addParams("page", page)
                .addParams("limit", limit)
                .addHeader("Content-type", "application/x-www-form-urlencoded")
                .build()
                .execute(callback);
    }
}
