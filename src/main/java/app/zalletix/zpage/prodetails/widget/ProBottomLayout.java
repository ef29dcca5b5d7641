/*
 * Builds the bottom purchase bar of a product page. It inflates its layout, binds child views with
 * ButterKnife and forwards each button press to one OnProBottomClickListener, tagging buy actions
 * with "buyNow" or "groupBuy". bindBottomData first restores a default state, then walks the
 * product's promotion list and switches between the normal buy buttons, a disabled status button,
 * a group-buy panel and a deposit pre-sale panel. Entries later in the list can overwrite what
 * earlier ones set, and the stock and availability checks after the loop get the last word on the
 * status text. setBoostData and setActiveEnd adjust the bar afterwards, and buyNow opens a SKU
 * popup anchored on the add-to-cart button.
 */
package app.zalletix.zpage.prodetails.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.entity.resulte.BoostCommDetailEntity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.draleria.R;
import app.zalletix.view.customeview.pop.SkuPop;
import app.zalletix.zpage.decoration.help.NumHelper;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.buried.point.BPSDK;

import java.util.List;

public class ProBottomLayout extends FrameLayout {
    /**
     * Status button whose text explains why buying is blocked. It takes the buy button's place
     * when a promotion or availability check stops the purchase.
     */
    @BindView(app.zalletix.R.id.btn_enabled)
    Button btnEnabled;
    @BindView(R.id.btn_add_cart)
    Button btnAddCart;
    @BindView(R.id.shopping_cart_num)
    TextView shoppingCartNum;
    @BindView(app.zalletix.R.id.buy_now)
    Button buyNow;
    @BindView(app.zalletix.R.id.price_groupbuy)
    TextView price_groupbuy;
    @BindView(app.zalletix.R.id.price_selfbuy)
    TextView price_selfbuy;
    @BindView(app.zalletix.R.id.ll_groupbuy)
    LinearLayout ll_groupbuy;
    @BindView(app.zalletix.R.id.ll_selfbuy)
    LinearLayout ll_selfbuy;
    @BindView(app.zalletix.R.id.ll_presale)
    LinearLayout ll_presale;
    @BindView(app.zalletix.R.id.tv_presale1)
    TextView tv_presale1;
    @BindView(app.zalletix.R.id.tv_presale2)
    TextView tv_presale2;
    @BindView(app.zalletix.R.id.tv_trolley_new)
    TextView tvTrolleyNew;

    /**
     * Single receiver of all clicks. Every handler checks it for null, so clicks before
     * registration are ignored.
     */
    private OnProBottomClickListener mlistener;

    public ProBottomLayout(Activity activity) {
        super(activity);
        init();
    }

    public ProBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates with attachToRoot true, so the layout's views are added to this FrameLayout before
     * ButterKnife binds them. Every listener below depends on that binding.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(app.zalletix.R.layout.layout_probottom, this, true);

        ButterKnife.bind(ProBottomLayout.this, view);

        // This button and the deposit button further down both report "buyNow", while the group
        // panel reports "groupBuy".
        buyNow.setOnClickListener(v -> {
            if (mlistener != null) {
                mlistener.onBuyNowClick("buyNow");
            }
        });

        // The tracking event is sent even when no listener is set.
        btnAddCart.setOnClickListener(v -> {
            BPSDK.getInstance().track(getContext(), "goods_detail_add-to-cart");
            if (mlistener != null) {
                mlistener.onAddCartClick();
            }
        });

        ll_groupbuy.setOnClickListener(v -> {
            if (mlistener != null) {
                mlistener.onBuyNowClick("groupBuy");
            }
        });
        ll_selfbuy.setOnClickListener(v -> {
            if (mlistener != null) {
                mlistener.onSelfBuyCLick();
            }
        });
        tvTrolleyNew.setOnClickListener(v -> {
            BPSDK.getInstance().track(getContext(), "goods_detail_cart-click");
            if (mlistener != null) {
                mlistener.onCartClick();
            }
        });

