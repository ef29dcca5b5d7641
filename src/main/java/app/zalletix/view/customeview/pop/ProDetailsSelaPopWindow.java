/*
 * Shows a popup that lists a product's promotions in a vertical RecyclerView. Promotions of type 7
 * use a buy-with-gift row layout, and every other type uses a full-reduction row. The caller
 * supplies rows through setNewData and can also pass the gift product's id and name and a
 * commodity URL; the inner adapter stores these and reads them when rows bind. Clicking a row
 * dismisses the popup and then opens another screen or shows a toast. The host context must be an
 * Activity, because initView and initListener cast it to one.
 */
package app.zalletix.view.customeview.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.zpage.active.activity.SubtractActivity;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.draleria.bussinessutils.base.BasePopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hotapk.fastandrutils.utils.FToastUtils;

import com.android.buriedpoint.BuriedPointProxy;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.List;

public class ProDetailsSelaPopWindow extends BasePopupWindow {

	/**
	 * Kept alongside the base class's mContext; the gift row clicks pass this field to
	 * DecorationClickProxy.
	 */
	private Context context;
	private SelaAdapter selaAdapter;
	private RecyclerView rc_sela_pro_details;
	private ImageView iv_close;
	/**
	 * Sent as the commodityUrl extra when a full-reduction row opens SubtractActivity, and stays
	 * null unless setCommodityUrl was called before the click.
	 */
	private String mCommodityUrl;

	public ProDetailsSelaPopWindow(Context context, int animationStyle) {
		super(context, R.layout.pop_sela_pro_details, animationStyle);
		this.context = context;
	}

	@Override
	public void initView() {
		rc_sela_pro_details = (RecyclerView) mContentView.findViewById(R.id.rc_sela_pro_details);
		iv_close = (ImageView) mContentView.findViewById(R.id.iv_close);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        iv_close.setOnClickListener(view -> dismiss());

		rc_sela_pro_details.setLayoutManager(linearLayoutManager);
		selaAdapter = new SelaAdapter();
		rc_sela_pro_details.setAdapter(selaAdapter);
		// The cast fails if the popup was built with a context that is not an Activity.
		lightOff((Activity) mContext);
	}

	/**
	 * If initView has not yet created the adapter, the rows are dropped without notice. A null
	 * list shows zero rows.
	 */
	public void setNewData(List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> mPromotionSummaryInfos) {
		if (selaAdapter != null){
			selaAdapter.setData(mPromotionSummaryInfos);
		}
	}

	/**
	 * The form ProInfoLayout calls: takes the gift fields from the product first, then the rows.
	 */
	public void setNewData(CategoryCommoditiesResult.ListBean detailBean,
						   List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> mPromotionSummaryInfos) {
		// The gift fields go in first because the adapter's gift setters do not notify. setData's
		// notifyDataSetChanged then rebinds the gift rows with the new name and id.
		if (detailBean != null) {
			setGiftData(detailBean.getGiftStoreCommodityId(), detailBean.getGiftStoreCommodityName());
		}
		setNewData(mPromotionSummaryInfos);
	}

	public void setGiftData(String giftStoreCommodityId, String giftStoreCommodityName){
		if (selaAdapter != null){
			selaAdapter.setGiftStoreCommodityId(giftStoreCommodityId);
			selaAdapter.setGiftStoreCommodityName(giftStoreCommodityName);
		}
	}


	@Override
	public void initListener() {
		// Registers a dismiss listener that calls setOnDismissListener(Activity) when the popup
		// closes, then calls that overload once straight away.
		setOnDismissListener();
		setOnDismissListener((Activity) mContext);
	}

	private void setOnDismissListener(){
		setOnDismissListener(() -> ProDetailsSelaPopWindow.this.setOnDismissListener((Activity) mContext));
	}

	public void setCommodityUrl(String mCommodityUrl) {
		this.mCommodityUrl = mCommodityUrl;
	}

	class SelaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		private List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> data;
		private String giftStoreCommodityId;
		private String giftStoreCommodityName;

		public void setData(List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> data){
			// The adapter keeps the caller's list by reference, so later changes to that list
			// appear only after another notify.
			this.data = data;
			notifyDataSetChanged();
		}

		public void setGiftStoreCommodityId(String giftStoreCommodityId) {
			this.giftStoreCommodityId = giftStoreCommodityId;
		}

