/*
 * Fetches a QR code and a bar code through SERVICE_API_2 and passes them to a QRView, either
 * together in one combined call or separately. getQRAndBR zips both requests, so the view hears
 * once, after both finish. getQR_Code and getBR_Code each run a single request inside the loading
 * dialog. On error they call the base observer's onError, then hide the dialog and pass the
 * message to the view.
 */
package app.zalletix.presenter.qr;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.base.BaseView;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.BarResult;
import app.zalletix.remote.NetFactory;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class QRPresenter extends BaseNPresenter {

    private QRView mQRView;

    public QRPresenter (BaseView view) {
        mQRView = (QRView) view;
    }

    /**
     * Observable.zip pairs the first emission of each request, so the callback fires only when
     * both have answered, and an error from either one ends the combined stream through onError.
     * The pair is packed into a map with key 0 for the QR result and key 1 for the bar result.
     * onSuccess reads them back by those keys and casts them, so keys and types on both sides must
     * change together. No loading dialog is shown on this path.
     */
    public void getQRAndBR(QRModule qrModule, BarModule barCodeModule) {

        Observable.zip(NetFactory.SERVICE_API_2.getQR_Code(qrModule),
                NetFactory.SERVICE_API_2.getBR_Code(barCodeModule),
                new BiFunction<BaseResultEntity<String>, BaseResultEntity<BarResult>, HashMap<Integer, Object>>() {
                    @Override
                    public HashMap<Integer, Object> apply(BaseResultEntity<String> qrResult, BaseResultEntity<BarResult> brResult) throws Exception {
                        HashMap<Integer, Object> map = new HashMap<>();
                        map.put(0, qrResult);
                        map.put(1, brResult);
                        return map;
                    }
                })
                .subscribeOn(Schedulers.io()).subscribe(new BSuccessObserver<HashMap<Integer, Object>>(this) {

            @Override
            public void onSuccess(HashMap<Integer, Object> map) {
                BaseResultEntity<String> qrBaseResultEntity = (BaseResultEntity<String>) map.get(0);
                BaseResultEntity<BarResult> brBaseResultEntity = (BaseResultEntity<BarResult>) map.get(1);

                // The view gets the QR data and the bar result's URL only when both map entries
                // are present.
                if (qrBaseResultEntity != null && brBaseResultEntity != null) {
                    mQRView.onQrAndBrCode(qrBaseResultEntity.getData(), brBaseResultEntity.getData().getUrl());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void getQR_Code(QRModule qrModule) {
        mQRView.showLoadingDialog();

        NetFactory.SERVICE_API_2.getQR_Code(qrModule)
                .subscribe(new BSuccessObserver<BaseResultEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<String> url) {
                        mQRView.hintLoadingDialog();
                        mQRView.getQR_Code(url.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mQRView.hintLoadingDialog();
                        mQRView.onError(e.getMessage());
                    }
                });

    }

    public void getBR_Code(BarModule barCodeModule) {
        mQRView.showLoadingDialog();

        NetFactory.SERVICE_API_2.getBR_Code(barCodeModule)
                .subscribe(new BSuccessObserver<BaseResultEntity<BarResult>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<BarResult> s) {
                        mQRView.hintLoadingDialog();
                        mQRView.getBR_Code(s.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mQRView.hintLoadingDialog();
                        mQRView.onError(e.getMessage());
                    }
                });

    }

}
