package com.miriro.orderfoodmanage.modules.order.activity;

import android.os.Bundle;
import android.view.View;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.base.RequestCallback;
import com.miriro.orderfoodmanage.base.RequestResBean;
import com.miriro.toolslibrary.activity.base.BaseActivity;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Function:删除订单
 */
public class MyOrderDetailDeleteActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder_delete;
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
        setHeadActionTitle("订单取消");

    }

    private void initData() {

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

    public void btnAction(View view) {

    }
}
