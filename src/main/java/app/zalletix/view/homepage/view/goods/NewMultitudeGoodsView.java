/*
 * Renders a home-page goods module as a titled grid of product cells, with an optional "more" link
 * that opens NationalPavilionActivity carrying a ModularId. The host either calls inflateView and
 * then bindModel, or calls getItemView once and then setModel for each bind. Both paths look up
 * the title row, the more link and the GridView from the inflated root and attach click listeners.
 * The inner adapter reads the modularModel field each time it draws, so replacing that field and
 * notifying the adapter is what refreshes the cells. Tapping a cell opens the goods page for that
 * row's local item id and store id.
 */
package app.zalletix.view.homepage.view.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.model.modelWork.scan.GoodsTagModelWork;
import app.zalletix.view.homepage.NationalPavilionActivity;
import app.zalletix.view.homepage.base.IDynamicRecyleItemView;
import app.zalletix.view.homepage.tradingAreaModel.HomeGoodsModulesModel;
import app.zalletix.view.homepage.tradingAreaModel.ModularData;
import app.zalletix.view.homepage.tradingAreaModel.TradingAreaBaseModel;
import app.zalletix.utils.DiscountFormatter;
import app.zalletix.utils.ImageUrlUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.Logger;
import com.u1city.module.base.BaseActivity;
import com.utils.image.ImageOptionsFactory;
import com.u1city.androidframe.common.text.StringUtils2;
import app.draleria.bussinessutils.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 *	多商品宫格容器
 */
public class NewMultitudeGoodsView implements IDynamicRecyleItemView {


	List<ModularData> modularList;

    private View rootView;
	private LayoutInflater inflater;
	private MultitudeGoodsGvAdapter gridAdapter;
	/**
	 * Placeholder square shown in each cell's image until its picture loads.
	 */
	DisplayImageOptions defaultImageOptions = ImageOptionsFactory.fromDrawable(R.drawable.ic_default_square);

	/**
	 * Always two decimals, e.g. 12.5 formats as "12.50".
	 */
	private DecimalFormat priceFormat = new DecimalFormat("0.00");
	private TradingAreaBaseModel tradingAreaModel;

	/**
	 * Starts at -1 so the first setModel call at any non-negative position passes the change check
	 * and binds.
	 */
	private int lastPosition = -1;

	private Context context;

	private HomeGoodsModulesModel modularModel;
	/**
	 * Read by favoriteCallback: 1 selects the "liked" toast, any other value the "no longer liked"
	 * one.
	 */
	private int favoriteState = 0;
	/**
	 * Fetched lazily by the adapter on the first cell drawn and then reused for every later cell.
	 */
	private GoodsTagModelWork tradeTypeHelper;

	//gridView
	private GridView goodsGridView;

	private LinearLayout titleLayout;
	private TextView titleView;
	private TextView moreGoodsText;


	/**
	 * setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
	 * minimum size first; otherwise nothing would show. The view must be a TextView or the cast
	 * throws ClassCastException.
	 */
	public void setLeftDrawable(View view, int id) {
		Drawable img = context.getResources().getDrawable(id);
		img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
		((TextView) view).setCompoundDrawables(img, null, null, null);
	}

