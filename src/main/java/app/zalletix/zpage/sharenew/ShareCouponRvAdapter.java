/*
 * Adapter for share-reward coupon rows. Each row shows the discount with a currency sign and the
 * minimum-spend rule, and an expiry state taken from the coupon's send end time compared with the
 * current time: expired shows a stamp, ending today shows a tag.
 */
package app.zalletix.zpage.sharenew;

import app.zalletix.R;
import app.zalletix.common.utils.StrUtils;
import app.zalletix.common.utils.TextSizeUtils;
import app.zalletix.entity.resulte.ShareVo;
import app.draleria.bussinessutils.utils.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShareCouponRvAdapter extends BaseQuickAdapter<ShareVo.ShareRewardCouponBean, BaseViewHolder> {
    public ShareCouponRvAdapter() {
        super(R.layout.item_sharecoupon);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShareVo.ShareRewardCouponBean item) {
        if(item == null){
            return;
        }
        // The tag is reset first because the expired branch never touches it. A recycled row
        // therefore cannot keep another coupon's today-expiring label.
        helper.setVisible(R.id.tv_coupontag,false);
        String endTime = item.getSendEndTime();
        // When isDateOneBigger reports the current time ahead of the end time, the stamp is shown.
        // Otherwise the stamp is hidden and the tag appears only if the end time falls today.
        if(DateUtils.isDateOneBigger(DateUtils.getCurrentTime(),endTime)){
            helper.setVisible(R.id.iv_pasted,true);
        } else {
            helper.setVisible(R.id.iv_pasted,false);
            //如果不是已过期的，今日过期的优惠券
            if(DateUtils.isToday(endTime)){
                helper.setVisible(R.id.tv_coupontag,true);
                helper.setText(R.id.tv_coupontag,"今日过期");
            } else {
                helper.setVisible(R.id.tv_coupontag,false);
            }
        }

        helper.setText(app.zalletix.draleria.R.id.couponMoney, TextSizeUtils.getTransferStrNewShare("\u00A5" + item.getDiscountMoney()))
                .setText(app.zalletix.draleria.R.id.couponRule, "满" + StrUtils.interception(item.getRequiredMoney()) + "元使用");
    }
}
