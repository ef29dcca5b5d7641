/*
 * Renders the custom coupon chat message inside the RongIM conversation view. newView inflates the
 * coupon card, stores a holder of its child views as the view's tag and records the Context.
 * bindView later reuses that holder, parses the message's JSON into a CouponInfoEntity and fills
 * the price, threshold tip, scope text and a clickable title. newView must run for a view before
 * bindView sees it, because bindView reads both the tag and the saved Context.
 */
package app.zalletix.zpage.imcenter.coupon;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.zpage.me.activity.CouponActivity;
import app.draleria.bussinessutils.utils.StringUtils;

import com.google.gson.Gson;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 优惠券 优惠券消息（有）
 * 区别于自定义消息的关键是：自定义消息Provider使用注解@ProviderTag添加
 */
@ProviderTag(messageContent = CouponsMsg.class) //自定义优惠券消息
public class CouponProvider extends IContainerItemProvider.MessageProvider<CouponsMsg> {


    /**
     * Created on the first bindView and reused for every later message.
     */
    private Gson gson;
    /**
     * Set in newView and used by bindView, the span helpers and the click handlers; it holds the
     * context most recently passed to newView.
     */
    private Context context;

    @Override
    public void bindView(View v, int position, CouponsMsg content, UIMessage message) {
        if (gson == null) {
            gson = new Gson();
        }

       CouponsMsgHolder holder = (CouponsMsgHolder) v.getTag();
        // LinkMovementMethod is what lets the ClickableSpan in the title receive taps; without it
        // the span draws but never fires.
        holder.tv_coupon_title.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tv_coupon_title.setHighlightColor(context.getResources().getColor(R.color.color_ff5400));
        holder.tv_coupon_title.setText(getCouponSpanString("一张优惠券已发放到您的卡包："));


        // Assumes the JSON parses to a non-null entity; the price line then reads, for example,
        // "￥20" for a discount of 20.
        CouponInfoEntity couponInfoEntity = gson.fromJson(content.getCouponsGson(), CouponInfoEntity.class);
        holder.tvCouponPrice.setText(getSpannableString("￥" + couponInfoEntity.getDiscountMoneyDesc()));

        // The required text must be empty or numeric. When it is above zero the tip reads "满" +
        // required + "减" + discount, e.g. 100 and 20 give "满100减20". Empty or zero shows "无门槛".
        if (!StringUtils.isEmpty(couponInfoEntity.getRequiredMoneyDesc()) && Double.parseDouble(couponInfoEntity.getRequiredMoneyDesc()) > 0) {
            holder.tvCouponTips.setText("满" + couponInfoEntity.getRequiredMoneyDesc() + "减" + couponInfoEntity.getDiscountMoneyDesc());
        } else {
            holder.tvCouponTips.setText("无门槛");
        }

        holder.tv_usenow.setOnClickListener(view -> UIHelper.startCouponProduct(context, couponInfoEntity.getCouponId(), holder.tvCouponTips.getText().toString()));

        // Scope type 0 means the coupon covers all goods; any other value is treated as a coupon
        // for specific goods.
        if (couponInfoEntity.getCommodityScopeType() == 0) {
            holder.tv_use_type.setText("购买全部商品可用");
        } else {
            holder.tv_use_type.setText("购买指定商品可用");
        }
        // For all-goods coupons the button opens the second-level category page. Otherwise it
        // opens the coupon's product list with its id and the tip text shown on the card, such as
        // "满100减20".
        holder.tv_usenow.setOnClickListener(view -> {
            if (couponInfoEntity.getCommodityScopeType() == 0) {
                UIHelper.startSecondClass(context);
            } else {
                UIHelper.startCouponProduct(context, couponInfoEntity.getCouponId(), holder.tvCouponTips.getText().toString());
            }
        });
    }

    /**
     * Sizes in dp for the price text: index 0 for the currency sign, index 1 for the amount.
     */
    private int[] priceSizeArray = {14, 28};

    @Override
    public Spannable getContentSummary(CouponsMsg couponsMsg) {
        return null;
    }

    @Override
    public void onItemClick(View v, int position, CouponsMsg content, final UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_im_discount, group, false);

        CouponsMsgHolder holder = new CouponsMsgHolder();
        holder.clGoods = (LinearLayout) view.findViewById(R.id.cl_goods);
        holder.tvCouponPrice = (TextView) view.findViewById(R.id.tv_price);
        holder.tvCouponTips = (TextView) view.findViewById(R.id.price_tips);
        holder.tv_usenow = (TextView) view.findViewById(R.id.tv_usenow);
        holder.tv_coupon_title = (TextView) view.findViewById(R.id.tv_coupon_title);
        holder.tv_use_type = (TextView) view.findViewById(R.id.tv_use_type);
        view.setTag(holder);
        return view;
    }

    /**
     * Caches the card's child views so bindView skips findViewById on reused rows.
     */
    class CouponsMsgHolder {
        LinearLayout clGoods;
        TextView tvCouponPrice;
        TextView tvCouponTips;
        TextView tv_coupon_title;
        TextView tv_usenow;
        TextView tv_use_type;

    }

    /**
     * Sets the first character to 14dp and the rest to 28dp, so in "￥20" the sign is small and
     * "20" is large. Any span error is printed, and the string is returned with whatever spans
     * were already set.
     */
    private SpannableString getSpannableString(String value) {
        SpannableString styledText = new SpannableString(value);
        try {
            styledText.setSpan(new AbsoluteSizeSpan(priceSizeArray[0], true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            int length = value.length();
            styledText.setSpan(new AbsoluteSizeSpan(priceSizeArray[1], true), 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return styledText;
    }

    /**
     * Offsets fit the label passed in bindView. Characters 0 to 11 ("一张优惠券已发放到您的") are black, and
     * 11 to 13 ("卡包") are orange and clickable, leaving the colon plain. A label shorter than 13
     * characters makes setSpan throw.
     */
    private SpannableStringBuilder getCouponSpanString(String label) {
        //创建一个 SpannableString对象
        SpannableStringBuilder sp = new SpannableStringBuilder(label);
        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.tv_color_black)), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff5400)), 11, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                // Keeps the clickable part in the same orange as the color span beneath it instead
                // of the default link color.
                textPaint.setColor(context.getResources().getColor(R.color.color_ff5400));
                textPaint.setUnderlineText(false);    //去除超链接的下划线
            }

            @Override
            public void onClick(View view) {
                // Tapping "卡包" opens the user's coupon screen.
                CouponActivity.start(context);
            }
        }, 11, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }
}
