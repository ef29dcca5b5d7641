package app.zalletix.presenter.calssify;

import android.content.Context;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.resulte.PlatformClassifyResult;
import app.zalletix.remote.NetFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the platform category tree (api/commodities/app/platform/categoryList) with a loading
 * dialog over the screen, and hands it to the ClassifyView.
 */
public class ClassifyPresenter extends BaseNPresenter {

    private final ClassifyView mView;
    private final Context mContext;

    public ClassifyPresenter(ClassifyView view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    /**
     * 获取平台分类列表
     */
    public void getCategoryList() {
        NetFactory.SERVICE_API.getCategoryList()
                .subscribe(new BDialogObserver<List<PlatformClassifyResult>>(this, mContext) {
                    @Override
                    protected void onSuccess(List<PlatformClassifyResult> list) {
                        // The view walks the list, so an empty answer arrives as an empty list.
                        mView.getCategoryList(list == null ? new ArrayList<>() : list);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // The screen shows the message itself.
                        mView.onError(message);
                        return true;
                    }
                });
    }
}
