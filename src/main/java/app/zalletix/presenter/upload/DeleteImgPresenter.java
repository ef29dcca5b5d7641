/*
 * Sends an uploaded image's address to the delete endpoint of SERVICE_API and passes the outcome
 * to the DeleteImgView: the server's reply on success, the failure message through onError. The
 * activity given at construction goes to the observer together with the presenter.
 */
package app.zalletix.presenter.upload;

import android.app.Activity;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.remote.NetFactory;

/**
 * 删除一张已上传的图片（supports/delete?url=）。
 */
public class DeleteImgPresenter extends BaseNPresenter {

    private DeleteImgView mView;
    private Activity mActivity;

    public DeleteImgPresenter(DeleteImgView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    /**
     * @param url 上传时得到的图片地址
     */
    public void deleteImg(String url) {
        NetFactory.SERVICE_API
                .deleteImg(url)
                .subscribe(new BDialogObserver<String>(this, mActivity) {
                    @Override
                    public void onSuccess(String result) {
                        mView.deleteImg(result);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // Only the message reaches the view; the failure code is dropped.
                        mView.onError(message);
                        return true;
                    }
                });
    }
}
