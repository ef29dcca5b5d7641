/*
 * Feeds a RecyclerView with coupons, split into usable and unusable ones, plus a single fold row
 * that expands or collapses the unusable part, an optional footer row and an empty-state row.
 * Callers push pages through addList, which sorts each coupon by isUseStore into validList or
 * expiryList and rebuilds dataList, the list that rows are read from. clear resets the source
 * lists before a reload, addFooter adds the footer and showEmptyView toggles the placeholder.
 * getItemCount and getItemViewType map positions onto dataList first, then onto the empty row and
 * the footer, and onCreateViewHolder picks a holder for each type. onBindViewHolder styles each
 * coupon row from isPast and the type set through setMark, and clicks on the fold row rewrite
 * dataList directly.
 */
package app.zalletix.zpage.me.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ShopPriceCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.common.utils.BusinessUtils;
import app.zalletix.entity.resulte.CouponResult;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.me.activity.RangeStoreActivity;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values serve both as the item type stored on each ListBean and as the RecyclerView
     * view type. TYPE_SHOP is 0, the same value RecyclerView's default getItemViewType returns.
     */
    private static final int TYPE_SHOP = 0;
    private static final int TYPE_FOLD = 1;
    private static final int TYPE_FOO = 2;
    private static final int TYPE_EMPTY = 3;
    /**
     * Set by setIsPast and read only in onBindViewHolder, so a change shows once rows are bound
     * again; nothing here notifies for it.
     */
    private boolean isPast = false;

    /**
     * Coupons whose isUseStore is false, in arrival order, shown after the fold row only while
     * isExpand is true.
     */
    private List<CouponResult.ListBean> expiryList = new ArrayList<>();
    /**
     * Usable coupons plus, once, the fold row; later pages append after it, so their usable
     * coupons come after the fold row.
     */
    private List<CouponResult.ListBean> validList = new ArrayList<>();
    /**
     * The rows actually shown, rebuilt from validList and expiryList; adapter positions 0 to
     * size-1 index into it.
     */
    private List<CouponResult.ListBean> dataList = new ArrayList<>();

    /**
     * True once the fold row has been added to validList, so later pages never add a second one;
     * clear resets it.
     */
    private boolean hasExired = false;
    /**
     * Whether the fold row is open; clear does not reset it, so the next addList keeps the current
     * state.
     */
    private boolean isExpand = false;
    /**
     * True once addFooter has run; it makes getItemCount count one row past dataList when there is
     * data.
     */
    private boolean isNoMore = false;
    private boolean showEmptyView = false;
    /**
     * Created on the first use-button click; maps a coupon number to how many times its button was
     * pressed.
     */
    private HashMap<String, Object> map;
    /**
     * Set through setMark; onBindViewHolder compares it with 0 and 1 while isPast is true.
     */
    private int couponType;

    /**
     * list must not be null. Example on a fresh adapter with A usable, B not and C usable:
     * validList becomes [A, C, fold], expiryList [B], and dataList [A, C, fold] while collapsed or
     * [A, C, fold, B] when expanded. A later page with a usable D gives validList [A, C, fold, D].
     */
    public void addList(List<CouponResult.ListBean> list) {

        boolean isExist = false;

        for (int i = 0; i < list.size(); i++) {
            CouponResult.ListBean listBean = list.get(i);
            // Both branches tag the bean as a shop row; only the list it goes to differs.
            if (listBean.isUseStore()) {
                listBean.setItemType(TYPE_SHOP);
                validList.add(listBean);
            } else {
                listBean.setItemType(TYPE_SHOP);
                expiryList.add(listBean);
                isExist = true;
            }
        }
        if (isExist && !hasExired) {
            // append a single fold row that expands the unusable coupons
            hasExired = true;
            CouponResult.ListBean listBean = new CouponResult.ListBean();
            listBean.setItemType(TYPE_FOLD);
            validList.add(listBean);
        }
        // Rebuilding from validList shows the usable coupons and the fold row, followed by
        // expiryList while the fold row is expanded.
        dataList.clear();
        dataList.addAll(validList);
        if (isExpand)
            dataList.addAll(expiryList);
        notifyDataSetChanged();
    }

    /**
     * Shows the footer once, and repeated calls do nothing until clear. The insert is announced at
     * index dataList.size(), the footer's position, and only when there are rows, since
     * getItemCount counts no footer for an empty list.
     */
    public void addFooter() {
        if (!isNoMore) {
            isNoMore = true;
            if (!ListUtils.isEmpty(dataList))
                notifyItemInserted(dataList.size());
        }
    }

    // resets the collected coupons before a reload
    public void clear() {
        // Only the source lists and flags are reset; dataList and the shown rows stay until the
        // next addList rebuilds them and notifies. isExpand and showEmptyView are kept.
        hasExired = false;
        isNoMore = false;

        if (!ListUtils.isEmpty(validList))
            validList.clear();
        if (!ListUtils.isEmpty(expiryList))
            expiryList.clear();
    }

    public void setIsPast(boolean isPast) {
        this.isPast = isPast;
    }

    /**
     * Positions inside dataList take the bean's item type, and a bean with any other type falls
     * through to the default 0. Past the data, position 0 of an empty list with showEmptyView is
     * the empty row, and the last position is the footer when isNoMore is set. Example: three rows
     * plus the footer give four items, and position 3 returns TYPE_FOO.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < this.dataList.size()) {
            if (this.dataList.get(position).getItemType() == TYPE_SHOP)
                return TYPE_SHOP;
            else if (this.dataList.get(position).getItemType() == TYPE_FOLD) {
                return TYPE_FOLD;
            }
        }
        if (isEmptyPosition(position))
            return TYPE_EMPTY;
        if (isNoMore && getItemCount() - 1 == position)
            return TYPE_FOO;
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // With data, the footer adds one row. With no data the footer is never counted, and the
        // list is one empty row or nothing.
        if (!ListUtils.isEmpty(dataList)) {
            return isNoMore ? dataList.size() + 1 : dataList.size();
        } else {
            if (showEmptyView)
                return 1;
            else
                return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the three named ones, including TYPE_EMPTY, gets the
        // placeholder holder.
        if (viewType == TYPE_SHOP) {
            return new ShopViewHolder(Decoration.createView(parent.getContext(), R.layout.item_my_coupon_voucher));
        } else if (viewType == TYPE_FOLD) {
            return new ViewHolder(Decoration.createView(parent.getContext(), R.layout.coupon_view, parent, false));
        } else if (viewType == TYPE_FOO) {
            return new ViewHolderMore(Decoration.createView(parent.getContext(), R.layout.coupon_view_more, parent, false));
        } else {
            return new ViewHolderEmpty(Decoration.createView(parent.getContext(), R.layout.empty_common_nothing, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty row binds nothing; every other holder is matched by its class rather than by
        // view type.
        if (!isEmptyPosition(position)){
            if (holder instanceof ShopViewHolder) {
            // position lies inside dataList here, because a ShopViewHolder is only created for
            // TYPE_SHOP, which getItemViewType returns only for positions inside dataList.
            CouponResult.ListBean listBean = dataList.get(position);

            final ShopViewHolder holder1 = (ShopViewHolder) holder;
            // The use-button path below casts this context to Activity for startSecondClass, so it
            // must be one there.
            final Context context = holder1.itemView.getContext();
            // Holders are recycled, so the details toggle is reset to closed on every bind. The
            // setTextView listeners unbox this tag, so it must be a Boolean before the first
            // click.
            holder1.tvDetails.setTag(false);

            // Only send type 8 shows tvGiu with its fixed text; every other type hides it.
            switch (listBean.getCouponSendTypeId()) {
                case 8:
                    holder1.tvGiu.setVisibility(View.VISIBLE);
                    holder1.tvGiu.setText("\u5bfc\u8d2d\u6d3e\u5238");
                    break;
                default:
                    holder1.tvGiu.setVisibility(View.GONE);
                    break;
            }

            // tvLabel collapses with GONE when the label is empty, while newMark below uses
            // INVISIBLE and keeps its space.
            holder1.tvLabel.setVisibility(StringUtils.isEmpty(listBean.getLabel()) ? View.GONE : View.VISIBLE);
            holder1.tvLabel.setText(listBean.getLabel());
            // Styling splits three ways: isPast with couponType 1, where usable coupons get an
            // active, clickable look; isPast with couponType 0; and !isPast. The last two use the
            // grey past backgrounds with different button text. A branch leaves any view it does
            // not set as the previous row bound to this holder left it, and with isPast and any
            // other couponType no styling runs.
            if (isPast) {
                if (couponType == 1) {

                    if (listBean.isUseStore()) {
                        // vipScopeType 2 takes the white colour set and the first setTextView
                        // overload with its icons; any other value takes the normal set and the _1
                        // icons.
                        if (listBean.getVipScopeType() == 2) {
                            holder1.llLeft.setBackgroundResource(R.drawable.me_bg_coupon_white_left);
                            holder1.llRight.setBackgroundResource(R.drawable.me_bg_coupon_white_right);
                            holder1.tvCouponNumber.setTextColor(context.getResources().getColor(R.color.tv_color_black));
                            holder1.tvDate.setTextColor(context.getResources().getColor(R.color.tv_color_222));
                            holder1.tvScope.setTextColor(context.getResources().getColor(R.color.tv_color_black));
                            holder1.tvRequiredMoney.setTextColor(context.getResources().getColor(R.color.white));
                            holder1.tvPrice.setTextColor(context.getResources().getColor(R.color.white));
                            holder1.newMark.setTextColor(context.getResources().getColor(R.color.tv_color_222));
                            holder1.tvRemark.setTextColor(context.getResources().getColor(R.color.white));
                            holder1.tvName.setTextColor(context.getResources().getColor(R.color.tv_color_222));
                            holder1.tvMoney.setTextColor(context.getResources().getColor(R.color.white));
                            holder1.btnUse.setBackgroundResource(R.drawable.bg_rd_33_33_22p);
                            holder1.btnUse.setTextColor(context.getResources().getColor(R.color.white));
                            holder1.tvDetails.setTextColor(context.getResources().getColor(R.color.tv_color_222));

                            // setCompoundDrawables draws with the drawable's existing bounds,
                            // unlike setCompoundDrawablesWithIntrinsicBounds.
                            Drawable drawable = ShopPriceCenter.getInstance().getDrawable(holder1.tvDetails.getContext(), R.drawable.icon_pull_down);
                            holder1.tvDetails.setCompoundDrawables(null, null, drawable, null);

                            setTextView(holder1.tvDetails, holder1.llHint);
                            holder1.line.setBackgroundResource(R.drawable.bg_4d_ff);

                        } else {
                            holder1.llLeft.setBackgroundResource(R.drawable.bg_pro_details_coupon_normal_left_money);
                            holder1.llRight.setBackgroundResource(R.drawable.me_bg_coupon_normal_right);
                            holder1.tvCouponNumber.setTextColor(context.getResources().getColor(R.color.tv_color_black));
                            holder1.tvDate.setTextColor(context.getResources().getColor(R.color.color_black));
                            holder1.tvScope.setTextColor(context.getResources().getColor(R.color.tv_color_black));
                            holder1.tvRequiredMoney.setTextColor(context.getResources().getColor(R.color.tv_color_222));
                            holder1.tvPrice.setTextColor(context.getResources().getColor(R.color.tv_color_222));
                            holder1.tvRemark.setTextColor(context.getResources().getColor(R.color.tv_color_black));
                            holder1.tvName.setTextColor(context.getResources().getColor(R.color.color_black));
                            holder1.newMark.setTextColor(context.getResources().getColor(R.color.color_black));
                            holder1.tvMoney.setTextColor(context.getResources().getColor(R.color.tv_color_222));
                            holder1.btnUse.setBackgroundResource(R.drawable.bg_rd_f23_d3d_22p);
                            holder1.btnUse.setTextColor(context.getResources().getColor(R.color.tv_color_222));
                            holder1.llHint.setBackgroundColor(context.getResources().getColor(R.color.tv_fef3));
                            holder1.tvDetails.setTextColor(context.getResources().getColor(R.color.tv_color_666));

                            Drawable drawable = ShopPriceCenter.getInstance().getDrawable(holder1.tvDetails.getContext(), R.drawable.icon_pull_down_1);
                            holder1.tvDetails.setCompoundDrawables(null, null, drawable, null);

                            setTextView(holder1.tvDetails, holder1.llHint, null);
                            holder1.line.setBackgroundResource(R.drawable.bg_1a_00);
                        }
                        // Enabled here because the not-usable branch disables the same recycled
                        // button.
                        holder1.btnUse.setEnabled(true);
                        // The listener captures this row's listBean and context, and a rebind
                        // replaces it.
                        holder1.btnUse.setOnClickListener(view -> {
                            // Commodity scope types 3 and 4 open the coupon's product list. They
                            // pass getCouponId, or getId when that is -1, and a title built from
                            // required and discount money like tvRequiredMoney. Any other type
                            // opens the second-class page.
                            if (listBean.getCommodityScopeType() == 3 || listBean.getCommodityScopeType() == 4) {
                                UIHelper.startCouponProduct(context, listBean.getCouponId() == -1 ? listBean.getId() : listBean.getCouponId(), "\u6ee1" + BusinessUtils.getInstance().getPrice(listBean.getRequiredMoney()) + "\u51cf" + BusinessUtils.getInstance().getPrice(listBean.getDiscountMoney()));

                            } else UIHelper.startSecondClass((Activity) context);

                            // count clicks per coupon number
                            if (map == null)
                                map = new HashMap<>();
                            if (map.containsKey(listBean.getCouponNo())) {
                                // Values are only ever stored as Integer, so the cast unboxes.
                                // Example: three clicks on one coupon number leave it mapped to 3.
                                int num = (int) map.get(listBean.getCouponNo());
                                num++;
                                map.put(listBean.getCouponNo(), num);
                            } else {
                                map.put(listBean.getCouponNo(), 1);
                            }
                        });

                    } else {
                        // A coupon whose isUseStore is false gets the past backgrounds and a
                        // disabled button, with the same text colours as the normal usable style.
                        holder1.btnUse.setText("\u7acb\u5373\u4f7f\u7528");
                        holder1.btnUse.setEnabled(false);
                        holder1.llLeft.setBackgroundResource(R.drawable.me_bg_coupon_past_left);
                        holder1.llRight.setBackgroundResource(R.drawable.me_bg_coupon_past_right);
                        holder1.btnUse.setBackgroundResource(R.drawable.bg_rd_b2_b2_15p);
                        holder1.btnUse.setTextColor(context.getResources().getColor(R.color.white));
                        holder1.line.setBackgroundResource(R.drawable.bg_1a_00);

                        holder1.tvCouponNumber.setTextColor(context.getResources().getColor(R.color.tv_color_black));
                        holder1.tvDate.setTextColor(context.getResources().getColor(R.color.tv_color_black));
                        holder1.tvScope.setTextColor(context.getResources().getColor(R.color.tv_color_black));
                        holder1.tvRequiredMoney.setTextColor(context.getResources().getColor(R.color.tv_color_222));
                        holder1.tvPrice.setTextColor(context.getResources().getColor(R.color.tv_color_222));
                        holder1.tvRemark.setTextColor(context.getResources().getColor(R.color.tv_color_black));
                        holder1.tvName.setTextColor(context.getResources().getColor(R.color.tv_color_black));
                        holder1.newMark.setTextColor(context.getResources().getColor(R.color.tv_color_black));
                        holder1.tvMoney.setTextColor(context.getResources().getColor(R.color.tv_color_222));
                        holder1.tvDetails.setTextColor(context.getResources().getColor(R.color.tv_color_666));

                        Drawable drawable = ShopPriceCenter.getInstance().getDrawable(holder1.tvDetails.getContext(), R.drawable.icon_pull_down_1);
                        holder1.tvDetails.setCompoundDrawables(null, null, drawable, null);

                        setTextView(holder1.tvDetails, holder1.llHint, null);

                    }
                } else if (couponType == 0) {
                    // couponType 0 sets the button text, backgrounds and details toggle, but no
                    // text colours and not the button's enabled state.
                    holder1.btnUse.setText("\u5df2\u4f7f\u7528");
                    holder1.llLeft.setBackgroundResource(R.drawable.me_bg_coupon_past_left);
                    holder1.llRight.setBackgroundResource(R.drawable.me_bg_coupon_past_right);
                    holder1.btnUse.setBackgroundResource(R.drawable.bg_rd_b2_b2_15p);
                    holder1.btnUse.setTextColor(context.getResources().getColor(R.color.white));
                    setTextView(holder1.tvDetails, holder1.llHint,null);
                    holder1.line.setBackgroundResource(R.drawable.bg_1a_00);

                }
            } else {
                // When isPast is false every coupon is drawn with the past backgrounds and this
                // button text, whatever couponType or isUseStore hold.
                holder1.btnUse.setText("\u5df2\u8fc7\u671f");
                holder1.llLeft.setBackgroundResource(R.drawable.me_bg_coupon_past_left);
                holder1.llRight.setBackgroundResource(R.drawable.me_bg_coupon_past_right);
                holder1.btnUse.setBackgroundResource(R.drawable.bg_rd_b2_b2_15p);
                holder1.btnUse.setTextColor(context.getResources().getColor(R.color.white));
                setTextView(holder1.tvDetails, holder1.llHint,null);
                holder1.line.setBackgroundResource(R.drawable.bg_1a_00);

            }
            // The fields below are filled for every coupon row, whatever the branch above chose.
            holder1.tvCouponNumber.setText("\u5238\u53f7\uff1a" + listBean.getCouponDetailNo());
            holder1.tvScope.setText("\u9002\u7528\u8303\u56f4\uff1a\u53ef\u8d2d\u4e70" + listBean.getCommodityScopeName() + "\u4f7f\u7528");
            holder1.newMark.setVisibility(StringUtils.isEmpty(listBean.getRemark()) ? View.INVISIBLE : View.VISIBLE);
            holder1.newMark.setText(listBean.getRemark());
            // Start and end times are joined with a hyphen exactly as the bean returns them.
            holder1.tvDate.setText(listBean.getStartTime() + "-" + listBean.getEndTime());
            // With an empty coupon name, the name is built from a fixed prefix and the commodity
            // scope name.
            holder1.tvName.setText((StringUtils.isEmpty(listBean.getCouponName()) ? "\u8d2d\u4e70" + listBean.getCommodityScopeName() : listBean.getCouponName()));
            // Both amounts go through BusinessUtils.getPrice; tvPrice repeats the discount alone.
            holder1.tvRequiredMoney.setText("\u6ee1" + BusinessUtils.getInstance().getPrice(listBean.getRequiredMoney()) + "\u51cf" + BusinessUtils.getInstance().getPrice(listBean.getDiscountMoney()));
            holder1.tvPrice.setText(BusinessUtils.getInstance().getPrice(listBean.getDiscountMoney()));

            // Store scope 0 clears the listener and icon that a recycled holder may carry from a
            // scope-1 row. Scope 1 opens RangeStoreActivity for the coupon id, and other values
            // leave tvRange as previously bound.
            if (listBean.getStoreScopeType() == 0) {
                holder1.tvRange.setText("\u9002\u7528\u95e8\u5e97\uff1a\u5168\u90e8\u95e8\u5e97");
                holder1.tvRange.setOnClickListener(null);
                holder1.tvRange.setCompoundDrawables(null, null, null, null);
            } else if (listBean.getStoreScopeType() == 1) {
                holder1.tvRange.setText("\u9002\u7528\u95e8\u5e97\uff1a\u6307\u5b9a\u95e8\u5e97");
                holder1.tvRange.setOnClickListener(v -> RangeStoreActivity.start(context, listBean.getCouponId()));

                holder1.tvRange.setCompoundDrawables(null, null, ShopPriceCenter.getInstance().getDrawable(holder1.tvRange.getContext(), R.drawable.icon_coupon_applyshop), null);
            }
        } else if (holder instanceof ViewHolder) {
            final ViewHolder holder1 = (ViewHolder) holder;
            // The arrow follows isExpand at bind time, so after notifyDataSetChanged it matches
            // the state the click just set.
            holder1.tvExpiry.setCompoundDrawables(null, null, ShopPriceCenter.getInstance().getDrawable(holder1.tvExpiry.getContext(), isExpand ? R.drawable.icon_pull_up_1 : R.drawable.icon_pull_down_1), null);
            holder1.tvExpiry.setOnClickListener(view -> {
                // Expanding appends expiryList to the current dataList, and collapsing rebuilds
                // dataList from validList. Example: [A, C, fold] expands to [A, C, fold, B] and
                // collapses back to [A, C, fold].
                if (!isExpand) {
                    isExpand = true;
                    holder1.tvExpiry.setCompoundDrawables(null, null, ShopPriceCenter.getInstance().getDrawable(holder1.tvExpiry.getContext(), R.drawable.icon_pull_up_1), null);

                    dataList.addAll(expiryList);
                    // A full refresh, since every row after the fold row and the footer position
                    // move.
                    notifyDataSetChanged();

                } else {
                    isExpand = false;
                    holder1.tvExpiry.setCompoundDrawables(null, null, ShopPriceCenter.getInstance().getDrawable(holder1.tvExpiry.getContext(), R.drawable.icon_pull_down_1), null);

                    dataList.clear();
                    dataList.addAll(validList);
                    notifyDataSetChanged();
                }

            });
        } else if (holder instanceof ViewHolderMore) {
            ViewHolderMore holder1 = (ViewHolderMore) holder;
            holder1.tvMore.setVisibility(View.VISIBLE);
        }
        }
    }
    /**
     * True only for position 0 when showEmptyView is set and there are no rows. It serves both the
     * view type and the bind skip, and a null dataList counts as empty.
     */
    public boolean isEmptyPosition(int position) {
        int count = dataList != null ? dataList.size() : 0;
        return position == 0 && showEmptyView && count == 0;
    }
    /**
     * Notifies only when the value changes, so repeated calls with the same flag do not refresh
     * the list.
     */
    public void showEmptyView(boolean show) {
        if (show != showEmptyView) {
            showEmptyView = show;
            notifyDataSetChanged();
        }
    }

    /**
     * Turns textView into a toggle for the hint block. The Boolean tag records whether the block
     * is open, and each click flips visibility, icon and tag. This overload uses icon_pull_down
     * and icon_pull_up and serves the vipScopeType 2 style.
     */
    private void setTextView(TextView textView, RelativeLayout linearLayout) {
            textView.setOnClickListener(view -> {
                if ((boolean) textView.getTag()) {
                    linearLayout.setVisibility(View.GONE);
                    Drawable drawable = ShopPriceCenter.getInstance().getDrawable(textView.getContext(), R.drawable.icon_pull_down);
                    textView.setCompoundDrawables(null, null, drawable, null);

                    textView.setTag(false);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);

                    Drawable drawable = ShopPriceCenter.getInstance().getDrawable(textView.getContext(), R.drawable.icon_pull_up);
                    textView.setCompoundDrawables(null, null, drawable, null);

                    textView.setTag(true);

                }
            });

    }
    /**
     * Same toggle with the _1 icon variants, used by the other coupon styles.
     */
    private void setTextView(TextView textView, RelativeLayout linearLayout, TextView tvLabel) {
            textView.setOnClickListener(view -> {
                if ((boolean) textView.getTag()) {
                    linearLayout.setVisibility(View.GONE);
                    Drawable drawable = ShopPriceCenter.getInstance().getDrawable(textView.getContext(), R.drawable.icon_pull_down_1);
                    textView.setCompoundDrawables(null, null, drawable, null);
                    textView.setTag(false);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                    Drawable drawable = ShopPriceCenter.getInstance().getDrawable(textView.getContext(), R.drawable.icon_pull_up_1);
                    textView.setCompoundDrawables(null, null, drawable, null);
                    textView.setTag(true);

                }
            });
    }
    /**
     * Footer holder; Butter Knife binds tvMore from the coupon_view_more layout.
     */
    static class ViewHolderMore extends RecyclerView.ViewHolder {

        @BindView(R.id.tvMore)
        TextView tvMore;

        ViewHolderMore(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the fold row; its tvExpiry is the expand and collapse control.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvExpiry)
        TextView tvExpiry;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Placeholder for the empty row; it binds no views and receives no data.
     */
    static class ViewHolderEmpty extends RecyclerView.ViewHolder {

        public ViewHolderEmpty(View itemView) {
            super(itemView);
        }
    }

    /**
     * ButterKnife.bind fills these fields through CouponListAdapter$ShopViewHolder_ViewBinding,
     * whose lookups must use the same ids.
     */
    static class ShopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDetails)
        TextView tvDetails;
        @BindView(R.id.tv_new_mark)
        TextView newMark;
        @BindView(R.id.llHint)
        RelativeLayout llHint;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvRequiredMoney)
        TextView tvRequiredMoney;
        @BindView(app.zalletix.draleria.R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvCouponNumber)
        TextView tvCouponNumber;
        @BindView(R.id.tvRemark)
        TextView tvRemark;
        @BindView(R.id.tvScope)
        TextView tvScope;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.btnUse)
        Button btnUse;
        @BindView(R.id.tvLabel)
        TextView tvLabel;
        @BindView(R.id.tvGiu)
        TextView tvGiu;
        @BindView(R.id.tvRange)
        TextView tvRange;

        @BindView(R.id.llLeft)
        LinearLayout llLeft;
        @BindView(R.id.llRight)
        LinearLayout llRight;
        @BindView(R.id.line)
        View line;
        /**
         * This field hides RecyclerView.ViewHolder.itemView for code typed as ShopViewHolder, so
         * holder1.itemView in onBindViewHolder reads this bound layout.
         */
        @BindView(R.id.itemView)
        LinearLayout itemView;


        ShopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores couponType for later binds; like setIsPast, it does not refresh rows already shown.
     */
    public void setMark(int couponType) {
        this.couponType = couponType;
    }
}