	/**
	 *	构造方法
	 * @param context
	 */
	public NewMultitudeGoodsView(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

    /**
     * Inflated with a null parent, so the root's XML layout_ attributes are not applied. Must run
     * before bindModel, which finds its children in rootView.
     */
    public View inflateView() {
        rootView = inflater.inflate(R.layout.layout_multitude_goods_view, null);
        return rootView;
    }

	/**
	 * 绑定值
	 */
	public void bindModel(HomeGoodsModulesModel model) {

		// Stored before the adapter is installed below, because the adapter's getCount and getView
		// read this field.
		this.modularModel = model;

		moreGoodsText = (TextView)rootView.findViewById(R.id.goods_more);

		goodsGridView = (GridView)rootView.findViewById(R.id.multitude_goods_grid_view);
		goodsGridView.setAdapter(new MultitudeGoodsGvAdapter());

		titleLayout = (LinearLayout)rootView.findViewById(R.id.modular_title_ll);
		titleView = (TextView)rootView.findViewById(R.id.modular_title);

		if(!StringUtils2.isEmpty(model.getModularTitle())){
			titleLayout.setVisibility(View.VISIBLE);
			titleView.setText(model.getModularTitle());
		}else{
			titleLayout.setVisibility(View.GONE);
		}

		// Only the values 1 and 0 change the link's visibility; any other value leaves it as it
		// was.
		if(!StringUtils2.isEmpty(model.getIsShowMore()+"")){
			if(model.getIsShowMore() == 1){
				moreGoodsText.setVisibility(View.VISIBLE);
			}else if(model.getIsShowMore() == 0){
				moreGoodsText.setVisibility(View.GONE);
			}
		}

		//更多的点击事件
		moreGoodsText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// Reads the tradingAreaModel field when tapped, that is, the model last passed to
				// setModel.
				intent.putExtra("ModularId",tradingAreaModel.getModularId());
				Logger.e("" + tradingAreaModel.getModularId());
				intent.setClass(context,NationalPavilionActivity.class);
				context.startActivity(intent);
			}
		});

		//跳转到商品页面
		goodsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// The grid position indexes the inner list directly, the same index the adapter
				// used to draw that cell.
				ModularData dataModel = (ModularData)modularModel.getInnerModelList().get(position);
				CenterNavigator.openGoods((BaseActivity) context,"" + dataModel.getLocalItemId(),"" + dataModel.getStoreId());
			}
		});

	}

	/**
	 * 获取容器Item
	 */
	@Override
	public View getItemView() {
        // Inflates and caches once, so setModel can rely on gridAdapter and the looked-up views
        // existing after the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_multitude_goods_view, null);
			moreGoodsText = (TextView)rootView.findViewById(R.id.goods_more);
            goodsGridView = (GridView)rootView.findViewById(R.id.multitude_goods_grid_view);
            gridAdapter = new MultitudeGoodsGvAdapter();
            goodsGridView.setAdapter(gridAdapter);

            titleLayout = (LinearLayout)rootView.findViewById(R.id.modular_title_ll);
            titleView = (TextView)rootView.findViewById(R.id.modular_title);

        }
		return rootView;
	}
	
	@Override
	public void setModel(final TradingAreaBaseModel tradingAreaModel, int position, boolean forceUpdate) {

		this.tradingAreaModel = tradingAreaModel;
		// The same position without forceUpdate skips the rebind. For example, lastPosition 3,
		// position 3 and forceUpdate false change nothing on screen, although tradingAreaModel was
		// still replaced above.
		if (lastPosition != position || forceUpdate){
			lastPosition = position;
			// Assumes the module model is a HomeGoodsModulesModel; any other subtype throws
			// ClassCastException.
			modularModel = (HomeGoodsModulesModel)tradingAreaModel;
			// The grid asks getCount and getView again against the new modularModel. requestLayout
			// lets it remeasure when the row count changes.
			gridAdapter.notifyDataSetChanged();
			goodsGridView.requestLayout();
			if(!StringUtils2.isEmpty(modularModel.getModularTitle())){
				titleLayout.setVisibility(View.VISIBLE);
				titleView.setText(modularModel.getModularTitle());
			}else{
				titleLayout.setVisibility(View.GONE);
			}

			if(!StringUtils2.isEmpty(modularModel.getIsShowMore()+"")){
				if(modularModel.getIsShowMore() == 1){
					moreGoodsText.setVisibility(View.VISIBLE);
				}else if(modularModel.getIsShowMore() == 0){
					moreGoodsText.setVisibility(View.GONE);
				}
			}

			//更多的点击事件
			moreGoodsText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					// Reads the outer field rather than the parameter, so a tap always uses the
					// latest model set.
					intent.putExtra("ModularId",NewMultitudeGoodsView.this.tradingAreaModel.getModularId());
					Logger.e("" + NewMultitudeGoodsView.this.tradingAreaModel.getModularId());
					intent.setClass(context, NationalPavilionActivity.class);
					context.startActivity(intent);
				}
			});

			//跳转到商品页面
			goodsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					ModularData dataModel = (ModularData)modularModel.getInnerModelList().get(position);
					CenterNavigator.openGoods((BaseActivity) context,"" + dataModel.getLocalItemId(),"" + dataModel.getStoreId());
				}
			});

		}
	}

	/**
	 * 适配器
	 *
	 */
	class MultitudeGoodsGvAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// Cells equal itemTotal capped by the list size. For example, itemTotal 6 with a list
			// of 4 gives 4 cells, and itemTotal 2 with 4 gives 2. A null model or list gives 0.
			return modularModel == null || modularModel.getInnerModelList() == null ? 0
					: Math.min(modularModel.getItemTotal(), modularModel.getInnerModelList().size());
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the ModularData; callers index the inner list for
			// the data.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if(convertView == null){
				// A new cell is inflated only when the grid offers no recycled one; a recycled
				// cell is refilled below.
				convertView = inflater.inflate(R.layout.item_multitude_goods_view, null);
			}

			// getCount reports getItemTotal() capped at the inner list's size, so this get stays
			// within the list.
			final ModularData dataModel = (ModularData)modularModel.getInnerModelList().get(position);

			//图片
			final ImageView goodsImg = (ImageView)convertView.findViewById(R.id.goods_pic);
			TextView goodsDis = (TextView)convertView.findViewById(R.id.discount);
			RelativeLayout disrl = (RelativeLayout)convertView.findViewById(R.id.discount_rl);
			TextView goodsTitle = (TextView)convertView.findViewById(R.id.title);
			TextView goodsPrice = (TextView)convertView.findViewById(R.id.member_price);
			ImageView typeAttribute = (ImageView)convertView.findViewById(R.id.goods_attribute);
			ImageView goodsState = (ImageView)convertView.findViewById(R.id.goods_state);
			TextView preSale = (TextView)convertView.findViewById(R.id.is_pre_sale);

			if(!StringUtils2.isEmpty(dataModel.getPicUrl())){
				// The URL goes through ImageUrlUtil.withSize with 400 before loading.
				ImageLoader.getInstance().displayImage(ImageUrlUtil.withSize(dataModel.getPicUrl(), 400), goodsImg,defaultImageOptions);
			}

			if (!StringUtils2.isEmpty(dataModel.getDiscount())) {
				// The badge shows only when the formatter returns text. If it returned "8.5", the
				// badge would read "8.5折" over "特惠" on two lines.
				String discount = DiscountFormatter.format(dataModel.getDiscount());

				if (!StringUtils2.isEmpty(discount)) {
					goodsDis.setText(discount + "折\n特惠");
					disrl.setVisibility(View.VISIBLE);
				} else {
					disrl.setVisibility(View.GONE);
				}
			} else {
				disrl.setVisibility(View.GONE);
			}

			if (!StringUtils2.isEmpty(dataModel.getTitle())) {
				if(dataModel.getIsPreSale() == 1){
					// Pre-sale rows (1) get two ideographic spaces before the title, and the
					// pre-sale label is made visible below. Other values leave the title text
					// untouched.
					goodsTitle.setText("　　" + dataModel.getTitle());
				}else if(dataModel.getIsPreSale() == 0){
					goodsTitle.setText(dataModel.getTitle());
				}

			}

			if (!StringUtils2.isEmpty(dataModel.getIsPreSale()+"")) {
				if(dataModel.getIsPreSale() == 1){
					preSale.setVisibility(View.VISIBLE);
				}else if(dataModel.getIsPreSale() == 0){
					preSale.setVisibility(View.GONE);
				}

			}

			//价格
			if (!StringUtils2.isEmpty(dataModel.getMemberPrice()+"")){
				// A non-numeric price throws NumberFormatException. "12.5" displays as "￥12.50".
				goodsPrice.setText("￥" + priceFormat.format(Double.parseDouble(dataModel.getMemberPrice())));
			}


			if (tradeTypeHelper == null){
				tradeTypeHelper = GoodsTagModelWork.getInstance(context);
			}
			//商品类型
			if(!StringUtils2.isEmpty(dataModel.getItemTradeType()+"")){
				String primaryUrl = tradeTypeHelper.getTypeOneIcon();
				String secondaryUrl = tradeTypeHelper.getTypeTwoIcon();
				// Trade types 1 and 2 each size the tag view with the helper's params and load
				// that type's icon; any other value hides the tag.
				if(dataModel.getItemTradeType() == 1){
					typeAttribute.setVisibility(View.VISIBLE);
					tradeTypeHelper.setTypeOneParams(typeAttribute.getLayoutParams());
					ImageLoader.getInstance().displayImage(primaryUrl,typeAttribute);
				}
				else if(dataModel.getItemTradeType() == 2){
					typeAttribute.setVisibility(View.VISIBLE);
					tradeTypeHelper.setTypeTwoParams(typeAttribute.getLayoutParams());
					ImageLoader.getInstance().displayImage(secondaryUrl,typeAttribute);
				}
				else{
					typeAttribute.setVisibility(View.GONE);
				}
			}

			//商品状态
			if(!StringUtils2.isEmpty(dataModel.getItemStatus()+"")){
				// Status 1 shows ic_yixiajia and 2 shows the sold-out image; any other value hides
				// the overlay.
				if(dataModel.getItemStatus() == 1){
					goodsState.setImageResource(R.drawable.ic_yixiajia);
					goodsState.setVisibility(View.VISIBLE);
				}
				else if(dataModel.getItemStatus() == 2){
					goodsState.setImageResource(R.drawable.ic_sale_out);
					goodsState.setVisibility(View.VISIBLE);
				}
				else{
					goodsState.setVisibility(View.GONE);
				}
			}

			if (!StringUtils2.isEmpty(dataModel.getIsPreSale()+"")){
				if (dataModel.getIsPreSale() == 1){
					preSale.setVisibility(View.VISIBLE);
				}else if (dataModel.getIsPreSale() == 0){
					preSale.setVisibility(View.GONE);
				}
			}

			return convertView;
		}

	}

	/**
	 * Shows one of two toasts on success, chosen by favoriteState. onFailure does nothing.
	 */
	HttpCallback favoriteCallback = new HttpCallback((BaseActivity) context) {
		@Override
		public void onSuccess(ApiResponse response) throws Exception {
			if(favoriteState == 1){
				ToastUtils.show(context, "成功喜欢该宝贝~");
			}
			else{
				ToastUtils.show(context, "不再喜欢该宝贝~");
			}

		}
		@Override
		public void onFailure(int errorCode) {

		}
	};

}
