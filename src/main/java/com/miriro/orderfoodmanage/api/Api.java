/*
 * Collects the server constants: the base URL, the success and no-data result codes, and the error
 * message texts. The base URL is read once, when the class loads, from the api.baseUrl system
 * property, with a fixed server address as the default, so changing the property later has no
 * effect.
 */
package com.miriro.orderfoodmanage.api;

public class Api {

    //服务器基本路径（系统属性 api.baseUrl 可指向另一台服务器）
    public static final String baseUrl = System.getProperty("api.baseUrl", "http://203.0.113.10/book_dinner/");

    public static final String base_Image = "http://";

    //正确的返回码
    public static final int REQUEST_SUCCESS_CODE = 0;

    //正确的返回码
    public static final String REQUEST_SUCCESS_CODE_STSTE = "0";
    //没有更多资料的返回码
    public static final int REQUEST_NO_DATA_CODE = 1;
    //数据错误
    public static final String ERROR_INFO_DATA = "请求数据错误";
    //服务器错误
    public static final String ERROR_INFO_SERVER = "请求服务器错误 ";

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}
