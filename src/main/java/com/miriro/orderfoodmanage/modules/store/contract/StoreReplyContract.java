/*
 * Declares the presenter requests that post or delete a reply to an evaluation, and the view
 * callbacks that receive each server result as a RequestResBean.
 */
package com.miriro.orderfoodmanage.modules.store.contract;

import com.miriro.orderfoodmanage.base.BasePresenter;
import com.miriro.orderfoodmanage.base.BaseView;
import com.miriro.orderfoodmanage.base.RequestResBean;

public class StoreReplyContract {

    public interface View extends BaseView {
        void evaluateReplyRes(RequestResBean bean);

        void deleteReplyRes(RequestResBean bean);
    }

    public interface Presenter extends BasePresenter {
        void evaluateReply(String uid, String evaluate_id, String reply_content);

        void deleteReply(String uid, String evaluate_id);
    }

}
