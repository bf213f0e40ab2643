/*
 * Shows the code and QR image of a placed order. It reads a JSON string extra under
 * INTENT_KEY_DATA and turns it into a SaveFoodBean with GsonUtlils. It then fills the title, time
 * and code text, and loads the QR image from its URL with ImageManager. With no extra, it only
 * shows a toast.
 */
package com.miriro.orderfoodmanage.modules.store.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.modules.store.bean.SaveFoodBean;
import com.miriro.toolslibrary.activity.base.BaseActivity;
import com.miriro.toolslibrary.commonutils.GsonUtlils;
import com.k.neleme.utils.ImageManager;

public class FoodQrcodeActivity extends BaseActivity {

    /**
     * Callers must put the order JSON under this key as a string extra.
     */
    public static String INTENT_KEY_DATA = "data";
    @BindView(R.id.tvGoodName)
    TextView tvGoodName;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvGoodMoney)
    TextView tvGoodMoney;
    @BindView(R.id.tvUseTime)
    TextView tvUseTime;
    @BindView(R.id.tvFoodCode)
    TextView tvFoodCode;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;

    private SaveFoodBean mSaveFoodBean;

    @Override
    protected void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData writes into the view fields, so it runs last.
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_qrcode;
    }


    @Override
    public void initView() {
        super.initHeadActionBar();
        setHeadActionTitle("订单券码");
    }

    private void initData() {
        if (isEmptyStringIntent(INTENT_KEY_DATA)) {
            toast("数据错误");
        } else {
            mSaveFoodBean = GsonUtlils.jsonToBean(getIntentStringValue(INTENT_KEY_DATA), SaveFoodBean.class);
            tvGoodName.setText("下单成功，请扫码验券！");
            // The money line is cleared, and tvCount is left as the layout set it.
            tvGoodMoney.setText("");
            tvUseTime.setText("下单时间 ："+mSaveFoodBean.getTime());
            // Both the code and the QR URL come from data.change_message, so the parsed JSON needs
            // that nesting.
            tvFoodCode.setText(mSaveFoodBean.getData().getChange_message().getCode());
            ImageManager.getManager(this).loadUrlImage(mSaveFoodBean.getData().getChange_message().getQrcode(), ivQrCode);
        }
    }
}
