/*
 * Runs a camera scanner and sends every result through showMessageDialog. The screen acts as
 * FoodVerifyContract.View for FoodVerifyPresenterImp, which looks up orders and verifies them.
 * After each result the preview stays paused until resumeCameraPreview is called. That happens on
 * popup Cancel, on Continue after a successful verification, from the text dialog's button, two
 * seconds after a parse failure, or on an error while no popup is showing. The camera starts in
 * initView, stops in onStop and onDestroy, and starts again in onRestart. popupWindow is shared
 * state that the popup, success and error handlers all check.
 */
package com.miriro.orderfoodmanage.modules.other;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.Result;
import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.base.RequestResBean;
import com.miriro.orderfoodmanage.configuration.SharePreferenceUtils;
import com.miriro.orderfoodmanage.modules.manage.bean.FoodQrcodeBean;
import com.miriro.orderfoodmanage.modules.manage.contract.FoodVerifyContract;
import com.miriro.orderfoodmanage.modules.manage.presenter.FoodVerifyPresenterImp;
import com.miriro.orderfoodmanage.modules.order.adapter.OrderQrDetailAdapter;
import com.miriro.orderfoodmanage.modules.order.bean.OrderDetailBean;
import com.miriro.toolslibrary.activity.WebViewActivity;
import com.miriro.toolslibrary.activity.base.BaseActivity;
import com.miriro.toolslibrary.androidutilcode.util.SizeUtils;
import com.miriro.toolslibrary.commonutils.GsonUtlils;
import com.miriro.toolslibrary.commonutils.ToastUtils;
import com.miriro.toolslibrary.view.popup.CommonPopupWindow;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;
import java.util.Locale;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans QR codes for meal pickup. A code holding order JSON loads that order's details into a
 * bottom popup for verification; a meeting order's code is verified at once. An http or https link
 * opens in a web view. Any other text is
 * shown in a dialog.
 */
public class QrcodeActivity extends BaseActivity implements ZXingScannerView.ResultHandler, FoodVerifyContract.View {

