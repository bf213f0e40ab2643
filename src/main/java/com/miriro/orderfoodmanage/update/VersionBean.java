package com.miriro.orderfoodmanage.update;

/**
 * 服务端版本信息
 */
public class VersionBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String verson;
        private String is_update;
        private String content;
        private String url;

        public String getVerson() {
            return verson;
        }

        public String getIs_update() {
            return is_update;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
