/*
 * Shows a pickup code as text and as a 180x180 QR image drawn locally from the constructor's code,
 * with an optional multi-package notice. As a QRView it can also load QR and barcode images from
 * URLs into its image views; its other callbacks do nothing.
 */
package app.zalletix.view.customeview.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.entity.resulte.BarResult;
import app.zalletix.presenter.qr.QRView;
import app.draleria.bussinessutils.base.BaseDialog;
import app.draleria.bussinessutils.utils.PicassoUtils;
import app.draleria.bussinessutils.utils.ZXingUtils;

public class PickGoodsCodeDialog extends BaseDialog implements QRView {

    private ImageView iv_bar_code_pickup, iv_qr_code_pickup;
    private Context activity;
    private TextView tv_qr_code_pickup, tv_multipackage;
    private boolean mIsMultiPackage = false;
    private TextView tvTitle;
    private TextView tvBottomTip;

    /**
     * mIsMultiPackage is set before init, which reads it, and init must run before the code is
     * written into the views it looks up.
     */
    public PickGoodsCodeDialog(Context activity,String code,boolean isMultiPackage) {
        super(activity);
        this.activity = activity;
        this.mIsMultiPackage = isMultiPackage;
        contentView(R.layout.dialog_pick_goods_code);
        layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
        tv_qr_code_pickup.setText(code);
        iv_qr_code_pickup.setImageBitmap(ZXingUtils.createQRImage(code, 180,180));
    }

    public void init() {
        iv_bar_code_pickup = (ImageView) findViewById(R.id.iv_bar_code_pickup);
        iv_qr_code_pickup = (ImageView) findViewById(R.id.iv_qr_code_pickup);
        tv_qr_code_pickup = (TextView) findViewById(R.id.tv_qr_code_pickup);
        tv_multipackage = (TextView) findViewById(R.id.tv_multipackage);
        tvTitle = findViewById(R.id.tvTitle);
        tvBottomTip = (TextView) findViewById(R.id.tvBottomTip);
        ImageView iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> dismiss());
        if (mIsMultiPackage) {
            tv_multipackage.setVisibility(View.VISIBLE);
        } else {
            tv_multipackage.setVisibility(View.GONE);
        }
    }

    /**
     * Relabels the title and bottom hint for the verification-code case. It can be called any time
     * after construction, since the constructor binds the views.
     */
    public void setDiffWriteOrder() {
        tvTitle.setText("我的核销码");
        tvBottomTip.setText("请向商户出示核销码");
    }

    @Override
    public void getQR_Code(String url) {
        PicassoUtils.loadImage(activity, url, iv_qr_code_pickup);
    }

    @Override
    public void getBR_Code(BarResult result) {
        // The barcode view is filled only here; the constructor draws just the QR code.
        PicassoUtils.loadImage(activity, result.getUrl(), iv_bar_code_pickup);
    }

    @Override
    public void getVipCode(String vipcode) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void onError(String erroStr) {

    }

    @Override
    public void onQrAndBrCode(String qrUrl, String barUrl) {

    }
}
