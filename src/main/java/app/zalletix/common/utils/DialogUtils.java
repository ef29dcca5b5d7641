/*
 * Lazily created singleton factory for dialogs: every getter builds a new dialog, through its
 * constructor or the dialog's own newInstance method, and returns it unshown, so the caller owns
 * showing, listening and dismissing. Nothing is cached, so two calls give two independent dialogs.
 * Getters typed with BaseActivity accept only that activity class, while the others take any
 * Context or none.
 */
package app.zalletix.common.utils;

import android.content.Context;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.dialog.ConfirmAddByNormalWayDialog;
import app.zalletix.dialog.EvaluateDialog;
import app.zalletix.entity.resulte.CityListBean;
import app.zalletix.view.customeview.dialog.CityDiffShowDialog;
import app.zalletix.view.customeview.dialog.CityListDialog;
import app.zalletix.view.customeview.dialog.CommissionTipDialog;
import app.zalletix.view.customeview.dialog.CouponDialog;
import app.zalletix.view.customeview.dialog.ExpiryDialog;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.zalletix.view.customeview.dialog.LocationPermissionDeniedDialog;
import app.zalletix.view.customeview.dialog.LoginPrivacyConfirmDialog;
import app.zalletix.view.customeview.dialog.MemberCodeDialog;
import app.zalletix.view.customeview.dialog.PickGoodsCodeDialog;
import app.zalletix.view.customeview.dialog.PrivateAgreementDialog;
import app.zalletix.view.customeview.dialog.PromotionDetailDialog;
import app.zalletix.view.customeview.dialog.ShopCartDeleteDialog;
import app.zalletix.view.customeview.dialog.SignDialog;
import app.zalletix.view.customeview.dialog.ThirdPayExceptionDialog;
import app.zalletix.view.customeview.dialog.UpDownDialog;
import app.zalletix.zpage.giftscard.view.GiftCardRechargeDialog;
import app.zalletix.zpage.live.dialog.SendMsgDialog;
import app.zalletix.zpage.live.dialog.ShopListDialog;
import app.zalletix.zpage.me.view.dialog.PayDialog;
import app.zalletix.zpage.me.view.dialog.PhotoDialog;
import app.zalletix.zpage.me.view.dialog.PlatinumDialog;
import app.zalletix.zpage.me.view.dialog.PlatinumPayDialog;
import app.zalletix.zpage.order.widget.NaviDialog;
import app.zalletix.zpage.zhuli.widget.SupportSingleTitleDialog;

import java.util.List;

public class DialogUtils {

    /**
     * Holds the single factory; it carries no other state, so sharing it across screens shares
     * nothing but the instance.
     */
    private static DialogUtils dialogUtils = null;

    public static DialogUtils getInstance(){
        if (dialogUtils == null){
            // The second null check inside the lock stops a thread that waited on the lock from
            // replacing an instance another thread has just created.
            synchronized (DialogUtils.class){
                if (dialogUtils == null){
                    dialogUtils = new DialogUtils();
                }
            }
        }
        return dialogUtils;
    }

    public CityDiffShowDialog getCityDiffDialog(Context context){
        return new CityDiffShowDialog(context);
    }

    /**
     * The list is passed straight to the dialog, with no null or empty check here.
     */
    public CityListDialog getCityListDialog(BaseActivity context, List<CityListBean> dataList){
        return new CityListDialog(context, dataList);
    }

    public MemberCodeDialog getMemberCodeDialog(BaseActivity context){
        return new MemberCodeDialog(context);
    }

    public UpDownDialog getUpDownDialog(BaseActivity context, String text){
        return new UpDownDialog(context, text);
    }

    public PickGoodsCodeDialog getPickGoodsCodeDialog(Context context, String goods, boolean isName){
        return new PickGoodsCodeDialog(context, goods, isName);
    }

    public PhotoDialog getPhotoDialog(BaseActivity baseActivity){
        return new PhotoDialog(baseActivity);
    }

    /**
     * The order number is forwarded unchanged with the activity; how it is used is up to the
     * dialog.
     */
    public PayDialog getPayDialog(BaseActivity baseActivity, String orderNo){
        return new PayDialog(baseActivity, orderNo);
    }

    public SignDialog getSignDialog(BaseActivity baseActivity){
        return new SignDialog(baseActivity);
    }

    public PlatinumDialog getPlatinumDialog(BaseActivity baseActivity){
        return new PlatinumDialog(baseActivity);
    }

    public PlatinumPayDialog getPlatinumPayDialog(BaseActivity baseActivity){
        return new PlatinumPayDialog(baseActivity);
    }

