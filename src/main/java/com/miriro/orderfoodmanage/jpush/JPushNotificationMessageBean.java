/*
 * Plain data holder for a push notification's properties, one private field with a getter and
 * setter each and no other logic. Nothing is checked or converted: setters store what they get,
 * strings stay null and numbers zero or false until set, so a stored zero cannot be told apart
 * from a value never set.
 */
package com.miriro.orderfoodmanage.jpush;

/**
 * @Description  极光推送返回消息实体类
 */

public class JPushNotificationMessageBean {

    private String appId;
    private String appkey;
    private String developerArg0;
    /**
     * Read through isIsRichPush and written through setIsRichPush, names built from the whole
     * field name including its "is" prefix.
     */
    private boolean isRichPush;
    /**
     * The message id is kept as a string while notificationId below is an int, so the two cannot
     * be used in place of each other.
     */
    private String msgId;
    private int notificationAlertType;
    /**
     * The big picture path, big text, inbox and icon values are plain strings; no file or resource
     * is looked up or checked here.
     */
    private String notificationBigPicPath;
    private String notificationBigText;
    private int notificationBuilderId;
    private String notificationCategory;
    private String notificationChannelId;
    private String notificationContent;
    /**
     * Extras are kept as one raw string; any structure inside must be parsed by whoever reads it.
     */
    private String notificationExtras;
    private int notificationId;
    private String notificationInbox;
    private String notificationLargeIcon;
    private int notificationPriority;
    private String notificationSmallIcon;
    private int notificationStyle;
    private String notificationTitle;
    private int notificationType;
    private int platform;
    private int richType;

    /**
     * 业务语句
     */
    private String _webPagePath;

    /**
     * The only property whose field and accessors begin with an underscore; it sits apart from the
     * notification fields but is stored and returned the same way.
     */
    public String get_webPagePath() {
        return _webPagePath;
    }

    public void set_webPagePath(String _webPagePath) {
        this._webPagePath = _webPagePath;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getDeveloperArg0() {
        return developerArg0;
    }

    public void setDeveloperArg0(String developerArg0) {
        this.developerArg0 = developerArg0;
    }

    public boolean isIsRichPush() {
        return isRichPush;
    }

    public void setIsRichPush(boolean isRichPush) {
        this.isRichPush = isRichPush;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getNotificationAlertType() {
        return notificationAlertType;
    }

    public void setNotificationAlertType(int notificationAlertType) {
        this.notificationAlertType = notificationAlertType;
    }

    public String getNotificationBigPicPath() {
        return notificationBigPicPath;
    }

    public void setNotificationBigPicPath(String notificationBigPicPath) {
        this.notificationBigPicPath = notificationBigPicPath;
    }

    public String getNotificationBigText() {
        return notificationBigText;
    }

    public void setNotificationBigText(String notificationBigText) {
        this.notificationBigText = notificationBigText;
    }

    public int getNotificationBuilderId() {
        return notificationBuilderId;
    }

    public void setNotificationBuilderId(int notificationBuilderId) {
        this.notificationBuilderId = notificationBuilderId;
    }

    public String getNotificationCategory() {
        return notificationCategory;
    }

    public void setNotificationCategory(String notificationCategory) {
        this.notificationCategory = notificationCategory;
    }

    public String getNotificationChannelId() {
        return notificationChannelId;
    }

    public void setNotificationChannelId(String notificationChannelId) {
        this.notificationChannelId = notificationChannelId;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    public void setNotificationContent(String notificationContent) {
        this.notificationContent = notificationContent;
    }

    public String getNotificationExtras() {
        return notificationExtras;
    }

    public void setNotificationExtras(String notificationExtras) {
        this.notificationExtras = notificationExtras;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public String getNotificationInbox() {
        return notificationInbox;
    }

    public void setNotificationInbox(String notificationInbox) {
        this.notificationInbox = notificationInbox;
    }

    public String getNotificationLargeIcon() {
        return notificationLargeIcon;
    }

    public void setNotificationLargeIcon(String notificationLargeIcon) {
        this.notificationLargeIcon = notificationLargeIcon;
    }

    public int getNotificationPriority() {
        return notificationPriority;
    }

    public void setNotificationPriority(int notificationPriority) {
        this.notificationPriority = notificationPriority;
    }

    public String getNotificationSmallIcon() {
        return notificationSmallIcon;
    }

    public void setNotificationSmallIcon(String notificationSmallIcon) {
        this.notificationSmallIcon = notificationSmallIcon;
    }

    public int getNotificationStyle() {
        return notificationStyle;
    }

    public void setNotificationStyle(int notificationStyle) {
        this.notificationStyle = notificationStyle;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getRichType() {
        return richType;
    }

    public void setRichType(int richType) {
        this.richType = richType;
    }
}
