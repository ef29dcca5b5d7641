/*
 * Fetches the carrier list and sends it to one of two screen callbacks, depending on whether a
 * search name was given. The mode is fixed when the request starts and is captured by the
 * observer. A null body is turned into an empty list, so the screen never receives null.
 */
package app.zalletix.presenter.order;

import android.app.Activity;
import android.text.TextUtils;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.ExpressBean;
import app.zalletix.remote.NetFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递公司列表；带名称时为搜索
 */
public class ExpressListPresenter extends BaseNPresenter {

    private ExpressListView mView;
    private Activity mActivity;

    public ExpressListPresenter(ExpressListView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    /**
     * @param name 为空时取全部（交给 expressListSuccess），否则按名称搜索（交给 searchExpressListSuccess）
     */
    public void getExpressList(String name) {
        // Null and "" both count as no search: the request goes out with a null name and the
        // result goes to expressListSuccess, while any non-empty name is sent as is and answered
        // through searchExpressListSuccess.
        final boolean search = !TextUtils.isEmpty(name);
        NetFactory.SERVICE_API.getExpressList(search ? name : null)
                .subscribe(new BSuccessObserver<List<ExpressBean>>(this) {
                    @Override
                    public void onSuccess(List<ExpressBean> data) {
                        if (mActivity != null && mActivity.isFinishing()) {
                            return;
                        }
                        List<ExpressBean> list = data == null ? new ArrayList<>() : data;
                        if (search) {
                            mView.searchExpressListSuccess(list);
                        } else {
                            mView.expressListSuccess(list);
                        }
                    }
                });
    }
}
