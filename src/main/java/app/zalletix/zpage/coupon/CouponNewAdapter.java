/*
 * Feeds a RecyclerView of coupon rows plus helper rows: a tip row that folds unusable coupons in
 * or out, an empty row, a no-more footer and a left-aligned text row. addData and setNewData split
 * incoming coupons by isUseStore into canUseList and canNotUseList, then rebuild couponList, which
 * every position indexes, from those two. Each bind fills the row, styles it from status and wires
 * its button by businessUseType: jump to use, claim through a request, or select one coupon. Rows
 * near a deadline get a countdown timer kept per position, and setNewData cancels them all before
 * reloading.
 */
package app.zalletix.zpage.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.CouponUtil;
import app.zalletix.center.ShopPriceCenter;
import app.zalletix.center.TimeCenter;
import app.zalletix.center.ToastCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.ext.CommonExtKt;
import app.zalletix.common.ext.ImageCropExtKt;
import app.zalletix.common.utils.BusinessUtils;
import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.entity.resulte.CouponNewVo;
import app.zalletix.presenter.store.DiscountCouponModule;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.TimeView;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.help.TimerHelper;
import app.zalletix.zpage.me.activity.RangeStoreActivity;
import app.draleria.bussinessutils.utils.CountDownTimer;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.SpanUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class CouponNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //使用接口
    public static final int BUSINESS_TYPE_USE = 1001;
    //领取接口
    public static final int BUSINESS_TYPE_RECIVE = 1002;
    //选择接口用于下单，等的
    public static final int BUSINESS_TYPE_SELECT = 1003;
    //优惠券，带备注
    public static final int TYPE_ADD_REMARK = 0;
    /**
     * View types: an item's own itemType is used unless it is -1, in which case layoutType is
     * used; TYPE_NORMAL and TYPE_NOT_CAN_USE share one layout and differ only in styling and click
     * handling.
     */
    private static final int TYPE_NO_MORE = 2;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_EMPTY = 3;
    public static final int TYPE_NOT_CAN_USE = 6;
    private static final int TYPE_TIP = 4;
    public static final int TYPE_TIP_GRAVITY_LEFT = 5;
    /**
     * Set once in the constructor; decides what the coupon button does in dealCouponDisplay and
     * whether a row click selects.
     */
    private int businessUseType;
    /**
     * View type for coupons whose itemType is -1; gray and normal also pick the row background
     * from it.
     */
    private int layoutType;
    private OnItemClickListener listener;
    /**
     * The rows actually shown; every position handed to binding and click handlers indexes this
     * list.
     */
    private List<CouponNewVo> couponList;
    /**
     * Usable coupons plus at most one TYPE_TIP row, inserted where the first unusable coupon
     * turned up.
     */
    private List<CouponNewVo> canUseList;
    private List<CouponNewVo> canNotUseList;
    /**
     * Countdown timers keyed by adapter position, created on the first countdown of a day or less;
     * setNewData cancels and clears them.
     */
    private SparseArray<CountDownTimer> timerSparseArray;
    /**
     * isShowCanUseTip stops a second tip row being added, isNoMore adds the footer row, and
     * isExpand says whether canNotUseList is appended after the usable rows.
     */
    private boolean isShowCanUseTip, isNoMore, isExpand;

    /**
     * Defaults to use mode, with TYPE_ADD_REMARK (0) as the fallback view type.
     */
    public CouponNewAdapter() {
        businessUseType = BUSINESS_TYPE_USE;
        layoutType = 0;
        couponList = new ArrayList<>();
        canUseList=new ArrayList<>();
        canNotUseList=new ArrayList<>();
        isShowCanUseTip = false;
        isNoMore = false;
        isExpand=false;
    }

    public List<CouponNewVo> getCouponList() {
        return couponList;
    }

    public CouponNewAdapter(int layoutType, int businessUseType) {
        this.businessUseType = businessUseType;
        this.layoutType = layoutType;
        couponList = new ArrayList<>();
        canUseList=new ArrayList<>();
        canNotUseList=new ArrayList<>();
        isShowCanUseTip = false;
        isNoMore = false;
        isExpand=false;
    }

    /**
     * Appends a page: canUseList and canNotUseList are not cleared, so dealData adds to what
     * earlier calls left there, and couponList is rebuilt from the whole accumulated set. Because
     * isShowCanUseTip also survives, only the first page holding an unusable coupon gets a tip
     * row.
     */
    public void addData(List<CouponNewVo> c) {
        if (couponList == null){
            couponList = new ArrayList<>();
        }
        couponList.clear();
        dealData(c);
        couponList.addAll(canUseList);

        // Any unusable coupon forces the expanded state, so the tip row shows its pull-up arrow.
        if (!canNotUseList.isEmpty()) {
            isExpand=true;
            couponList.addAll(canNotUseList);
        }

        notifyDataSetChanged();
    }

    /**
     * Replaces everything: timers are cancelled so none keeps writing into a row now bound to new
     * data, both split lists and the tip and footer flags are reset, then couponList is rebuilt. A
     * null or empty list yields a single TYPE_EMPTY row instead.
     */
    public void setNewData(List<CouponNewVo> data) {
        if (timerSparseArray != null) {
            for (int i = 0; i < timerSparseArray.size(); i++) {
                CountDownTimer timer = timerSparseArray.valueAt(i);
                if (timer != null) {
                    timer.cancel();
                }
            }
            timerSparseArray.clear();
        }
        if (canUseList!=null){
            canUseList.clear();
        }
        if (canNotUseList!=null){
            canNotUseList.clear();
        }

        isShowCanUseTip = false;
        isNoMore = false;
        dealData(data);
        // A new list rather than a cleared one, so a list obtained earlier from getCouponList
        // keeps its old rows.
        couponList = new ArrayList<>();

        if (ListUtils.isEmpty(data)) {
            empty(couponList);
        } else {
            couponList.addAll(canUseList);
        }

        if (!canNotUseList.isEmpty()) {
            isExpand=true;
            couponList.addAll(canNotUseList);
        }

        notifyDataSetChanged();
    }

    /**
     * Splits data into canUseList and canNotUseList in input order. The tip row joins canUseList
     * when the first unusable coupon is met, so input [A usable, B unusable, C usable] gives
     * canUseList [A, tip, C] and canNotUseList [B]. Null or empty input changes nothing.
     */
    private void dealData(List<CouponNewVo> data){
        if (ListUtils.isEmpty(data)) {
            return;
        }

        for (CouponNewVo couponBean : data) {
            //不可用的
            if (!couponBean.isUseStore()) {
                if (!isShowCanUseTip) {
                    isShowCanUseTip = true;
                    CouponNewVo vo=new CouponNewVo();
                    vo.setItemType(TYPE_TIP);
                    canUseList.add(vo);
                }
                canNotUseList.add(couponBean);
            } else {
                canUseList.add(couponBean);
            }
        }
    }

    /**
     * Sets only this row's flag and refreshes; other rows keep theirs. clearSelected resets every
     * flag but does not refresh, so the change shows only after a later notify or setSelect.
     */
    public void setSelect(int position) {
        couponList.get(position).setSelected(true);
        notifyDataSetChanged();
    }

    public void clearSelected(){
        if(couponList!=null){
            for (CouponNewVo vo:couponList){
                vo.setSelected(false);
            }
        }
    }

    /**
     * Adds one footer row after couponList; repeated calls do nothing until setNewData resets the
     * flag.
     */
    public void noMoreData() {
        if (!isNoMore && couponList != null){
            isNoMore = true;
            notifyDataSetChanged();
        }
    }

    /**
     * Appends the placeholder row to the given list; a null list is ignored.
     */
    public void empty(List<CouponNewVo> data) {
        if (data != null) {
            CouponNewVo couponBean = new CouponNewVo();
            couponBean.setItemType(TYPE_EMPTY);
            data.add(couponBean);
        }
    }

    /**
     * With the footer on, the last position lies past the end of couponList, so it is checked
     * first. Example: three coupons plus isNoMore give a count of four, and position 3 is
     * TYPE_NO_MORE.
     */
    @Override
    public int getItemViewType(int position) {
        if (couponList != null) {
            if (position == getItemCount() - 1 && isNoMore) {
                return TYPE_NO_MORE;
            } else if (position < couponList.size()) {
                int type = couponList.get(position).getItemType();

                if (type != -1) {
                    return type;
                } else {
                    return layoutType;
                }
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (couponList != null) {
            if (isNoMore) {
                return couponList.size() + 1;
            } else {
                return couponList.size();
            }
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Each view type maps to one layout; the two coupon types sharing a layout are told apart
        // at bind time through getItemViewType.
        if (i == TYPE_ADD_REMARK) {
            return new CouponNewRemarkViewHolder(Decoration.createView(viewGroup.getContext(), R.layout.item_coupon_new_remark, viewGroup, false));
        } else if (i == TYPE_NORMAL || i == TYPE_NOT_CAN_USE) {
            return new CouponNewViewHolder(Decoration.createView(viewGroup.getContext(), R.layout.item_coupon_new, viewGroup, false));
        } else if (i == TYPE_NO_MORE) {
            return new ViewHolderMore(Decoration.createView(viewGroup.getContext(), R.layout.coupon_view_more, viewGroup, false));
        } else if (i == TYPE_EMPTY) {
            return new ViewHolderEmpty(Decoration.createView(viewGroup.getContext(), R.layout.empty_common_nothing, viewGroup, false));
        } else if (i == TYPE_TIP) {
            return new ViewHolderTip(Decoration.createView(viewGroup.getContext(), R.layout.coupon_view, viewGroup, false));
        } else if (i == TYPE_TIP_GRAVITY_LEFT) {
            return new ViewHolderLeftTip(Decoration.createView(viewGroup.getContext(), R.layout.coupon_view_gravity_left_tip, viewGroup, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final Context context = viewHolder.itemView.getContext();

        // Remark rows fill the shared coupon fields first, then the remark-only details folded
        // under remarkItem.
        if (viewHolder instanceof CouponNewRemarkViewHolder) {
            final CouponNewVo couponBean = couponList.get(position);
            CouponNewRemarkViewHolder holder = (CouponNewRemarkViewHolder) viewHolder;

            dealCouponBusiness(holder, couponBean, position);

            dealOffLineCouponTag(holder, couponBean, position);

            String couponNo=couponBean.getCouponNo();
            //优惠券备注
            if (TextUtils.isEmpty(couponBean.getRemark())){
                holder.couponNum.setVisibility(View.GONE);
                holder.remark.setText("券号："+couponNo);
            }else {
                holder.remark.setText("备注 : "+couponBean.getRemark());
                holder.couponNum.setVisibility(View.VISIBLE);
                holder.couponNum.setText("券号："+couponNo);
            }

            //优惠券商品使用范围
            String commodityRuleText = "适用商品：";
            // Example: no scope name and scope type 0 give 适用商品：全部商品使用; any other type without a
            // name reads 指定商品.
            if (!TextUtils.isEmpty(couponBean.getCommodityScopeName())){
                commodityRuleText += couponBean.getCommodityScopeName();
            } else {
                commodityRuleText += couponBean.getCommodityScopeType() == 0 ? "全部商品" : "指定商品";
            }
            commodityRuleText += "使用";
            holder.CommodityRule.setText(commodityRuleText);
            //如果优惠券商品使用类型是：全部商品时，不显示使用范围
            if (couponBean.getCommodityScopeType() == 0) {
                holder.CommodityRuleIcon.setVisibility(View.GONE);
            } else {
                holder.CommodityRuleIcon.setVisibility(View.VISIBLE);
                // Only scopes other than all commodities get the arrow and a click that opens the
                // list of commodities the coupon covers, titled from its type and amounts.
                holder.commodityRuleItem.setOnClickListener(v -> {
                    String couponCommodityPageTitle = CouponUtil.getCouponCommodityPageTitle(couponBean.getType(),
                            couponBean.getRequiredMoney(), couponBean.getDiscountMoney(), couponBean.getDiscount());
                    //点击事件去查看商品使用范围
                    UIHelper.startCouponCanUse(context, couponBean.getCouponNo(), couponCommodityPageTitle,
                            couponBean.getCouponUseType(), couponBean.getUseStartTime());
                });
            }

            //优惠券门店使用限制
            if (couponBean.getStoreScopeType() == 0) {
                holder.storeRule.setText("适用门店：全部门店");
                holder.storeRuleIcon.setVisibility(View.INVISIBLE);
            } else if (couponBean.getStoreScopeType() == 1) {
                holder.storeRule.setText("适用门店：指定门店");
                holder.storeRuleIcon.setVisibility(View.VISIBLE);
                // A couponId of -1 falls back to the row's own id when opening the store list.
                holder.storeRuleItem.setOnClickListener(v -> RangeStoreActivity.start(context,
                        couponBean.getCouponId()==-1? couponBean.getId(): couponBean.getCouponId()));
            }

            //优惠券门店配送限制
            String storType="";
            // Codes are matched as substrings, each adding a label with a leading space; for
            // example "1,3" gives 快递配送 and 门店自提 after the prefix. No match hides the line.
            if (couponBean.getUseDeliveryType() != null){
                if (couponBean.getUseDeliveryType().contains("1")){
                    storType+=" 快递配送";
                }
                if (couponBean.getUseDeliveryType().contains("2")){
                    storType+=" 门店配送";
                }
                if (couponBean.getUseDeliveryType().contains("3")){
                    storType+=" 门店自提";
                }
            }
            if (TextUtils.isEmpty(storType)){
                holder.storeDelivery.setVisibility(View.GONE);
            }else {
                holder.storeDelivery.setVisibility(View.VISIBLE);
                holder.storeDelivery.setText("适用配送方式:"+storType);
            }


            // Toggles the details panel; the arrow follows the new visibility, pull-down once
            // hidden and pull-up once shown.
            holder.remarkItem.setOnClickListener((View v) -> {
                holder.other.setVisibility(holder.other.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                holder.openIcon.setImageResource(holder.other.getVisibility() == View.GONE ? R.drawable.icon_pull_down_1 : R.drawable.icon_pull_up_1);
            });

        } else if (viewHolder instanceof CouponNewViewHolder) {
            // Plain and unusable rows share this holder; getItemViewType tells them apart.
            final CouponNewVo couponBean = couponList.get(position);
            BaseCouponViewHolder holder = (BaseCouponViewHolder) viewHolder;

            dealCouponBusiness(holder, couponBean, position);

            dealOffLineCouponTag(holder, couponBean, position);

            if (businessUseType == BUSINESS_TYPE_SELECT) {
                // dealCouponDisplay has already set an identical listener in select mode, and this
                // one replaces it with the same behaviour: unusable rows ignore the tap, the
                // listener hears it first, then only this position stays selected.
                holder.item_coupon.setOnClickListener(v -> {
                    if (viewHolder.getItemViewType() == TYPE_NOT_CAN_USE) {
                        return;
                    }
                    if (listener != null) {
                        listener.OnItemClick(couponBean, position);
                    }
                    for (int i = 0; i < couponList.size(); i++) {
                        couponList.get(i).setSelected(i == position);
                    }
                    notifyDataSetChanged();
                });
            }
            CouponNewViewHolder couponNewViewHolder = (CouponNewViewHolder) viewHolder;
            // Only unusable rows show the reason text, and only when the coupon gives one.
            if (viewHolder.getItemViewType() == TYPE_NOT_CAN_USE) {
                if (couponBean.getUnusableCause()!=null && !couponBean.getUnusableCause().isEmpty()) {
                    couponNewViewHolder.remark.setVisibility(View.VISIBLE);
                    couponNewViewHolder.remark.setText(couponBean.getUnusableCause());
                } else {
                    couponNewViewHolder.remark.setVisibility(View.GONE);
                }
            } else {
                couponNewViewHolder.remark.setVisibility(View.GONE);
            }

        } else if (viewHolder instanceof ViewHolderTip) {
            // The arrow is set from isExpand on every bind so the row always matches the folded
            // state.
            ViewHolderTip holder = (ViewHolderTip) viewHolder;

            if (isExpand) {
                holder.tvExpiry.setCompoundDrawables(null, null, ShopPriceCenter.getInstance().getDrawable(holder.tvExpiry.getContext(), R.drawable.icon_pull_up_1), null);
            } else {
                holder.tvExpiry.setCompoundDrawables(null, null, ShopPriceCenter.getInstance().getDrawable(holder.tvExpiry.getContext(), R.drawable.icon_pull_down_1), null);
            }

            holder.tvExpiry.setOnClickListener(v -> {
                // Expanding appends the unusable coupons after the current rows; collapsing
                // rebuilds the list from canUseList alone, which drops them again.
                if (!isExpand) {
                    isExpand = true;
                    holder.tvExpiry.setCompoundDrawables(null, null, ShopPriceCenter.getInstance().getDrawable(holder.tvExpiry.getContext(), R.drawable.icon_pull_up_1), null);
                    couponList.addAll(canNotUseList);
                    notifyDataSetChanged();
                } else {
                    isExpand = false;
                    holder.tvExpiry.setCompoundDrawables(null, null, ShopPriceCenter.getInstance().getDrawable(holder.tvExpiry.getContext(), R.drawable.icon_pull_down_1), null);
                    couponList.clear();
                    couponList.addAll(canUseList);
                    notifyDataSetChanged();
                }
            });
        } else if (viewHolder instanceof ViewHolderLeftTip) {
            // Shows the row's own text, or nothing when it has none.
            CouponNewVo couponBean = couponList.get(position);
            ViewHolderLeftTip holder = (ViewHolderLeftTip) viewHolder;
            holder.leftTip.setText(couponBean.getCustomerGravityLeftTip() != null ? couponBean.getCustomerGravityLeftTip() : "");
        }
    }


    /**
     * Use type "2" shows the offline tag; null or any other value hides it. position is not read.
     */
    private void dealOffLineCouponTag(BaseCouponViewHolder holder, CouponNewVo couponBean, int position) {
        //处理线下优惠券提示框显示
        if (couponBean.getCouponUseType() != null && couponBean.getCouponUseType().equals("2")) {
            holder.offLineCouponTag.setVisibility(View.VISIBLE);
        } else {
            holder.offLineCouponTag.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the fields both coupon holders share, then hands over to dealCouponDisplay for status,
     * button and validity.
     */
    private void dealCouponBusiness(BaseCouponViewHolder holder, CouponNewVo couponBean, int position) {
        //优惠券商品显示
        if (couponBean.getCommodityScopeType() == 5) {
            String image = "";
            if (!TextUtils.isEmpty(couponBean.getSingleCommodityImage())) {
                image = couponBean.getSingleCommodityImage();
            } else if (couponBean.getCouponUseCommodityDtos() != null && couponBean.getCouponUseCommodityDtos().size() > 0) {
                image = couponBean.getCouponUseCommodityDtos().get(0).getCommodityPic();
            }
            holder.iv_commodity.setVisibility(View.VISIBLE);
            GlideNUtils.loadCornerIcon(holder.iv_commodity, ImageCropExtKt.cropWithImage(image, 160, 160));
        } else {
            holder.iv_commodity.setVisibility(View.GONE);
        }

        String couponName = couponBean.getCouponName();
        // With no name, the scope picks the fallback: type 0 reads as usable on all commodities,
        // any other type as usable on chosen ones.
        if (TextUtils.isEmpty(couponName)) {
            if (couponBean.getCommodityScopeType() == 0) {
                couponName = "购买全部商品可用";
            } else {
                couponName = "购买指定商品可用";
            }
        }

        // Name colors and tag are set on every bind, which is why normal can leave them alone
        // while gray overrides them.
        holder.couponName.setMaxLines(2)
                .setTextColor(R.color.tv_color_black, R.color.white)
                .boldContent()
                .setTagBg(CouponUtil.getTagBgStyleBySendTypeId(holder.itemView.getContext(), couponBean.getType(), couponBean.getCouponSendTypeId()))
                .setTextSize(15f, 11f).setCustomerPadding(R.dimen.dp_2, R.dimen.dp_1)
                .setContent(CouponUtil.getTagContentBySendTypeId(couponBean.getType(), couponBean.getCouponSendTypeId()), couponName);

        // Type 3 shows a discount rate through CouponUtil at sizes 28 and 20; every other type
        // shows a yuan sign at 20sp followed by the formatted discountMoney.
        if (couponBean.getType() == 3) {
            holder.couponMoney.setText(CouponUtil.dealMoneyOfDiscount(couponBean.getDiscount(),
                    28, 20));
        } else {
            SpanUtils.with(holder.couponMoney)
                    .append("¥")
                    .setFontSize(DisplayUtils.sp2px(20))
                    .append(BusinessUtils.getInstance().getPrice(couponBean.getDiscountMoney()))
                    .create();
        }


        // Type 4 hides the rule line, but its text is still set; a null requiredMoney is passed as
        // "0".
        if (couponBean.getType() == 4) {
            holder.couponRule.setVisibility(View.GONE );
        } else{
            holder.couponRule.setVisibility(View.VISIBLE);
        }
        holder.couponRule.setText(CouponUtil.dealRuleOfDiscount(couponBean.getRequiredMoney()==null?"0":couponBean.getRequiredMoney(),
                couponBean.getDiscountMoney(), false));


        dealCouponDisplay(holder, couponBean, position);
    }

    /**
     * Styles the row from its status, wires couponUse for businessUseType, then writes the
     * validity line and, when a deadline is a day or less away, starts a countdown. isCanReceive
     * picks the validity branch: true for claimable rows and unknown business types, false
     * otherwise.
     */
    private void dealCouponDisplay(BaseCouponViewHolder holder, CouponNewVo couponBean, int position) {
        Context context = holder.itemView.getContext();
        //防止本来是只读的但是被重用填入之后显示不对，所以设置不可回收
        holder.setIsRecyclable(false);
        boolean isCanReceive = false;
        // Order matters: the unusable view type wins over status, then status 0 is active, 1 is
        // used, and any other value is expired.
        if (holder.getItemViewType() == TYPE_NOT_CAN_USE) {
            gray(holder, context, "不可用");
        } else if (couponBean.getStatus() == 0) {
            normal(holder, context, "立即使用");
        } else if (couponBean.getStatus() == 1) {
            gray(holder, context, "已使用");
        } else {
            gray(holder, context, "已过期");
        }
        // A coupon not usable in the current store is grayed again, keeping whatever label the
        // step above chose, so status 0 ends as a disabled 立即使用.
        if (!couponBean.isUseStore()) {
            gray(holder, context, holder.couponUse.getText().toString());
        }
        switch (businessUseType) {
            case BUSINESS_TYPE_USE:
                // The button shows only when CouponUtil finds the start time allows use, and its
                // click leaves the jump to CouponUtil.
                boolean isUse = CouponUtil.checkCouponCanUse(couponBean.getUseStartTime());
                holder.couponUse.setVisibility(isUse ? View.VISIBLE : View.GONE);
                holder.couponUse.setOnClickListener(v -> CouponUtil.couponJump(context, couponBean));
                break;
            case BUSINESS_TYPE_RECIVE:
                // Default message for a tap on a row that cannot be claimed.
                String tipMsg = "您已领取过该卡券";
                isCanReceive = true;
                holder.couponUse.setText("立即领取");
                // Remaining stock is num minus getNum. Example: num 10, getNum 3, repeat allowed,
                // limit 2, already received 2: seven are left but the limit is reached, so the
                // label is 已领取 and a tap shows the default message.
                int canReceiveNum = couponBean.getNum() - couponBean.getGetNum();
                if (canReceiveNum > 0) {
                    if (couponBean.isAllowedRepeat()) {
                        if (couponBean.getHasReceivedNum() > 0) {
                            holder.couponUse.setText("再次领取");
                        }

                        if (couponBean.getLimitNum() > 0) {
                            if (couponBean.getHasReceivedNum() == couponBean.getLimitNum()) {
                                holder.couponUse.setText("已领取");
                                isCanReceive = false;
                            }
                        }
                    } else {
                        if (couponBean.getHasReceivedNum() > 0) {
                            holder.couponUse.setText("已领取");
                            isCanReceive = false;
                        }
                    }

                } else {
                    // No stock left: 已领取 if this user already holds one, otherwise 已领完 with its
                    // own message. Example: num 10, getNum 10, none received gives 已领完.
                    isCanReceive = false;
                    if (couponBean.getHasReceivedNum() > 0) {
                        holder.couponUse.setText("已领取");
                    } else {
                        holder.couponUse.setText("已领完");
                        tipMsg = "该卡券已被领完";
                    }
                }
                // Claimable rows carry no message because their tap sends the request instead.
                if (isCanReceive) {
                    tipMsg = "";
                }

                final boolean finalIsCanReceive = isCanReceive;
                final String finalTipMsg = tipMsg;
                holder.couponUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (finalIsCanReceive) {
                            // Claims by coupon number for the current store id; an error only
                            // shows its message.
                            new CommodityRequest()
                                    .reciveCoupon(new DiscountCouponModule(couponBean.getCouponNo(), Constants.getStoreId()), new BaseObserver<CouponNewVo>() {
                                        @Override
                                        public void onNext(CouponNewVo vo) {
                                            super.onNext(vo);
                                            ToastCenter.init().showCenter("领取成功");
                                            // position was captured at bind time. The list may
                                            // have been replaced or shrunk while the request ran,
                                            // so a position out of range or now holding another
                                            // coupon is dropped.
                                            if (couponList == null || position >= couponList.size()
                                                    || couponList.get(position) != couponBean) {
                                                return;
                                            }

                                            // After the guard this is couponBean itself, so the
                                            // copied counts and start time update that object in
                                            // place. Re-adding the same instance and refreshing
                                            // rebinds the row, which recomputes its label from the
                                            // new counts.
                                            CouponNewVo newVo = couponList.get(position);
                                            newVo.setAllowedRepeat(vo.isAllowedRepeat());
                                            newVo.setNum(vo.getNum());
                                            newVo.setHasReceivedNum(vo.getHasReceivedNum());
                                            newVo.setGetNum(vo.getGetNum());
                                            newVo.setUseStartTime(vo.getUseStartTime());

                                            couponList.remove(position);
                                            couponList.add(position, newVo);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            ToastCenter.init().showCenter(e.getMessage());
                                        }
                                    });
                        } else if (!TextUtils.isEmpty(finalTipMsg)) {
                            ToastCenter.init().showCenter(finalTipMsg);
                        }
                    }
                });
                break;
            case BUSINESS_TYPE_SELECT:

                if (holder.getItemViewType() != TYPE_NOT_CAN_USE) {
                    // Unusable rows keep the background that gray gave them.
                    holder.item_coupon.setBackgroundResource(couponBean.isSelected() ? R.drawable.img_coupon_select : R.drawable.img_coupon_notselect);
                }

                holder.item_coupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.getItemViewType() == TYPE_NOT_CAN_USE) {
                            return;
                        }
                        if (listener != null) {
                            listener.OnItemClick(couponBean, position);
                        }
                        for (int i = 0; i < couponList.size(); i++) {
                            couponList.get(i).setSelected(i == position);
                        }
                        notifyDataSetChanged();
                    }
                });

                break;
            default:
                // Unknown business types count as claimable for the validity text only; the button
                // gets no listener here.
                isCanReceive = true;
                break;
        }

        if (isCanReceive) {
            // Claim view: a relative validity wins, shown as validDeadline or else as 领取后N天内有效,
            // for example 领取后7天内有效 when validityDay is 7.
            if (couponBean.getValidityDay() != 0) {
                if (!TextUtils.isEmpty(couponBean.getValidDeadline())) {
                    holder.tip.setText(couponBean.getValidDeadline());
                } else {
                    holder.tip.setText("领取后" + couponBean.getValidityDay() + "天内有效");
                }
            } else {
                // Fixed window: once started, only the end date is shown with 过期; before that,
                // start and end are both shown. The dashes getYmd returns are turned into dots.
                long current = TimeCenter.getRealCurrentTime();
                String validityStartTime = couponBean.getValidityStartTime();
                long startTime = TimerHelper.getInstance().formatTime(validityStartTime);
                String validityEndTime = TimerHelper.getInstance().getYmd(couponBean.getValidityEndTime()).replaceAll("-", ".");
                if (current >= startTime) {
                    holder.tip.setText(validityEndTime + "过期");
                } else {
                    String ymd = TimerHelper.getInstance().getYmd(validityStartTime).replaceAll("-", ".");
                    holder.tip.setText(ymd + "-" + validityEndTime);
                }
            }
        } else {
            // Owned-coupon view: start and end fall back from the validity times to the use times
            // when empty, and CouponUtil writes the base tip, which the countdown below may
            // overwrite.
            long current = TimeCenter.getRealCurrentTime();
            String useTime = couponBean.getValidityStartTime();

            if (TextUtils.isEmpty(useTime)) {
                useTime = couponBean.getUseStartTime();
            }
            long startTime = TimerHelper.getInstance().formatTime(useTime);

            String endTime = couponBean.getValidityEndTime();
            if (TextUtils.isEmpty(endTime)) {
                endTime = couponBean.getUseEndTime();
            }
            long endTimeL = TimerHelper.getInstance().formatTime(endTime);

            CouponUtil.dealValidDateTip(holder.tip, couponBean.getStatus() == 0, couponBean.getValidityStartDay() + "",
                    couponBean.getUseStartTime() != null ? couponBean.getUseStartTime() : couponBean.getValidityStartTime(),
                    couponBean.getUseEndTime() != null ? couponBean.getUseEndTime() : couponBean.getValidityEndTime()
                    , true);
            if (couponBean.getStatus() == 0) {
                // For an active coupon the start comes from useStartTime alone, replacing the
                // fallback computed above.
                startTime = TimerHelper.getInstance().formatTime(couponBean.getUseStartTime());
                boolean isUse = false;
                // isUse true means the countdown ends when the coupon becomes usable; false means
                // it ends at expiry, the default target.
                long targetTime = endTimeL;
                //不可用才计算时间
                if (current < startTime) {
                    isUse = true;
                    targetTime = startTime;
                    long diffTime = targetTime - current;

                    // More than a day before the start: show whole days rounded half up, so a gap
                    // of 1.6 days reads 2天后可用, and aim any timer at the end time instead.
                    if (diffTime > TimerHelper.getInstance().oneDay) {
                        BigDecimal diffTimeB = new BigDecimal(diffTime);
                        String diffTimeS = diffTimeB.divide(new BigDecimal(TimerHelper.getInstance().oneDay), 0, RoundingMode.HALF_UP).toPlainString();
                        holder.tip.setText(diffTimeS + "天后可用");
                        targetTime = endTimeL;
                        isUse = true;
                    } else {
                        targetTime = startTime;
                    }

                }
                // A timer runs only when the target is ahead and at most one day away; otherwise
                // the clock is hidden and the text set above stays.
                if (targetTime > current) {

                    if (targetTime - current > TimerHelper.getInstance().oneDay) {
                        holder.timeView.setVisibility(View.GONE);
                    } else {
                        holder.timeView.setVisibility(View.VISIBLE);
                        holder.timeView
                                .initHour(R.color.white, 11f, R.drawable.bg_timer_coupon)
                                .initSecond(R.color.white, 11f, R.drawable.bg_timer_coupon)
                                .initMinute(R.color.white, 11f, R.drawable.bg_timer_coupon)
                                .setMarkColor(R.color.color_ff5400).timeBold();
                        if (timerSparseArray == null) {
                            timerSparseArray = new SparseArray<>();
                        }
                        // Any earlier timer for this position is cancelled first, so a rebind
                        // never leaves two timers writing to the same row.
                        CountDownTimer countDownTimer = timerSparseArray.get(position);
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        final boolean finalUse = isUse;
                        final long finalEndTimeL = targetTime;
                        countDownTimer = TimerHelper.getInstance().startTimer(current, targetTime, new BaseObserver<String>() {
                            @Override
                            public void onNext(String time) {
                                super.onNext(time);

                                // A "0" tick is treated as the end: the timer drops itself from
                                // the map, hides the clock and shows the target date followed by
                                // 可用 or 过期.
                                if (time.equals("0")) {
                                    timerSparseArray.remove(position);
                                    holder.timeView.setVisibility(View.GONE);
                                    if (finalUse) {
                                        String s = TimerHelper.getInstance().getYmd(finalEndTimeL).replaceAll("-", ".");
                                        holder.tip.setText(s + "可用");
                                    } else {
                                        String s = TimerHelper.getInstance().getYmd(finalEndTimeL).replaceAll("-", ".");
                                        holder.tip.setText(s + "过期");
                                    }

                                } else {
                                    // Every other tick shows the remaining time beside a short 可用
                                    // or 过期 label.
                                    holder.timeView.setVisibility(View.VISIBLE);
                                    holder.timeView.setContent("", time);
                                    if (finalUse) {
                                        holder.tip.setText("可用");
                                    } else {
                                        holder.tip.setText("过期");
                                    }
                                }

                            }
                        });
                        // Stored by position so setNewData, or a later bind of the same position,
                        // can cancel it.
                        timerSparseArray.put(position, countDownTimer);
                    }

                } else {
                    holder.timeView.setVisibility(View.GONE);

                }

            } else {
                holder.timeView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Views shared by both coupon layouts, with ids from both R classes; binding happens in each
     * subclass constructor, not here.
     */
    abstract class BaseCouponViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.couponLayoutView)
        ConstraintLayout item_coupon;
        @BindView(R.id.commodity)
        ImageView iv_commodity;
        @BindView(app.zalletix.draleria.R.id.couponName)
        DecorationTextView couponName;
        @BindView(R.id.timeView)
        TimeView timeView;
        @BindView(app.zalletix.draleria.R.id.tip)
        TextView tip;
        @BindView(app.zalletix.draleria.R.id.couponMoney)
        TextView couponMoney;
        @BindView(app.zalletix.draleria.R.id.couponRule)
        TextView couponRule;
        @BindView(R.id.couponUse)
        TextView couponUse;
        @BindView(R.id.offLineCouponTag)
        FrameLayout offLineCouponTag;

        public BaseCouponViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for TYPE_NORMAL and TYPE_NOT_CAN_USE rows; its remark line shows an unusable coupon's
     * reason.
     */
    class CouponNewViewHolder extends BaseCouponViewHolder {
        @BindView(R.id.remark)
        TextView remark;

        CouponNewViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for TYPE_ADD_REMARK rows; ButterKnife.bind runs the remark binding, which fills the
     * base fields too.
     */
    public class CouponNewRemarkViewHolder extends BaseCouponViewHolder {
        @BindView(app.zalletix.draleria.R.id.couponRemark)
        TextView remark;
        @BindView(app.zalletix.draleria.R.id.remarkItem)
        ConstraintLayout remarkItem;
        @BindView(app.zalletix.draleria.R.id.other)
        ConstraintLayout other;
        @BindView(app.zalletix.draleria.R.id.openIcon)
        ImageView openIcon;
        @BindView(app.zalletix.draleria.R.id.storeRuleItem)
        ConstraintLayout storeRuleItem;
        @BindView(R.id.CommodityRule)
        TextView CommodityRule;
        @BindView(app.zalletix.draleria.R.id.storeRule)
        TextView storeRule;
        @BindView(app.zalletix.draleria.R.id.storeRuleIcon)
        ImageView storeRuleIcon;
        @BindView(R.id.tv_title_storeDelivery)
        TextView storeDelivery;
        @BindView(app.zalletix.draleria.R.id.couponNum)
        TextView couponNum;
        @BindView(app.zalletix.draleria.R.id.commodityRuleItem)
        ConstraintLayout commodityRuleItem;
        @BindView(R.id.CommodityRuleIcon)
        ImageView CommodityRuleIcon;

        public CouponNewRemarkViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holds the fold toggle for unusable coupons; its arrow and click are set in onBindViewHolder.
     */
    static class ViewHolderTip extends RecyclerView.ViewHolder {
        @BindView(R.id.tvExpiry)
        TextView tvExpiry;

        ViewHolderTip(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Footer for the no-more state; onBindViewHolder has no branch for it, so it shows its layout
     * unchanged.
     */
    static class ViewHolderMore extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMore)
        TextView tvMore;

        ViewHolderMore(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    static class ViewHolderLeftTip extends RecyclerView.ViewHolder {
        @BindView(R.id.leftTip)
        TextView leftTip;

        ViewHolderLeftTip(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Placeholder row with nothing to bind.
     */
    public static class ViewHolderEmpty extends RecyclerView.ViewHolder {

        public ViewHolderEmpty(@NonNull View v) {
            super(v);
        }
    }

    /**
     * Gray style. layoutType TYPE_NORMAL or an unusable row gets the overdue background, and
     * TYPE_ADD_REMARK the overdue-remarks one; other layout types keep the current background.
     * Sets the text and disables the button.
     */
    private void gray(BaseCouponViewHolder holder, Context context, String text) {
        if (layoutType == TYPE_NORMAL||holder.getItemViewType() == TYPE_NOT_CAN_USE) {
            holder.item_coupon.setBackgroundResource(R.drawable.img_coupon_overdue_notselect);
        } else if (layoutType == TYPE_ADD_REMARK) {
            holder.item_coupon.setBackgroundResource(R.drawable.img_coupon_overdue_remarks);
        }
        holder.couponName.setTextColor(R.color.tv_color_b2, R.color.white);
        holder.tip.setTextColor(context.getResources().getColor(R.color.tv_color_b2));
        holder.couponUse.setText(text);
        holder.couponUse.setEnabled(false);
        holder.couponUse.setTextColor(context.getResources().getColor(R.color.tv_color_b2));
        holder.couponUse.setBackgroundResource(R.drawable.bt_coupon_white);
        holder.couponName.setTagBg(CommonExtKt.findDrawable(context, R.drawable.bg_coupon_tag_gray));
    }

    /**
     * Active style. Unlike gray, it leaves couponName's colors and tag as dealCouponBusiness set
     * them, and layout types other than TYPE_NORMAL and TYPE_ADD_REMARK keep their current
     * background.
     */
    private void normal(BaseCouponViewHolder holder, Context context, String text) {
        if (layoutType == TYPE_NORMAL) {
            holder.item_coupon.setBackgroundResource(R.drawable.img_coupon_notselect);
        } else if (layoutType == TYPE_ADD_REMARK) {
            holder.item_coupon.setBackgroundResource(R.drawable.img_coupon_remarks);
        }

        holder.couponUse.setText(text);
        holder.couponUse.setEnabled(true);
        holder.tip.setTextColor(context.getResources().getColor(R.color.color_ff5400));
        holder.couponUse.setBackgroundResource(R.drawable.bt_coupon);
        holder.couponUse.setTextColor(context.getResources().getColor(R.color.color_coupon_text));
    }


    /**
     * Used only in select mode, from a coupon row's click.
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    public interface OnItemClickListener {
        /**
         * Called with the position captured at bind time, before the selection flags are updated.
         */
        void OnItemClick(CouponNewVo couponBean, int position);
    }
}
