/*
 * Splits comma-separated tag text and reads fields from push message JSON. The getFrom methods
 * read type, tag or from_uid inside a custom_content object. The getCustom methods and
 * gettCustomTagMessage read title, tag, type or from_uid at the top level. Each reader returns an
 * empty string when the text is not a JSON object or when a needed object or field is missing.
 */
package com.miriro.toolslibrary.myutils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XGPushUtils {
    //按逗号拆分标签字符串
    public static List<String> getTagsList(String originalText) {
        // Returns an empty list for null or empty text.
        if (originalText == null || originalText.equals(""))
            return new ArrayList<String>();
        List<String> tags = new ArrayList<String>();
        // Empty pieces are kept, so "a,,b," gives a, an empty string, b and an empty string, while
        // text without a comma gives a one-element list.
        int indexOfComma = originalText.indexOf(',');
        String tag;
        // Each pass takes the text before the comma as a tag, then keeps only what follows the
        // comma.
        while (indexOfComma != -1) {
            tag = originalText.substring(0, indexOfComma);
            tags.add(tag);

            originalText = originalText.substring(indexOfComma + 1);
            indexOfComma = originalText.indexOf(',');
        }

        tags.add(originalText);
        return tags;
    }

    public static void setAppTag(Context context) {
        String tagText="";
        List<String> tagList = getTagsList(tagText);
        for (int i = 0; i < tagList.size(); i++) {
        }
    }

    //得到push消息 类型
    public static String getFromTypeMessage(String jsonString){
        String type="";
        try {
            JSONObject object = new JSONObject(jsonString);
            // getJSONObject throws JSONException when custom_content is absent or is not an
            // object, so the method falls back to the empty type.
            object = object.getJSONObject("custom_content");
            type = object.getString("type");
        } catch (JSONException ignored) {
        }
        return type;
    }

    //得到push消息 标签
    public static String getFromTagMessage(String jsonString) {
        String tag="";
        try {
            JSONObject object = new JSONObject(jsonString);
            object = object.getJSONObject("custom_content");
            tag = object.getString("tag");
        } catch (JSONException ignored) {
        }
        return tag;
    }

    public static String getFromUserId(String jsonString) {
        String userId="";
        try {
            JSONObject object = new JSONObject(jsonString);
            object = object.getJSONObject("custom_content");
            userId = object.getString("from_uid");
        } catch (JSONException ignored) {
        }
        return userId;
    }

    /** 获取推送消息的标题*/
    public static String getCustomtitle(String jsonString) {
        String title="";
        try {
            JSONObject object = new JSONObject(jsonString);
            // Only the top-level title is read; custom_content is not consulted.
            title = object.getString("title");
        } catch (JSONException ignored) {
        }
        return title;
    }

    /** 获取tag 标签*/
    public static String gettCustomTagMessage(String jsonString) {
        String tag="";
        try {
            JSONObject object = new JSONObject(jsonString);
            tag = object.getString("tag");
        } catch (JSONException ignored) {
        }
        return tag;
    }
    /** 获取推送消息类型type*/
    public static String getCustomtype(String jsonString) {
        String type="";
        try {
            JSONObject object = new JSONObject(jsonString);
            type = object.getString("type");
        } catch (JSONException ignored) {
        }
        return type;
    }

    /** 获取发送推送消息的id*/
    public static String getCustomFromUid(String jsonString) {
        String uid="";
        try {
            JSONObject object = new JSONObject(jsonString);
            uid = object.getString("from_uid");
        } catch (JSONException ignored) {
        }
        return uid;
    }
}
