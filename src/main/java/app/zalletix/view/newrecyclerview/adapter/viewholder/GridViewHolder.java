/*
 * Shows one home-page module as a titled grid of goods cards inside a RecyclerView row. The
 * constructor binds the row's views and attaches one inner BaseAdapter to the grid. setData passes
 * the module to that adapter, switches the title bar and the "more" link on or off, and installs
 * click handlers that open the module's full listing or a goods detail page. The adapter fills
 * each card from the module's entry at that position, and reuses cell views through a per-cell
 * ViewCache. The click listeners read mHomeGoodsModulesBean when they fire, so they act on the
 * module from the latest setData.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.model.logic.helper.ActivityContextHelper;
import app.zalletix.model.javabean.homepage.HomeGoodsModulesBean;
import app.zalletix.model.modelWork.scan.GoodsTagModelWork;
import app.zalletix.utils.DiscountFormatter;
import app.zalletix.view.homepage.NationalPavilionActivity;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.customView.ExactlyGridView;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;
import com.u1city.module.net.Logger;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class GridViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.goods_more)
    TextView goodsMoreTv;
    @Bind(R.id.multitude_goods_grid_view)
    ExactlyGridView multitudeGoodsGv;
    @Bind(R.id.modular_title_ll)
    LinearLayout modularTitleLL;
    @Bind(R.id.modular_title)
    TextView modularTitle;

    /**
     * df keeps two decimals for the member price, so 12.5 becomes "12.50"; dfTo drops decimals for
     * the list price, so 129.4 becomes "129".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private DecimalFormat dfTo = new DecimalFormat("0");

    private int likeFlag = 0;//收藏

    private Context mContext;
    private LayoutInflater mInflater;
    private String mPageType;
    /**
     * Created once per holder and handed a new module on each setData, so a recycled row keeps its
     * grid adapter.
     */
    MultitudeGoodsGvAdapter multitudeGoodsGvAdapter;
    private GoodsTagModelWork goodsTagModelWork;
    private HomeGoodsModulesBean mHomeGoodsModulesBean;

    public GridViewHolder(View itemView) {
        super(itemView);
        // Must come before the adapter is attached below, because multitudeGoodsGv stays null
        // until ButterKnife fills it.
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        goodsTagModelWork = GoodsTagModelWork.getInstance(mContext);
        mInflater = LayoutInflater.from(mContext);

        multitudeGoodsGvAdapter = new MultitudeGoodsGvAdapter();
        multitudeGoodsGv.setAdapter(multitudeGoodsGvAdapter);
        multitudeGoodsGv.setFocusable(false);
    }

    public boolean hasData(){
        // Counts the module's getItemTotal value rather than its list size, so this is false
        // before the first setData or when the total is 0.
        return multitudeGoodsGvAdapter.getCount() > 0;
    }

    /**
     * bean.getData() must be non-null, because toString is called on it straight away. storeFlag
     * is captured by the "more" click listener.
     */
    public void setData(BaseDataBean<HomeGoodsModulesBean> bean, String pageType, int storeFlag) {
        mHomeGoodsModulesBean = bean.getData();
        multitudeGoodsGvAdapter.setData(mHomeGoodsModulesBean);
        Logger.log(mHomeGoodsModulesBean.toString());
        mPageType = pageType;
        if (!StringUtils2.isEmpty(mHomeGoodsModulesBean.getModularTitle())) {
            this.modularTitleLL.setVisibility(View.VISIBLE);
            this.modularTitle.setText(mHomeGoodsModulesBean.getModularTitle());
        } else {
            this.modularTitleLL.setVisibility(View.GONE);
        }

        // Joining with "" always gives a non-empty string, so this branch is entered every time.
        // Only 1 and 0 change visibility; any other value keeps the state left by this row's
        // previous bind.
        if (!StringUtils2.isEmpty("" + mHomeGoodsModulesBean.getIsShowMore())) {
            if (mHomeGoodsModulesBean.getIsShowMore() == 1) {
                this.goodsMoreTv.setVisibility(View.VISIBLE);
            } else if (mHomeGoodsModulesBean.getIsShowMore() == 0) {
                this.goodsMoreTv.setVisibility(View.GONE);
            }
        }
        // Replaced on every setData, so one listener is attached at a time and it reads the module
        // stored in the holder field.
        goodsMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(mContext instanceof Activity)) {
                    mContext = ActivityContextHelper.unwrap(mContext);
                }
                // Whatever the unwrap above produced, the analytics event and startActivity use
                // the clicked view's own context.
                mContext = v.getContext();
                MobclickAgent.onEvent(mContext, "CustomHomePageTwoPicForMoreClickEvent");
                Intent intent = new Intent();
                intent.putExtra("ModularId", mHomeGoodsModulesBean.getModularId());
                // The page type arrives as a string and is converted to a number before it goes
                // into the extra.
                intent.putExtra("pageType", NumberParser.parse(mPageType));
                // When storeFlag is 1 the target gets "0" as storeId; otherwise it gets the
                // module's store id as text, so a store id of 57 is sent as "57".
                if (storeFlag == 1) {
                    intent.putExtra("storeId", "0");
                } else {
                    intent.putExtra("storeId", mHomeGoodsModulesBean.getStoreId() + "");
                }
                Logger.log(mHomeGoodsModulesBean.getModularId() + "");
                intent.setClass(mContext, NationalPavilionActivity.class);
                mContext.startActivity(intent);
            }
        });

        multitudeGoodsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast to Activity below requires mContext, after any unwrap, to be an
                // Activity, or the click throws ClassCastException.
                if (!(mContext instanceof Activity)) {
                    mContext = ActivityContextHelper.unwrap(mContext);
                }
                MobclickAgent.onEvent(mContext, "CustomHomePageTwoPicForGoodsClickEvent");
                // position indexes the module's list, while the grid size comes from getItemTotal,
                // so the list must hold at least that many entries.
                HomeGoodsModulesBean.ModularData data = mHomeGoodsModulesBean.getModularDataList().get(position);
                CenterNavigator.openGoodsDetail((Activity) mContext, String.valueOf(data.getLocalItemId()), data.getStoreId() + "");
            }
        });
    }

    class MultitudeGoodsGvAdapter extends BaseAdapter {
        private HomeGoodsModulesBean data;

        public void setData(HomeGoodsModulesBean data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null module gives 0 cells, which keeps the grid empty before setData.
            return data != null ? data.getItemTotal() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the entry; callers take entries from the module's
            // list.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewCache viewCache;
            // The first use of a cell inflates it and stores a ViewCache as its tag; recycled
            // cells get their cache back from the tag and skip the lookups.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_multitude_goods_view, null);
                viewCache = new ViewCache(convertView);
                convertView.setTag(viewCache);
            } else {
                viewCache = (ViewCache) convertView.getTag();
            }
            // Same rule as the click handler: the list must have an entry at every position below
            // getItemTotal.
            final HomeGoodsModulesBean.ModularData modularData = data.getModularDataList().get(position);
            ImageView goodsPic = viewCache.findView(R.id.goods_pic);
            TextView discount = viewCache.findView(R.id.discount);//折扣
            TextView title = viewCache.findView(R.id.title);//标题
            TextView memberPrice = viewCache.findView(R.id.member_price); // 会员价格

            TextView pravitePrice = viewCache.findView(R.id.price_tv);

            ImageView goodsAttribute = viewCache.findView(R.id.goods_attribute); //商品属性
            ImageView goodsState = viewCache.findView(R.id.goods_state);//商品状态

            TextView isPresell = viewCache.findView(R.id.is_pre_sale);// 是否预售

            // With an empty picture URL, the image, its tag and its listener stay as the previous
            // entry left them on this recycled cell.
            if (!StringUtils2.isEmpty(modularData.getPicUrl())) {
                // only reload the picture when the url stored on the view differs
                boolean isSetPic = false;
                // The URL is kept as a tag on the image view, so rebinding a cell to the same URL
                // skips both resizing and reloading.
                if (StringUtils2.isEmpty((String) goodsPic.getTag(R.id.tag_picurl))) {
                    goodsPic.setTag(R.id.tag_picurl, modularData.getPicUrl());
                    isSetPic = true;
                } else {
                    if (!modularData.getPicUrl().equals(goodsPic.getTag(R.id.tag_picurl))) {
                        goodsPic.setTag(R.id.tag_picurl, modularData.getPicUrl());
                        isSetPic = true;
                    }
                }
                if (isSetPic) {
                    float gvInPadding = 30.0F;
                    // The picture is a square half as wide as the screen minus 30dp; on a 1080px
                    // screen where 30dp is 90px, that gives (1080 − 90) / 2 = 495px per side.
                    int gridItemPadding = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(mContext, gvInPadding);
                    int wh = gridItemPadding / 2;
                    goodsPic.setLayoutParams(new RelativeLayout.LayoutParams(wh, wh));

                    // Detaching the old listener keeps one loader per cell; otherwise earlier
                    // listeners would still load their own entries' URLs into this view.
                    if (viewCache.picLayoutListener != null) {
                        goodsPic.removeOnLayoutChangeListener(viewCache.picLayoutListener);
                    }
                    viewCache.picLayoutListener = new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            // Runs on every layout change of the picture, not just once, and loads
                            // the URL of the entry captured when the listener was made.
                            ImageLoader.getInstance().display(ImageUrlBuilder.build(mContext, modularData.getPicUrl(), 400), R.drawable.list_loading_goods2, goodsPic);
                        }
                    };
                    goodsPic.addOnLayoutChangeListener(viewCache.picLayoutListener);
                }
            }
            // An empty discount skips this block, so the label keeps its earlier text and
            // visibility. A formatted value that is empty or parses to 0 hides the label; any
            // other value is shown with 折 added.
            if (!StringUtils2.isEmpty(modularData.getDiscount())) {
                String newDiscStr = DiscountFormatter.format(modularData.getDiscount());
                if (StringUtils2.isEmpty(newDiscStr) || NumberParser.toDouble(newDiscStr) == 0) {
                    discount.setVisibility(View.GONE);
                } else {
                    discount.setText(newDiscStr + "折");
                    discount.setVisibility(View.VISIBLE);
                }
            }
            if (!StringUtils2.isEmpty(modularData.getTitle())) {
                // Pre-sale titles start with two ideographic spaces; isPreSale values other than 0
                // and 1 keep the earlier text.
                if (modularData.getIsPreSale() == 1) {
                    title.setText("\u3000\u3000" + modularData.getTitle());
                } else if (modularData.getIsPreSale() == 0) {
                    title.setText(modularData.getTitle());
                }
            }

            if (!StringUtils2.isEmpty("" + modularData.getIsPreSale())) {
                if (modularData.getIsPreSale() == 1) {
                    isPresell.setVisibility(View.VISIBLE);
                } else if (modularData.getIsPreSale() == 0) {
                    isPresell.setVisibility(View.GONE);
                }
            }

            // A null member price hides the "member" group with INVISIBLE, so it still takes up
            // space, and clears the text.
            if (modularData.getMemberPrice() != null) {
                String price = df.format(modularData.getMemberPrice()) + "";

                convertView.findViewById(R.id.member).setVisibility(View.VISIBLE);

                SpannableStringBuilder styleS = new SpannableStringBuilder(price);
                int fontSize = 20;
                int fontLen = 1;
                // The span covers the last fontLen + 1 characters, so for "12.50" it runs from
                // index 3 to 5 and "50" is drawn at 20 pixels.
                styleS.setSpan(new AbsoluteSizeSpan(fontSize), styleS.length() - fontLen - 1,
                        styleS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                memberPrice.setText(styleS);
            } else {
                convertView.findViewById(R.id.member).setVisibility(View.INVISIBLE);
                memberPrice.setText("");
            }

            // Joining with "" makes this check pass every time. For a list price of 129 and a
            // member price of 99 the text becomes "¥129"; setFlags replaces every paint flag with
            // the strike-through flag.
            if (!StringUtils2.isEmpty(modularData.getPrice() + "")) {
                // The list price is struck through and shown only when it is greater than the
                // member price. Otherwise the text is cleared.
                if (modularData.getMemberPrice() != null && modularData.getPrice().compareTo(modularData.getMemberPrice()) == 1) {
                    pravitePrice.setText("\u00a5" + dfTo.format(modularData.getPrice()) + "");
                    pravitePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
                } else {
                    pravitePrice.setText("");
                }
            }

            // Trade types 1 and 2 each show their own badge icon, with the size taken from the tag
            // helper; any other value hides the badge.
            if (!StringUtils2.isEmpty("" + modularData.getItemTradeType())) {
                String crossTagUrl = goodsTagModelWork.getTypeOneIcon();
                String crossWholeTag = goodsTagModelWork.getTypeTwoIcon();
                if (modularData.getItemTradeType() == 1) {
                    goodsAttribute.setVisibility(View.VISIBLE);
                    goodsTagModelWork.setTypeOneParams(goodsAttribute.getLayoutParams());
                    ImageLoader.getInstance().display(crossTagUrl, R.drawable.list_loading_goods2, goodsAttribute);
                } else if (modularData.getItemTradeType() == 2) {
                    goodsAttribute.setVisibility(View.VISIBLE);
                    goodsTagModelWork.setTypeTwoParams(goodsAttribute.getLayoutParams());
                    ImageLoader.getInstance().display(crossWholeTag, R.drawable.list_loading_goods2, goodsAttribute);
                } else {
                    goodsAttribute.setVisibility(View.GONE);
                }
            }

            // Status 1 and 2 each show a badge drawable; any other status hides it.
            if (!StringUtils2.isEmpty("" + modularData.getItemStatus())) {
                //1=下架 2=售罄
                if (modularData.getItemStatus() == 1) {
                    goodsState.setImageResource(R.drawable.ic_yixiajia);
                    goodsState.setVisibility(View.VISIBLE);
                } else if (modularData.getItemStatus() == 2) {
                    goodsState.setImageResource(R.drawable.ic_sale_out);
                    goodsState.setVisibility(View.VISIBLE);
                } else {
                    goodsState.setVisibility(View.GONE);
                }
            }

            // Repeats the pre-sale visibility step above, and for the same entry it reaches the
            // same result.
            if (!StringUtils2.isEmpty("" + modularData.getIsPreSale())) {
                if (modularData.getIsPreSale() == 1) {
                    isPresell.setVisibility(View.VISIBLE);
                } else if (modularData.getIsPreSale() == 0) {
                    isPresell.setVisibility(View.GONE);
                }
            }
            return convertView;
        }
    }

    // caches child views of a grid item by id
    private class ViewCache {

        private View root;
        /**
         * A null result from findViewById is stored too, but get returns null for it, so that id
         * is searched again on each call.
         */
        private Map<Integer, View> views = new HashMap<>();
        /**
         * Remembers the listener now attached to the goods picture, so the next rebind can detach
         * it before adding its own.
         */
        private View.OnLayoutChangeListener picLayoutListener;

        public ViewCache(@NonNull View root) {
            this.root = root;
        }

        /**
         * The cast is unchecked: if the caller's declared type does not match the real view class,
         * ClassCastException is thrown where the result is assigned.
         */
        public <T extends View> T findView(int resId) {
            if (this.root == null) {
                return null;
            }
            View view = views.get(resId);
            if (view == null) {
                view = this.root.findViewById(resId);
                views.put(resId, view);
            }
            return (T) view;
        }
    }
}
