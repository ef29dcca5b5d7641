/*
 * Fetches one page of the points exchange record for pageIndex and pageSize and hands it to the
 * view. Success with a body, success without one, and failure all end in forRecordData; the last
 * two pass a page whose list is empty. The view therefore gets a non-null list to stop refreshing
 * on in each of these paths.
 */
package app.zalletix.zpage.integral.presenter;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.OrderBeanRequest;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.integral.contact.ForRecordContact;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 积分兑换记录（api/orders/app/orders/integral/list），按页加载。失败时提示信息，并交给 view 一个
 * 空页，让页面收起刷新。
 */
public class ForRecordPresenter extends BaseNPresenter implements ForRecordContact.Presenter {

    private ForRecordContact.View view;

    public ForRecordPresenter(ForRecordContact.View view) {
        this.view = view;
        // Registers for lifecycle events only when the view is itself a LifecycleOwner, so that
        // onDestroy can clear it. Otherwise view is held until onDestroy is called another way.
        if (view instanceof LifecycleOwner) {
            ((LifecycleOwner) view).getLifecycle().addObserver(this);
        }
    }

    @Override
    public void getForRecord(int pageIndex, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        NetFactory.SERVICE_API.getForRecord(map)
                .subscribe(new BSuccessObserver<OrderBeanRequest>(this) {
                    @Override
                    public void onSuccess(OrderBeanRequest request) {
                        if (view != null) {
                            view.forRecordData(request == null ? emptyPage() : request);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        if (view != null) {
                            view.forRecordData(emptyPage());
                        }
                        return false;
                    }
                });
    }

    /**
     * A fresh object each time, with an empty ArrayList rather than null so the view can iterate
     * without a check.
     */
    private static OrderBeanRequest emptyPage() {
        OrderBeanRequest request = new OrderBeanRequest();
        request.setList(new ArrayList<>());
        return request;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling view makes late responses skip their callbacks, since each checks view first.
        view = null;
    }
}
