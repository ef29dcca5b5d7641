/*
 * getPerson asks the server for up to number current group buyers and passes the answer to the
 * view, turning a null list into an empty one. The presenter adds itself as an observer of the
 * view's lifecycle when the view is a LifecycleOwner. onDestroy drops the view reference, after
 * which answers are ignored.
 */
package app.zalletix.zpage.but_gifts;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.FightTogetherEntity;
import app.zalletix.remote.NetFactory;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * 取最近在拼团的人（api/marketings/app/promotion/groups-info/virtual/{number}），交给页面轮流提示。
 */
public class BuyGiftsPresenter extends BaseNPresenter implements BuyGiftsConstract.Presenter {

    private BuyGiftsConstract.View view;

    public BuyGiftsPresenter(BuyGiftsConstract.View view) {
        this.view = view;
        if (view instanceof LifecycleOwner) {
            ((LifecycleOwner) view).getLifecycle().addObserver(this);
        }
    }

    /**
     * @param number 最多取多少人
     */
    @Override
    public void getPerson(int number) {
        // The count is sent as a string.
        NetFactory.SERVICE_API.getHasFightTogether(String.valueOf(number))
                .subscribe(new BSuccessObserver<List<FightTogetherEntity>>(this) {
                    @Override
                    public void onSuccess(List<FightTogetherEntity> list) {
                        // view is null after onDestroy, and a late answer is then dropped.
                        if (view != null) {
                            view.showHasFightTogether(list == null ? new ArrayList<>() : list);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }
}
