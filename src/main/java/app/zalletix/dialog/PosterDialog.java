/*
 * Builds a dimmed dialog, cancelable by an outside tap, that renders one commodity as a poster
 * (picture, name with promotion tags, price and QR code) and saves a snapshot of it to the device.
 * The constructor inflates the layout, binds the views and sets name and price styling through
 * CommodityDealProxy. setData then fills the views from a ListBean. A save tap asks for storage
 * write permission through the activity given to setActivity, captures shotView into a bitmap and
 * hands it to ScreenShotCenter, closing the dialog when a non-empty result comes back.
 */
package app.zalletix.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.center.PictureDealCenter;
import app.zalletix.center.ScreenShotCenter;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.permission.PermissionCallBack;
import app.zalletix.common.permission.PermissionCenter;
import app.zalletix.entity.PromotionTextConfig;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.PriceConfig;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.draleria.R;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.TAGFlowLayout;
import app.zalletix.zpage.decoration.Decoration;
import app.draleria.bussinessutils.base.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.buried.point.BPSDK;

public class PosterDialog extends BaseDialog {
    @BindView(R.id.commodityPic)
    ImageView commodityPic;
    @BindView(R.id.commodityName)
    DecorationTextView commodityName;
    @BindView(R.id.commodityTag)
    TAGFlowLayout commodityTag;
    @BindView(R.id.commodityPrice)
    PriceTagsView commodityPrice;
    @BindView(app.zalletix.R.id.qrCode)
    ImageView qrCode;
    @BindView(R.id.save)
    TextView save;
    @BindView(app.zalletix.R.id.saveLayout)
    ConstraintLayout shotView;
    /**
     * Created on the first non-null setData and reused by later calls, with center-crop and dp_6
     * rounded corners.
     */
    private RequestOptions requestOptions;

    /**
     * Holds the last captured poster bitmap until dismiss drops it.
     */
    private Bitmap shopBmp;
    private Activity activity;

    public PosterDialog(Context context) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(app.zalletix.R.layout.dialog_poster, null);
        ButterKnife.bind(this, inflate);
        contentView(inflate)
                .canceledOnTouchOutside(true)
                .dimAmount(0.6F);
        commodityName.setMaxLines(2)
                .setTextSize(15.0F, 10.0F)
                .setTextColor(app.zalletix.R.color.dk_color_333333, app.zalletix.R.color.white).create();
        // Lays the price row out horizontally with part sizes 20, 23 and 20, an original-price
        // size of 15 and promotion text at 12, all set through CommodityDealProxy.getDefault().
        PriceConfig priceConfig = new PriceConfig();
        priceConfig.setOrientation(LinearLayout.HORIZONTAL);
        priceConfig.setPriceSize(new int[]{20, 23, 20});
        priceConfig.setOriginalPriceUnderlineTextSize(15F);
        PromotionTextConfig promotionTextConfig = new PromotionTextConfig();
        promotionTextConfig.setContentTextSize(12F);
        CommodityDealProxy.getDefault().settingPrice(commodityPrice, priceConfig).settingPromotionText(promotionTextConfig);
    }

    /**
     * Must be called before a save tap for the permission request to happen; without an activity
     * the tap only records the tracking event.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null listBean leaves every view unchanged. Each view is filled only if it is bound, and
     * the QR code loads only when the bean has a non-empty share QR URL, so an earlier QR image is
     * not cleared otherwise.
     */
    public void setData(CategoryCommoditiesResult.ListBean listBean) {
        if (listBean != null) {
            if (requestOptions == null) {
                RoundedCorners roundedCorners = new RoundedCorners(Decoration.getDistance(app.zalletix.R.dimen.dp_6));
                requestOptions = PictureDealCenter.createRequestOptions(new CenterCrop(), roundedCorners);
            }
            CommodityDealProxy proxy = CommodityDealProxy.getDefault().with(getContext())
                    .loadData(listBean);
            if (commodityPic != null) {
                proxy.dealCommodityPic(commodityPic, requestOptions, null);
            }
            if (commodityTag != null && commodityName != null) {
                proxy.dealPromotion(commodityTag, null, commodityName, false, true, 6, false);
            }
            if (commodityPrice != null) {
                proxy.dealPrice(commodityPrice, false, 0);
            }
            if (qrCode != null && !TextUtils.isEmpty(listBean.getShareQrcodeUrl())) {
                Decoration.dealPic(getContext(), listBean.getShareQrcodeUrl(), qrCode, 0, 0, null, null);
            }
        }
    }

    @OnClick(R.id.save)
    public void onClick(View view) {
        // shot runs only from onSuccess, and a refused permission shows a toast instead. The
        // tracking event fires on every save tap, whatever the permission outcome and even without
        // an activity.
        if (view.getId() == R.id.save) {
            if (activity != null) {
                PermissionCenter.getInstance().checkPermission(activity, new PermissionCallBack() {
                    @Override
                    public void onSuccess(String permarray) {
                        shot();
                    }

                    @Override
                    public void onfail(String permarray) {
                        ToastCenter.init().showCenter("权限获取失败，无法保存到手机");
                    }
                }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
            BPSDK.getInstance().track(getContext(), "poster_save_click");
        }
    }

    /**
     * A null shotView or a null bitmap ends here with no feedback. An empty string from saveShot
     * counts as failure; a non-empty one shows a success toast and closes the dialog.
     */
    private void shot() {
        if (shotView != null) {
            shopBmp = ScreenShotCenter.shot(shotView);
            if (shopBmp != null) {
                ScreenShotCenter.saveShot(shopBmp, "", "", true, new BaseObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        if (TextUtils.isEmpty(s)) {
                            ToastCenter.init().showCenter("保存失败，请重试");
                        } else {
                            ToastCenter.init().showCenter("保存成功");
                            PosterDialog.this.dismiss();
                        }
                    }
                });
            }
        }
    }

    /**
     * Drops the captured bitmap reference once the dialog has closed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (shopBmp != null) {
            shopBmp = null;
        }
    }
}
