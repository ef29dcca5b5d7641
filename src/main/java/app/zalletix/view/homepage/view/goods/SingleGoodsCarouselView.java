/*
 * Renders a home-page goods module as a swipeable carousel with one product page per item, plus a
 * module icon, a title and a header that opens NationalPavilionActivity with the module's
 * ModularId. The inner PagerAdapter builds pages lazily from modularModel and keeps them in
 * viewCache keyed by position. A page is therefore inflated once and re-added to the ViewPager
 * when swiped back to. setModel clears that cache and installs a fresh adapter before assigning
 * the new model, so every page is rebuilt from the new data. The host calls getItemView once
 * before setModel, or inflateView before bindModel; both paths size the pager to half of the
 * screen width minus 30dp.
 */
package app.zalletix.view.homepage.view.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.u1city.module.base.BaseActivity;
import com.u1city.module.util.DimensUtil;
import com.u1city.module.net.Logger;
import com.utils.image.ImageOptionsFactory;
import com.u1city.androidframe.common.text.StringUtils2;
import com.viewpagerindicator.LinePageIndicator;

import java.text.DecimalFormat;

/**
 *
 *	单商品轮播容器
 */
public class SingleGoodsCarouselView implements IDynamicRecyleItemView {

    private View rootView;
    
	private LayoutInflater inflater;
	/**
	 * Placeholder used both for the module icon and for each page's goods image.
	 */
	private DisplayImageOptions loadingOptions = ImageOptionsFactory.fromDrawable(R.drawable.list_loading_special_banner);
	/**
	 * Always two decimals, e.g. 99 formats as "99.00".
	 */
	private DecimalFormat priceFormat = new DecimalFormat("0.00");
	private TradingAreaBaseModel tradingAreaModel;


	//轮播图
	private ViewPager viewPager;
	private LinePageIndicator pageIndicator;
	/**
	 * Used for the pager height and each page image. For example, a 1080px screen at density 3
	 * (30dp = 90px) gives (1080 - 90) / 2 = 495px; integer division drops any half pixel.
	 */
	private int imageHeight;
	private SingleGoodsCarouselPagerAdapter pagerAdapter;

	private RelativeLayout moreLayout;
	private ImageView modularIcon;
	private TextView titleView;
	private TextView moreBtn;

	private HomeGoodsModulesModel modularModel;

	private GoodsTagModelWork tradeTypeHelper;
	/**
	 * Starts at -1 so the first setModel call at any non-negative position binds.
	 */
	private int lastPosition = -1;

	private Context context;

