/*
 * Sends tracking events through BPSDK for the two observer hooks that BaseSupportCommodityAdapter
 * asks its subclasses for. The item-click observer reports one fixed goods-click event on every
 * emission. The add-cart observer first logs the AddCartState it receives. It then picks one event
 * from the state's isSupportFromMe flag and promotionBoostStatus, or sends none.
 */
package app.zalletix.zpage.zhuli.adapter

import android.content.Context
import android.util.Log

import app.zalletix.common.App
import app.zalletix.common.base.BaseObserver
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.zpage.zhuli.AddCartState

import com.buried.point.BPSDK

class SupportCommodityLinerAdapter(context: Context, isSupportFromMe: Boolean, isFromDetail: Boolean, datas: List<CategoryCommoditiesResult.ListBean>?) : BaseSupportCommodityAdapter(context, isSupportFromMe, isFromDetail, datas) {

    /**
     * Each value emitted after the base handler runs sends the same event, whatever position t
     * holds, and tracks it with the adapter's mContext.
     */
    override fun createItemClickObserver(bean: CategoryCommoditiesResult.ListBean): BaseObserver<Int> {
        return object : BaseObserver<Int>() {
            override fun onNext(t: Int) {
                super.onNext(t)
                BPSDK.getInstance().track(mContext, "assist_assist-goods_click")
            }
        }
    }


    /**
     * Example of the branch choice: isSupportFromMe false sends the start event whatever the
     * status is. True with status 1, 2 or 4 sends the invite, add-cart or restart event. True with
     * any other status, such as 3, tracks nothing. Every event here uses App.getContext().
     */
    override fun createAddCartObserver(bean: CategoryCommoditiesResult.ListBean): BaseObserver<AddCartState> {
        return object : BaseObserver<AddCartState>() {
            override fun onNext(addCartState: AddCartState) {
                super.onNext(addCartState)
                Log.d("jdoe","createAddCartObserver promotionBoostStatus="+addCartState.promotionBoostStatus+" isSupportFromMe="+addCartState.isSupportFromMe)
                if (!addCartState.isSupportFromMe) {
                    BPSDK.getInstance().track(App.getContext(), "assist_start_click")
                } else if (addCartState.isSupportFromMe && addCartState.promotionBoostStatus == 1) {
                    BPSDK.getInstance().track(App.getContext(), "assist_my-assist-goods-invite_click")
                } else if (addCartState.isSupportFromMe && addCartState.promotionBoostStatus == 2) {
                    BPSDK.getInstance().track(App.getContext(), "assist_my-assist-goods-add-cart_click")
                } else if (addCartState.isSupportFromMe && addCartState.promotionBoostStatus == 4) {
                    BPSDK.getInstance().track(App.getContext(), "aassist_my-assist-goods-restart_click")
                }

            }
        }
    }


}