		public void setGiftStoreCommodityName(String giftStoreCommodityName) {
			this.giftStoreCommodityName = giftStoreCommodityName;
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
			// promotion type 7 is the buy-with-gift promotion
			return viewType == 7 ? new BuyGiftViewHolder(
					Decoration.createView(viewGroup.getContext(), R.layout.item_pro_detail_buy_gift, viewGroup, false))
					: new FullReductionViewHolder(Decoration.createView(viewGroup.getContext(), R.layout.item_sale_pro_details_list, viewGroup, false));
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
			if (viewHolder instanceof FullReductionViewHolder){
              FullReductionViewHolder holder = (FullReductionViewHolder)viewHolder;
				if (data == null) {
					return;
				}

				CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean promotionInfo = data.get(i);
				if (promotionInfo == null){
					return;
				}

				// The coupon label is shown with fixed text when the promotion cannot be combined
				// with coupons, and hidden otherwise.
				if (!promotionInfo.isMultiplyCoupon()){
					holder.coupon.setVisibility(View.VISIBLE);
					holder.coupon.setText("不可用券");
				}else{
					holder.coupon.setVisibility(View.GONE);
				}


				// Scope 2 and scope 1 each get their own fixed label. Any other scope hides the
				// tag with INVISIBLE, so the row keeps the tag's space.
				if (promotionInfo.getScope() == 2){
					holder.tag.setVisibility(View.VISIBLE);
					holder.tag.setText("满减");
				}else if (promotionInfo.getScope() == 1){	//折扣
					holder.tag.setVisibility(View.VISIBLE);
					holder.tag.setText("折扣");
				}else{
					holder.tag.setVisibility(View.INVISIBLE);
				}

				holder.name.setText(promotionInfo.getTag());
				holder.description.setText(promotionInfo.getDescription());

				// The listener captures this row's promotionInfo and is replaced on each bind, so
				// a recycled row acts on its current item.
				holder.rl_item.setOnClickListener(view -> {
					dismiss();
					BuriedPointProxy.getInstance().onEventCount("goods_detail_sale-details_click");
					ZhugeSDK.getInstance().track(mContext, "goods_detail_saleinfo_click");
					// Only scope 2 opens a details screen, with the promotion id, description and
					// stored commodity URL sent as extras. Other scopes show a toast at the
					// bottom.
					if(promotionInfo.getScope()==2){
						Intent intent = new Intent(mContext, SubtractActivity.class);
						intent.putExtra("promotionId", promotionInfo.getPromotionId());
						intent.putExtra("description", promotionInfo.getDescription());
						intent.putExtra("commodityUrl", mCommodityUrl);
						mContext.startActivity(intent);
					}else{
						FToastUtils.init().setGrivity(Gravity.BOTTOM);
						FToastUtils.init().show("暂无支持此项");
					}
				});
			}else if (viewHolder instanceof BuyGiftViewHolder){
				BuyGiftViewHolder holder = (BuyGiftViewHolder)viewHolder;

				// The gift name and gift click come from adapter fields shared by all gift rows.
				// They are set whenever the list exists, even if this row's entry is null.
				if (data != null) {
					CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean promotionInfo = data.get(i);
					if (promotionInfo != null) {
						holder.activeTag.setText(promotionInfo.getTag());
						holder.activeDesc.setText(promotionInfo.getDescription());
						holder.coupon.setVisibility(promotionInfo.isMultiplyCoupon()?View.GONE:View.VISIBLE);
						holder.details.setOnClickListener(v -> {
							// The promotion id is turned into a string by concatenating it with an
							// empty string before the jump.
							DecorationClickProxy.getInstance().jumpSpecialCommodity(context, 1, promotionInfo.getPromotionId() + "", false, 0);
						});
					}

					holder.giftDesc.setText(giftStoreCommodityName);
					holder.giftDetails.setOnClickListener(v -> {
						// A null or empty gift id makes the click do nothing.
						if (!TextUtils.isEmpty(giftStoreCommodityId)) {
							DecorationClickProxy.getInstance().jumpProDetail(context, giftStoreCommodityId);
						}
					});
				}
			}

		}

		@Override
		public int getItemCount() {
			return data != null ? data.size() : 0;
		}

		@Override
		public int getItemViewType(int position) {
			// Returns the promotion type as the view type, which onCreateViewHolder only tests
			// against 7. A null list or null entry falls back to the base adapter's default.
			return data != null && data.get(position) != null?data.get(position).getPromotionType():super.getItemViewType(position);
		}

		/**
		 * Row holder for type 7 promotions; ButterKnife fills the annotated fields through its
		 * ViewBinding class when the holder is constructed.
		 */
		class BuyGiftViewHolder extends RecyclerView.ViewHolder{
			/**
			 * 活动标题
			 */
			@BindView(R.id.activeTag)
			TextView activeTag;
			/**
			 * 活动说明
			 */
			@BindView(R.id.activeDesc)
			TextView activeDesc;
			/**
			 * 此活动不可用优惠券
			 */
			@BindView(R.id.coupon)
			TextView coupon;
			/**
			 * 活动详情
			 */
			@BindView(R.id.details)
			TextView details;

			/**
			 * 赠品
			 */
			@BindView(R.id.giftTag)
			TextView giftTag;

			/**
			 * 赠品描述
			 */
			@BindView(R.id.giftDesc)
			TextView giftDesc;
			/**
			 * 赠品详情
			 */
			@BindView(R.id.giftDetails)
			TextView giftDetails;
			public BuyGiftViewHolder(@NonNull View itemView) {
              super(itemView);
				ButterKnife.bind(this,itemView);
			}
		}

		/**
		 * Row holder for all promotions that are not type 7; rl_item is the clickable row
		 * container.
		 */
		class FullReductionViewHolder extends RecyclerView.ViewHolder {
			@BindView(R.id.tv_active_name)
			TextView tag;
			@BindView(R.id.tv_name)
			TextView name;
			@BindView(R.id.coupon)
			TextView coupon;
			@BindView(R.id.tv_description)
			TextView description;
			@BindView(R.id.rl_item)
			RelativeLayout rl_item;

			public FullReductionViewHolder(@NonNull View itemView) {
				super(itemView);
				ButterKnife.bind(this, itemView);
			}
		}
	}
}
