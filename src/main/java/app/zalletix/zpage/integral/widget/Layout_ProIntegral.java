/*
 * Shows the usage terms of a points-exchange item: bindData fills the remark block, use period,
 * exchange end time, store scope, product scope and delivery methods from one ProIntegralDetailVo.
 * Store and product scope rows become links with a right arrow when the scope is partial, opening
 * the store list, a product page or the coupon's usable-item list. The delivery row builds a
 * readable label from the digit codes in the delivery type string.
 */
package app.zalletix.zpage.integral.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.entity.resulte.ProIntegralDetailVo;
import app.zalletix.zpage.me.activity.RangeStoreActivity;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.draleria.bussinessutils.utils.StringUtils;

public class Layout_ProIntegral extends FrameLayout {

    private TextView tv_period;
    private TextView tv_exchange_time;
    private TextView tv_store;
    private TextView tv_product;
    private RelativeLayout rl_product_container;
    private TextView tv_delivery;
    private RelativeLayout rl_delivery_container;
    private TextView tip_remark;
    private TextView remarks;
    private View line_remark;

    public Layout_ProIntegral(Activity context) {
        super(context);
        init();
    }

    public Layout_ProIntegral(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Layout_ProIntegral(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with attachToRoot true adds the layout under this view, so the lookups below
        // search this view's children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_prointegral, this, true);
        tv_period = view.findViewById(R.id.tv_period);
        tv_exchange_time = view.findViewById(R.id.tv_exchange_time);
        tv_store = view.findViewById(R.id.tv_store);
        tv_product = view.findViewById(R.id.tv_product);
        rl_product_container = view.findViewById(R.id.rl_product_container);
        tv_delivery = view.findViewById(R.id.tv_delivery);
        rl_delivery_container = view.findViewById(R.id.rl_delivery_container);
        tip_remark = view.findViewById(R.id.tip_remark);
        remarks = view.findViewById(R.id.remarks);
        line_remark = view.findViewById(R.id.line_remark);
    }

    /**
     * vo must not be null; its fields are read without a null check.
     */
    public void bindData(final ProIntegralDetailVo vo) {
        // The remark label, text and divider line are shown or hidden together.
        if (!TextUtils.isEmpty(vo.getConvertExplain())) {
            tip_remark.setVisibility(VISIBLE);
            remarks.setVisibility(VISIBLE);
            remarks.setText(vo.getConvertExplain());
            line_remark.setVisibility(VISIBLE);
        } else {
            tip_remark.setVisibility(GONE);
            remarks.setVisibility(GONE);
            line_remark.setVisibility(GONE);
        }

        tv_period.setText(vo.getUseTimeStr());
        tv_exchange_time.setText(vo.getConvertEndTime());

        //门店可用范围
        tv_store.setText(vo.getStoreScopeType() == 0 ? "全部门店可用" : "部分门店可用");
        // Any store scope type other than 0 counts as partial and becomes clickable.
        if (vo.getStoreScopeType() != 0) {
            // setCompoundDrawables draws with the drawable's own bounds, which start empty, so the
            // setBounds call below gives it its minimum size; without it the arrow would not show.
            Drawable right = getResources().getDrawable(R.drawable.arrow_right_grey);
            //设置右边图片
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            tv_store.setCompoundDrawables(null, null, right, null);
            // On click the coupon id is parsed as an int; a non-numeric id throws
            // NumberFormatException at that moment.
            tv_store.setOnClickListener(view -> {
                //门店可用范围说明(查看可用门店)
                RangeStoreActivity.start(getContext(), Integer.parseInt(vo.getCouponId()));
            });
        }

        //商品可用范围
        if (vo.getCommodityScopeType() >= 0) {
            // A negative product scope hides the whole row, 0 means all products and any positive
            // value means partial.
            tv_product.setText(vo.getCommodityScopeType() == 0 ? "全部商品可用" : "部分商品可用");
        } else {
            rl_product_container.setVisibility(GONE);
        }
        if (vo.getCommodityScopeType() > 0) {
            Drawable right = getResources().getDrawable(R.drawable.arrow_right_grey);
            //设置右边图片
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            tv_product.setCompoundDrawables(null, null, right, null);
            tv_product.setOnClickListener(view -> {
                // Type 5 opens the first listed product directly; with a null or empty list the
                // click does nothing.
                if (vo.getCommodityScopeType() == 5) {
                    if (vo.getCouponUseCommodityDtos() != null && vo.getCouponUseCommodityDtos().size() > 0) {
                        ProDetailsActivity.startWithCommodityId(getContext(), vo.getCouponUseCommodityDtos().get(0).getCommodityId());
                    }
                } else {
                    //部分商品(可用清单)
                    String anInt = vo.getCommodityName();
                    // Any other positive type opens the usable-item list for this coupon with its
                    // name, use type and start time.
                    UIHelper.startCouponCanUse(getContext(),
                            vo.getCouponNo(), anInt, vo.getCouponUseType(), vo.getUseStartTime());
                }
            });

        }


        //用户派送方式
        String mUseDeliveryType = "";
        // An empty delivery type hides the delivery row and leaves its text unset.
        if (StringUtils.isEmpty(vo.getUseDeliveryType())) {
            rl_delivery_container.setVisibility(GONE);
        } else {

            // Codes are matched with contains, so order does not matter: "13" and "31" give the
            // same label.
            if (vo.getUseDeliveryType().contains("1")) {//快递配送
                mUseDeliveryType = " 快递配送 ";
            }
            if (vo.getUseDeliveryType().contains("2")) {//门店配送
                // Without code 1 the label starts with a space instead of a separator; "2" alone
                // gives " 门店配送 ".
                mUseDeliveryType += (mUseDeliveryType.isEmpty() ? " " : " | ") + "门店配送 ";
            }
            if (vo.getUseDeliveryType().contains("3")) {//门店自提
                // Tracing "123": " 快递配送 ", then " 快递配送  | 门店配送 ", then " 快递配送  | 门店配送  | 门店自提",
                // which has two separators and so keeps both.
                mUseDeliveryType += " | " + "门店自提";
            }

            // Exactly one "|" means it is dropped. For example, "3" alone builds " | 门店自提", which
            // becomes "  门店自提".
            if (StringUtils.getMatchStrCount(mUseDeliveryType, "|") == 1) {
                mUseDeliveryType = mUseDeliveryType.replace("|", "");
            }

            tv_delivery.setText(mUseDeliveryType);
        }


    }
}
