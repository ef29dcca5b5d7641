/*
 * Binds product models into a grid item layout. Each bind sizes the picture to half the screen
 * width, loads it, and fills in the sale count, member and original price, pre-sale badge, status
 * label, trade-type tag and discount badge. The whole item and, in favourites mode, the like
 * counter carry the model as a view tag and share one click listener. That listener either opens
 * the product detail or toggles the like through the presenter. A successful toggle edits the
 * model in place, drops un-liked rows in favourites mode and redraws the list.
 */
package app.zalletix.view.store.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import androidx.collection.ArrayMap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.StoreRefreshHelper;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.AppSession;
import app.zalletix.presenter.productList.ProductContract;
import app.zalletix.product.model.ProductModel;

import com.base.mvp.BaseCallBack;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.module.util.DisplayUtils;
import com.umeng.analytics.MobclickAgent;
import com.utils.StoreIdParser;
import com.u1city.androidframe.common.text.StringUtils2;
import com.utils.image.ImageOptionsFactory;
import com.ixsavo.RequestParams;
import com.chad.library.adapter.base.BaseViewHolder;
import com.widget.irecyclerview.RecycleBaseAdapter;

import java.text.DecimalFormat;
import java.util.Map;

public class ProductAdapter extends RecycleBaseAdapter<ProductModel> {

    /**
     * Shared by every picture load in this adapter, built around the default square drawable.
     */
    private DisplayImageOptions displayImageOptions =  ImageOptionsFactory.createOptions(R.drawable.ic_default_square);
    /**
     * Always two decimals, so 5 formats as "5.00" and 12.5 as "12.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    public static final int PRODUCTSEARCHTYPE_DEFAULT = 0;//默认不加条件
    public static final int PRODUCTSEARCHTYPE_ORDERBYPRICEASC = 1;//按价格 ：从低到高
    public static final int PRODUCTSEARCHTYPE_ORDERBYPRICEDESC = 1;//按价格 ：从高到低
    public static final int PRODUCTSEARCHTYPE_ORDERBYSALENUMDESC = 2;//按销量 ：降序
    public static final int PRODUCTSEARCHTYPE_ORDERBYLIKENUMDESC = 3;//按热度
    public static final int PRODUCTSEARCHTYPE_MYFAVOUSPRODUCT = 5;//我喜欢的商品

    /**
     * Set through setType before binding; only PRODUCTSEARCHTYPE_MYFAVOUSPRODUCT changes how rows
     * bind and how likes are handled here.
     */
    private int mType = PRODUCTSEARCHTYPE_DEFAULT;
    public void setType(int type) {
        mType = type;
    }

    /**
     * Needed for like toggles; setLikeStatus sends nothing while this is null.
     */
    private ProductContract.ProBasePresenter mPresenter;
    public void setPresenter(ProductContract.ProBasePresenter presenter) {
        mPresenter = presenter;
    }

    public ProductAdapter(Context context) {
        super(context, R.layout.item_products);
    }