        tv_presale2.setOnClickListener(v -> {
            if (mlistener != null) {
                mlistener.onBuyNowClick("buyNow");
            }
        });
    }

    /**
     * A value containing "+" is shown as given. Otherwise it must parse as an int: 0 hides the
     * badge with INVISIBLE, which keeps its space, and any other value goes through getMaxShopNum
     * with 99 as the limit. Text that is neither numeric nor contains "+" makes parseInt throw
     * NumberFormatException, and null throws NullPointerException from contains.
     */
    public void refreshCartNum(String num) {
        if (num.contains("+")) {
            shoppingCartNum.setVisibility(View.VISIBLE);
            shoppingCartNum.setText(num);
        } else {
            if (Integer.parseInt(num) == 0) {
                shoppingCartNum.setVisibility(View.INVISIBLE);
            } else {
                shoppingCartNum.setVisibility(View.VISIBLE);
                shoppingCartNum.setText(NumHelper.getInstance().getMaxShopNum(num, String.valueOf(99)));
            }
        }
    }

    /**
     * Only status 2 changes the buy label; other statuses leave it as bindBottomData set it.
     */
    public void setBoostData(BoostCommDetailEntity boostCommDetailEntity) {
        if (boostCommDetailEntity.getStatus() == 2) {
            buyNow.setText("助力价购买");
        }
    }


    /**
     * Resets every optional panel and button to the default buy state first, so binding a second
     * product does not keep the previous product's panels.
     */
    public void bindBottomData(CategoryCommoditiesResult.ListBean shopCommodityDetail) {
        ll_groupbuy.setVisibility(View.GONE);
        ll_selfbuy.setVisibility(View.GONE);
        ll_presale.setVisibility(View.GONE);
        this.buyNow.setText("立即购买");
        if (btnEnabled != null) {
            btnEnabled.setVisibility(View.GONE);
        }
        if (buyNow != null) {
            buyNow.setVisibility(View.VISIBLE);
        }
        if (btnAddCart != null) {
            btnAddCart.setVisibility(View.VISIBLE);
        }
        if (!ListUtils.isEmpty(shopCommodityDetail.getPromotionSummaryInfos())) {
            List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionSummaryInfosList = shopCommodityDetail.getPromotionSummaryInfos();
            for (int i = 0; i < promotionSummaryInfosList.size(); i++) {
                CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean promotionSummaryInfosBean = promotionSummaryInfosList.get(i);
                // Type 4: status 1 replaces the buy button with a not-started status, status 2
                // keeps buying open, and any other status shows an ended status.
                if (promotionSummaryInfosBean.getPromotionType() == 4) {
                    if (promotionSummaryInfosBean.getStatus() == 1) {
                        if (buyNow != null) {
                            buyNow.setVisibility(View.GONE);
                        }
                        if (btnEnabled != null) {
                            btnEnabled.setVisibility(View.VISIBLE);
                        }
                        btnEnabled.setText("预售未开始");
                    } else if (promotionSummaryInfosBean.getStatus() == 2) {
                        if (buyNow != null) {
                            buyNow.setVisibility(View.VISIBLE);
                        }
                        if (btnEnabled != null) {
                            btnEnabled.setVisibility(View.GONE);
                        }
                    } else {
                        if (buyNow != null) {
                            buyNow.setVisibility(View.GONE);
                        }
                        if (btnEnabled != null) {
                            btnEnabled.setVisibility(View.VISIBLE);
                        }
                        btnEnabled.setText("预售已结束");
                    }
                } else if (promotionSummaryInfosBean.getPromotionType() == 5) {
                    if (promotionSummaryInfosBean.getStatus() == 1) {
                        if (shopCommodityDetail.isAllowedPurchase()) {
                            if (btnEnabled != null) {
                                btnEnabled.setVisibility(View.GONE);
                            }
                            this.buyNow.setText("原价购买");
                        } else {
                            if (btnEnabled != null) {
                                btnEnabled.setVisibility(View.VISIBLE);
                            }
                            btnEnabled.setText("秒杀未开始");
                        }

                    }
                } else if (promotionSummaryInfosBean.getPromotionType() == 8) {
                    buyNow.setVisibility(GONE);
                    btnAddCart.setVisibility(GONE);
                    ll_groupbuy.setVisibility(View.VISIBLE);
                    if (promotionSummaryInfosBean.getGroupBuyInfo().getBuyType()) {
                        price_selfbuy.setText("¥" + shopCommodityDetail.getSinglePurchasePrice());
                        ll_selfbuy.setVisibility(View.VISIBLE);
                    } else {
                        ll_selfbuy.setVisibility(View.GONE);
                    }
                    price_groupbuy.setText("¥" + shopCommodityDetail.getFinalPrice());
                } else if (promotionSummaryInfosBean.getPromotionType() == 10) {
                    ll_presale.setVisibility(View.VISIBLE);
                    //预售未开始
                    if (promotionSummaryInfosBean.getDepositPreSaleInfo().getStatus() == 1) {
                        // The delivery text falls back to a day count after the final payment.
                        // When afterDate is set it must look like "year-month-day time", and only
                        // its month and day are used.
                        String s = "付尾款后" + promotionSummaryInfosBean.getDepositPreSaleInfo().getAfterDays() + "天发货";
                        if (!StringUtils.isEmpty(promotionSummaryInfosBean.getDepositPreSaleInfo().getAfterDate())) {
                            String[] split = promotionSummaryInfosBean.getDepositPreSaleInfo().getAfterDate().split(" ");
                            String[] split1 = split[0].split("-");
                            s = "预计" + split1[1] + "-" + split1[2] + "发货";
                        }
                        // A window not yet open shows its start time; the other two states show
                        // the end time.
                        String split = splitMD_MS(promotionSummaryInfosBean.getDepositPreSaleInfo().getPayDepositStartTime());
                        tv_presale1.setText(split + "开始 \n" + s);
                        tv_presale2.setText("立即付定金 \n ¥" + shopCommodityDetail.getDepositPrice());
                        ll_presale.setBackgroundResource(app.zalletix.R.drawable.bg_22p_grey);
                        tv_presale2.setEnabled(false);
                        //预售进行中
                    } else if (promotionSummaryInfosBean.getDepositPreSaleInfo().getStatus() == 2) {
                        String s = "付尾款后" + promotionSummaryInfosBean.getDepositPreSaleInfo().getAfterDays() + "天发货";
                        if (!StringUtils.isEmpty(promotionSummaryInfosBean.getDepositPreSaleInfo().getAfterDate())) {
                            String[] split = promotionSummaryInfosBean.getDepositPreSaleInfo().getAfterDate().split(" ");
                            String[] split1 = split[0].split("-");
                            s = "预计" + split1[1] + "-" + split1[2] + "发货";
                        }
                        String split = splitMD_MS(promotionSummaryInfosBean.getDepositPreSaleInfo().getPayDepositEndTime());
                        ll_presale.setBackgroundResource(app.zalletix.R.drawable.bg_22p_maincolor);
                        tv_presale1.setText(split + "结束 \n " + s);
                        tv_presale2.setText("立即付定金 \n ¥" + shopCommodityDetail.getDepositPrice());
                        tv_presale2.setEnabled(true);
                    } else {
                        //预售定金已结束
                        tv_presale2.setEnabled(false);
                        tv_presale2.setText("立即付定金 \n ¥" + shopCommodityDetail.getDepositPrice());
                        ll_presale.setBackgroundResource(app.zalletix.R.drawable.bg_22p_grey);
                        String split = splitMD_MS(promotionSummaryInfosBean.getDepositPreSaleInfo().getPayDepositEndTime());
                        tv_presale1.setText(split + "\n 结束付定金");
                    }
                }

            }
        }
        // Only the first element of the returned array is compared with stock. When it exceeds
        // stock the status text changes, but its visibility stays as set above.
        int limitNum = CommodityDealProxy.getDefault().getNumWithPromotion(shopCommodityDetail)[0];
        if (limitNum > shopCommodityDetail.getStock()) {
            btnEnabled.setText("已售罄");
        }
        // An unavailable product always shows the status button. Error codes 1, 2 and 3 choose the
        // text (delisted, sold out, not sold in this store); any other code keeps the earlier
        // text.
        if (!shopCommodityDetail.isAvailable()) {
            if (btnEnabled != null) {
                btnEnabled.setVisibility(View.VISIBLE);
            }
            if (shopCommodityDetail.getBuyErrorCode() == 1) {
                btnEnabled.setText("商品已下架");
            } else if (shopCommodityDetail.getBuyErrorCode() == 2) {
                btnEnabled.setText("已售罄");
            } else if (shopCommodityDetail.getBuyErrorCode() == 3) {
                btnEnabled.setText("该门店不存在此商品");
            }
        }
    }

    /**
     * Takes a "date time" string whose date uses "-" and time uses ":" and returns the second and
     * third date fields plus the first two time fields: "a-b-c d:e:f" becomes "b-c d:e". Input
     * without a space or with fewer fields throws ArrayIndexOutOfBoundsException, and null throws
     * NullPointerException.
     */
    public String splitMD_MS(String date) {
        String[] strings = date.split(" ");
        String[] md = strings[0].split("-");
        String[] ms = strings[1].split(":");
        return md[1] + "-" + md[2] + " " + ms[0] + ":" + ms[1];
    }

    /**
     * Hides add-to-cart and shows the status button with the activity-ended text; the buy button's
     * visibility is not changed here.
     */
    public void setActiveEnd() {
        if (btnAddCart != null) {
            btnAddCart.setVisibility(GONE);
        }
        btnEnabled.setText("活动已结束");
        if (btnEnabled != null) {
            btnEnabled.setVisibility(VISIBLE);
        }
    }

    /**
     * Does nothing when either argument is null. The button type is set before the SKU and
     * promotion data, and the popup is shown last, anchored on the add-to-cart button.
     */
    public void buyNow(CategoryCommoditiesResult.ListBean commDetailToShare, SkuPop skuPop, String type) {
        if (commDetailToShare == null) {
            return;
        }
        if (skuPop == null) {
            return;
        }
        skuPop.setButtonShow(type);
        skuPop.setCheckSku(commDetailToShare);
        skuPop.checkPromotion(commDetailToShare.getStock(), commDetailToShare.getPromotionSummaryInfos());
        skuPop.show(btnAddCart);
    }

    public TextView getShopCart() {
        return tvTrolleyNew;
    }

    public void setOnProBottomClickListener(OnProBottomClickListener listener) {
        this.mlistener = listener;
    }

    /**
     * Buy clicks arrive at onBuyNowClick with a type string; each other action has its own method.
     */
    public interface OnProBottomClickListener {
        void onBuyNowClick(String type);

        void onAddCartClick();

        void onCartClick();

        void onSelfBuyCLick();
    }
}
