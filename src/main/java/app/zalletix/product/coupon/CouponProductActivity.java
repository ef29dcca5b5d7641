/*
 * Shows the goods a coupon can be used on, in a paged grid with a cart-count badge, on top of the
 * base refresh activity. onDataPrepare passes the page state to CouponProductPresenter, which
 * calls back with showData or onError. showData hands the list and the total to the base class.
 * The badge is set from NumHelper on create and kept current by registering as its listener, which
 * onDestroy undoes. A static field points to the live instance between onCreate and onDestroy.
 */
package app.zalletix.product.coupon;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseRefreshRecActvity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.more.MoreProductAdapter;
import app.zalletix.draleria.R;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.help.NumHelper;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class CouponProductActivity extends BaseRefreshRecActvity implements CouponProductContract.View, NumHelper.OnShopNumChangeListener {

    /**
     * Set in onCreate and cleared in onDestroy, so other code can reach the open screen or finds
     * null when none is open.
     */
    public static Activity COUPON_PRODUCT = null;

    /**
     * Both initial values are replaced in initView: storeId from Constants, couponId from the
     * intent.
     */
    private String storeId = "86";
    private int couponId = 77;

    private CouponProductPresenter presenter;
    private MoreProductAdapter productAdapter;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Saved in onDataPrepare so that showData, which arrives later, passes the same flag to
     * executeOnLoadDataSuccess.
     */
    private boolean isDrawDown;

    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.shopTitle)
    ConstraintLayout shopTitle;
    @BindView(R.id.shopping_cart_num)
    TextView shopping_cart_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        COUPON_PRODUCT = this;
        onCreate(savedInstanceState, R.layout.activity_more_product, R.layout.title_default);
        shopping_cart_num.setText(NumHelper.getInstance().getFinalShopNum());
        // Comparing the shown text with "0" hides the badge for an empty cart; onResult applies
        // the same rule on every change.
        if ("0".equals(shopping_cart_num.getText().toString())) {
            shopping_cart_num.setVisibility(View.GONE);
        } else {
            shopping_cart_num.setVisibility(View.VISIBLE);
        }
        // Paired with the unregister in onDestroy so that NumHelper stops calling this activity
        // once it closes.
        NumHelper.getInstance().registShopNumChangeListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        String names = getIntent().getStringExtra("name");
        tv_title.setText(StringUtils.isEmpty(names) ? "可用商品信息" : names);
        tv_empty.setText("抱歉，没有符合条件的商品");
        iv_empty.setImageResource(R.drawable.img_default_commodity);
        presenter = new CouponProductPresenter(this, this);
        shopTitle.setVisibility(View.VISIBLE);
        storeId = Constants.getStoreId();
        // A missing extra gives 0, which loadData then sends as the string "0".
        couponId = getIntent().getIntExtra("couponId", 0);
        // Starts empty; rows arrive through showData.
        productAdapter = new MoreProductAdapter(null);
        initGridAdapter(productAdapter, 2, 1);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.background_color));
        DividerItemDecoration instance = new DividerItemDecoration();
        recyclerView.addItemDecoration(instance);
    }

    /**
     * 购物车数量视图
     *
     * @return View
     */
    public View getSpikeShop() {
        return shopping_cart_num;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        this.isDrawDown = isDrawDown;
        // couponId is sent as a string, e.g. 77 becomes "77"; indexPage and pageSize come from the
        // base class.
        presenter.loadData(storeId, couponId + "", indexPage, pageSize);
    }


    @OnClick({R.id.ibt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finish();
                break;
            default:
        }
    }

    @Override
    protected void setOnRetryClick() {

    }

    @Override
    protected void setOnNetWorkClick() {

    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void hintLoadingDialog() {
        hintLoading();
    }

    @Override
    public void onError(String msg) {
        hintLoadingDialog();
        // Ends the base class's load state even though msg itself is not shown.
        executeOnLoadFinish();
    }

    @Override
    public void showData(CategoryCommoditiesResult productResult) {
        hintLoadingDialog();
        // Kept in the inherited totalCount field and also passed along with the rows.
        totalCount = productResult.getTotal();
        executeOnLoadDataSuccess(productResult.getList(), totalCount, isDrawDown);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hintLoadingDialog();
        COUPON_PRODUCT = null;
        NumHelper.getInstance().unRegistShopNumChangeListener(this);
    }

    @Override
    public void onResult(String num, String number) {
        if (shopping_cart_num != null) {
            shopping_cart_num.setText(num);
            if ("0".equals(shopping_cart_num.getText().toString())) {
                shopping_cart_num.setVisibility(View.GONE);
            } else {
                shopping_cart_num.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * recyclerview分割线
     */
    class DividerItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Uses the span index, not the adapter position, because in a staggered grid the
            // column sets the side margins. An even span gets getDp10 on the left and getDp5 on
            // the right, and an odd span gets the reverse. Two neighbouring columns are therefore
            // split by two getDp5 gaps, while each outer edge gets getDp10.
            int itemPosition = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            int offsets_10 = Decoration.getDp10();
            if (itemPosition % 2 == 0) {
                outRect.left = offsets_10;
                outRect.right = Decoration.getDp5();
            } else {
                outRect.left = Decoration.getDp5();
                outRect.right = offsets_10;
            }
            outRect.bottom = offsets_10;

            // Posted so the span is checked after the current layout pass rather than inside it;
            // only an item that changed column has its offsets computed again.
            view.post(() -> {
                if (((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() != itemPosition) {
                    recyclerView.invalidateItemDecorations();
                }
            });
        }
    }
}