	/**
	 *	构造方法
	 * @param context
	 */
	public SingleGoodsCarouselView(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

    public View inflateView() {
        rootView = inflater.inflate(R.layout.layout_single_goods_carousel_view, null);
		imageHeight = (DimensUtil.getScreenWidth(context) - DimensUtil.dpToPx(context, 30)) / 2;
        // Dropping cached pages prevents views built for an earlier root from being reused.
        // viewCache is declared last, but its initializer runs with the other fields before the
        // constructor body, so it exists here.
        viewCache.clear();
        return rootView;
    }

	/**
	 * 绑定值
	 */
	public void bindModel(HomeGoodsModulesModel model) {
			
		modularModel = model;

		// A null model or one with itemTotal 0 hides the whole root and skips every lookup and
		// binding below.
		if (modularModel != null && modularModel.getItemTotal() > 0){

			moreLayout = (RelativeLayout)rootView.findViewById(R.id.goods_more);
			moreBtn = (TextView)rootView.findViewById(R.id.more_btn);
			modularIcon = (ImageView)rootView.findViewById(R.id.modular_icon);
			titleView = (TextView)rootView.findViewById(R.id.modular_title);

			pageIndicator = (LinePageIndicator) rootView.findViewById(R.id.indicator);
			viewPager = (ViewPager)rootView.findViewById(R.id.view_pager);
			ViewGroup.LayoutParams vp = viewPager.getLayoutParams();
			// Writes into the existing LayoutParams, which takes effect on the pager's next layout
			// pass.
			vp.height = (DimensUtil.getScreenWidth(context) - DimensUtil.dpToPx(context, 30)) / 2;

			pagerAdapter = new SingleGoodsCarouselPagerAdapter();

			viewPager.setAdapter(pagerAdapter);
			viewPager.setCurrentItem(0);
			// The indicator is bound after the adapter is set so it reads this adapter's page
			// count.
			pageIndicator.setViewPager(viewPager);

			if(model.getIsShowMore() == 1){
				moreBtn.setVisibility(View.VISIBLE);
				moreLayout.setClickable(false);
			}else if(model.getIsShowMore() == 0){
				moreBtn.setVisibility(View.GONE);
				moreLayout.setClickable(true);
			}

			// With a single item the indicator is made INVISIBLE rather than GONE, so it still
			// keeps its space.
			if (model.getItemTotal() > 1){
				pageIndicator.setVisibility(View.VISIBLE);
			}else{
				pageIndicator.setVisibility(View.INVISIBLE);
			}

			if (!StringUtils2.isEmpty(model.getModularIcon())){
				ImageLoader.getInstance().displayImage(model.getModularIcon(),modularIcon,loadingOptions);
			}

			if (!StringUtils2.isEmpty(model.getModularTitle())){
				titleView.setText(model.getModularTitle());
			}

			//更多的点击事件
			moreLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					// Reads modularModel when tapped, so the id comes from the model bound last.
					intent.putExtra("ModularId",modularModel.getModularId());
					Logger.e("" + modularModel.getModularId());
					intent.setClass(context, NationalPavilionActivity.class);
					context.startActivity(intent);
				}
			});


		}else{
			rootView.setVisibility(View.GONE);
		}

	}

	/**
	 * 获取容器Item
	 */
	@Override
	public View getItemView() {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_single_goods_carousel_view, null);
            imageHeight = (DimensUtil.getScreenWidth(context) - DimensUtil.dpToPx(context, 30)) / 2;

			moreLayout = (RelativeLayout)rootView.findViewById(R.id.goods_more);
			moreBtn = (TextView)rootView.findViewById(R.id.more_btn);
			modularIcon = (ImageView)rootView.findViewById(R.id.modular_icon);
			titleView = (TextView)rootView.findViewById(R.id.modular_title);

            pageIndicator = (LinePageIndicator) rootView.findViewById(R.id.indicator);
            viewPager = (ViewPager)rootView.findViewById(R.id.view_pager);
            ViewGroup.LayoutParams vp = viewPager.getLayoutParams();
            vp.height = imageHeight;
        }
        return rootView;
    }
	
	@Override
	public void setModel(final TradingAreaBaseModel tradingAreaModel, int position, boolean forceUpdate) {
		// The same position without forceUpdate returns early, and here even the tradingAreaModel
		// field keeps its old value.
		if (lastPosition != position || forceUpdate){
			lastPosition = position;
			this.tradingAreaModel = tradingAreaModel;
			viewPager.setCurrentItem(0);
			// The model is cleared and the cache emptied before setAdapter, so the new adapter
			// first reports 0 pages and cannot reuse old views. Assigning the model and notifying
			// then brings in the new pages. For example, an old 5-item module swapped for a 3-item
			// one ends with 3 freshly built pages.
			modularModel = null;
			viewCache.clear();
			pagerAdapter = new SingleGoodsCarouselPagerAdapter();
			viewPager.setAdapter(pagerAdapter);

			modularModel = (HomeGoodsModulesModel)tradingAreaModel;
			pagerAdapter.notifyDataSetChanged();
			// Rebound so the indicator tracks the new adapter and its page count.
			pageIndicator.setViewPager(viewPager);

			if(modularModel.getIsShowMore() == 1){
				moreBtn.setVisibility(View.VISIBLE);
				moreLayout.setClickable(false);
			}else if(modularModel.getIsShowMore() == 0){
				moreBtn.setVisibility(View.GONE);
				moreLayout.setClickable(true);
			}

			if (modularModel.getItemTotal() > 1){
				pageIndicator.setVisibility(View.VISIBLE);
			}else{
				pageIndicator.setVisibility(View.INVISIBLE);
			}

			if (!StringUtils2.isEmpty(modularModel.getModularIcon())){
				ImageLoader.getInstance().displayImage(modularModel.getModularIcon(),modularIcon,loadingOptions);
			}

			if (!StringUtils2.isEmpty(modularModel.getModularTitle())){
				titleView.setText(modularModel.getModularTitle());
			}

			//更多的点击事件
			moreLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					// Uses the final setModel parameter captured by this listener, so each tap
					// carries the model it was bound with.
					intent.putExtra("ModularId",tradingAreaModel.getModularId());
					Logger.e("" + tradingAreaModel.getModularId());
					intent.setClass(context, NationalPavilionActivity.class);
					context.startActivity(intent);
				}
			});

		}
	}


	/**
	 * 适配器
	 *
	 */
	class SingleGoodsCarouselPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {

			// Pages equal itemTotal and are not capped by the list size. instantiateItem indexes
			// getInnerModelList() by position, so the list must hold at least itemTotal entries.
			return modularModel == null ? 0 : modularModel.getItemTotal();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key object.
			return view == object;
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// On a cache hit, inflation and data binding are skipped, so a page keeps the data it
			// was first built with until the cache is cleared.
			if (viewCache.get(position) == null){
				View convertView = inflater.inflate(R.layout.item_single_goods_carousel, null);
				TextView memberPrice = (TextView)convertView.findViewById(R.id.member_price);
				TextView goodsPrice = (TextView)convertView.findViewById(R.id.price);
				ImageView goodsImg = (ImageView)convertView.findViewById(R.id.goods_pic);
				TextView goodsTitle = (TextView)convertView.findViewById(R.id.title);
				TextView buyGoods = (TextView)convertView.findViewById(R.id.buy_btn);
				TextView preSale = (TextView)convertView.findViewById(R.id.is_pre_sale);
				TextView goodsDis = (TextView)convertView.findViewById(R.id.discount);
				RelativeLayout disrl = (RelativeLayout)convertView.findViewById(R.id.discount_rl);
				ImageView typeAttribute = (ImageView)convertView.findViewById(R.id.goods_attribute);
				ImageView goodsState = (ImageView)convertView.findViewById(R.id.goods_state);
			
				final ModularData dataModel = (ModularData)modularModel.getInnerModelList().get(position);
				buyGoods.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						CenterNavigator.openGoods((BaseActivity) context,"" + dataModel.getLocalItemId(),"" + dataModel.getStoreId());
					}
				});

				// Matches the page image to the pager height computed from the screen width.
				goodsImg.getLayoutParams().height = imageHeight;

				if (!StringUtils2.isEmpty(dataModel.getPicUrl())) {
					String pic = ImageUrlUtil.withSize(dataModel.getPicUrl(),400);
					ImageLoader.getInstance().displayImage(pic,goodsImg,loadingOptions);
				}

				if (!StringUtils2.isEmpty(dataModel.getTitle())) {
					if(dataModel.getIsPreSale() == 1){
						// Pre-sale titles get three ideographic spaces here, while the pre-sale
						// label is shown below.
						goodsTitle.setText("　　　" + dataModel.getTitle());
					}else if(dataModel.getIsPreSale() == 0){
						goodsTitle.setText(dataModel.getTitle());
					}

				}

				//商品价格
				if(!StringUtils2.isEmpty(dataModel.getMemberPrice())){
					// A non-numeric member price throws NumberFormatException. The value is shown
					// without a currency sign.
					double mPrice = Double.parseDouble(dataModel.getMemberPrice());
					memberPrice.setText(priceFormat.format(mPrice));
				}

				// Strings are compared, not numbers. Price "120" with member "99" shows
				// "原价：￥120.00" struck through, but "99.0" against "99" also counts as different.
				// setFlags replaces every paint flag with strike-through and anti-alias.
				if (!StringUtils2.isEmpty(dataModel.getPrice()) &&
						!dataModel.getPrice().equals(dataModel.getMemberPrice())){
					double nPrice = Double.parseDouble(dataModel.getPrice());
					goodsPrice.setText("原价：￥" + priceFormat.format(nPrice));
					goodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
					goodsPrice.setVisibility(View.VISIBLE);
				}else if(StringUtils2.isEmpty(dataModel.getPrice()) ||
						dataModel.getPrice().compareTo(dataModel.getMemberPrice()) == 0){
					goodsPrice.setVisibility(View.INVISIBLE);
				}

				// When the discount is empty, the badge keeps the visibility it was inflated with.
				if (!StringUtils2.isEmpty(dataModel.getDiscount())) {
					String discount = DiscountFormatter.format(dataModel.getDiscount());

					if (!StringUtils2.isEmpty(discount)) {
						goodsDis.setText(discount + "折\n特惠");
						disrl.setVisibility(View.VISIBLE);
					} else {
						disrl.setVisibility(View.GONE);
					}
				}

				if (!StringUtils2.isEmpty(dataModel.getIsPreSale()+"")){
					if (dataModel.getIsPreSale() == 1){
						preSale.setVisibility(View.VISIBLE);
					}else if (dataModel.getIsPreSale() == 0){
						preSale.setVisibility(View.GONE);
					}
				}

				// Fetched once per instance and reused for every page.
				if (tradeTypeHelper == null){
					tradeTypeHelper = GoodsTagModelWork.getInstance(context);
				}

				//商品类型
				if(!StringUtils2.isEmpty(dataModel.getItemTradeType()+"")){
					String primaryUrl = tradeTypeHelper.getTypeOneIcon();
					String secondaryUrl = tradeTypeHelper.getTypeTwoIcon();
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
				// Cached by position until inflateView or setModel clears viewCache.
				viewCache.put(position, convertView);
			}
			// Adding a view that already has a parent throws IllegalStateException, so the page is
			// added only when it is absent.
			if (container.indexOfChild(viewCache.get(position)) == -1){
				container.addView(viewCache.get(position));
			}
				
			return viewCache.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// size() counts entries, not the highest key. With keys 0 to 4 cached, position 3
			// removes the cached view. Otherwise the child at index position is removed. Removed
			// pages stay cached and are re-added without being rebuilt.
			if (viewCache.size() > position && viewCache.get(position) != null){
				container.removeView(viewCache.get(position));
			}else if (container.getChildAt(position) != null){
				container.removeViewAt(position);
			}
		}
	}

	/**
	 * Page views keyed by adapter position, shared by instantiateItem and destroyItem.
	 */
	private final SparseArray<View> viewCache = new SparseArray<>();
}
