/*
 * Callbacks for the code screen; QRPresenter passes each unwrapped QR or bar result through them.
 */
package app.zalletix.presenter.qr;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.BarResult;

public interface QRView extends BaseView {
    void getQR_Code(String url);
    void getBR_Code(BarResult result);
    void getVipCode(String code);
    void onQrAndBrCode(String qrCodeUrl, String brCodeUrl);
}
