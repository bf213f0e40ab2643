/*
 * Read-only launch settings from the server: the is_wap flag and wap_url, both kept as text.
 */
package com.miriro.orderfoodmanage.modules.main.bean;

/**
 * 启动页远程配置
 */
public class AppInfoBean {

    private String is_wap;
    private String wap_url;

    public String getIs_wap() {
        return is_wap;
    }

    public String getWap_url() {
        return wap_url;
    }
}