    /**
     * All six values go to HintDialog in the same order; CallServiceUtils.startCallPhone, for one,
     * passes the phone number as content, an empty title, two button labels and a null image.
     */
    public HintDialog getHintDialog(Context context, String content, String title, String leftText, String rightText, String callImg){
        return new HintDialog(context, content, title, leftText, rightText, callImg);
    }

    public CouponDialog getCouponDialog(BaseActivity context, String couponId){
        return new CouponDialog(context, couponId);
    }

    public ShopCartDeleteDialog getCartDeleteDialog(Context context){
        return new ShopCartDeleteDialog(context);
    }

    public LocationPermissionDeniedDialog getLocationPermissionDeniedDialog(Context context) {
        return new LocationPermissionDeniedDialog(context);
    }

    public PrivateAgreementDialog getPrivateDialog(Context context){
        return new PrivateAgreementDialog(context);
    }

    /**
     * SendMsgDialog, ShopListDialog and NaviDialog are built through their static newInstance
     * methods without any Context, unlike the constructor-built dialogs.
     */
    public SendMsgDialog getSendMsgDialog(){
        return SendMsgDialog.newInstance();
    }

    public ShopListDialog getShopListDialog(String liveUrl){
        return ShopListDialog.newInstance(liveUrl);
    }

    /**
     * The second argument is named lat here and forwarded unchanged as the second newInstance
     * argument.
     */
    public NaviDialog getNaviDialog(String storeName, String lat) {
        return NaviDialog.newInstance(storeName,lat);
    }

    /**
     * The int is forwarded with the context to the dialog's static newInstance, the only
     * newInstance here that also takes a Context.
     */
    public CommissionTipDialog getCommissTipDialog(Context context, int defaultVipLike) {
        return CommissionTipDialog.newInstance(context,defaultVipLike);
    }

    public EvaluateDialog getEvaluateDialog(Context context){
        return new EvaluateDialog(context);
    }

    public ExpiryDialog getExpiryDialog(Context context){
        return new ExpiryDialog(context);
    }

    public ThirdPayExceptionDialog getThirdPayExceptionDialog(Context context){
        return new ThirdPayExceptionDialog(context);
    }
    /**
     * 获取活动详情弹框
     */
    public PromotionDetailDialog getPromotionDetailDialog(Context context,String id,String activeType){
        return new PromotionDetailDialog(context,id,activeType);
    }

    /**
     * 服务提供者公用dialog
     * @param context context
     * @param gravity 0 center 1start 2end
     * @param title title
     * @param confirmObserver confirmObserver
     * @param cancelObserver cancelObserver
     * @return SupportSingleTitleDialog
     */
    public SupportSingleTitleDialog getSupportSingleTitleDialog(Context context, int gravity ,String title, BaseObserver<String> confirmObserver, BaseObserver<String> cancelObserver) {
        // Both observers are typed BaseObserver<String> and are forwarded unchanged, together with
        // the gravity code and title.
        return new SupportSingleTitleDialog(context,gravity,title,confirmObserver,cancelObserver);
    }

    /**
     * 充值卡号充值 公用dialog
     * @param context context
     * @param gravity gravity
     * @param title title
     * @param eHint 输入框文字提示
     * @param amountHint 输入框金额值
     * @param cardId cardId
     * @param confirmObserver confirmObserver
     * @param cancelObserver cancelObserver
     * @return GiftCardRechargeDialog
     */
    public GiftCardRechargeDialog getGiftCardRechargeDialog(Context context, int gravity, String title, String eHint,
                                                            String amountHint, String cardId, BaseObserver<String> confirmObserver, BaseObserver<String> cancelObserver) {
        // Follows the single-title dialog's pattern, with three more strings (the two input hints
        // and the card id) placed before the observers in the constructor order.
        return new GiftCardRechargeDialog(context, gravity, title,eHint,amountHint,cardId,confirmObserver,cancelObserver);
    }

    public LoginPrivacyConfirmDialog getLoginPrivacyFirstConfirmDialog(Context context,boolean isByNormalWay) {
        // Both privacy getters build the same LoginPrivacyConfirmDialog class and differ only in
        // the layout resource (first-confirm here, second-confirm below), so a change to the
        // dialog class affects both steps.
        return new LoginPrivacyConfirmDialog(context, R.layout.dialog_privacy_first_confirm,isByNormalWay);
    }

    public LoginPrivacyConfirmDialog getLoginPrivacyReConfirmDialog(Context context,boolean isByNormalWay) {
        return new LoginPrivacyConfirmDialog(context, R.layout.dialog_privacy_second_confirm,isByNormalWay);
    }
    /**
     * Built from the context alone, like EvaluateDialog and ExpiryDialog.
     */
    public ConfirmAddByNormalWayDialog getConfirmAddByNormalWayDialog(Context context) {
        return new ConfirmAddByNormalWayDialog(context);
    }
}
