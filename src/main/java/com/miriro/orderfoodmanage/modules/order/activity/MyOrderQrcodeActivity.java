/*
 * Shows an order's pickup code and QR image, built from the order JSON passed in under
 * INTENT_KEY_DATA. onCreate sets the title through initView and then runs initData. initData
 * parses the JSON and sums the item quantities and prices. It then fills the name, total, order
 * time and code labels and loads the QR image from the URL in the order. All of this happens only
 * when the order has at least one item.
 */
package com.miriro.orderfoodmanage.modules.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.base.RequestCallback;
import com.miriro.orderfoodmanage.base.RequestResBean;
import com.miriro.orderfoodmanage.modules.main.bean.MyOrderListBean;
import com.miriro.toolslibrary.activity.base.BaseActivity;
import com.miriro.toolslibrary.commonutils.GsonUtlils;
import com.miriro.toolslibrary.commonutils.IntentUtils;
import com.k.neleme.utils.ImageManager;

import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Function:订单二维码
 */
public class MyOrderQrcodeActivity extends BaseActivity {

    /**
     * Read by MyOrderDetailActivity when it opens this screen with the order JSON.
     */
    public static String INTENT_KEY_DATA = "data";
    private MyOrderListBean.DataBean.ListBean itemBean;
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_qrcode;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initHeadActionBar();
        setHeadActionTitle("订单券码");


    }

    private void initData() {
        // With no extra, only a toast appears, and every label and the QR image keep their layout
        // defaults.
        if (isEmptyStringIntent(INTENT_KEY_DATA)) {
            toast("数据错误");
        } else {
            itemBean = GsonUtlils.jsonToBean(getIntentStringValue(INTENT_KEY_DATA), MyOrderListBean.DataBean.ListBean.class);
            // Every label and the QR image are filled inside this check, so an order with an empty
            // item list shows none of them.
            if (itemBean.getDetail().size() > 0) {

                int num = 0;
                double money = 0;
                for (MyOrderListBean.DataBean.ListBean.DetailBean detailBean : itemBean.getDetail()) {
                    // Same per-item sums as MyOrderDetailActivity: quantity strings are parsed and
                    // added, and quantity times price is accumulated as a double.
                    num = num + Integer.valueOf(detailBean.getNum());
                    money = money + Double.valueOf(detailBean.getNum()) * Double.valueOf(detailBean.getPrice());
                }
                // The first item's name stands for the whole order. With a first item "Rice" and
                // quantities 2 and 1, the text ends in "Rice等3件商品".
                tvGoodName.setText("数量 ："+itemBean.getDetail().get(0).getName() + "等" + num + "件商品");
                tvGoodMoney.setText("总价 ："+String.format(Locale.US, "%.2f", money));

                tvUseTime.setText("下单时间 ："+itemBean.getOrder_time());
                tvFoodCode.setText(itemBean.getCode());

                // The QR code is an image URL from the order, loaded through ImageManager rather
                // than generated on the device.
                ImageManager.getManager(this).loadUrlImage(itemBean.getQrcode(),ivQrCode);
            }


        }
    }

    /**
     * 获取信息
     */
    private void getInfo() {
        new RequestCallback<RequestResBean>() {
            @Override
            public void onBefore(Request request, int i) {
                super.onBefore(request, i);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                toast("获取信息失败");
            }

            @Override
            public void onResponse(RequestResBean response, int i) {
            }
        };
    }

    /**
     * Public with a single View parameter, which is the form an XML android:onClick attribute
     * calls.
     */
    public void btnAction(View view) {
        IntentUtils.startActivity(this, MyOrderDetailDeleteActivity.class);
    }
}
