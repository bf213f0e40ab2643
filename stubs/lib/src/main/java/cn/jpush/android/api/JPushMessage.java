package cn.jpush.android.api;

/** Stand-in for the JPush Android SDK's JPushMessage (push is not rebuilt): the app only logs it. */
public class JPushMessage {
}
