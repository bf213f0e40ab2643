/*
 * Shows one of the user's orders, rebuilt from a JSON string that the caller puts in the intent
 * under INTENT_KEY_DATA. onCreate runs initView, which sets the title and the list's layout
 * manager, and then initData. initData parses the JSON into itemBean, fills the item list and
 * summary labels, and sets the status display. Depending on the status, the action button, QR
 * image and review link are hidden or shown. Taps on the QR image or the action button forward the
 * same raw JSON string, not itemBean, to the QR code screen or the cancel screen.
 */
package com.miriro.orderfoodmanage.modules.order.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.modules.main.bean.MyOrderListBean;
import com.miriro.orderfoodmanage.modules.order.adapter.MyOrderDetailAdapter;
import com.miriro.toolslibrary.activity.base.BaseActivity;
import com.miriro.toolslibrary.commonutils.GsonUtlils;
import com.miriro.toolslibrary.commonutils.IntentUtils;

import java.util.Locale;

public class MyOrderDetailActivity extends BaseActivity {


    @BindView(R.id.ivStoreImg)
    ImageView ivStoreImg;
    @BindView(R.id.ivQrcode)
    ImageView ivQrcode;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvGoodNum)
    TextView tvGoodNum;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvUseTime)
    TextView tvUseTime;
    @BindView(R.id.tvConsumeNum)
    TextView tvConsumeNum;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvBuyTime)
    TextView tvBuyTime;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.btnAction)
    Button btnAction;
    private MyOrderDetailAdapter mAdapter;

    /**
     * Extra key for the order JSON. The same string is passed on to MyOrderQrcodeActivity and
     * MyOrderDetailDeleteActivity under their own keys, which are also "data".
     */
    public static String INTENT_KEY_DATA = "data";
    /**
     * The parsed order is kept as a field so the review link's click listener can read its id
     * later.
     */
    private MyOrderListBean.DataBean.ListBean itemBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder_detial;
    }

    /**
     * Left empty; setup happens in onCreate through initView and initData instead.
     */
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
        setHeadActionTitle("订单详情");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        // A missing or empty extra only shows a toast, leaving every label with the layout's own
        // content.
        if (isEmptyStringIntent(INTENT_KEY_DATA)) {
            toast("数据错误");
        } else {
            itemBean = GsonUtlils.jsonToBean(getIntentStringValue(INTENT_KEY_DATA), MyOrderListBean.DataBean.ListBean.class);
            mAdapter = new MyOrderDetailAdapter(this, itemBean.getDetail());
            mRecyclerView.setAdapter(mAdapter);

            // Totals are computed only when the order has items; with an empty list the quantity
            // and price labels keep the layout's text.
            if (itemBean.getDetail().size() > 0) {
                int num = 0;
                double money = 0;
                for (MyOrderListBean.DataBean.ListBean.DetailBean detailBean : itemBean.getDetail()) {
                    // num and price arrive as strings and are parsed for each item. For example,
                    // items (num "2", price "3.5") and ("1", "4") give num 3 and money 2*3.5+1*4 =
                    // 11, shown as "11.00". A non-numeric string throws NumberFormatException.
                    num = num + Integer.valueOf(detailBean.getNum());
                    money = money + Double.valueOf(detailBean.getNum()) * Double.valueOf(detailBean.getPrice());
                }
                tvGoodNum.setText("数量 ：" + num);
                // Locale.US keeps the decimal separator a dot whatever the device locale is.
                tvTotalMoney.setText("总价 ：" + String.format(Locale.US, "%.2f", money));
            }
            tvUseTime.setText("有效期 ：" + itemBean.getVali_time());
            tvConsumeNum.setText("使用码 ：" + itemBean.getCode());
            tvOrderNum.setText("订单编号 ：" + itemBean.getOrder_number());
            tvBuyTime.setText("下单时间 ：" + itemBean.getOrder_time());

            // Only "0" (awaiting use) and "1" (used) are handled; any other status leaves the
            // status label, button and QR image as laid out.
            String status = itemBean.getStatus();
            if (status.equals("0")) {
                tvStatus.setText("待消费 ");
            } else if (status.equals("1")) {
                // Once an order is used, it has no action button and no QR image to tap.
                btnAction.setVisibility(View.GONE);
                tvStatus.setText("已消费 ");
                String evaluate = itemBean.getIs_evaluate();
                ivQrcode.setVisibility(View.GONE);
                // The constant comes first in the equals call, so a null is_evaluate is treated as
                // not "0"; only "0" reveals the review link.
                if ("0".equals(evaluate)) {
                    tvMessage.setVisibility(View.VISIBLE);
                    tvMessage.setText("去评价");
                    tvMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the comment screen with only the order id, read from itemBean
                            // at click time.
                            IntentUtils.startActivityForString(MyOrderDetailActivity.this, OrderSendCommentActivity.class, OrderSendCommentActivity.INTENT_KEY_ORDER_ID, itemBean.getId());
                        }
                    });
                }


            }


        }
    }

    @OnClick({R.id.ivQrcode,R.id.btnAction})
    public void onViewClicked(View view) {
        // Both targets receive the original intent string rather than a re-serialised itemBean,
        // and each one parses it itself.
        switch (view.getId()) {
            case R.id.ivQrcode:
                IntentUtils.startActivityForString(this,MyOrderQrcodeActivity.class,MyOrderQrcodeActivity.INTENT_KEY_DATA,getIntentStringValue(INTENT_KEY_DATA));
                break;
            case R.id.btnAction:
                IntentUtils.startActivityForString(this, MyOrderDetailDeleteActivity.class, MyOrderDetailDeleteActivity.INTENT_KEY_DATA, getIntentStringValue(INTENT_KEY_DATA));
                break;
        }
    }


}
