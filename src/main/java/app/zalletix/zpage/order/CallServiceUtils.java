/*
 * Routes a contact-service tap for one order to a channel through the CallServiceUtils singleton
 * in the common utils package. Platform C2M orders open customer service keyed by the first
 * split's supplier id. Other orders use a context check to choose between in-app customer service
 * and dialing a phone number.
 */
package app.zalletix.zpage.order;

import android.content.Context;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.entity.resulte.OrderDetailsBeanRequest;

public class CallServiceUtils {
    public static void toService(Context context,String orderNo, OrderDetailsBeanRequest data){
        if (null == data){
            return;
        }
        // C2M orders always return here, even when there is no store, so they never reach the
        // phone path; the supplier id comes from the first order split's express info.
        if (data.isPlatFormC2m()){
            if (data.getStore() != null){
                app.zalletix.common.utils.CallServiceUtils.getInstance().startOrderCustomerService(
                        context,
                        data.isPlatFormC2m(),
                        data.getOrderSplits().get(0).getExpressInfo().getSupplierId(),
                        orderNo
                );
            }
            return;
        }
        //判断是客服系统 还是拨打电话
        if (UIHelper.isShowService(context)) {
            // Non-C2M service chat passes no supplier id, and nothing happens when the order has
            // no store.
            if (data.getStore() != null){
                app.zalletix.common.utils.CallServiceUtils.getInstance().startOrderCustomerService(context, data.isPlatFormC2m(), null, orderNo);
            }
        } else {
            String servicePhone;
            // Falls back to the app's channel phone string resource whenever the store or its
            // contact is missing.
            if (data.getStore() == null || data.getStore().getStoreContact() == null) {
                servicePhone = context.getResources().getString(R.string.channel_phone);
            } else {
                servicePhone = data.getStore().getStoreContact();
            }
            app.zalletix.common.utils.CallServiceUtils.getInstance().startCallPhone(context, servicePhone);
        }
    }
}
