/*
 * Loads the member's accumulated discount without a loading dialog and hands it to the view. Both
 * the answer and any failure are dropped if the page has started finishing by the time they
 * arrive.
 */
package app.zalletix.presenter.member;

import android.content.Context;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.MemberAggregateAmountsBean;
import app.zalletix.remote.NetFactory;

/**
 * 会员生活页的累计优惠（customers/vip-discount）。
 */
public class MemberAmountsPresenter extends BaseNPresenter {

    private MemberAmountsView mView;
    private Context mContext;

    /**
     * @param context 所在页面；页面关闭后不再回调
     */
    public MemberAmountsPresenter(MemberAmountsView view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    public void getMemberAggregateAmounts() {
        NetFactory.SERVICE_API
                .getMemberAggregateAmounts()
                .subscribe(new BSuccessObserver<MemberAggregateAmountsBean>(this) {
                    @Override
                    public void onSuccess(MemberAggregateAmountsBean bean) {
                        // A null bean is dropped silently, so in that case the view gets no call
                        // at all.
                        if (bean != null && !isPageGone()) {
                            mView.getMemberAmountsSuccess(bean);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        if (!isPageGone()) {
                            mView.onError(message);
                        }
                        return true;
                    }
                });
    }

    private boolean isPageGone() {
        // Only an Activity can count as gone. With any other Context, such as an application
        // context, this is false and answers reach the view.
        return mContext instanceof android.app.Activity && ((android.app.Activity) mContext).isFinishing();
    }
}