    @Override
    public void convertViewHolder(BaseViewHolder holder, final ProductModel pm) {
        ImageView proPic = (ImageView)holder.getView(R.id.mIvProPic);
        // Two square pictures per row with a 10-dip gap: a 1080 px screen at density 3 gives (1080
        // - 30) / 2 = 525 px per side.
        int imageSize = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext,10))/2;
        ViewGroup.LayoutParams layoutParams = proPic.getLayoutParams();
        layoutParams.height = imageSize;
        layoutParams.width = imageSize;
        proPic.setLayoutParams(layoutParams);

        RelativeLayout v = (RelativeLayout) holder.getView(R.id.mRlytProContent);
        String picUrl = StringUtils2.formatPicUrl(pm.getPicUrl(), 400);
        ImageLoader.getInstance().displayImage(picUrl, proPic, displayImageOptions);


        int saleNum = pm.getSaleNum();
        // Visibility is set in both branches because rows are recycled, so a zero or negative
        // count must hide a label left over from an earlier product.
        if (saleNum > 0) {
            holder.setVisible(R.id.mTvSaleNum, true);
            holder.setText(R.id.mTvSaleNum, "\u9500\u91cf" + saleNum);
        } else {
            holder.setVisible(R.id.mTvSaleNum, false);
        }
        Double memberPrice=  StoreIdParser.parseDouble(pm.getMemberPrice());

        TextView productPrice = (TextView) holder.getView(R.id.mTvProPrice);
        TextView mTvProOldPrice = (TextView) holder.getView(R.id.mTvProOldPrice);
        // Applied on every bind so the struck-through look holds for whichever recycled view is
        // reused.
        mTvProOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG); //设置中划线 并加清晰
        String price = pm.getPrice();
        double originalPrice = StoreIdParser.parseDouble(price);
        setMemberPrice(  productPrice,   mTvProOldPrice,   memberPrice,   originalPrice);
        // The like counter is shown, filled and wired to the listener only in favourites mode; in
        // other modes it keeps the layout's own visibility.
        if (mType == PRODUCTSEARCHTYPE_MYFAVOUSPRODUCT) {//我的喜欢的商品
            TextView tvLike = (TextView) holder.getView(R.id.mTvLike);
            tvLike.setVisibility(View.VISIBLE);
            holder.setText(R.id.mTvLike, String.valueOf(pm.getLikeNum()));
            if (pm.getHasLike() == 1) {
                tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.way_ic_selected, 0, 0, 0);
            } else {
                tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.way_ic_unchecked, 0, 0, 0);
            }

            tvLike.setOnClickListener(onClickListener);
            // The shared listener reads this tag back to know which product was tapped.
            tvLike.setTag(pm);
        }

        TextView mTvProNme = (TextView) holder.getView(R.id.mTvProNme);
        // The two characters prefixed here are exactly the range 0 to 2 that setTextFrame covers
        // with the badge image, so the end index must match the prefix length.
        if (1==pm.getIsPreSale()){
            setTextFrame(mTvProNme,"\u9884\u552e"+pm.getTitle(),0,2);
        }else {
            StringUtils2.setText(mTvProNme,pm.getTitle());
        }

        //0在售1下架2售罄
        switch (pm.getItemStatus()) {
            case 0:
                holder.setVisible(R.id.mTvToast, false);
                break;
            case 1:
                holder.setVisible(R.id.mTvToast, true);
                holder.setText(R.id.mTvToast, "\u5df2\u4e0b\u67b6");
                break;
            case 2:
                holder.setVisible(R.id.mTvToast, true);
                holder.setText(R.id.mTvToast, "\u5df2\u552e\u7f44");
                break;
        }

        ImageView  imageViewNationTag= (ImageView) holder.getView(R.id.mIvNationTag);
        // Trade types 1 and 2 pick different tag images; any other value hides the tag so a
        // recycled row does not keep an old one.
        if (1 == pm.getItemTradeType()) {
            imageViewNationTag.setVisibility(View.VISIBLE);
            imageViewNationTag.setImageResource(R.drawable.national_ic_baoshui);
        } else if (2 == pm.getItemTradeType()) {
            imageViewNationTag.setVisibility(View.VISIBLE);
            imageViewNationTag.setImageResource(R.drawable.national_ic_zhiyou);
        }else {
            imageViewNationTag.setVisibility(View.GONE);
        }

        TextView mTvProDiscount = (TextView) holder.getView(R.id.mTvProDiscount);
        // A null or empty discount becomes an empty string, which setDiscount treats as no
        // discount.
        String discount=!StringUtils2.isEmpty(pm.getDiscount())?pm.getDiscount():"";
        setDiscount(mTvProDiscount,pm,memberPrice,discount);

        holder.setOnClickListener(R.id.mRlytProContent, onClickListener);
        // Re-tagged on every bind so a tap opens the product now shown in this recycled row.
        v.setTag(pm);
    }


    /**
     * A positive member price wins: member 89 and original 99 show "89.00" with "99.00" struck
     * through, while member 99 and original 89 show "99.00" with the old price hidden. A member
     * price of zero or less shows the original price and clears the old-price text.
     */
    private void setMemberPrice(TextView productPrice, TextView mTvProOldPrice, double memberPrice, double originalPrice) {
            if (memberPrice> 0) {
                    productPrice.setText("\uffe5"+ df.format(memberPrice));
                    // Equal prices skip the text update, and the next check hides the view anyway.
                    if (memberPrice != originalPrice) {
                        mTvProOldPrice.setText("\uffe5"+ df.format(originalPrice));
                    }
                    if (memberPrice < originalPrice) {
                        mTvProOldPrice.setVisibility(View.VISIBLE);
                    } else {
                        mTvProOldPrice.setVisibility(View.GONE);
                    }
            } else {
                    productPrice.setText("\uffe5"+df.format(originalPrice));
                    mTvProOldPrice.setText("");
            }

    }

    /**
     * Replaces the characters from start to end of content with the pre-sale drawable, shrunk to
     * five sixths of its intrinsic size, so a 60 by 36 px image is drawn at 50 by 30.
     */
    private void setTextFrame(TextView textView,String content,int start,int end){
        SpannableString spannableString = new SpannableString(content);
        Drawable d = mContext.getResources().getDrawable(R.drawable.ic_pre_sale_xxh);
        d.setBounds(0, 0, d.getIntrinsicWidth()-(d.getIntrinsicWidth()/6), d.getIntrinsicHeight()-(d.getIntrinsicHeight()/6));
        ImageSpan span = new ImageSpan(d);
        spannableString.setSpan(span,start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * The badge shows only when the list price differs from the member price and the discount lies
     * strictly between 0 and 10. So "10" or "0" hide it, while "8.5" shows it after passing
     * through formatDiscount.
     */
    private void setDiscount(TextView mTvProDiscount, ProductModel pm, double memberPrice, String discount) {
        if(StoreIdParser.parseDouble(pm.getPrice())
                != memberPrice&& !StringUtils2.isEmpty(discount)
                        &&StoreIdParser.parseDouble(discount)>0.0
                        && StoreIdParser.parseDouble(discount) < 10.0
                ){
            mTvProDiscount.setText(formatDiscount(discount) + "\u6298\n\u7279\u60e0");
            mTvProDiscount.setVisibility(View.VISIBLE);
        }else {
            mTvProDiscount.setVisibility(View.GONE);
        }
    }


    /**
     * Drops the fractional part only when its first digit is 0: "8.0" becomes "8" and "8.05"
     * becomes "8", while "8.5" stays "8.5". Values of zero or less return an empty string.
     */
    private String formatDiscount(String discount) {
        if(StoreIdParser.parseDouble(discount)>0.0){
            int pointPosition = discount.indexOf(".");
            if(String.valueOf(discount.charAt(pointPosition + 1)).equals("0")){//判断小数点后一位是不是0
                discount=discount.substring(0, pointPosition);
            }
         }else{
            discount = "";
        }
        return discount;

    }

    /**
     * One listener serves all rows: the clicked view's id picks the action, and its tag supplies
     * the product set during binding.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.mRlytProContent://商品内容
                    ProductModel product = (ProductModel) v.getTag();
                    app.zalletix.center.CenterNavigator.startProductDetail(mContext, product.getLocalItemId(), ""+product.getStoreId());
                    break;
                case R.id.mTvLike:
                    ProductModel productModel = (ProductModel)v.getTag();
                    setLikeStatus(productModel);
                    break;
            }
        }
    };


    //喜欢/取消
    private void setLikeStatus(final ProductModel product) {
       // 1 asks to add the favourite and 0 to cancel it; the choice follows the product's current
       // hasLike flag.
       int type = 1;//新增收藏的商品
        if (product != null && mPresenter != null) {
            if (product.getHasLike() == 1) {
                //已经收藏,取消收藏
                type = 0;
                MobclickAgent.onEvent(mContext, "goodsLikeEvent");
            } else {
                //未收藏
                MobclickAgent.onEvent(mContext, "goodsCancelLikeEvent");
            }
            RequestParams params = new RequestParams();
            Map<String, String> paramsMap = new ArrayMap<>();
            // Every key and value is sent as a string, and FavorType carries the add-or-cancel
            // choice computed above.
            paramsMap.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
            paramsMap.put("FavorId", product.getLocalItemId());//喜欢的商品Id
            paramsMap.put("FavorType", String.valueOf(type));//(1为新增收藏，0为取消收藏)
            paramsMap.put("Type", "0");//0代表收藏类型为商品
            paramsMap.put("StoreId",""+product.getStoreId());//店铺ID

            params.setParams(paramsMap);

            mPresenter.setProductLikeStatus(params,new BaseCallBack.SubmitCallback() {
                @Override
                public void onSuccess() {
                    // The local model changes only after the request succeeds. hasLike still holds
                    // its pre-request value here, so it decides which way to flip both the flag
                    // and the count.
                    if (product.getHasLike() == 1) {
                        product.setHasLike(0);
                        product.setLikeNum(product.getLikeNum() - 1);
                        // In favourites mode an un-liked product leaves the list at once, and
                        // notifyDataSetChanged below redraws every row since positions shift.
                        if (mType == PRODUCTSEARCHTYPE_MYFAVOUSPRODUCT) {
                            //如果是我喜欢的商品
                            mDatas.remove(product);
                        }
                    } else {
                        product.setHasLike(1);
                        product.setLikeNum(product.getLikeNum() + 1);
                    }
                    notifyDataSetChanged();
                    //刷新我的喜欢数量
                    StoreRefreshHelper.refresh();

                }

                @Override
                public void onFail() {

                }
            });
        }
    }
}
