package com.miriro.orderfoodmanage;

import android.Manifest;
import android.os.Environment;

import com.miriro.orderfoodmanage.configuration.SharePreferenceUtils;
import com.miriro.orderfoodmanage.modules.main.bean.MyOrderListBean;
import com.miriro.orderfoodmanage.modules.user.bean.UserInfoBean;
import com.miriro.toolslibrary.commonutils.GsonUtlils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend replacement once and points Api.baseUrl at it; each test starts from its seed data,
 * logged out, with the permissions the app asks for granted.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static final StubServer SERVER = StubServer.start(0);

    static {
        // This is set while the class loads, before any test starts the app's code.
        System.setProperty("api.baseUrl", SERVER.baseUrl());
    }

    @Before
    public void resetServer() {
        // Each test starts from the seed data, so data one test posts never reaches the next.
        SERVER.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Runs what a test left posted, e.g. ButterKnife's re-enabling of clicks, which is shared by all tests. */
    @After
    public void runPosted() {
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds: answers arrive from OkHttp's threads. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The deadline is 10,000 ms of wall time, and the looper is idled before each check so
        // posted callbacks run.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            // fail() throws, which ends the loop.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** A form POST straight to the backend replacement, to set up a test's data. */
    protected static String post(String path, String... keysAndValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments come in key, value pairs, and an odd count throws on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        Request request = new Request.Builder().url(SERVER.baseUrl() + path).post(form.build()).build();
        // This is a synchronous call on the test thread, and the body is read as text.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** Stores a seed user as LoginActivity does after a good login. */
    protected static UserInfoBean.DataBean login(String phone) throws Exception {
        // If the answer is not JSON, jsonToBean returns null and bean.getData() throws.
        UserInfoBean bean = GsonUtlils.jsonToBean(post("android/user/checkAppLogin", "phone", phone, "password", "123456"), UserInfoBean.class);
        SharePreferenceUtils.savaUserBean(bean.getData());
        return bean.getData();
    }

    /** The stored user's newest order, from the backend replacement. */
    protected static MyOrderListBean.DataBean.ListBean newestOrder() throws Exception {
        // page=1 travels in the query string, while uid goes in the form body.
        String orders = post("android/order/getListByUid?page=1", "uid", SharePreferenceUtils.getUserID());
        // get(0) is taken as the newest order, so the list must be non-empty and come newest
        // first.
        return GsonUtlils.<MyOrderListBean>jsonToBean(orders, MyOrderListBean.class).getData().getList().get(0);
    }

    /** Orders foods (id, count, id, count...) of a menu for the stored user; returns the new order's id. */
    protected static String order(String menuId, String... foodsAndCounts) throws Exception {
        StringBuilder list = new StringBuilder("[");
        for (int i = 0; i < foodsAndCounts.length; i += 2) {
            // For example, ("5","2","6","1") gives [{"bid":"5","num":"2"},{"bid":"6","num":"1"}].
            list.append(i > 0 ? "," : "").append("{\"bid\":\"").append(foodsAndCounts[i]).append("\",\"num\":\"").append(foodsAndCounts[i + 1]).append("\"}");
        }
        post("android/order/save", "uid", SharePreferenceUtils.getUserID(), "food_list", list + "]", "menu_id", menuId);
        // The save answer is not read, so the id comes from the newest order.
        return newestOrder().getId();
    }
}
