/*
 * Sends the request, then merges any cookies that the response sets into one string saved under
 * the key cookie in the config shared preferences. The stored string is parsed into a map, and
 * each new cookie name replaces its old value. The map is then written back. The response is
 * returned unchanged.
 */
package com.miriro.orderfoodmanage.api.Interceptor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.miriro.orderfoodmanage.application.MyApplication;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ReceivedCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        //获取请求
        Response originalResponse = chain.proceed(chain.request());
        // Preferences are read and written only when at least one Set-Cookie header is present, so
        // responses without cookies leave the stored string as it is.
        if (!originalResponse.headers("Set-Cookie").isEmpty() && !TextUtils.isEmpty
                (originalResponse.headers("Set-Cookie").toString())) {
            SharedPreferences prefs = MyApplication.getInstance().getSharedPreferences("config",
                    Context.MODE_PRIVATE); //保存Cookie到SharedPreferences
            SharedPreferences.Editor editor = prefs.edit();
            String oldCookie = prefs.getString("cookie", "");
            Map<String, String> oldCookieMap = new HashMap<>();
            if (!TextUtils.isEmpty(oldCookie)) {
                // Trailing empty pieces are dropped by split, so a stored string a=1;b=2; yields
                // exactly two entries, a and b.
                String[] splits = oldCookie.split(";");
                for (String split : splits) {
                    if (split.contains("=")) {
                        // A limit of 2 keeps any '=' inside the value, so a=b=c gives key a and
                        // value b=c.
                        String[] s = split.split("=", 2);
                        oldCookieMap.put(s[0], s[1]);
                    } else {
                        oldCookieMap.put(split, "");
                    }
                }
            }
            //合并响应中新下发的Cookie
            for (String header : originalResponse.headers("Set-Cookie")) {
                // Only the name=value part before the first ';' is kept, and attributes such as
                // Path or Expires are dropped. A pair with nothing before '=' has index 0 or -1
                // and is skipped.
                String pair = header.split(";")[0].trim();
                int index = pair.indexOf('=');
                if (index > 0) {
                    oldCookieMap.put(pair.substring(0, index), pair.substring(index + 1));
                }
            }

            StringBuilder buffer = new StringBuilder();
            if (oldCookieMap.size() > 0) {
                // The order of the rebuilt string follows HashMap iteration, not the order in
                // which cookies arrived.
                Set<String> strings = oldCookieMap.keySet();
                Iterator<String> iterator = strings.iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    buffer.append(key);
                    String value = oldCookieMap.get(key);
                    // An entry stored without '=' is written back as the bare name, followed by
                    // ';'.
                    if (!TextUtils.isEmpty(value)) {
                        buffer.append("=").append(value);
                    }
                    buffer.append(";");
                }
            }
            editor.putString("cookie", buffer.toString());
            // apply saves in the background, so the interceptor does not wait for the write to
            // finish.
            editor.apply();
        }
        return originalResponse;
    }
}
