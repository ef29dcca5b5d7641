/*
 * Loads three city lists for switching the located city and hands each to CityListView, swapping a
 * null list for a new empty ArrayList so the view can iterate without a null check. Only the full
 * list overrides onFail, calling onError; failures of the search and hot-city requests get no view
 * call from this class. All three requests subscribe with this presenter and the Activity.
 */
package app.zalletix.presenter.address;

import android.app.Activity;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.resulte.CityBean;
import app.zalletix.entity.resulte.CityListBean;
import app.zalletix.remote.NetFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市数据（location/cities、location/city、location/hot-cities），用于切换定位城市。
 */
public class CityListPresenter extends BaseNPresenter {

    private CityListView mView;
    private Activity mActivity;

    public CityListPresenter(CityListView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    public void getCityList() {
        NetFactory.SERVICE_API
                .getCityList()
                .subscribe(new BDialogObserver<List<CityBean>>(this, mActivity) {
                    @Override
                    public void onSuccess(List<CityBean> list) {
                        mView.getCityList(list == null ? new ArrayList<>() : list);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError();
                        // The view only learns that the list failed; the message is not passed to
                        // it.
                        return false;
                    }
                });
    }

    /**
     * @param city 城市名称或首字母
     */
    public void getCitySearchList(String city) {
        // The text goes to the server unchanged; an empty or null city is not filtered here.
        NetFactory.SERVICE_API
                .getCitySearchList(city)
                .subscribe(new BDialogObserver<List<CityListBean>>(this, mActivity, false) {
                    @Override
                    public void onSuccess(List<CityListBean> list) {
                        mView.getCitySearchList(list == null ? new ArrayList<>() : list);
                    }
                });
    }

    public void getHotCitys() {
        NetFactory.SERVICE_API
                .getHotCitys()
                .subscribe(new BDialogObserver<List<CityListBean>>(this, mActivity, false) {
                    @Override
                    public void onSuccess(List<CityListBean> list) {
                        mView.showHotDataList(list == null ? new ArrayList<>() : list);
                    }
                });
    }
}
