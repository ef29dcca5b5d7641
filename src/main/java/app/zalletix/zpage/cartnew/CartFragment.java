/*
 * Shows the shopping cart: the cart sections built by CartNPresenter, followed by a paged "for
 * you" product list that uses the base class's paging. initView wires the address, edit,
 * select-all, delete, back-to-top and tip views, and registers on the app event bus. initData
 * creates the presenter and the vlayout DelegateAdapter that hosts every section. onRefresh asks
 * the presenter for cart data and restarts paging at page 1. The presenter answers through the
 * CartContact.View callbacks, and dealResult wraps the cart sections with a coupon or empty
 * section in front and the recommendation title and list behind.
 */
package app.zalletix.zpage.cartnew;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.common.event.EventCenter;
import app.zalletix.common.utils.Convert;
import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.dialog.LimitingDialog;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.CouponNewVo;
import app.zalletix.entity.resulte.DiscountCouponResult;
import app.zalletix.entity.resulte.NoticeResult;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;
import app.zalletix.proxy.ConfirmDataProxy;
import app.zalletix.zpage.address.AddressSearchActivity;
import app.zalletix.zpage.cartnew.adapter.CartCouponAdapter;
import app.zalletix.zpage.cartnew.adapter.CartForUTitleAdapter;
import app.zalletix.zpage.cartnew.adapter.CartForYouAdapter;
import app.zalletix.zpage.cartnew.adapter.EmptyAdapter;
import app.zalletix.zpage.cartnew.contact.CartContact;
import app.zalletix.zpage.cartnew.presenter.CartNPresenter;
import app.zalletix.zpage.confirmorder.ConfirmOrderActivity;
import app.zalletix.zpage.decoration.DecorationAnimHeader;
import app.zalletix.zpage.decoration.DecorationFooter;
import app.zalletix.zpage.shopcart.StatusHelper;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.buried.point.BPSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartFragment extends BaseCartRefreshRecFragment implements CartContact.View {
    /**
     * The root view is cached, so the layout is inflated only once and the same view is returned
     * on later onCreateView calls.
     */
    private View rootView;
    @BindView(R.id.ll_cart_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_cart_location)
    TextView tv_cart_location;
    @BindView(R.id.cb_check_all)
    CheckBox cb_check_all;
    @BindView(R.id.btn_delete)
    Button btDelete;
    @BindView(R.id.recyclerview)
    RecyclerView mRecycler;
    @BindView(R.id.tv_cart_edit)
    CheckedTextView tvEdit;
    @BindView(R.id.ll_delete_all)
    LinearLayout llDelete;
    @BindView(R.id.iv_top)
    ImageView iv_stick; // 回到顶部
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.llNetError)
    LinearLayout llNetWork;
    @BindView(R.id.btn_back)
    ImageButton btn_back;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.fl_carttip)
    FrameLayout fl_carttip;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefresh;

    private CartNPresenter mCartPresenter;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapterList;
    /**
     * Running total of the vertical scroll in pixels, summed from onScrolled deltas; jumping to
     * the top or refreshing resets it to 0.
     */
    private int mRvScrollY = 0;
    private CartForUTitleAdapter cartForUTitleAdapter;
    private CartForYouAdapter cartForYouAdapter;
    private CartCouponAdapter couponAdapter;
    private EmptyAdapter emptyAdapter;
    private LimitingDialog limitingDialog;

    /**
     * Set by bus code 9 and cleared when the tip is shown, so one event produces at most one tip.
     */
    private boolean isAddCart = false;

    @Override
    public void onNetBreakUp() {
        super.onNetBreakUp();
        rlContent.setVisibility(View.GONE);
        llNetWork.setVisibility(View.VISIBLE);
        // The listener is set again on each disconnect; a tap reloads page 1.
        tvRefresh.setOnClickListener(view -> {
            getData(true);
        });
    }

    @Override
    public void onNetReConnected() {
        super.onNetReConnected();
        rlContent.setVisibility(View.VISIBLE);
        llNetWork.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, R.layout.fragment_cart,false,true);
        }
        // A cached view may still be attached to its previous container, and it is detached so
        // that it can be returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void initView() {
        super.initView();
        AppEventBus.getInstance().register(this);
        limitingDialog = new LimitingDialog(getContext());
        btn_back.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        // The back button is shown only when the arguments carry extra_data set to true.
        if (getArguments() != null && getArguments().getBoolean("extra_data", false)) {
            if (btn_back != null) {
                btn_back.setVisibility(View.VISIBLE);
            }
        }
        tv_cart_location.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, AddressSearchActivity.class);
            intent.putExtra("mark", 1);
            startActivity(intent);
            BPSDK.getInstance().track(mContext, "cart_address_click");
        });
        tvEdit.setOnClickListener(view -> {
            dealEditClickStatus(true);
            BPSDK.getInstance().track(mContext, "cart_edit_click");
        });

        cb_check_all.setOnClickListener(view -> mCartPresenter.selectAll(cb_check_all.isChecked()));
        btDelete.setOnClickListener(view -> {
            if (mCartPresenter != null){
                mCartPresenter.deleteAll();
            }
        });

        fl_carttip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });

        iv_stick.setOnClickListener(view -> {
            mRvScrollY = 0;
            iv_stick.setVisibility(View.GONE);
            mRecycler.scrollToPosition(0);
            if (isAddCart){
                fl_carttip.setVisibility(View.VISIBLE);
                //三秒后将点击加入购物车提示隐藏
                Handler handler = new Handler();
                handler.postDelayed(() -> fl_carttip.setVisibility(View.GONE), 3000);
                isAddCart = false;
            }
        });
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top button appears once the accumulated scroll passes two screen
                // heights; on a 1920 px screen that means beyond 3840 px.
                int screenH = DisplayUtils.getScreenH(getActivity());
                mRvScrollY += dy;
                iv_stick.setVisibility(mRvScrollY > screenH * 2 ? View.VISIBLE : View.GONE);
                // Within 30 px of the top, a pending add-to-cart event shows the tip for three
                // seconds.
                if (mRvScrollY <= 30 && isAddCart){
                    fl_carttip.setVisibility(View.VISIBLE);
                    //三秒后将点击加入购物车提示隐藏
                    Handler handler = new Handler();
                    handler.postDelayed(() -> fl_carttip.setVisibility(View.GONE), 3000);
                    isAddCart = false;
                }

            }
        });

        // When no notice is stored, mTvNotice keeps whatever visibility its layout gives it.
        if (!StringUtils.isEmpty(Constants.getNotice())) {
            NoticeResult result = Convert.fromJson(Constants.getNotice(), NoticeResult.class);
            if (result != null && !StringUtils.isEmpty(result.getShoppingCartPagePoint())) {
                mTvNotice.setVisibility(View.VISIBLE);
                mTvNotice.setText(result.getShoppingCartPagePoint());
            } else {
                mTvNotice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Code 1 reloads, code 20 deletes the cart items in the event's list, and code 9 arms the
     * add-to-cart tip for the next time the list is near the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 1) {
            onRefresh();
        } else if (eventCenter.getEventCode() == 20) {
            List cartModules = (List) eventCenter.getData();
            mCartPresenter.deleteShopCartItems(cartModules);
        } else if (eventCenter.getEventCode() == 9){
            isAddCart = true;
        }
    }

    @Override
    public void initData() {
        DecorationAnimHeader headers = new DecorationAnimHeader(getContext());
        headers.setBg(getResources().getColor(R.color.background_color));
        smartRefresh.setRefreshHeader(headers);
        smartRefresh.setRefreshFooter(new DecorationFooter(getContext()));
        // Load-more starts disabled; the base getData enables it for each request, and it fires
        // only from a pull, never automatically at the bottom.
        smartRefresh.setEnableAutoLoadMore(false);
        smartRefresh.setEnableLoadMore(false);
        mCartPresenter = new CartNPresenter(this, getActivity());
        mCartPresenter.setEditView(tvEdit);
        mCartPresenter.setAllSecectCheckBox(cb_check_all);
        cartForUTitleAdapter = new CartForUTitleAdapter();
        cartForYouAdapter = new CartForYouAdapter(getContext());
        // Gives the base class the adapter that it clears on refresh and appends pages to.
        initAdapter(cartForYouAdapter, 0);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        mRecycler.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        couponAdapter = new CartCouponAdapter(mCartPresenter);
        emptyAdapter = new EmptyAdapter();
        mRecycler.setAdapter(delegateAdapter);
        // Store coupons are requested once here, and the result arrives in showStoreCouponList.
        mCartPresenter.getStoreCouponList();

    }

    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        // isDrawDown is not needed here because getData has already set pageIndex.
        mCartPresenter.getCartForU(Constants.getStoreId(), pageIndex, pageSize);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forcing the checked state to true and then letting dealEditClickStatus toggle it leaves
        // edit mode off, so the delete bar is hidden whenever the page is hidden.
        if (hidden) {
            BPSDK.getInstance().endTrack("cart_view");
            if (null != tvEdit) {
                tvEdit.setChecked(true);
                dealEditClickStatus(false);
            }
        } else {
            BPSDK.getInstance().startTrack("cart_view");
            updateAddress();
            onRefresh();
        }
    }

    public void updateAddress() {
        if (null != tv_cart_location)
            tv_cart_location.setText(StringUtils.isEmpty(App.getContext().address) ? "" : App.getContext().address);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking starts only while the page is visible, which matches the check in onPause.
        if (!isHidden()) {
            BPSDK.getInstance().startTrack("cart_view");
        }
        updateAddress();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Refreshes can arrive from onResume or the event bus; nothing happens until initData has
        // created the presenter.
        if (mCartPresenter == null) return;
        // Reloads the cart sections and restarts the recommendations at page 1; the scroll-based
        // views are then reset to match a list back at the top.
        mCartPresenter.getCartData(new ArrayList<>(),false);
        getData(true);
        mRvScrollY = 0;
        fl_carttip.setVisibility(View.GONE);
        iv_stick.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            BPSDK.getInstance().endTrack("cart_view");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // StatusHelper's shared state is cleared whenever the page stops being visible to the
        // user.
        if (!getUserVisibleHint()) {
            StatusHelper.getInstance().clear();
        }
    }

    @Override
    public void dealResult(List<DelegateAdapter.Adapter> adapterList) {
        try {
            finishRefresh();
            if (adapterList != null) {
                adapterList.add(0, adapterList.isEmpty() ? emptyAdapter : couponAdapter);
                adapterList.add(cartForUTitleAdapter);
                adapterList.add(cartForYouAdapter);
                delegateAdapter.setAdapters(adapterList);
                // the adapter is set again when the number of sections changes
                if (this.adapterList == null) {
                    delegateAdapter.notifyDataSetChanged();
                }else {
                    if (this.adapterList.size() == adapterList.size()) {
                        delegateAdapter.notifyDataSetChanged();
                    }else {
                        mRecycler.setAdapter(delegateAdapter);
                    }
                }
                this.adapterList = adapterList;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * finishRefresh is called only while a refresh is running.
     */
    private void finishRefresh(){
        if (smartRefresh != null && smartRefresh.getState() == RefreshState.Refreshing){
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void showStoreCouponList(List<CouponNewVo> couponVoList) {
        if (couponAdapter == null) return;
        couponAdapter.setData(couponVoList);
    }

    @Override
    public void getCardVoucher(DiscountCouponResult discountCouponResultList) {
        if (couponAdapter == null) return;
        couponAdapter.updateCouponList(discountCouponResultList);
    }

    @Override
    public void orderCheck(List<ConfirmShopBean> resultBean, String order_key, boolean mBackGiveScore, ConfirmSubmitModule mConfirmSubmitModule) {
        Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
        // Only the first confirm entry is handed to ConfirmDataProxy and used to pick the delivery
        // type.
        ConfirmDataProxy.getInstance().putConfirmData(resultBean.get(0));
        List<ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean> supportDeliveryList = resultBean.get(0).getStoreDeliveryInfo().getStoreInfo().getSupportDeliveryList();
        // In list order, the first enabled option of type 2 or 3 sets the delivery type; when none
        // matches, the module keeps its current type.
        for(int i=0;i<supportDeliveryList.size();i++){
            ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean deliveryListBean = supportDeliveryList.get(i);
            if(deliveryListBean.isEnable() && deliveryListBean.getType() == 2){
                mConfirmSubmitModule.setDeliveryType(2);
                break;
            }else if(deliveryListBean.isEnable() && deliveryListBean.getType() == 3){
                mConfirmSubmitModule.setDeliveryType(3);
                break;
            }
        }
        intent.putExtra("module", mConfirmSubmitModule);
        intent.putExtra("type", mBackGiveScore);
        if(!ListUtils.isEmpty(resultBean.get(0).getValidPartition()) && resultBean.get(0).getValidPartition().get(0)!=null)
            intent.putExtra("commodityType", resultBean.get(0).getValidPartition().get(0).getCommodityType());
        intent.putExtra("confirmType", "addCart");
        intent.putExtra("msg", order_key);
        startActivity(intent);
    }

    @Override
    public void onCartForUSuccess(CategoryCommoditiesResult result) {
        // A non-empty page shows the title and goes through the base paging. An empty page hides
        // the title and only closes the load-more animation after 300 ms.
        if (null == cartForYouAdapter) return;
        if (result.getList() != null && !result.getList().isEmpty()) {
            cartForUTitleAdapter.setData(true);
            executeOnLoadDataSuccess(result.getList(), result.getTotal(),isDrawDown);
        } else {
            cartForUTitleAdapter.setData(false);
            smartRefresh.finishLoadMore(300);
        }
    }

    @Override
    public void onDeleteSuccess() {
        if (llDelete.getVisibility() == View.VISIBLE) {
            tvEdit.setChecked(!tvEdit.isChecked());
            boolean isEdit = tvEdit.isChecked();
            llDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            tvEdit.setText(isEdit ? "完成" : "编辑");
        }
    }

    @Override
    public void onLimitingError() {
        // The limiting dialog is shown only when it is not already showing.
        if (null != limitingDialog && ! limitingDialog.isShowing()){
            limitingDialog.show();
        }
    }

    /**
     * The click handler passes true and hiding passes false; the value goes to the presenter
     * together with the new edit state.
     */
    private void dealEditClickStatus(boolean isChecked){
        try {
            tvEdit.setChecked(!tvEdit.isChecked());
            boolean isEdit = tvEdit.isChecked();
            llDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            tvEdit.setText(isEdit ? "完成" : "编辑");
            mCartPresenter.showDelete(isEdit,isChecked);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoadingDialog() {
        // No loading dialog is shown while the page is hidden.
        if (isHidden()) return;
        showLoading();
    }

    @Override
    public void hintLoadingDialog() {
        finishRefresh();
        hintLoading();
    }

    @Override
    public void onError(String error) {
        finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finishRefresh();
        // Pairs with the register call in initView.
        AppEventBus.getInstance().unregister(this);
    }

    @Override
    protected void setOnNetWorkClick() {
    }

    @Override
    protected void setOnRetryClick() {
    }

}
