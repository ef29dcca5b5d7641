/*
 * Shows a coupon popup whose behaviour depends on where it was opened. On the product detail page
 * it lists coupons passed in through setCouponData. From the cart it pages coupons from the cart
 * coupon service using pull-to-refresh and load-more. On the settlement page the user picks a
 * coupon or "no coupon". Only in that mode is the choice sent to OnCouponItemClickListener, after
 * which the popup closes. The cart paging keeps pageIndex and total in step across onRefresh,
 * onLoadMore, loadCartData and bindCartCouponData.
 */
package app.zalletix.zpage.prodetails.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.RefreshHelper;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.CouponNewResult;
import app.zalletix.entity.resulte.CouponNewVo;
import app.zalletix.entity.resulte.HomePageEntity;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.coupon.CouponNewAdapter;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationAnimHeader;
import app.zalletix.zpage.store.NormalClassifyFooter;
import app.draleria.bussinessutils.base.BasePopupWindow;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠卷新弹窗
 */

public class CouponNewPop extends BasePopupWindow implements OnLoadMoreListener, OnRefreshLoadMoreListener {
    private RecyclerView recycler_coupon;
    private SmartRefreshLayout smartRefresh;
    private ImageView iv_close;
    private TextView tv_unuseCoupon;
    private OnCouponItemClickListener listener;
    private List<CouponNewVo> mCouponList;
    private CouponNewAdapter adapter;

    /**
     * 1-based page to request next; it is rolled back whenever a request fails or load-more is
     * refused.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Highest page load-more may request; it stays 0 until a non-empty page arrives, so load-more
     * is refused before the first successful load.
     */
    private int total;
    private LoginResult.CustomerInfoBean userInfo;
    /**
     * Values for the from argument: 1 product detail, 2 cart, 3 settlement (any other value
     * behaves like settlement).
     */
    public static final int FROM_PRODETAIL = 1;
    public static final int FROM_CART = 2;
    public static final int FROM_SETTLE = 3;

    private int from;

    /**
     * init runs after the base constructor and uses the views found in initView, so the mode is
     * fixed for the popup's lifetime.
     */
    public CouponNewPop(Context context, int from) {
        super(context, R.layout.pop_coupon, R.style.PopAnim);
        this.from = from;
        init();
    }

    /**
     * Looks up the list, refresh layout, "no coupon" row and close icon that init and the later
     * methods use.
     */
    @Override
    public void initView() {
        recycler_coupon = mContentView.findViewById(R.id.recycler_coupon);
        smartRefresh = mContentView.findViewById(app.zalletix.draleria.R.id.smartRefresh);
        tv_unuseCoupon = mContentView.findViewById(R.id.tv_unuseCoupon);
        iv_close = mContentView.findViewById(app.zalletix.draleria.R.id.iv_close);
        iv_close.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Registers the dismiss handling on the hosting Activity, so mContext must be an Activity.
     */
    @Override
    public void initListener() {
        setOnDismissListener((Activity) mContext);
    }

    /**
     * 商品详情、购物车和结算页优惠卷列表
     */

    private void init() {
        // Every branch below assigns adapter, so adapter is non-null once construction finishes.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_coupon.setLayoutManager(linearLayoutManager);

        // Product detail mode shows only what setCouponData supplies; no refresh listener is
        // attached, so no paging happens here.
        if (from == FROM_PRODETAIL) {
            adapter = new CouponNewAdapter(0, 1002);
            if (mCouponList != null && mCouponList.size() > 0) {
                adapter.setNewData(mCouponList);
            }
        } else if (from == FROM_CART) {
            adapter = new CouponNewAdapter(0, 1002);
            // The user is read once; if it is null, loadCartData sends no request, neither now nor
            // on later refreshes.
            userInfo = LoginManager.getInstance().getUserInfo();
            // Refresh and load-more are wired only in cart mode, so onRefresh and onLoadMore act
            // on cart data alone.
            smartRefresh.setOnRefreshLoadMoreListener(this);
            smartRefresh.setRefreshHeader(new DecorationAnimHeader(mContext));
            smartRefresh.setRefreshFooter(new NormalClassifyFooter(mContext));
            loadCartData();
        } else {
            // Settlement mode adds a 15dp horizontal inset to every item.
            recycler_coupon.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.left = outRect.right = Decoration.getDp15();
                }
            });

