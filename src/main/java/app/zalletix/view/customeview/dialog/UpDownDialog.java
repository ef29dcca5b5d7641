/*
 * Shows a member coupon code as a QR image and a bar code image, with the code printed beneath
 * them. The constructor sets the layout, looks up the views, attaches a QRPresenter to the host
 * activity's lifecycle and asks it for both images. The presenter answers through the QRView
 * callbacks getQR_Code and getBR_Code, which load the returned URLs with Picasso. The other QRView
 * callbacks are empty, so loading state and errors show nothing.
 */
package app.zalletix.view.customeview.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.entity.resulte.BarResult;
import app.zalletix.presenter.qr.BarModule;
import app.zalletix.presenter.qr.QRModule;
import app.zalletix.presenter.qr.QRPresenter;
import app.zalletix.presenter.qr.QRView;
import app.draleria.bussinessutils.base.BaseDialog;
import app.draleria.bussinessutils.utils.PicassoUtils;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class UpDownDialog extends BaseDialog implements QRView {
    private Activity activity;
    private ImageView iv_bar_code_member, iv_qr_code_member, iv_close;
    private TextView tv_qr_code_phone;
    private QRPresenter mQRPresenter;


    /**
     * activity must be an RxAppCompatActivity, because it is cast to one to reach its Lifecycle.
     */
    public UpDownDialog(Activity activity, String qr_code) {
        super(activity);
        this.activity = activity;
        contentView(R.layout.dialog_member_code);
        layoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Views are looked up before the presenter requests start, so the image callbacks find
        // their ImageViews already assigned.
        init();
        mQRPresenter = new QRPresenter(this);
        ((RxAppCompatActivity) this.activity).getLifecycle().addObserver(mQRPresenter);
        // The QR request asks for 400 by 400 pixels; both requests pass the same code and the same
        // format value.
        mQRPresenter.getQR_Code(new QRModule(qr_code, 400, 400, "128"));
        mQRPresenter.getBR_Code(new BarModule(qr_code, "128"));
        // The label is a coupon number prefix followed by the raw code.
        tv_qr_code_phone.setText("券号:" + qr_code);

    }

    public void init() {
        iv_bar_code_member = (ImageView) findViewById(R.id.iv_bar_code_member);
        iv_qr_code_member = (ImageView) findViewById(R.id.iv_qr_code_member);
        tv_qr_code_phone = (TextView) findViewById(R.id.tv_qr_code_phone);
        // The close icon id comes from the library's resource class rather than the app's.
        iv_close = (ImageView) findViewById(app.zalletix.draleria.R.id.iv_close);
        iv_close.setOnClickListener(view -> dismiss());


    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void getQR_Code(String url) {
        PicassoUtils.loadImage(activity, url, iv_qr_code_member);
    }

    @Override
    public void getBR_Code(BarResult barResult) {
        // Only the URL from the bar code result is used.
        PicassoUtils.loadImage(activity, barResult.getUrl(), iv_bar_code_member);
    }

    @Override
    public void getVipCode(String s) {

    }

    @Override
    public void onError(String err) {

    }

    @Override
    public void onQrAndBrCode(String url, String url1) {

    }
}
