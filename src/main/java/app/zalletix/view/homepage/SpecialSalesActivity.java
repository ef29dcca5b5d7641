/*
 * Shows a paged grid of special-sale goods, fetched only while a user is logged in. The base
 * activity keeps the inherited page index and item total. onDataPrepare requests the page at
 * indexPage, parses the "localItemsList" array into GoodsBean objects and passes them to
 * executeOnLoadDataSuccess together with the server total. onGetView binds each cell from
 * getModels(). A tap on a cell goes through the shared listener and opens goods detail for that
 * item.
 */
package app.zalletix.view.homepage;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.utils.StoreUtils;

import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.util.ViewHolderUtil;
import com.u1city.module.base.BaseAbsActivity;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.pulltorefresh.PullToRefreshHeadableGridView;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;

public class SpecialSalesActivity extends BaseAbsActivity<PullToRefreshHeadableGridView> implements
        View.OnClickListener {

    /**
     * Formats prices with exactly two decimals, e.g. 12.5 becomes "12.50"; every cell bound in
     * onGetView uses this one instance.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    private TextView titleTv;
    private ImageButton backIbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Passes both the content layout and the title-bar layout to the base activity's
        // three-argument onCreate.
        super.onCreate(savedInstanceState, R.layout.activity_special_sales, R.layout.title_default2);

    }

    @Override
    public void initView() {
        super.initView();
        initAdapter();
        titleTv = (TextView) findViewById(R.id.tv_title);
        titleTv.setText("特卖场");
        backIbtn = (ImageButton) findViewById(R.id.ibt_back);
        backIbtn.setOnClickListener(this);
        // totalCount is inherited from the base activity; it starts at 0 here, before any page
        // result has arrived.
        totalCount = 0;

    }


    /*activity加载数据获取*/
    @Override
    protected void onDataPrepare(final boolean isRefresh) {

        // When no user is logged in, no request is sent, so the grid and the refresh indicator are
        // not touched by this call.
        if (AppSession.isLogin()) {
            HttpCallback httpCallback = new HttpCallback(this) {
                @Override
                public void onSuccess(ApiResponse apiResponse) {
                    JsonParser<GoodsBean> jsonParser = new JsonParser<GoodsBean>();

                    try {
                        // Items come from the "localItemsList" field, while the total comes from
                        // the response's total count; isRefresh is passed on so the base class can
                        // tell a refresh from a page append.
                        List<GoodsBean> mList = jsonParser.parseList(apiResponse.getString("localItemsList"), GoodsBean.class);

                        executeOnLoadDataSuccess(mList, apiResponse.getTotalCount(), isRefresh);
                    } catch (JSONException e) {
                        // On a parse error the page is dropped: executeOnLoadDataSuccess is not
                        // reached for this response.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(int errorNo) {
                    // A failed request only stops the pull-to-refresh indicator and leaves the
                    // current list unchanged.
                    pullToRefreshAdapterViewBase.onRefreshComplete();
                }
            };

            // Dereferences AppSession.guider, which onResume re-initialises when it is null.
            ApiManager.getInstance().getSpecialSales(AppSession.getCustomerId(), AppSession.guider.getGuideBean().getGuiderId(), indexPage,
                    httpCallback);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ibt_back:
                this.finishAnimation();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels API requests tied to this activity once it is destroyed.
        ApiManager.getInstance().cancel(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Restores the guider when the session has lost it, because onDataPrepare reads the guider
        // id from it.
        if (AppSession.guider == null) {
            AppSession.initGuider(this);
        }
    }

    @Override
    public View onGetView(int _position, View convertView, ViewGroup parent) {
        final GoodsBean goodsModel = (GoodsBean) getModels().get(_position);
        if (convertView == null) {
            // Inflates a new cell only when no recycled view is supplied; ViewHolderUtil.get then
            // looks up the child views on whichever view is used.
            convertView = LayoutInflater.from(this).inflate(R.layout.item_special_sales, null);
        }
        ImageView goodsImageIv = ViewHolderUtil.get(convertView, R.id.iv_goods);
        TextView goodsNameTv = ViewHolderUtil.get(convertView, R.id.tv_title);
        TextView goodsPriceTv = ViewHolderUtil.get(convertView, R.id.tv_new_sales);
        TextView goodsDisPriceTv = ViewHolderUtil.get(convertView, R.id.tv_old_sales);
        RelativeLayout goodsItemRl = ViewHolderUtil.get(convertView, R.id.rl_special_sales);
        ImageView underNetIv = ViewHolderUtil.get(convertView, R.id.item_special_undernet_store_iv);
        //商品图片
        goodsItemRl.setTag(R.id.tag_position, _position);
        // The row position is stored as a tag so that the single shared onClickListener can find
        // this row's GoodsBean.
        goodsItemRl.setOnClickListener(onClickListener);
        ImageLoader.getInstance().display(goodsModel.getPicUrl(), R.drawable.list_loading_goods2,
                goodsImageIv);

        //商品标题
        StringUtils2.setText(goodsNameTv, goodsModel.getTitle());
        double memberPrice = goodsModel.getMemberPrice();

        double marketPrice = goodsModel.getPrice();
        // The old-price text is struck through on every bind, whether or not it ends up with any
        // text.
        goodsDisPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        // The discount layout is used only when the member price is positive and below the market
        // price. For example, member 79.9 and market 99 show "¥79.90" plus a struck "¥99.00". A
        // member price of 0, or one of 99 or more, shows just "¥99.00" and an empty old price.
        if (memberPrice > 0 && marketPrice > memberPrice) {
            goodsPriceTv.setText("¥" + df.format(memberPrice));
            goodsDisPriceTv.setText("¥" + df.format(marketPrice));
        } else {
            goodsPriceTv.setText("¥" + df.format(marketPrice));
            goodsDisPriceTv.setText("");
        }
        return convertView;
    }


    /**
     * One listener serves every cell; it maps the clicked view back to its model through the
     * tag_position tag.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.tag_position);
            GoodsBean goodsBean = (GoodsBean) getModels().get(position);
            int storeId = goodsBean.getStoreId();
            // A store id of 0 on the item means the default store from StoreUtils is used.
            if (storeId == 0)
                storeId = StoreUtils.getDefaultStoreId(SpecialSalesActivity.this);
            // Detail is opened only for items with a non-empty local item id; the store id is
            // passed as a string.
            if (!StringUtils2.isEmpty(goodsBean.getLocalItemId())) {
                CenterNavigator.openGoodsDetail(SpecialSalesActivity.this, goodsBean.getLocalItemId(), storeId + "");
            }

        }
    };
}