    private ZXingScannerView mScannerView;
    FoodVerifyPresenterImp mPresenter;
    /**
     * Holds the last scanned text that was neither an order payload nor a leader-order payload; it
     * is set just before the link-or-dialog branch.
     */
    private String resStr = "";
    /**
     * Stays null until the first order popup. It is checked so a second popup is not stacked and
     * so onError knows whether to resume scanning.
     */
    private CommonPopupWindow popupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_documentcard_qrcode;
    }

    @Override
    protected void init() {
        initView();
        initData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The camera is released while the screen is in the background and opened again on return.
        mScannerView.stopCamera();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mScannerView.startCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mScannerView.stopCamera();
    }


    @Override
    public void initView() {
        super.initHeadActionBar();
        setHeadActionTitle("取餐核查");

        mScannerView = findViewById(R.id.zxingScannerView);
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();

        // Storage and camera permissions are requested together. onGranted starts the camera again
        // once the request completes; on denial only a toast is shown.
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        mScannerView.startCamera();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.showShort(QrcodeActivity.this, "暂无权限");
                    }
                });

    }

    private void initData() {
        // Created after the camera has started. Every scan branch below that talks to the server
        // goes through it.
        mPresenter = new FoodVerifyPresenterImp(this);

    }


    @Override
    public void handleResult(Result result) {
        // Each decoded code, whatever its content, goes to showMessageDialog.
        showMessageDialog(result.getText());
    }

    public void showMessageDialog(String resStr) {
        // The checks run in order. A payload with data wins over one with leader_order_id, and
        // only when neither is present is the raw text treated as a link or plain text. Any
        // exception in parsing or in a branch is caught below.
        try {
            FoodQrcodeBean bean = GsonUtlils.jsonToBean(resStr, FoodQrcodeBean.class);
            if (bean != null && bean.getData() != null) {
                showProgress();
                // The id is appended to "" to pass it as text, so 42 becomes "42". The progress
                // started above is hidden by showUpPop or onError when the lookup answers.
                mPresenter.getOrderInfo(SharePreferenceUtils.getUserID(), bean.getData().getId() + "");
            } else if (bean != null && bean.getLeader_order_id() != null) {
                showProgress();
                // The server's answer comes back through verifyLeaderOrder, which shows the same
                // success dialog as a normal verification.
                mPresenter.verifyLeaderOrder(bean.getLeader_order_id());
            } else {
                this.resStr = resStr;
                // A link opens in the web view and this screen finishes, so scanning does not
                // resume here.
                if (isWebUrl(resStr)) {
                    Intent toWebSite = new Intent(this, WebViewActivity.class);
                    toWebSite.putExtra("key_title", "扫码");
                    toWebSite.putExtra("key_url", resStr.trim());
                    startActivity(toWebSite);
                    finish();
                } else {
                    // The listener passed here resumes the paused preview when the dialog invokes
                    // it.
                    showDiglog(resStr, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mScannerView.resumeCameraPreview(QrcodeActivity.this);
                        }
                    });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            toast("扫码失败！");
            hideProgress();
            // Scanning resumes after 2000 ms so the code that just failed is not read again at
            // once while it is still in front of the camera.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mScannerView.resumeCameraPreview(QrcodeActivity.this);
                }
            }, 2000);
        }

    }

    /**
     * Returns true only for an http or https scheme, matched without regard to case, with a
     * non-empty host. The text is trimmed first. Text with no scheme, another scheme, or an http
     * URI with no host returns false, and so does null.
     */
    private static boolean isWebUrl(String text) {
        if (text == null) {
            return false;
        }
        Uri uri = Uri.parse(text.trim());
        String scheme = uri.getScheme();
        String host = uri.getHost();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && host != null && !host.isEmpty();
    }

    /**
     * Precondition: bean and its detail list are non-null. Progress is hidden first, so if a popup
     * is already showing the new order is dropped without leaving a spinner.
     */
    public void showUpPop(OrderDetailBean.DataBean bean) {
        hideProgress();
        if ((popupWindow != null && popupWindow.isShowing())) {
            return;
        }
        View upView = LayoutInflater.from(this).inflate(R.layout.layout_qrcode_order_info_pop, null);

        OrderQrDetailAdapter mOrderQrDetailAdapter = new OrderQrDetailAdapter(this, bean.getDetail());

        RecyclerView mRecyclerView = upView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        TextView tvGoodNum = upView.findViewById(R.id.tvGoodNum);
        TextView tvTotalMoney = upView.findViewById(R.id.tvTotalMoney);


        View btnVerify = upView.findViewById(R.id.btnAction);
        View btnCancel = upView.findViewById(R.id.btnCancel);

        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Verifies by the order's id. The result arrives in verifyOrderRes or onError, and
                // the popup stays open until Continue is chosen.
                mPresenter.verifyOrder(bean.getId());
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the popup without verifying and resumes scanning.
                popupWindow.dismiss();
                mScannerView.resumeCameraPreview(QrcodeActivity.this);
            }
        });

        // Totals are summed over the lines. For example, items of 2 x 3.5 and 1 x 4 give a count
        // of 3 and a total of 11.00. With an empty detail list, the totals keep their layout
        // defaults.
        if (bean.getDetail().size() > 0) {
            int goodCount = 0;
            double totalMoney = 0;
            for (OrderDetailBean.DataBean.DetailBean detailBean : bean.getDetail()) {
                goodCount += Integer.valueOf(detailBean.getNum());
                totalMoney += Double.valueOf(detailBean.getNum()) * Double.valueOf(detailBean.getPrice());
            }
            tvGoodNum.setText("数量 ：" + goodCount);
            tvTotalMoney.setText("总价 ：" + String.format(Locale.US, "%.2f", totalMoney));
        }

        mRecyclerView.setAdapter(mOrderQrDetailAdapter);

        // The view is measured first so its measured height can size the popup, which spans the
        // full width.
        SizeUtils.measureView(upView);

        // Touches outside do not dismiss the popup. It closes only through Cancel, or through
        // Continue after a successful verification.
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(upView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setOutsideTouchable(false)
                .create();


        // Anchored to the content root at the bottom edge, with no offset.
        popupWindow.showAtLocation(this.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }



    @Override
    public void verifyOrderRes(RequestResBean response) {
        // Used by both normal and leader-order verification. The negative button ends the screen.
        // Progress is hidden only after the dialog is shown.
        AlertDialog showTipsDialog = new AlertDialog.Builder(this).setTitle("核销成功")
                .setIcon(android.R.drawable.ic_dialog_info)

                .setMessage("是否继续核销订单?")
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Continuing closes the order popup, if a scanned order opened one, and
                        // resumes scanning for the next code.
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        mScannerView.resumeCameraPreview(QrcodeActivity.this);
                    }
                })
                .setNegativeButton("不用了,谢谢", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create();
        showTipsDialog.show();

        hideProgress();
    }

    @Override
    public void orderInfo(OrderDetailBean response) {
        // Passes the response's data straight on; showUpPop reads its id and detail list.
        showUpPop(response.getData());
    }

    @Override
    public void verifyLeaderOrder(RequestResBean response) {
        // A leader-order success reuses the same success dialog as a normal verification.
        verifyOrderRes(response);
    }

    @Override
    public void onError(String error) {
        // Failures from both order lookup and verification arrive here, with message text supplied
        // by the presenter, and the spinner is hidden.
        toast(error);
        hideProgress();
        // A failed lookup of a scanned code opens no popup, so scanning resumes here.
        if (popupWindow == null || !popupWindow.isShowing()) {
            mScannerView.resumeCameraPreview(this);
        }
    }
}
