package com.miriro.orderfoodmanage.modules.other;

import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.HandlerThread;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.ServerTestBase;
import com.miriro.orderfoodmanage.modules.manage.bean.MeetingOrderListBean;
import com.miriro.toolslibrary.activity.WebViewActivity;
import com.miriro.toolslibrary.commonutils.GsonUtlils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import me.dm7.barcodescanner.core.CameraWrapper;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests the scanner screen by passing decoded text straight to handleResult instead of using real
 * camera frames. An order's QR opens a popup with the order's lines, and its verify button must
 * lead to a success dialog, a status of "1" on the server, and a refusal toast when the same order
 * is scanned again. A meeting order's QR verifies at once, with no popup. Other tests cover plain
 * text, an unknown order id, web links, and releasing the camera when the screen leaves the
 * foreground. camera() reaches into the scanner view's private fields to pump its camera thread
 * and return the Camera it holds.
 */
public class QrcodeActivityTest extends ServerTestBase {

    /**
     * Each test assigns this, and handle, camera and scan read it, so it must be set before any of
     * them is called.
     */
    private QrcodeActivity scanner;

    /**
     * Runs before each test and registers a back-facing camera with id 0, so the scanner view has
     * a camera to open.
     */
    @Before
    public void aBackCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    private static String qrText() throws Exception {
        // Decodes the QR image of the newest order that newestOrder returns.
        return qrText(newestOrder().getQrcode());
    }

    private static String qrText(String url) throws Exception {
        // The image is fetched with a synchronous OkHttp call, and its bytes are decoded by
        // StubServer.
        Request request = new Request.Builder().url(url).build();
        return StubServer.decodeQr(new OkHttpClient().newCall(request).execute().body().bytes());
    }

    private void handle(String text) {
        // The text is wrapped in a ZXing Result in QR_CODE format with no raw bytes and no result
        // points.
        scanner.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
    }

    /** The camera the scanner holds, once its own thread has opened it; null when it holds none. */
    private Camera camera() {
        View view = scanner.findViewById(R.id.zxingScannerView);
        // The scanner view opens its camera on a private handler thread. Idling that thread's
        // looper runs the pending open, and idling the main looper afterwards runs the callbacks
        // it posted.
        HandlerThread opener = ReflectionHelpers.getField(view, "mCameraHandlerThread");
        if (opener != null) {
            shadowOf(opener.getLooper()).idle();
        }
        ShadowLooper.idleMainLooper();
        CameraWrapper wrapper = ReflectionHelpers.getField(view, "mCameraWrapper");
        // A null wrapper means the view holds no camera. Otherwise the Camera inside the wrapper
        // is returned.
        return wrapper == null ? null : wrapper.mCamera;
    }

    private PopupWindow scan(String text) throws Exception {
        handle(text);
        // Waits until the popup exists and is showing, because popup() returns the latest popup
        // window, which can be one left from an earlier scan.
        waitUntil(() -> popup() != null && popup().isShowing());
        return popup();
    }

