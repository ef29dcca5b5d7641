/*
 * Routes customer-service requests either to in-app chat through the shared
 * CustomerServiceChatUtils instance or, when UIHelper.isShowService is false, to a phone-number
 * dialog. The chat entry points first set context fields (order number, commodity id, store name,
 * commission) on that shared instance and then call startChat, so the setters must run before
 * startChat for it to read them.
 */
package app.zalletix.common.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.common.Constants;
import app.zalletix.common.SpManager;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.HomePageEntity;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.zalletix.xiaonengchat.CustomerServiceChatUtils;
import app.zalletix.zpage.confirmorder.ConfirmHelp;

public class CallServiceUtils {

    public static CallServiceUtils callInstance;

    public static CallServiceUtils getInstance() {
        if (callInstance == null) {
            synchronized (CallServiceUtils.class) {
                callInstance = new CallServiceUtils();
            }
        }
        return callInstance;
    }

    /**
     * 判断平台来调用不同的客服对接方式
     **/
    public void startService(Activity aty) {
        if (UIHelper.isShowService(aty)) { // 判断如果有小能对接则调用小能相关逻辑
            startXiaoNengChat(aty);
        } else {// 否则调用电话
            // Without chat, the number comes only from the channel_phone string resource;
            // callServiceNew instead prefers the current store's numbers.
            startCallPhone(aty, aty.getResources().getString(R.string.channel_phone));
        }

    }


    /**
     * 调起电话方法
     **/
    public void startCallPhone(final Context context, final String phoneNumber) {
        // Shows the number as the dialog body with an empty title, the left button labelled
        // cancel, the right labelled call, and no image.
        final HintDialog hintDialog = DialogUtils.getInstance().getHintDialog(context, phoneNumber, "", "取消", "呼叫", null);
        hintDialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
            @Override
            public void onCentreClickListener() {
            }

            @Override
            public void onLeftClickListener() {
                hintDialog.dismiss();
            }

            @Override
            public void onRightClickListener() {
                // Dismisses first, so the dialog is closed before UIHelper.startToPhone hands off
                // to dialling.
                hintDialog.dismiss();
                UIHelper.startToPhone(context, phoneNumber);
            }
        });
        hintDialog.show();
    }

    /**
     * 订单客服
     *
     * @param aty     aty
     * @param goStore 是否去门店购物
     * @param storeId 门店id
     * @param orderNo 订单号
     */
    public void startOrderCustomerService(Context aty, boolean goStore, String storeId, String orderNo) {
        CustomerServiceChatUtils.Companion.getInstance().setOrderNo(orderNo);
        // Type 2 marks order chat; the order number set on the shared instance just before is
        // there for startChat to use.
        CustomerServiceChatUtils.Companion.getInstance().startChat(aty, 2, goStore, storeId);//订单内客服额外传入订单号信息
    }

    /**
     * 商品客服
     *
     * @param context     content
     * @param goStore     是否去门店购物
     * @param listBeanNew 新的商品
     */
    public void startCommodityCustomerService(Context context, boolean goStore, CategoryCommoditiesResult.ListBean listBeanNew) {
        CustomerServiceChatUtils.Companion.getInstance().setStoreCommodityId(listBeanNew.getStoreCommodityId());
        CustomerServiceChatUtils.Companion.getInstance().setStoreName(Constants.getStoreName());
        CustomerServiceChatUtils.Companion.getInstance().setMembersCommission(listBeanNew.getMembersCommission());
        // Type 3 passes the commodity's C2mSupplierId in the storeId position, after the commodity
        // id, store name and commission are set.
        CustomerServiceChatUtils.Companion.getInstance().startChat(context, 3, goStore, listBeanNew.getC2mSupplierId());
    }

    /**
     * 小能客服
     *
     * @param context content
     */
    public void startXiaoNengChat(Context context) {
        // Type 1 with goStore false and no store id is the plain chat that startService and
        // callServiceNew use.
        CustomerServiceChatUtils.Companion.getInstance().startChat(context, 1, false, null);
    }

    /**
     * 客服调试
     */
    public void callServiceNew(Context context) {
        if (UIHelper.isShowService(context)) {  // 判断如果有小能对接则调用小能相关逻辑
            startXiaoNengChat(context);
        } else {// 否则调用电话
           String phone = context.getResources().getString(R.string.channel_phone);
            // Each later non-empty value overrides the one before it: the resource default, then
            // contactTel, then contactPhone. A store with tel A and phone B dials B, a store with
            // only tel A dials A, and no store keeps the default.
            HomePageEntity.MatchedStore store = SpManager.getInstance().getCurrentStore();
            if (null != store) {
                if (!TextUtils.isEmpty(store.getContactTel())){
                    phone = store.getContactTel();
                }
                if (!TextUtils.isEmpty(store.getContactPhone())) {
                    phone = store.getContactPhone();
                }
            }
            // The context is cast to Activity, so callers must pass an Activity here or the cast
            // throws ClassCastException.
            ConfirmHelp.getInstance().showHintDialog(phone, (Activity) context);
        }
    }

    public void startXiaoNengChat(Context context, boolean goStore, String storeId, String orderNo) {
    }
}
