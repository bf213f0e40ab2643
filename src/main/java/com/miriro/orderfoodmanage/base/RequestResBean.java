/*
 * Common base of the response beans: code and msg, mapped from the response, with read-only
 * getters.
 */
package com.miriro.orderfoodmanage.base;

/**
 * 通用请求结果：code 为 "0" 表示成功
 */
public class RequestResBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