    private static PopupWindow popup() {
        // The application shadow records every popup window shown, so this returns the most recent
        // one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static AlertDialog verify(PopupWindow popup) throws Exception {
        // Pressing the popup's action button sends the verify request, and the result appears as
        // an AlertDialog, which is waited for.
        popup.getContentView().findViewById(R.id.btnAction).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void scannedOrderIsShownVerifiedOnceAndScanningGoesOn() throws Exception {
        login("13800000001");
        // The scanned order is expected to show two lines, a quantity of 3 and a total of 14.00.
        order("2", "5", "2", "6", "1");
        String text = qrText();
        scanner = Robolectric.buildActivity(QrcodeActivity.class).setup().get();
        PopupWindow popup = scan(text);
        View content = popup.getContentView();
        assertEquals(2, ((RecyclerView) content.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("数量 ：3", ((TextView) content.findViewById(R.id.tvGoodNum)).getText().toString());
        assertEquals("总价 ：14.00", ((TextView) content.findViewById(R.id.tvTotalMoney)).getText().toString());

        AlertDialog done = verify(popup);
        // The title is read through appcompat's alertTitle id, because the dialog is the support
        // AlertDialog.
        assertEquals("核销成功", ((TextView) done.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the success dialog closes the popup and leaves the scanner open for the next
        // scan.
        assertFalse(popup.isShowing());
        assertFalse(scanner.isFinishing());
        assertEquals("1", newestOrder().getStatus());

        // Scanning the same code again opens the popup again, but pressing its verify button now
        // ends in a refusal toast.
        scan(text).getContentView().findViewById(R.id.btnAction).performClick();
        waitUntil(() -> "订单已核销".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void scannedMeetingOrderIsVerifiedOnceAndScanningGoesOn() throws Exception {
        login("13800000001");
        post("android/orderLeader/save", "uid", "1", "book_time", "周一 12:00", "book_address", "1", "person_number", "5", "content", "");
        String meetingOrders = post("android/orderLeader/getListByUid?page=1", "uid", "1");
        // The meeting order's QR URL comes from the server list parsed with GsonUtlils, not from
        // newestOrder.
        String text = qrText(GsonUtlils.<MeetingOrderListBean>jsonToBean(meetingOrders, MeetingOrderListBean.class).getData().getList().get(0).getQrcode());
        scanner = Robolectric.buildActivity(QrcodeActivity.class).setup().get();
        // Unlike a normal order, a meeting order shows no popup: the success dialog appears
        // directly.
        handle(text);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("核销成功", ((TextView) done.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(scanner.isFinishing());
        // After verification, the meeting order is marked with status "1" on the server.
        assertTrue(post("android/orderLeader/getListByUid?page=1", "uid", "1").contains("\"status\":\"1\""));

        handle(text);
        waitUntil(() -> "订单已核销".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void decliningToGoOnClosesTheScreen() throws Exception {
        login("13800000001");
        order("1", "1", "1");
        String text = qrText();
        scanner = Robolectric.buildActivity(QrcodeActivity.class).setup().get();
        // The negative button of the success dialog finishes the scanner instead of going on
        // scanning.
        verify(scan(text)).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void theCameraIsReleasedInTheBackgroundAndOpenedOnReturn() {
        // The controller is kept so that the test can drive the lifecycle afterwards.
        ActivityController<QrcodeActivity> controller = Robolectric.buildActivity(QrcodeActivity.class).setup();
        scanner = controller.get();
        Camera open = camera();
        // Pausing and stopping release the camera and drop the wrapper, so the next camera() call
        // returns null.
        controller.pause().stop();
        assertTrue(shadowOf(open).isReleased());
        assertNull(camera());
        // Coming back to the foreground opens a new camera, and that camera is not released.
        controller.restart().start().resume();
        assertFalse(shadowOf(camera()).isReleased());
    }

    @Test
    public void otherTextDialogUnknownOrderRefusalAndLinkToWebView() throws Exception {
        scanner = Robolectric.buildActivity(QrcodeActivity.class).setup().get();
        handle("食堂");
        // Text that is neither a link nor order JSON is shown as the message of a dialog.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("食堂", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The camera is captured before the preview is stopped, so that the test can check
        // afterwards that the preview was restarted.
        Camera camera = camera();
        ((ZXingScannerView) scanner.findViewById(R.id.zxingScannerView)).stopCameraPreview(); // as on a decoded frame
        // JSON that carries an id the server does not know gets a toast, and the camera preview is
        // running again afterwards.
        handle("{\"data\":{\"id\":\"99\"}}");
        waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(camera).isPreviewing());

        // A link opens WebViewActivity with the URL under key_url and finishes the scanner.
        handle("https://example.com/a");
        Intent web = shadowOf(scanner).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/a", web.getStringExtra("key_url"));
        assertTrue(scanner.isFinishing());
    }
}
