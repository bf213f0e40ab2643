/*
 * Holds a response-shaped record: a nested DataBean plus an integer count, an integer code and a
 * text msg, each reachable through a matching getter and setter. DataBean is a flat set of user
 * attributes, almost all strings, stored under the upper-case names its accessors use. Nothing
 * here validates, converts or copies a value. Each setter stores the reference it is given, and
 * each getter returns it unchanged. Until a setter runs, reference fields read as null and int
 * fields as zero, so callers must handle both.
 */
package com.miriro.orderfoodmanage.modules.user.bean;

/**
 * Mutable and with no declared constructor, so an instance starts empty and is filled only through
 * the setters.
 */
public class LoginBean {

    /**
     * Stays null until setData runs. getData then returns that same DataBean instance, so any
     * change made through it is seen by every holder of this object.
     */
    private DataBean data;
    private int count;
    /**
     * Defaults to zero. This class gives no particular code value any meaning.
     */
    private int code;
    /**
     * May be null, since nothing here supplies a default text.
     */
    private String msg;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A static nested class, so a DataBean can be created and used without any LoginBean instance.
     */
    public static class DataBean {

        private String RIGHTS;
        private String APPKEY;
        private String STATUS;
        private String BZ;
        private String ROLE_ID;
        private String ZFRY_ZJH;
        /**
         * Declared as Object rather than String, so a value of any type can be stored here.
         */
        private Object NUMBER;
        private String PHONE;
        private String LAST_LOGIN;
        private String ZFRY_PKID;
        private String EMAIL;
        private String SKIN;
        private String ZFRY_XM;
        private String ZFRY_FKSZDW;
        private String ZFRY_GZLX;
        private String NAME;
        private String USER_ID;
        private String IP;
        private String ZFRY_SSBD;
        private String ORG_ID;
        private String ZFRY_XB;
        /**
         * The only int in DataBean, so it reads as zero rather than null when never set.
         */
        private int maxScope;
        private String ZFRY_LXFS;
        private String ZFRY_YX;
        private String TYPE_ID;
        private String USERNAME;
        private String SZDWJC;

        /**
         * Every accessor below follows this pattern: the getter returns the field as stored, and
         * the setter replaces it with no trimming, conversion or null check.
         */
        public String getRIGHTS() {
            return RIGHTS;
        }

        public void setRIGHTS(String RIGHTS) {
            this.RIGHTS = RIGHTS;
        }

        public String getAPPKEY() {
            return APPKEY;
        }

        public void setAPPKEY(String APPKEY) {
            this.APPKEY = APPKEY;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getBZ() {
            return BZ;
        }

        public void setBZ(String BZ) {
            this.BZ = BZ;
        }

        public String getROLE_ID() {
            return ROLE_ID;
        }

        public void setROLE_ID(String ROLE_ID) {
            this.ROLE_ID = ROLE_ID;
        }

        public String getZFRY_ZJH() {
            return ZFRY_ZJH;
        }

        public void setZFRY_ZJH(String ZFRY_ZJH) {
            this.ZFRY_ZJH = ZFRY_ZJH;
        }

        /**
         * Returns Object, so a caller must check the type before casting. For example, if an
         * Integer was stored, casting the result to String throws ClassCastException.
         */
        public Object getNUMBER() {
            return NUMBER;
        }

        public void setNUMBER(Object NUMBER) {
            this.NUMBER = NUMBER;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getLAST_LOGIN() {
            return LAST_LOGIN;
        }

        public void setLAST_LOGIN(String LAST_LOGIN) {
            this.LAST_LOGIN = LAST_LOGIN;
        }

        public String getZFRY_PKID() {
            return ZFRY_PKID;
        }

        public void setZFRY_PKID(String ZFRY_PKID) {
            this.ZFRY_PKID = ZFRY_PKID;
        }

        public String getEMAIL() {
            return EMAIL;
        }

        public void setEMAIL(String EMAIL) {
            this.EMAIL = EMAIL;
        }

        public String getSKIN() {
            return SKIN;
        }

        public void setSKIN(String SKIN) {
            this.SKIN = SKIN;
        }

        public String getZFRY_XM() {
            return ZFRY_XM;
        }

        public void setZFRY_XM(String ZFRY_XM) {
            this.ZFRY_XM = ZFRY_XM;
        }

        public String getZFRY_FKSZDW() {
            return ZFRY_FKSZDW;
        }

        public void setZFRY_FKSZDW(String ZFRY_FKSZDW) {
            this.ZFRY_FKSZDW = ZFRY_FKSZDW;
        }

        public String getZFRY_GZLX() {
            return ZFRY_GZLX;
        }

        public void setZFRY_GZLX(String ZFRY_GZLX) {
            this.ZFRY_GZLX = ZFRY_GZLX;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getIP() {
            return IP;
        }

        public void setIP(String IP) {
            this.IP = IP;
        }

        public String getZFRY_SSBD() {
            return ZFRY_SSBD;
        }

        public void setZFRY_SSBD(String ZFRY_SSBD) {
            this.ZFRY_SSBD = ZFRY_SSBD;
        }

        public String getORG_ID() {
            return ORG_ID;
        }

        public void setORG_ID(String ORG_ID) {
            this.ORG_ID = ORG_ID;
        }

        public String getZFRY_XB() {
            return ZFRY_XB;
        }

        public void setZFRY_XB(String ZFRY_XB) {
            this.ZFRY_XB = ZFRY_XB;
        }

        /**
         * Returns the primitive, so a value that was never set and a stored zero look the same.
         */
        public int getMaxScope() {
            return maxScope;
        }

        public void setMaxScope(int maxScope) {
            this.maxScope = maxScope;
        }

        public String getZFRY_LXFS() {
            return ZFRY_LXFS;
        }

        public void setZFRY_LXFS(String ZFRY_LXFS) {
            this.ZFRY_LXFS = ZFRY_LXFS;
        }

        public String getZFRY_YX() {
            return ZFRY_YX;
        }

        public void setZFRY_YX(String ZFRY_YX) {
            this.ZFRY_YX = ZFRY_YX;
        }

        public String getTYPE_ID() {
            return TYPE_ID;
        }

        public void setTYPE_ID(String TYPE_ID) {
            this.TYPE_ID = TYPE_ID;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public String getSZDWJC() {
            return SZDWJC;
        }

        public void setSZDWJC(String SZDWJC) {
            this.SZDWJC = SZDWJC;
        }
    }
}
