package com.miriro.toolslibrary.commonutils;

import com.google.gson.Gson;

/**
 * Gson 转换工具
 */
public class GsonUtlils {
    private static final Gson gson = new Gson();

    /**
     * Text that is not JSON of the class's shape gives null instead of throwing.
     */
    @SuppressWarnings("unchecked")
    public static <T> T jsonToBean(String json, Class<?> cls) {
        try {
            // The cast is unchecked, so a T that differs from cls fails only where the caller uses
            // the result.
            return (T) gson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static String objectToJson(Object object) {
        return gson.toJson(object);
    }
}
