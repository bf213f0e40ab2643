/*
 * Shows the logged-in user's order list in a pull-to-refresh RecyclerView, or a reminder panel
 * with one action button when the user is logged out or has no orders. Adapter rows are filled
 * only by the getOrderInfo callback, which is called when the view is first built, on every resume
 * and from the refresh listener. It reads the shared page counter to decide between replacing and
 * appending rows. Tapping a row opens the order's details, and a tap on a row's child view asks
 * for confirmation and then cancels the order through deleteOrder, which removes that row when the
 * server reports success.
 */
package com.miriro.orderfoodmanage.modules.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miriro.orderfoodmanage.api.Api;
import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.api.service.ApiStore;
import com.miriro.orderfoodmanage.api.service.HttpObserver;
import com.miriro.orderfoodmanage.api.service.OrderApi;
import com.miriro.orderfoodmanage.api.service.RxUtils;
import com.miriro.orderfoodmanage.base.RequestCallback;
import com.miriro.orderfoodmanage.base.RequestResBean;
import com.miriro.orderfoodmanage.configuration.SharePreferenceUtils;
import com.miriro.orderfoodmanage.modules.main.adapter.OrderAdapter;
import com.miriro.orderfoodmanage.modules.main.bean.MyOrderListBean;
import com.miriro.orderfoodmanage.modules.order.activity.MyOrderDetailActivity;
import com.miriro.orderfoodmanage.modules.store.activity.StoreDetailActivity;
import com.miriro.orderfoodmanage.modules.user.activity.LoginActivity;
import com.miriro.toolslibrary.base.BaseFragment;
import com.miriro.toolslibrary.commonutils.GsonUtlils;
import com.miriro.toolslibrary.commonutils.IntentUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import okhttp3.Call;

