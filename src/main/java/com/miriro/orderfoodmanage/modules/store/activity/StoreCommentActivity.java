/*
 * Lists the store's comments page by page in a pull-to-refresh RecyclerView, and lets the user
 * reply to a comment or delete a reply. getStoreCommentInfo fetches the page held in the shared
 * page field. It replaces the list for page 1 and appends for later pages. Refresh resets page to
 * 1, and load-more raises it. Item buttons go to StoreReplyImp, which either opens a bottom popup
 * for a reply or deletes. Both success callbacks reset to page 1 and reload.
 */
package com.miriro.orderfoodmanage.modules.store.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.api.service.ApiStore;
import com.miriro.orderfoodmanage.api.service.HttpObserver;
import com.miriro.orderfoodmanage.api.service.RxUtils;
import com.miriro.orderfoodmanage.api.service.StoreApi;
import com.miriro.orderfoodmanage.base.RequestResBean;
import com.miriro.orderfoodmanage.configuration.SharePreferenceUtils;
import com.miriro.orderfoodmanage.modules.store.adapter.StoreCommentAdapter;
import com.miriro.orderfoodmanage.modules.store.bean.StoreCommentListBean;
import com.miriro.orderfoodmanage.modules.store.contract.StoreReplyContract;
import com.miriro.orderfoodmanage.modules.store.presenter.StoreReplyImp;
import com.miriro.orderfoodmanage.modules.user.activity.LoginActivity;
import com.miriro.toolslibrary.activity.base.BaseActivity;
import com.miriro.toolslibrary.androidutilcode.util.SizeUtils;
import com.miriro.toolslibrary.commonutils.IntentUtils;
import com.miriro.toolslibrary.view.popup.CommonPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class StoreCommentActivity extends BaseActivity implements StoreReplyContract.View, CommonPopupWindow.ViewInterface {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * The page of the last request, starting at 1. Load-more, refresh and the success callbacks
     * change it, and failed load-mores step it back.
     */
    public int page = 1;

    StoreCommentAdapter mAdapter;
    StoreReplyImp mPresenter;
    private CommonPopupWindow popupWindow;
    /**
     * The comment chosen for a reply. It is set on the button tap before the popup opens and read
     * when the reply is sent.
     */
    private StoreCommentListBean.DataBean.ListBean itemReplyBean;
    LinearLayoutManager linearLayoutManager;//设置为线性布局

    @Override
    protected void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // initView creates mAdapter, which initData then uses, so this order must hold.
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smartrefresh_material;
    }

    @Override
    public void initView() {
        initHeadActionBar();
        setHeadActionTitle("我的评论");
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // This listener only ends the refresh indicator and loads nothing.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // The page number rises before the request and falls back if the request fails,
                // so the next try asks for the same page.
                page++;
                getStoreCommentInfo();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh starts over at page 1, so the response replaces the list instead of
                // adding to it.
                page = 1;
                getStoreCommentInfo();
            }
        });
        // The adapter starts with no data. Binding it to the RecyclerView lets getViewByPosition
        // find row views later.
        mAdapter = new StoreCommentAdapter(null);
        mAdapter.bindToRecyclerView(mRecyclerView);

        // The first page is requested before the login check, so it is sent even when the user is
        // not logged in.
        getStoreCommentInfo();

        //判断是否登录
        if (!SharePreferenceUtils.isLogin()) {
            showDiglog("是否前往登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    IntentUtils.startActivity(StoreCommentActivity.this, LoginActivity.class);
                }
            });
        }
    }

    public void getStoreCommentInfo() {
        // The progress shown here is hidden in both onNext and onError. Both also end the refresh
        // and load-more indicators, whichever one started the call.
        showProgress();
        ApiStore.createApi(StoreApi.class).getStoreCommentList(page + "", SharePreferenceUtils.getUserID())
                .compose(RxUtils.<StoreCommentListBean>rxSchedulerHelper())
                .subscribe(new HttpObserver<StoreCommentListBean>() {
                    @Override
                    public void onNext(StoreCommentListBean storeCommentListBean) {
                        hideProgress();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        // Only code "0" changes the list; any other code leaves the list as it is
                        // with no message, and a load-more's page falls back.
                        if (storeCommentListBean.getCode().equals("0")) {
                            if (page == 1) {
                                // Example: a refresh sets page to 1, so setNewData replaces the
                                // rows. A load-more to page 3 appends that page's list to the rows
                                // already shown.
                                mAdapter.setNewData(storeCommentListBean.getData().getList());
                            } else {
                                mAdapter.addData(storeCommentListBean.getData().getList());
                            }
                        } else if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        // Example: a load-more raised page from 2 to 3, and on failure it goes
                        // back to 2. A failed page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    private void initData() {
        // The presenter reports back through evaluateReplyRes, deleteReplyRes and onError.
        mPresenter = new StoreReplyImp(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tag on the row's btnAction view decides the action. NO_REPLY_VIEW opens the
                // reply popup for that item, and any other value deletes the item's reply by its
                // id.
                if (((Integer) adapter.getViewByPosition(position, R.id.btnAction).getTag()) == StoreCommentAdapter.NO_REPLY_VIEW) {
                    itemReplyBean = mAdapter.getItem(position);
                    showAll();
                } else {
                    mPresenter.deleteReply(SharePreferenceUtils.getUserID(), mAdapter.getItem(position).getId());
                }
            }
        });
    }

    public void showAll() {
        // A tap while the popup is already showing does nothing, so only one popup is open at a
        // time.
        if (popupWindow != null && popupWindow.isShowing()) return;
        // This inflated copy is only measured to get the popup height. The popup itself is built
        // from the layout id.
        View upView = LayoutInflater.from(this).inflate(R.layout.layout_store_reply_pop, null);
        //测量View的宽高
        SizeUtils.measureView(upView);
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.layout_store_reply_pop)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        // The popup sits at the bottom of the content view, full width, at the measured height.
        popupWindow.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void evaluateReplyRes(RequestResBean resBean) {
        toast("回复成功！");
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // Reloading from page 1 replaces the list, so the new reply shows.
        page = 1;
        getStoreCommentInfo();
    }

    @Override
    public void deleteReplyRes(RequestResBean resBean) {
        toast("删除回复成功！");
        page = 1;
        getStoreCommentInfo();
    }

    @Override
    public void onError(String msg) {
        toast(msg);
    }

    @Override
    public void getChildView(final View view, int layoutResId) {
        view.findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editText = view.findViewById(R.id.editContent);
                // Only an empty field is refused; text made only of spaces is still sent.
                if (editText.getText().toString().isEmpty()) {
                    toast("请输入回复内容");
                    return;
                }
                mPresenter.evaluateReply(SharePreferenceUtils.getUserID(), itemReplyBean.getId(), editText.getText().toString());
            }
        });

        /**
         * 关闭PopupWindow
         */
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup, without sending anything.
                popupWindow.dismiss();
            }
        });
    }
}