            adapter = new CouponNewAdapter(1, 1003);
            if (mCouponList != null && mCouponList.size() > 0) {
                adapter.setNewData(mCouponList);
            }
            // Picking a coupon clears the "no coupon" check mark, reports the coupon and its type,
            // then closes the popup.
            adapter.setOnItemClickListener((couponNewVo, type) -> {
                selectUnuse(false);
                if (listener != null) {
                    listener.OnItemClick(couponNewVo, type);
                }
                dismiss();
            });
            tv_unuseCoupon.setVisibility(View.VISIBLE);
            // Choosing "no coupon" marks it, clears the adapter's selection and reports (null,
            // -1), matching the contract on OnCouponItemClickListener.
            tv_unuseCoupon.setOnClickListener(v -> {
                selectUnuse(true);
                if (adapter != null) {
                    adapter.clearSelected();
                }
                if (listener != null) {
                    listener.OnItemClick(null, -1);
                }
                dismiss();
            });
        }
        recycler_coupon.setAdapter(adapter);
    }

    private void selectUnuse(boolean state) {
        Drawable drawable;
        if (state) {
            drawable = mContext.getResources().getDrawable(R.drawable.icon_check_true);
        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.icon_check_false);
        }
        // setCompoundDrawables draws a drawable using its own bounds, so they are set to the
        // intrinsic size first; without this the icon would not appear.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tv_unuseCoupon.setCompoundDrawables(null, null, drawable, null);
    }

    private void loadCartData() {

        if (userInfo == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();

        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("customerId", userInfo.getCustomerId());
        map.put("storeId", Constants.getStoreId());
        // The matched store's channel takes precedence over the user's channel, which is used only
        // when no matched store or channel id is saved.
        HomePageEntity.MatchedStore saveMatcherStoreInfo = MatchedStoreInfoHelper.Companion.getINSTANCE().getSaveMatcherStoreInfo();
        if (saveMatcherStoreInfo != null && saveMatcherStoreInfo.getChannelId() != null) {
            map.put("channelId", saveMatcherStoreInfo.getChannelId());
        } else {
            map.put("channelId", userInfo.getChannelId());

        }

        NetFactory.SERVICE_API_2.getCartCoupon(map).subscribe(new SuccessObserver<BaseResultEntity<CouponNewResult>>() {
            @Override
            public void onSuccess(BaseResultEntity<CouponNewResult> baseResultEntity) {
                // Code "0" means success; any other code ends the refresh and load spinners and
                // undoes the page step.
                if (baseResultEntity.getCode().equals("0")) {
                    bindCartCouponData(baseResultEntity.getData());
                } else {
                    finishReFresh();
                    finishLoadMore(0);
                    // Rollback example: a load-more that moved to page 3 goes back to 2, and a
                    // failed refresh at page 1 drops to 0 and is clamped back to 1.
                    pageIndex--;
                    if (pageIndex < 1) {
                        pageIndex = 1;
                    }
                }
            }
        });
    }

    private void finishReFresh() {
        if (null != smartRefresh) {
            if (smartRefresh.getState() == RefreshState.Refreshing) {
                smartRefresh.finishRefresh();
            }
        }
    }

    /**
     * Page 1 replaces the list and later pages append; an empty page ends paging, and a non-empty
     * one allows one more page.
     */
    private void bindCartCouponData(CouponNewResult data) {

        finishReFresh();
        if (data != null) {
            List<CouponNewVo> couponNewVoList = data.getList();
            if (couponNewVoList != null) {
                if (adapter != null) {
                    if (pageIndex == 1) {
                        adapter.setNewData(couponNewVoList);
                    } else {
                        adapter.addData(couponNewVoList);
                    }
                }

                // An empty page tells both the adapter and the refresh layout that there is no
                // more data, so load-more stops there.
                if (couponNewVoList.isEmpty()) {
                    if (adapter != null) {
                        adapter.noMoreData();
                    }
                    RefreshHelper.finishLoadMoreWithNoMore(smartRefresh);
                } else {
                    // For example, a full page 1 sets total to 2, so the next onLoadMore moves to
                    // page 2 and loads it; paging stops only when a page comes back empty.
                    total = pageIndex + 1;
                    finishLoadMore(0);
                }
            }
        }
    }

    /**
     * Dims the Activity before showing, casting mContext the same way as initListener.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        lightOff((Activity) mContext);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Keeps the list and pushes it to the adapter, which already exists after construction, so the
     * list shows at once.
     */
    public void setCouponData(List<CouponNewVo> couponNewVos) {
        mCouponList = couponNewVos;
        if (adapter != null) {
            adapter.setNewData(couponNewVos);
        }
    }


    /**
     * 是否显示无需优惠券
     *
     * @param isShow true 显示 false 隐藏
     */

    public void showCheckBoxSection(boolean isShow) {
        // Shows or hides the "no coupon" row; settlement mode shows it by default.
        tv_unuseCoupon.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    /**
     * Steps to the next page and loads it only within total; otherwise it steps back and closes
     * the spinner after 100 ms, e.g. before any data pageIndex 2 exceeds total 0.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        if (pageIndex <= total) {
            loadCartData();
        } else {
            pageIndex--;
            finishLoadMore(100);
        }
    }

    /**
     * Restarts from page 1, so bindCartCouponData replaces the list instead of appending.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadCartData();

    }

    /**
     * Acts only while the layout is loading; a delay of 0 finishes at once, a positive delay
     * finishes after that many milliseconds.
     */
    private void finishLoadMore(int delay) {
        if (null != smartRefresh) {
            if (smartRefresh.getState() == RefreshState.Loading) {
                if (delay > 0) {
                    smartRefresh.finishLoadMore(delay);
                } else {
                    smartRefresh.finishLoadMore();
                }
            }
        }
    }

    /**
     * Redraws every row with the adapter's current data.
     */
    public void refreshData() {
        adapter.notifyDataSetChanged();
    }

    public interface OnCouponItemClickListener {
        /**
         * @param storeCouponReceiveBean 优惠券参数，不使用优惠券时为 null
         * @param couponType             不使用优惠券时为 -1
         */

        void OnItemClick(CouponNewVo storeCouponReceiveBean, int couponType);
    }

    /**
     * Needed only in settlement mode, the only mode that reports picks; without it a pick still
     * closes the popup.
     */
    public void setOnCouponItemClickListener(OnCouponItemClickListener listener) {
        this.listener = listener;
    }


}