public class OrderFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.layoutReminder)
    LinearLayout layoutReminder;
    private OrderAdapter mAdapter;
    /**
     * Cached root view, kept across view destruction so the layout is inflated, bound and wired
     * only once for each fragment instance.
     */
    private View mView;
    /**
     * 1-based page number sent in the request URL: 1 means the response replaces the list, any
     * higher value means it is appended. It is reset to 1 on pull-to-refresh and incremented on
     * load-more.
     */
    private int page=1;
    /**
     * 刷新头
     */
    private ClassicsHeader mClassicsHeader;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates; later calls return the cached view, so binding and the
        // three init steps are not repeated.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_order, null);
            ButterKnife.bind(this, mView);
            initData();
            initListener();
            initInfoData();
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks login and fetches again on every resume, using the current page value, so the
        // screen switches between reminder and list after the user logs in or out on another
        // screen.
        getOrderInfo();
    }

    private void initData() {
        head_title.setText("我的订单");
        // Starts with no rows; data arrives later through setNewData or addData in getOrderInfo.
        mAdapter = new OrderAdapter(getActivity(), null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked order is passed to the detail screen as a JSON string under
                // MyOrderDetailActivity.INTENT_KEY_DATA.
                IntentUtils.startActivityForString(getActivity(), MyOrderDetailActivity.class, MyOrderDetailActivity.INTENT_KEY_DATA, GsonUtlils.objectToJson(mAdapter.getData().get(position)));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Any child-view click reported by the adapter opens this confirmation; only the
                // positive button cancels the order, the negative one just closes the dialog.
                new AlertDialog.Builder(getActivity()).setIcon(android.R.drawable.ic_dialog_info)
                        .setTitle("提示").setMessage("是否要取消此订单")
                        .setPositiveButton(getString(R.string.str_ok),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // position is captured when the click happens, and
                                        // deleteOrder later removes that index when the server
                                        // confirms.
                                        deleteOrder(position, mAdapter.getItem(position).getId());
                                    }
                                }).setNegativeButton(getString(R.string.str_cancel), null).create().show();

            }
        });
    }

    public void initListener() {

        // Random offset in [0, 604,800,000) ms, i.e. under seven days, so the header's last-update
        // label shows a time within the past week; e.g. delta 86,400,000 shows exactly one day
        // before now.
        int delta = new Random().nextInt(604800000);   //七天的毫秒数
        // The cast requires the header set in the layout to be a ClassicsHeader; any other header
        // type throws ClassCastException here.
        mClassicsHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - delta));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        //关闭加载更多功能
        refreshLayout.setEnableLoadmore(false);
        // Load-more is disabled just above, so this footer and onLoadmore take effect only if
        // setEnableLoadmore(true) is called later.
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves to the next page; the response is appended unless the server's curr_page
                // exceeds total_page.
                page++;
                getOrderInfo();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to page 1 so the response replaces the whole list.
                page=1;
                getOrderInfo();
            }
        });

    }

    private void initInfoData() {
        // First load when the view is built; onResume requests again afterwards.
        getOrderInfo();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached view from its old container so the next onCreateView can hand it to
        // a new parent.
        if (mView.getParent() != null && mView != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }

    //获取订单列表
    private void getOrderInfo() {
        // Logged out: hide the list, show the reminder and make the button open login; no request
        // is sent in this case.
        if (!SharePreferenceUtils.isLogin()) {
            refreshLayout.setVisibility(View.GONE);
            layoutReminder.setVisibility(View.VISIBLE);
            btnAction.setText("未登录");
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.startActivity(getActivity(), LoginActivity.class);
                }
            });
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            layoutReminder.setVisibility(View.GONE);
            String userID = SharePreferenceUtils.getUserID();
            // Both callbacks stop refresh and load-more first, so the spinner ends whether or not
            // the request succeeds.
            RequestCallback callback = new RequestCallback<MyOrderListBean>() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                    toastErro(e.getMessage());
                }

                @Override
                public void onResponse(MyOrderListBean bean, int i) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                    // Code "0" means success, and any other code shows the server's message. A
                    // success with null data also only shows the message and leaves the current
                    // rows untouched.
                    if (bean.getCode().equals("0")) {
                        if (bean.getData()==null){
                            toast(bean.getMsg());
                            return;
                        }
                        // Page 1 replaces all rows; an empty first page shows the reminder
                        // instead, whose button opens StoreDetailActivity with INTENT_KEY_MENU set
                        // to "2".
                        if (page==1){
                            if (bean.getData().getList().isEmpty()) {
                                refreshLayout.setVisibility(View.GONE);
                                layoutReminder.setVisibility(View.VISIBLE);
                                btnAction.setText("暂无订单");
                                btnAction.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        IntentUtils.startActivityForString(getActivity(), StoreDetailActivity.class, StoreDetailActivity.INTENT_KEY_MENU,"2");
                                    }
                                });
                            } else {
                                refreshLayout.setVisibility(View.VISIBLE);
                                layoutReminder.setVisibility(View.GONE);
                            }
                            mAdapter.setNewData(bean.getData().getList());
                        }else {
                           // For later pages, e.g. curr_page 4 with total_page 3, nothing is added
                           // and the end toast shows, while curr_page 3 of 3 is still appended.
                           if (bean.getData().getPage().getCurr_page()>bean.getData().getPage().getTotal_page()){
                               toast("订单加载完毕！");
                           }else {
                               mAdapter.addData(bean.getData().getList());
                           }
                        }
                    } else {
                        toastErro(bean.getMsg());
                    }
                }
            };
            // page is read when the URL is built, so its value at call time decides which page
            // comes back; the user id goes in the POST form body as "uid".
            String url=Api.baseUrl + "android/order/getListByUid?page="+page;
            OkHttpUtils.post()
                    .addParams("uid", userID)
                    .url(url)
                    .build()
                    .execute(callback);
        }
    }

    private void deleteOrder(final int pos, String orderId) {
        // The progress indicator is hidden in both onNext and onError, so it never stays up after
        // the call ends.
        showProgress();
        ApiStore.createApi(OrderApi.class).deleteOrder(SharePreferenceUtils.getUserID(), orderId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new HttpObserver<RequestResBean>() {
                    @Override
                    public void onNext(RequestResBean requestResBean) {
                        hideProgress();
                        if (requestResBean.getCode().equals("0")) {
                            toast("取消订单成功");
                            // Removes the row at the index captured when the dialog opened; the
                            // list is not fetched again.
                            mAdapter.remove(pos);
                        } else {
                            toast(requestResBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        toastErro(e.getMessage());
                    }
                });

    }
}
