package com.miriro.orderfoodmanage.modules.manage.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.base.RequestResBean;
import com.miriro.orderfoodmanage.configuration.SharePreferenceUtils;
import com.miriro.orderfoodmanage.modules.manage.adapter.MeetingOrdeAddressAdapter;
import com.miriro.orderfoodmanage.modules.manage.bean.MeetingAddressBean;
import com.miriro.orderfoodmanage.modules.manage.contract.MeetingOrderContract;
import com.miriro.orderfoodmanage.modules.manage.presenter.MeetingOrderPresenterImp;
import com.miriro.toolslibrary.activity.base.BaseActivity;

/**
 * 会议订餐
 */
public class MeetingOrderActivity extends BaseActivity implements MeetingOrderContract.View {

    private MeetingOrderContract.Presenter mPresenter;
    private MeetingOrdeAddressAdapter mAdapter;
    private TextView tvAddress;
    /**
     * Empty until a place is picked in the list. Submit sends whatever this holds, so an empty
     * string goes out as book_address if nothing was picked.
     */
    private String address = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_order;
    }

    @Override
    protected void init() {
        initHeadActionBar();
        setHeadActionTitle("会议订餐");
        tvAddress = (TextView) findViewById(R.id.tvMeetingAddress);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvMeetingAddress);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MeetingOrdeAddressAdapter(null);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data, so the name comes from the list
                // last passed in by getAddressRes.
                address = mAdapter.getData().get(position).getName();
                tvAddress.setText("用餐地点：" + address);
            }
        });
        findViewById(R.id.btnMeetingSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 参数顺序即 ManageApi.saveMeetingOrder 的顺序：uid, book_time, book_address, person_number, content
                mPresenter.saveMeetingOrder(SharePreferenceUtils.getUserID(), text(R.id.etMeetingTime),
                        address, text(R.id.etMeetingPersons), text(R.id.etMeetingRemark));
            }
        });
        // Assigned at the end of init. The submit listener only reads mPresenter when pressed,
        // which happens after init returns.
        mPresenter = new MeetingOrderPresenterImp(this);
        // The answer arrives in getAddressRes and fills the list of places.
        mPresenter.getAddress();
    }

    /**
     * Current text of the EditText with this id, exactly as typed and not trimmed.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    @Override
    public void getAddressRes(MeetingAddressBean addressBean) {
        // Replaces the whole list instead of appending to it.
        mAdapter.setNewData(addressBean.getData().getList());
    }

    @Override
    public void saveOrderRes(RequestResBean requestResBean) {
        toast(requestResBean.getMsg());
        // Closes the screen whatever the message says.
        finish();
    }
}
