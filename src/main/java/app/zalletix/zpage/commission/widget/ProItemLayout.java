/*
 * A product row view for commission screens: it inflates layout_proitem into itself, binds its
 * child views with ButterKnife, and fills them from either a sales-detail item or a
 * commission-detail item. Both bindData overloads set the image, title, quantity and unit price
 * the same way. They then use the refund count and the commission amounts to choose which of the
 * share and service rows to show and what labels those rows carry. Only the commission-detail
 * overload installs a click listener, which looks up the commodity for the current store and opens
 * its detail page using the activity stored by setActivity.
 */
package app.zalletix.zpage.commission.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.observable.RxBusinessDataListener;
import app.zalletix.entity.resulte.CommissionDetailBean;
import app.zalletix.entity.resulte.SaleDetailBean;
import app.zalletix.presenter.storeid.GoodsStoreModule;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.customeview.dialog.CommonDialog;
import app.zalletix.zpage.commission.util.MoneyUtil;
import app.zalletix.zpage.prodetails.GoodDetailUnionActivity;
import app.draleria.bussinessutils.utils.PicassoUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ProItemLayout extends FrameLayout {

    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.tv_pro_title)
    TextView tvProTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_hasRefund)
    TextView tv_hasRefund;
    @BindView(R.id.tv_pro_commission)
    TextView tvProCommission;
    @BindView(R.id.tvServiceCommission)
    TextView tvServiceCommission;
    @BindView(app.zalletix.draleria.R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.llService)
    LinearLayout llService;
    @BindView(R.id.llShare)
    LinearLayout llShare;
    /**
     * Assigned only through setActivity; the click listener reads it when the click happens and
     * hands it to the lookup observer, the detail activity and the tip dialog.
     */
    Activity activity;

    private Context mActivity;

    public ProItemLayout(Context context) {
        super(context);
        init();
    }

    public ProItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mActivity = context;
        init();
    }

    public ProItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_proitem, this, true);
        ButterKnife.bind(this, inflate);
    }

    public void bindData(SaleDetailBean.OrderListBean.DetailListBean bean) {
        PicassoUtils.loadImage(getContext(), bean.getCommodityPic(), ivProduct);
        tvProTitle.setText(bean.getCommodityName());
        tvNum.setText("x" + bean.getNum());
        tv_price.setText("¥" + MoneyUtil.toNormalMoney(bean.getPrice()));
        // Any refunded units override the commission display. For example, backNum 2 gives the
        // label 已退款2件, and the share row is relabelled to show the sales total instead of a
        // commission.
        if (bean.getBackNum() > 0) {
            tv_hasRefund.setVisibility(View.VISIBLE);
            tv_hasRefund.setText("已退款" + bean.getBackNum() + "件");
            llShare.setVisibility(View.VISIBLE);
            tvShare.setText("销售额:");
            tvProCommission.setText(MoneyUtil.toNormalMoney(bean.getTotalAmount()));
            llService.setVisibility(View.GONE);
        } else {
            // INVISIBLE rather than GONE keeps the refund label's space in the row.
            tv_hasRefund.setVisibility(View.INVISIBLE);
            // Type 1 puts the commission in the share row and type 2 puts it in the service row;
            // any other type leaves both rows' visibility and text as the layout or an earlier
            // bind left them.
            if (bean.getCommissionType() == 1) {

                // When the formatted commission is "0" this hides the row, but the block below
                // shows it again with the sales total, so for type 1 the share row ends visible
                // either way.
                llShare.setVisibility(StringUtils.isEquals(MoneyUtil.toNormalMoney(bean.getCommissionMoney()), "0") ? GONE : VISIBLE);
                tvProCommission.setText("" + MoneyUtil.toNormalMoney(bean.getCommissionMoney()));
                if (StringUtils.isEquals(MoneyUtil.toNormalMoney(bean.getCommissionMoney()), "0")) {
                    llShare.setVisibility(View.VISIBLE);
                    tvShare.setText("销售额:");
                    tvProCommission.setText(MoneyUtil.toNormalMoney(bean.getTotalAmount()));
                }
                llService.setVisibility(View.GONE);
            } else if (bean.getCommissionType() == 2) {
                // For type 2 the service row appears only for a non-"0" commission; a "0"
                // commission falls back to showing the sales total in the share row, and otherwise
                // the share row is hidden.
                llService.setVisibility(StringUtils.isEquals(MoneyUtil.toNormalMoney(bean.getCommissionMoney()), "0") ? GONE : VISIBLE);
                tvServiceCommission.setText("" + MoneyUtil.toNormalMoney(bean.getCommissionMoney()));
                if (StringUtils.isEquals(MoneyUtil.toNormalMoney(bean.getCommissionMoney()), "0")) {
                    llShare.setVisibility(View.VISIBLE);
                    tvShare.setText("销售额:");
                    tvProCommission.setText(MoneyUtil.toNormalMoney(bean.getTotalAmount()));
                } else {
                    llShare.setVisibility(View.GONE);
                }
            }
        }

    }

    public void bindData(CommissionDetailBean.DataListBean bean) {
        PicassoUtils.loadImage(getContext(), bean.getCommodityPic(), ivProduct);
        tvProTitle.setText(bean.getCommodityName());
        tvNum.setText("x" + bean.getNum());
        tv_price.setText("¥" + MoneyUtil.toNormalMoney(bean.getPrice()));
        // With refunds the commission is shown as a fixed 0.00 in the share row rather than the
        // bean's amount.
        if (bean.getBackNum() > 0) {
            tv_hasRefund.setVisibility(View.VISIBLE);
            tv_hasRefund.setText("已退款" + bean.getBackNum() + "件");
            llShare.setVisibility(View.VISIBLE);
            tvShare.setText("佣金:");
            tvProCommission.setText("0.00");
            llService.setVisibility(View.GONE);
        } else {
            tv_hasRefund.setVisibility(View.INVISIBLE);
            // Four cases, by which amount is "0": both, giving a 0.00 commission in the share row;
            // service only, giving the share row alone; neither, giving both rows; commission
            // only, giving the service row alone.
            if (StringUtils.isEquals(MoneyUtil.toNormalMoney(bean.getCommissionMoney()), "0") && StringUtils.isEquals(MoneyUtil.toNormalMoney(bean.getServiceCommissionMoney()), "0")){
                llShare.setVisibility(View.VISIBLE);
                tvShare.setText("佣金:");
                tvProCommission.setText("0.00");
                llService.setVisibility(View.GONE);
            } else if (StringUtils.isEquals(bean.getServiceCommissionMoney() + "", "0") && !StringUtils.isEquals(MoneyUtil.toNormalMoney(bean.getCommissionMoney()), "0")) {
                llService.setVisibility(View.GONE);
                llShare.setVisibility(View.VISIBLE);
                tvShare.setText("分享佣金:");
                tvProCommission.setText("" + MoneyUtil.toNormalMoney(bean.getCommissionMoney()));
            } else if (!StringUtils.isEquals(bean.getServiceCommissionMoney() + "", "0") && !StringUtils.isEquals(MoneyUtil.toNormalMoney(bean.getCommissionMoney()), "0")) {
                llService.setVisibility(View.VISIBLE);
                tvServiceCommission.setText("" + MoneyUtil.toNormalMoney(bean.getServiceCommissionMoney()));
                llShare.setVisibility(View.VISIBLE);
                tvShare.setText("分享佣金:");
                tvProCommission.setText("" + MoneyUtil.toNormalMoney(bean.getCommissionMoney()));
            } else if (!StringUtils.isEquals(bean.getServiceCommissionMoney() + "", "0") && StringUtils.isEquals(MoneyUtil.toNormalMoney(bean.getCommissionMoney()), "0")) {
                llService.setVisibility(View.VISIBLE);
                tvServiceCommission.setText("" + MoneyUtil.toNormalMoney(bean.getServiceCommissionMoney()));
                llShare.setVisibility(View.GONE);
            }
        }
        // A click looks up the commodity for the current store before opening details. An empty id
        // list (the store does not sell it) shows the off-shelf tip, and no response does nothing.
        setOnClickListener(v -> {
            List<Integer> cityIds = new ArrayList<>();
            // The store id string from Constants and the bean's commodity id are parsed to Integer
            // and sent as one-element lists.
            cityIds.add(Integer.valueOf(Constants.getStoreId()));
            List<Integer> commodityIdList = new ArrayList<>();
            commodityIdList.add(Integer.valueOf(bean.getCommodityId()));
            GoodsStoreModule goodsStoreModule = new GoodsStoreModule(cityIds, commodityIdList);
            NetFactory.SERVICE_API.getGoodsIdSwitchStoreId(goodsStoreModule).subscribe(new RxBusinessDataListener<List<Long>>(activity) {
                @Override
                public void onBusinessSuccess(List<Long> data) {
                    if (data != null) {
                        if (data.size() > 0) {
                            // Only the first returned id is used, converted to a string for the
                            // detail activity.
                            GoodDetailUnionActivity.startThisActivity(activity, data.get(0) + "");
                        } else {
                            CommonDialog.getTipsCommonDialog(activity, "不好意思,您要查看的商品已下架");
                        }
                    }
                }
            });
        });
    }

    /**
     * The click handler reads this field only at click time, so calling setActivity after bindData
     * still takes effect.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
