/*
 * Shows the shopping cart grouped by store and keeps item selection, quantity edits, deletion,
 * checkout and store coupons in step with the server through three presenters. getShopPageData
 * asks the coupon presenter for store coupons, and getShopMoney sends the ids of the checked items
 * to the cart presenter, which answers in showShoppingCartItemList. Cart rows post
 * ShoppingCartEvent on RxBus with an eventType, and onEvent turns each type into a selection
 * reload, a delete, a quantity change, a checkout check, a coupon fetch or a direct delete.
 * Position fields such as currentPosition are set from these events before a request and read
 * again in the presenter callbacks, so each reply acts on the row named by the latest event. The
 * fragment registers with RxBus in onStart and onResume and unregisters in onPause and
 * onDestroyView.
 */
package app.zalletix.zpage.shopcart;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.MainActivity;
import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseDecoration;
import app.zalletix.common.base.BaseFragment;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.common.utils.PopUtils;
import app.zalletix.common.utils.ProductStockUtils;
import app.zalletix.entity.resulte.DiscountCouponResult;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.NoticeResult;
import app.zalletix.entity.resulte.StoreCouponReceiveBean;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.entity.resulte.TempBean;
import app.zalletix.presenter.confirmorder.ConfirmPresenter;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.presenter.confirmorder.ConfirmView;
import app.zalletix.presenter.coupon.StoreCouponModule;
import app.zalletix.presenter.coupon.StoreCouponPresenter;
import app.zalletix.presenter.coupon.StoreCouponView;
import app.zalletix.presenter.shopcart.ModityCartShopModule;
import app.zalletix.presenter.shopcart.ShopCartPresenter;
import app.zalletix.presenter.shopcart.ShopCartView;
import app.zalletix.presenter.store.DiscountCouponModule;
import app.zalletix.view.customeview.PlaceholderView;
import app.zalletix.view.customeview.dialog.ShopCartDeleteDialog;
import app.zalletix.zpage.address.AddressSearchActivity;
import app.zalletix.zpage.confirmorder.ConfirmOrderActivity;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.prodetails.widget.CouponListPop;
import app.zalletix.zpage.shopcart.adapter.CartListAdapter;
import app.zalletix.zpage.shopcart.adapter.ShopCouponAdapter;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.zalletix.zpage.store.StoreActivity;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.rxbus.Subscribe;
import app.draleria.bussinessutils.rxbus.ThreadMode;
import app.draleria.bussinessutils.utils.DateUtils;
import app.draleria.bussinessutils.utils.Kv;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import cn.hotapk.fastandrutils.utils.FToastUtils;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Serves as the view for the cart, order-confirmation and store-coupon presenters, and as the
 * click and coupon-popup listener; presenter replies arrive in the ShopCartView, ConfirmView and
 * StoreCouponView methods below.
 */
public class ModityShopCartFragment extends BaseFragment implements ShopCartView, ConfirmView, View.OnClickListener, StoreCouponView, CouponListPop.OnItemClickListener {


    /*标题*/
    @BindView(R.id.cb_check_all)
    CheckBox ckAll;
    /**
     * Also used as the loading indicator by showLoadingDialog and hintLoadingDialog; a pull
     * reloads both coupons and cart.
     */
    @BindView(R.id.smartRefresh)
    SwipeRefreshLayout smartRefresh;
    /**
     * Checked means edit mode. dealEditClickStatus flips the state, so onResume and
     * onHiddenChanged set it checked first, and the flip then lands on unchecked, leaving edit
     * mode.
     */
    @BindView(R.id.tv_cart_edit)
    CheckedTextView tvEdit;
    /**
     * Hidden unless the fragment arguments carry extra_data set to true.
     */
    @BindView(R.id.btn_back)
    ImageButton back;
    /**
     * Bottom delete bar, shown only while edit mode is on.
     */
    @BindView(R.id.ll_delete_all)
    LinearLayout llDelete;
    /**
     * Hidden when the host is StoreActivity, shown in MainActivity or CartActivity, and hidden
     * again while the network placeholder is up.
     */
    @BindView(R.id.ll_cart_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_cart_message)
    ImageView ivMsg;
    @BindView(R.id.tv_cart_unRead)
    TextView tvUnRead;
    /**
     * Shows the network-error view when the connection drops; tapping it retries getShopPageData.
     */
    @BindView(R.id.placeholderView)
    PlaceholderView mPlaceholderView;
    /**
     * Shows the cart-page notice taken from the cached notice JSON.
     */
    @BindView(R.id.tv_notice)
    TextView mNotice;


    /*购物车为空提示*/
    @BindView(R.id.ll_empty)
    LinearLayout mEmptyShop;

    /**
     * Posts an eventType 2 delete event carrying the ids of the ticked items.
     */
    @BindView(R.id.btn_delete)
    Button btDelete;
    /**
     * Shows the saved delivery address, or an empty text when there is none.
     */
    @BindView(R.id.tv_cart_location)
    TextView locationName;
    @BindView(R.id.recyclerview)
    RecyclerView rvShopCartList;
    /**
     * One adapter item per store group (ShoppingCartBean). notifyItemChanged calls add 1 to the
     * data index to step past the header view added in initView.
     */
    private CartListAdapter mCartAdapter;

    /*空购物车*/
    private TextView btHome;

    /**
     * Carries the edit-mode flag to the adapter; it is handed over again on every cart load and
     * every edit toggle.
     */
    private TempBean tempBean = new TempBean();

    /*会员标示*/
    private int vipType = 1;
    /**
     * The inflated layout is kept across onCreateView calls so it is built only once.
     */
    private View rootView;
    private boolean isRefresh = true;
    private ShopCartPresenter mPresenter;
    private ConfirmPresenter confirmPresenter;
    private StoreCouponPresenter couponPresenter;

    private ShopCouponAdapter shopCouponAdapter;


    /**
     * Commodity ids of every valid cart item, rebuilt on each cart load and sent with the coupon
     * query in getCoupon.
     */
    private List<String> commodityIdList = new ArrayList<>();

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and again in onResume lets the sticky and store-switch events reach
        // this fragment.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Replaces the title and list with the placeholder's network view until onNetReConnected
     * restores them.
     */
    @Override
    public void onNetBreakUp() {
        super.onNetBreakUp();
        llTitle.setVisibility(View.GONE);
        rvShopCartList.setVisibility(View.GONE);

        mEmptyShop.setVisibility(View.VISIBLE);
        mPlaceholderView.setVisibility(View.VISIBLE);
        mPlaceholderView.showNetworkView(getContext());
        // Retrying only reloads data; the views are switched back by onNetReConnected.
        mPlaceholderView.setOnNetWorkClickListener(view -> getShopPageData());

    }

    /**
     * Restores the list and title but does not reload; fresh data comes from the next refresh or
     * resume.
     */
    @Override
    public void onNetReConnected() {
        super.onNetReConnected();
        llTitle.setVisibility(View.VISIBLE);
        rvShopCartList.setVisibility(View.VISIBLE);

        mEmptyShop.setVisibility(View.GONE);
        mPlaceholderView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only on the first call, with the base-class layout helper.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, R.layout.fragment_cart_old, false, true);
        }
        // A view can have only one parent, so the kept root is detached from the container it had
        // before it is returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Reads the member type, sets the title visibility for the host, creates the presenters and
     * the cart list, and wires swipe-to-refresh.
     */
    @Override
    public void initView() {
        super.initView();

        // The customer info is cached JSON; when it does not parse to a bean with a vip type,
        // vipType keeps its default of 1, which selects the plain-member price path in
        // showTotalPrice.
        LoginResult.CustomerInfoBean customerInfoBean = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
        if (null != customerInfoBean && null != customerInfoBean.getVipType()) {
            vipType = customerInfoBean.getVipType().getVipType();
        }
        if (getActivity() instanceof StoreActivity) {
            llTitle.setVisibility(View.GONE);
        } else if (getActivity() instanceof MainActivity || getActivity() instanceof CartActivity) {
            llTitle.setVisibility(View.VISIBLE);
        }

        // The host activity must extend RxAppCompatActivity, or these casts throw
        // ClassCastException.
        mPresenter = new ShopCartPresenter(this, ((RxAppCompatActivity) getActivity()));
        confirmPresenter = new ConfirmPresenter(this, ((RxAppCompatActivity) getActivity()));
        couponPresenter = new StoreCouponPresenter(this, ((RxAppCompatActivity) getActivity()));


        //初始化购物车
        mCartAdapter = new CartListAdapter(R.layout.item_shop_cart_fragment_store, null);
        // Gives the adapter the host activity and this fragment.
        mCartAdapter.setActivity(getActivity());
        mCartAdapter.setFragment(this);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Change animations are turned off on the next line so that notifyItemChanged after a
        // price update redraws the row without a flash.
        rvShopCartList.setLayoutManager(manager);
        ((SimpleItemAnimator) rvShopCartList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvShopCartList.setAdapter(mCartAdapter);

        // This first header is the reason row positions are the data index plus 1.
        mCartAdapter.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.view_modify_header, null));

        // The adapter pushes its select-all state here, and dealSelectAll mirrors it on the
        // check-all box.
        mCartAdapter.setSelectObserver(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                dealSelectAll(aBoolean);
            }
        });

        // A pull reloads coupons and cart through getShopPageData.
        smartRefresh.setOnRefreshListener(() -> getShopPageData());


        // The back button is shown only when the caller passes extra_data true.
        if (getArguments() != null) {
            boolean extra_data = getArguments().getBoolean("extra_data", false);
            if (extra_data && back != null) {
                back.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Runs once, on the first cart load, because showShoppingCartItemList calls it only while
     * btHome is still null.
     */
    private void initEmptyView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_shop_cart, null);
        btHome = view.findViewById(R.id.bt_shop_cart_empty_home);
        mCartAdapter.setEmptyView(view);

        // throttleFirst keeps the first tap in each 500 ms window and drops the rest.
        RxView.clicks(btHome)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Asks the app, over RxBus, to switch to the main page; the line after it
                    // sends an analytics event.
                    RxBus.getDefault().post((new ShoppingCartEvent()).new ToMainFragment(true));

                    /*zhugeio埋点*/
                    ZhugeSDK.getInstance().track(mContext, "cart_empty_shopping");
                });
    }


    /**
     * Created on the first delete request and reused; its listener is replaced on each request so
     * that confirming deletes the most recent ids.
     */
    private ShopCartDeleteDialog mCartDeleteDialog;

    /**
     * When hidden, leaves edit mode through the checked-then-toggle sequence and starts the
     * cart_view analytics track; when shown again, reloads the page and ends that track.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            /*zhugeio埋点*/
            ZhugeSDK.getInstance().startTrack("cart_view");

            if (tvEdit != null) {
                tvEdit.setChecked(true);
                dealEditClickStatus();
            }
        } else {
            getShopPageData();

            /*zhugeio埋点:结束页面会话*/
            ZhugeSDK.getInstance().endTrack("cart_view", new JSONObject());
        }
    }

    /**
     * Resets edit mode, shows the saved address, reloads coupons and cart, and starts the
     * cart_view analytics track.
     */
    @Override
    public void onResume() {
        super.onResume();
        // onPause unregisters, so a pause without a stop (a dialog activity over the cart) must
        // register again here or the cart events stop arriving.
        RxBus.getDefault().register(this);
        if (tvEdit != null) {
            tvEdit.setChecked(true);
            dealEditClickStatus();
        }
        if (locationName != null) {
            locationName.setText(StringUtils.isEmpty(App.getContext().address) ? "" : App.getContext().address);
        }
        getShopPageData();

        /*zhugeio埋点*/
        ZhugeSDK.getInstance().startTrack("cart_view");
    }

    /**
     * Loads the page in two requests: store coupons first, then the cart priced for the current
     * selection.
     */
    private void getShopPageData() {
        List<Integer> list = new ArrayList<>();
        list.add(4);

        // Coupons are requested only when a store id is saved and initView has created the
        // presenter; Integer.valueOf throws NumberFormatException if the saved store id is not
        // numeric.
        if (!StringUtils.isEmpty(Constants.getStoreId()) && couponPresenter != null) {
            couponPresenter.getStoreCouponList(new StoreCouponModule(Integer.valueOf(Constants.getStoreId()), list));
        }

        // false means no notice is asked for, unlike a quantity change made with the plus or minus
        // buttons.
        getShopMoney(false);
    }

    /**
     * Wires the edit toggle and the bottom delete button, each throttled to the first tap in 500
     * ms.
     */
    @Override
    public void bindEvent() {
        super.bindEvent();
        //编辑购物车功能
        RxView.clicks(tvEdit).
                throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    dealEditClickStatus();

                    /*zhugeio埋点*/
                    ZhugeSDK.getInstance().track(mContext, "cart_edit_click");
                });

        /*底部删除按钮*/
        RxView.clicks(btDelete)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // The ids are joined with commas, or null when nothing is ticked, which the
                    // eventType 2 handler then ignores.
                    RxBus.getDefault().post(new ShoppingCartEvent(Kv.create("eventType", 2).set("itemCartIds", getCartSelectedItemIds())));
                });

        /*zhugeio埋点*/
        ZhugeSDK.getInstance().track(mContext, "cart_edit_delete_click");
    }

    /**
     * Flips edit mode, switches the label and the delete bar, passes the flag to the adapter and
     * rebinds the list; any exception is printed and swallowed, so the UI is left as far as it
     * got.
     */
    private void dealEditClickStatus() {
        try {
            tvEdit.setChecked(!tvEdit.isChecked());
            boolean isEditor = tvEdit.isChecked();
            llDelete.setVisibility(isEditor ? View.VISIBLE : View.GONE);
            tvEdit.setText(isEditor ? "完成" : "编辑");
            tempBean.setEditor(isEditor);
            mCartAdapter.setTempBean(tempBean);

            // On entering edit mode, the check-all box is synced with the adapter's current
            // selection state.
            if (isEditor) dealSelectAll(mCartAdapter.isSelect());
            mCartAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The presenters' loading state is shown only as the pull-to-refresh spinner.
     */
    @Override
    public void showLoadingDialog() {
        smartRefresh.setRefreshing(true);
    }

    @Override
    public void hintLoadingDialog() {
        smartRefresh.setRefreshing(false);
    }

    /**
     * Ends the analytics track that onResume started.
     */
    @Override
    public void onPause() {
        super.onPause();
        /*zhugeio埋点:结束页面会话*/
        ZhugeSDK.getInstance().endTrack("cart_view", new JSONObject());

        // Dropping the sticky cart event keeps the last one, such as a delete request, from being
        // delivered again when the fragment registers in onResume.
        RxBus.getDefault().removeStickyEvent(ShoppingCartEvent.class);
        RxBus.getDefault().unRegister(this);
    }

    /**
     * Hides the loading state, toasts the message unless it is empty or contains "Size", and
     * always stops the refresh spinner.
     */
    @Override
    public void onError(String msg) {
        hintLoading();
        if (!StringUtils.isEmpty(msg) && !msg.contains("Size")) {
            FToastUtils.init().show(msg);
        }

        /*商品已下架*/
        if ("商品已下架!".equals(msg)) {
            // An off-shelf error triggers a full reload so that the list matches the server again.
            getShopPageData();
        }

        if (smartRefresh != null) {
            smartRefresh.setRefreshing(false);
        }
    }

    /**
     * Hands the item list of each valid partition to StatusHelper; groups without a valid
     * partition are skipped, and invalid partitions are never passed.
     */
    private void dealData(List<ShoppingCartBean> shopList) {
        for (ShoppingCartBean cartBean : shopList) {
            if (null != cartBean.getValidPartition()) {
                for (ShoppingCartBean.ValidPartitionBean validPartitionBean : cartBean.getValidPartition()) {
                    StatusHelper.getInstance().dealData(validPartitionBean.getCartItems());
                }
            }
        }
    }

    /**
     * Presenter reply with fresh cart data. It swaps the adapter data, rebuilds the commodity ids,
     * recomputes the group prices for checked items, refreshes the notice and stops the spinner.
     */
    @Override
    public void showShoppingCartItemList(List<ShoppingCartBean> shopList, boolean isCanDeal) {
        // Hides the placeholder in case a network-error view was still showing.
        mPlaceholderView.setVisibility(View.GONE);
        rvShopCartList.setVisibility(View.VISIBLE);

        // The new list goes to ProductStockUtils before the adapter takes it, so both hold the
        // same quantities.
        ProductStockUtils.getInstance().saveItemNumber(shopList);
        mCartAdapter.setTempBean(tempBean);
        // setNewData replaces every group; StatusHelper is then fed from the adapter's copy of the
        // data.
        mCartAdapter.setNewData(shopList);

        /*新增本地数据维护（乐观锁）*/
        dealData(mCartAdapter.getData());

        // The empty-cart view needs the adapter, so it is attached after the first data load.
        if (btHome == null)
            initEmptyView();

        // dealPrice acts only when nothing is ticked, and then zeroes the totals of the current
        // group.
        if (isCanDeal)
            dealPrice(getSelectItemIds());

        // Cleared first so that items removed since the last load drop out of the coupon query.
        commodityIdList.clear();
        if (mCartAdapter.getData() != null) {
            for (int i = 0; i < mCartAdapter.getData().size(); i++) {
                if (!ListUtils.isEmpty(mCartAdapter.getData().get(i).getValidPartition())) {
                    for (int x = 0; x < mCartAdapter.getData().get(i).getValidPartition().size(); x++) {
                        if (!ListUtils.isEmpty(mCartAdapter.getData().get(i).getValidPartition().get(x).getCartItems())) {
                            for (int j = 0; j < mCartAdapter.getData().get(i).getValidPartition().get(x).getCartItems().size(); j++) {
                                commodityIdList.add(mCartAdapter.getData().get(i).getValidPartition().get(x).getCartItems().get(j).getCommodityId() + "");
                                // Each checked item sets currentPosition to its group and
                                // recomputes that group's prices, so a group with three checked
                                // items is recomputed three times. If groups 0 and 2 hold checked
                                // items, currentPosition ends at 2.
                                if (mCartAdapter.getData().get(i).getValidPartition().get(x).getCartItems().get(j).isCheck()) {
                                    currentPosition = i;
                                    showTotalPrice();
                                }
                            }
                        }
                    }
                }
            }
        }

        // The notice is touched only when a notice JSON is cached; otherwise mNotice keeps its
        // previous visibility.
        if (!StringUtils.isEmpty(Constants.getNotice())) {
            NoticeResult noticeResult = new Gson().fromJson(Constants.getNotice(), NoticeResult.class);
            if (noticeResult != null && !StringUtils.isEmpty(noticeResult.getShoppingCartPagePoint())) {
                mNotice.setVisibility(View.VISIBLE);
                mNotice.setText(noticeResult.getShoppingCartPagePoint());
            } else {
                mNotice.setVisibility(View.GONE);
            }
        }

        if (smartRefresh != null) {
            smartRefresh.setRefreshing(false);
        }
    }


    /**
     * The item named by the last eventType 3 event.
     */
    private ShoppingCartBean.ValidPartitionBean.CartItemsBean addSubShopBean;
    /**
     * "add" or "subtract" from the last quantity event; modityShopResult reloads with a notice for
     * these two values.
     */
    private String goodsNumEditType;
    /**
     * currentNum, currentShopPosition and currentActivePosition are set by eventType 3;
     * currentPosition is also set by eventType 1, dealSelect and cart loads. modityShopResult
     * writes the new quantity through these indexes.
     */
    private int currentNum, currentPosition, currentActivePosition, currentShopPosition, storeId;


    /**
     * 计算价格
     */
    private void showTotalPrice() {
        // Fills the total and saved amounts of the group at currentPosition and rebinds its row.
        // The total is the server's checkedPriceVo amount.
        Log.e("1111111111111", "---currentPosition------" + currentPosition);

        // The saved amount begins as null and is set inside the loop below.
        BigDecimal save = null;
        //普通会员按正常价与会员价的差额计算节省的金额
        if (vipType == 1) {
            // save is reset to zero at the start of each outer pass, and the inner loops read only
            // the group at currentPosition, so the value kept is that group's sum.
            for (int i = 0; i < mCartAdapter.getData().size(); i++) {
                save = new BigDecimal(0);
                for (int j = 0; j < mCartAdapter.getData().get(currentPosition).getValidPartition().size(); j++) {
                    for (int x = 0; x < mCartAdapter.getData().get(currentPosition).getValidPartition().get(j).getCartItems().size(); x++) {

                        ShoppingCartBean.ValidPartitionBean.CartItemsBean cartItemsBean = mCartAdapter.getData().get(currentPosition).getValidPartition().get(j).getCartItems().get(x);
                        ShoppingCartBean.ValidPartitionBean.CartItemsBean.CalculatePriceMapBean calculatePriceMap = mCartAdapter.getData().get(currentPosition).getValidPartition().get(j).getCartItems().get(x).getCalculatePriceMap();
                        Log.e("111111111111111", "-----showShoppingCartItemList-返回价格----" + calculatePriceMap.getFinalPrice() + "-----" + calculatePriceMap.getSourcePrice() + "---" + cartItemsBean.getPromoteNum());

                        // For each checked item, saved = (normalPrice − platinumVipPrice) ×
                        // quantity. For example, a normal price of 12.5, a platinum price of 10
                        // and a quantity of 2 add 5.
                        if (cartItemsBean.isCheck()) {
                            //正常价
                            save = save.add((new BigDecimal(cartItemsBean.getPriceMap().getNormalPrice()))
                                    //价差
                                    .subtract(new BigDecimal(cartItemsBean.getPriceMap().getPlatinumVipPrice()))
                                    //数量
                                    .multiply(new BigDecimal(cartItemsBean.getQuantity())));

                        }

                        Log.e("111111111111111", "--showShoppingCartItemList-合计-----" + save);
                    }
                }
            }
            // The total always comes from the server's figure for the checked items, not from a
            // local sum.
            ShoppingCartBean.CheckedPriceVoBean checkedPriceVo = mCartAdapter.getData().get(currentPosition).getCheckedPriceVo();
            mCartAdapter.getData().get(currentPosition).setTotalPrice(checkedPriceVo.getAmount() + "");
            mCartAdapter.getData().get(currentPosition).setSavePrice(save.toString());
        } else {
            //其他会员显示会员优惠价
            ShoppingCartBean.CheckedPriceVoBean checkedPriceVo = mCartAdapter.getData().get(currentPosition).getCheckedPriceVo();
            // For other member types, the saved amount is the server's vip discount instead of a
            // local sum.
            mCartAdapter.getData().get(currentPosition).setTotalPrice(checkedPriceVo.getAmount() + "");
            mCartAdapter.getData().get(currentPosition).setSavePrice(checkedPriceVo.getVipDiscountPrice() + "");
        }
        setPromotion();
        // +1 skips the header view.
        mCartAdapter.notifyItemChanged(currentPosition + 1);
    }

    /**
     * Writes each non-null promotion back onto the partition at the same index of the current
     * group; null promotions are left as they are.
     */
    private void setPromotion() {
        List<ShoppingCartBean.ValidPartitionBean> validPartition = mCartAdapter.getData().get(currentPosition).getValidPartition();
        for (int i = 0; i < validPartition.size(); i++) {
            ShoppingCartBean.ValidPartitionBean.PromotionBean promotion = validPartition.get(i).getPromotion();
            if (promotion != null) {
                mCartAdapter.getData().get(currentPosition).getValidPartition().get(i).setPromotion(promotion);
            }
        }
    }

    /**
     * Presenter reply to a delete; an empty result means success.
     */
    @Override
    public void deleteShopCartItem(String result) {
        // On success it leaves edit mode in tempBean and the label, reloads the cart, hides the
        // delete bar and tells other screens to refresh the cart count.
        if (StringUtils.isEmpty(result)) {
            //成功后删除全选
            tempBean.setEditor(false);
            mCartAdapter.setTempBean(tempBean);
            tvEdit.setText("编辑");
            getShopMoney(false);
            if (llDelete.getVisibility() == View.VISIBLE)
                llDelete.setVisibility(View.GONE);

            RxBus.getDefault().post((new ShoppingCartEvent()).new RefreshCartNum(true));
        }
    }

    /**
     * Presenter reply to a quantity change. The count-refresh event is posted before the result is
     * checked, so it is sent even on failure.
     */
    @Override
    public void modityShopResult(String result) {
        RxBus.getDefault().post((new ShoppingCartEvent()).new RefreshCartNum(true));

        // The customer's vip type is read from the cached JSON in the branches that are not add or
        // subtract.
        LoginResult.CustomerInfoBean customerInfoBean = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
        if (StringUtils.isEmpty(result)) {
            List<ShoppingCartBean> shoppingCartBeanList = mCartAdapter.getData();

            // Success applies the requested quantity locally through the indexes stored by the
            // eventType 3 event, then stores the quantities again.
            mCartAdapter.getData().get(currentPosition).getValidPartition().get(currentActivePosition).getCartItems().get(currentShopPosition).setQuantity(currentNum);

            ProductStockUtils.getInstance().saveItemNumber(shoppingCartBeanList);


            // These three values are read only for the log line.
            int quantity = mCartAdapter.getData().get(currentPosition).getValidPartition().get(currentActivePosition).getCartItems().get(currentShopPosition).getQuantity();
            int limitBuyNum = mCartAdapter.getData().get(currentPosition).getValidPartition().get(currentActivePosition).getCartItems().get(currentShopPosition).getPromotionLimitNum();
            int customerPurchasedNum = mCartAdapter.getData().get(currentPosition).getValidPartition().get(currentActivePosition).getCartItems().get(currentShopPosition).getCustomerPurchasedNum();
            Log.e("111111111111111", "-----quantity-----" + quantity + "----limitBuyNum---" + limitBuyNum + "=====customerPurchasedNum====" + customerPurchasedNum);

            // Changes made with the plus or minus buttons reload the cart with a notice.
            if (StringUtils.isEquals("add", goodsNumEditType)) {
                getShopMoney(true);
            } else if (StringUtils.isEquals("subtract", goodsNumEditType)) {
                getShopMoney(true);
            } else {
                // Any other edit type reloads only when the partition's promotion type is 2 or the
                // customer's vip type is 2; otherwise the row keeps the locally set quantity.
                if (mCartAdapter.getData().get(currentPosition).getValidPartition().get(currentActivePosition).getPromotion() != null) {
                    if (mCartAdapter.getData().get(currentPosition).getValidPartition().get(currentActivePosition).getPromotion().getPromotionType() == 2) {
                        //促销类型为2时刷新购物车
                        getShopMoney(false);
                    } else if (customerInfoBean.getVipType().getVipType() == 2) {
                        //会员类型为2时刷新购物车
                        getShopMoney(false);
                    }
                } else if (customerInfoBean.getVipType().getVipType() == 2) {
                    //会员类型为2时刷新购物车
                    getShopMoney(false);
                }
            }

        }
    }

    /**
     * Ids from the last delete, direct-delete or checkout event, kept as one comma-joined string.
     */
    private String cartItemIds;

    /**
     * Posts the cart-count refresh and reloads the cart without a notice.
     */
    @Override
    public void modityShopResultByCustomer() {
        RxBus.getDefault().post((new ShoppingCartEvent()).new RefreshCartNum(true));
        getShopMoney(false);
    }


    /**
     * Presenter reply to checkOrder, which opens the order confirmation screen with the first shop
     * bean and the request built in settlement.
     */
    @Override
    public void orderCheck(List<ConfirmShopBean> confirmBean, String tipMsg, boolean specialDeal) {
        Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
        intent.putExtra("confirmBean", confirmBean.get(0));

        // The first enabled delivery option of type 2 or 3 overrides the type in selectModule. For
        // the options [1 enabled, 3 enabled, 2 enabled], the loop stops at 3. With no match, the
        // type set in settlement stays.
        List<ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean> supportDeliveryList = confirmBean.get(0).getStoreDeliveryInfo().getStoreInfo().getSupportDeliveryList();
        for (int i = 0, length = supportDeliveryList.size(); i < length; i++) {
            ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean supportDeliveryListBean = supportDeliveryList.get(i);
            if (supportDeliveryListBean.isEnable() && supportDeliveryListBean.getType() == 2) {
                selectModule.setDeliveryType(2);
                break;
            } else if (supportDeliveryListBean.isEnable() && supportDeliveryListBean.getType() == 3) {
                selectModule.setDeliveryType(3);
                break;
            }

        }

        // selectModule is assigned in settlement just before checkOrder, so this reply relies on
        // settlement having run.
        intent.putExtra("module", selectModule);
        intent.putExtra("type", isC2M);
        // commodityType is added only when the first valid partition exists.
        if (!ListUtils.isEmpty(confirmBean.get(0).getValidPartition()) && confirmBean.get(0).getValidPartition().get(0) != null) {
            intent.putExtra("commodityType", confirmBean.get(0).getValidPartition().get(0).getCommodityType());
        }
        intent.putExtra("confirmType", "addCart");
        intent.putExtra("msg", tipMsg);
        startActivity(intent);
    }

    @Override
    public void submitOrderSuccess(ConfirmSuccessBean confirmSuccessBean) {

    }

    @Override
    public void dealSpecialError(String code) {

    }

    /**
     * Set in settlement: 1 for cart group "2", otherwise 2.
     */
    private int deliveryTypeId;
    private String deliveryId;

    /**
     * Dispatches on the view id: back closes the host activity, the address bar opens the address
     * search, and the check-all box ticks or clears the items.
     */
    @Override
    @OnClick({2131823847, 2131822059, 2131822063, 2131821570})
    @Optional
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            // mark 1 is passed to the address search screen.
            case R.id.tv_cart_location:
                Intent intent = new Intent(mContext, AddressSearchActivity.class);
                intent.putExtra("mark", 1);
                startActivity(intent);

                /*zhugeio埋点*/
                ZhugeSDK.getInstance().track(mContext, "cart_address_click");

                break;
            case R.id.cb_check_all:
                    //全选或取消全选所有有效商品
                    for (ShoppingCartBean cartBean : mCartAdapter.getData()) {
                        // Applies the box's new state to every valid item, and to StatusHelper, by
                        // item id; invalid items are left untouched. The cart is then reloaded
                        // with the new selection.
                        for (ShoppingCartBean.ValidPartitionBean shop : cartBean.getValidPartition()) {
                            for (ShoppingCartBean.ValidPartitionBean.CartItemsBean shopBean : shop.getCartItems()) {
                                shopBean.setCheck(ckAll.isChecked());
                                //对多商品中shopBean.isCheck进行更新
                                StatusHelper.getInstance().update(shopBean.getItemId(), ckAll.isChecked());
                            }
                        }
                    }
                mCartAdapter.notifyDataSetChanged();
                // Reloading lets the server price the new selection.
                getShopMoney(false);
                break;

        }
    }

    /**
     * Sticky, so the last posted ShoppingCartEvent is delivered again on registration until
     * onPause removes it. An event with null params is ignored, and a missing key makes the int
     * cast below throw.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//重载onEvent方法
    /*Sticky 事件*/
    public void onEvent(ShoppingCartEvent event) {
        if (event.getParams() != null) {
            int type = (int) event.getParams().get("eventType");
            switch (type) {
                // A group selection changed: the group index becomes currentPosition and the cart
                // is reloaded.
                case 1:
                    int mPosition = (int) event.getParams().get("storePosition");
                    currentPosition = mPosition;
                    Log.e("1111111111", "--------------选中的" + currentPosition);
                    getShopMoney(false);
                    break;
                case 2:/*删除购物车*/
                    List<String> idsList = new ArrayList<>();
                    cartItemIds = (String) event.getParams().get("itemCartIds");
                    // The ids are null when nothing is ticked: there is nothing to delete.
                    if (StringUtils.isEmpty(cartItemIds)) break;
                    // The item passed as shopModel is read here but not used for the delete.
                    ShoppingCartBean.ValidPartitionBean.CartItemsBean bean = (ShoppingCartBean.ValidPartitionBean.CartItemsBean) event.getParams().get("shopModel");
                    // Comma-joined ids are split into the list, so "11,12" becomes ["11", "12"]
                    // and "11" becomes ["11"].
                    if (cartItemIds.contains(",")) {//包含逗号
                        String[] split1 = cartItemIds.split(",");
                        idsList.addAll(Arrays.asList(split1));
                    } else {
                        idsList.add(cartItemIds);
                    }
                    // The dialog is created on the first delete and reused; the presenter delete
                    // runs only when the user confirms.
                    if (mCartDeleteDialog == null) {
                        mCartDeleteDialog = DialogUtils.getInstance().getCartDeleteDialog(mContext);
                    }
                    mCartDeleteDialog.setListener(() -> {
                        mPresenter.deleteShopCartItem(idsList);
                    });
                    if (!mCartDeleteDialog.isShowing()) {
                        mCartDeleteDialog.show();
                    }
                    break;

                // The quantity change is sent to the server, while the indexes and count are kept
                // for modityShopResult, which writes them into the local data when the reply
                // arrives.
                case 3:/*添加或减少*/
                    //获取数据并更新界面商品数量和总价格
                    int num = (int) event.getParams().get("goodsNum");//商品数量
                    int storePosition = (int) event.getParams().get("storePosition");//商品门店index
                    int shopPosition = (int) event.getParams().get("shopPosition");//商品index
                    int activePosition = (int) event.getParams().get("activePosition");
                    storeId = (int) event.getParams().get("storeId");

                    addSubShopBean = (ShoppingCartBean.ValidPartitionBean.CartItemsBean) event.getParams().get("shopModel");//商品实体
                    currentNum = num;
                    currentPosition = storePosition;
                    currentShopPosition = shopPosition;
                    currentActivePosition = activePosition;
                    goodsNumEditType = (String) event.getParams().get("goodsNumEditType");
                    // false is passed as isCustomerReturn.
                    modityCartShop(addSubShopBean.getItemId(), num, storeId, false);
                    break;
                // Checkout. For a new user the flag is cleared first so the optimal-promotion
                // check runs once, and settlement follows only when that check reports false.
                case 4:
                    if (App.getContext().isNewUser) {
                        App.getContext().isNewUser = false;
                        mPresenter.getOptimalPromotion(new BaseObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                super.onNext(aBoolean);
                                if (!aBoolean) {
                                    settlement(event);
                                }
                            }
                        });
                    } else {
                        settlement(event);
                    }
                    break;
                case 5:
                    // Coupons for the given store are fetched only when DateUtils.isFastClick()
                    // returns true.
                    storeId = (Integer) event.getParams().get("storeId");
                    // 通过时间间隔来判断是否为点击过快
                    if (DateUtils.isFastClick()) {
                        getCoupon(storeId);
                    }
                    break;
                // Deletes at once without the confirmation dialog; here the ids must be non-null,
                // or contains throws.
                case 6:
                    List<String> idsLists = new ArrayList<>();
                    cartItemIds = (String) event.getParams().get("itemCartIds");

                    if (cartItemIds.contains(",")) {//包含逗号
                        String[] split1 = cartItemIds.split(",");
                        idsLists.addAll(Arrays.asList(split1));
                    } else {
                        idsLists.add(cartItemIds);
                    }
                    mPresenter.deleteShopCartItem(idsLists);
                    break;
            }
        }
    }

    /**
     * Same effect as an eventType 1 event, called directly.
     */
    public void dealSelect(int storePosition) {
        currentPosition = storePosition;
        getShopMoney(false);
    }

    /**
     * Only mirrors the state on the box; the item checks are left unchanged.
     */
    public void dealSelectAll(boolean isSelectAll){
        if (null != ckAll)
            ckAll.setChecked(isSelectAll);

    }

    /**
     * The request last sent to checkOrder, reused by orderCheck to fill the confirm screen.
     */
    private ConfirmSubmitModule selectModule;

    /**
     * True when the checked-out group has cart group "2"; passed to the confirm screen as "type".
     */
    private boolean isC2M = false;

    /**
     * Builds the checkout request from the event's ids and the saved store, address and location,
     * then asks the confirm presenter to check it.
     */
    private void settlement(ShoppingCartEvent event) {
        // Without both saved store ids the user is told the address is out of the delivery range,
        // and no request is sent.
        if (!StringUtils.isEmpty(Constants.getStoreId()) && !StringUtils.isEmpty(App.getContext().storeId)) {
            cartItemIds = (String) event.getParams().get("itemCartIds");
            // Cart group "2" uses delivery type 1 and marks the order as C2M; every other group
            // uses type 2.
            if (StringUtils.isEquals("2", ((ShoppingCartBean) event.getParams().get("storeModel")).getCartGroup())) {
                deliveryTypeId = 1;
                isC2M = true;
            } else {
                deliveryTypeId = 2;
                isC2M = false;
            }
            List<String> ids = new ArrayList<>();
            // Empty ids give an empty list rather than a list holding an empty string.
            if (!StringUtils.isEmpty(cartItemIds)) {

                String[] split = cartItemIds.split(",");
                ids.addAll(Arrays.asList(split));
            }
            ConfirmSubmitModule module = new ConfirmSubmitModule();
            module.setItemIds(ids);
            Log.e(TAG, "addressId = " + App.getContext().addressId);
            // The address id is added only when one is saved; the delivery type is set either way.
            if (!StringUtils.isEmpty(App.getContext().addressId)) {
                module.setAddressId(App.getContext().addressId);
                module.setDeliveryType(deliveryTypeId);
            } else {
                module.setDeliveryType(deliveryTypeId);
            }
            module.setStoreId(App.getContext().storeId);
            module.setDeliveryConfigId(App.getContext().configId);
            // Coordinates are sent as strings.
            module.setLat("" + App.getContext().customerLat);
            module.setLng("" + App.getContext().customerLng);
            selectModule = module;
            confirmPresenter.checkOrder(module);
        } else {
            FToastUtils.init().setGrivity(Gravity.CENTER);
            FToastUtils.init().show("超出配送范围");
        }
    }

    /**
     * Sends one item's new quantity for a store; nothing is sent before initView has created the
     * presenter.
     */
    public void modityCartShop(String itemId, int num, int storeId, boolean isCustomerReturn) {//改购物车
        ModityCartShopModule modityCartShopModule = new ModityCartShopModule();
        modityCartShopModule.setItemId(itemId);
        modityCartShopModule.setQuantity(num);
        modityCartShopModule.setStoreId(storeId);
        if (mPresenter != null) {
            mPresenter.modityCartShop(modityCartShopModule, isCustomerReturn);
        }
    }


    /*-------------------------------------------餐厅优惠券相关-------------------------------------------*/

    /**
     * 餐厅优惠券pop
     */
    private CouponListPop couponPopup;
    /**
     * 餐厅优惠券
     */
    private View couponView;

    //获取购物车批次参与商品优惠券
    private void getCoupon(int storeId) {
        // Same coupon type list as getShopPageData, but for the given store and limited to the
        // cart's commodity ids.
        List<Integer> list = new ArrayList<>();
        list.add(4);

        couponPresenter.getStoreCouponList(new StoreCouponModule(storeId, list, commodityIdList));
    }

    /**
     * 按选中的商品刷新购物车数据
     */
    private List<String> getShopMoney(boolean showNotice) {

        // A null selection is sent as an empty list, so the presenter always gets a list; the
        // returned value can still be null.
        List<String> selectItemIds = getSelectItemIds();
        mPresenter.showShoppingCartItemList(ListUtils.isEmpty(selectItemIds) ? new ArrayList<>() : selectItemIds, showNotice);
        return selectItemIds;

    }

    /**
     * With nothing selected and a non-empty cart, it sets the current group's totals to "0.00" and
     * rebinds that row; otherwise it does nothing.
     */
    private void dealPrice(List<String> selectItemIds) {
        //清空剩余不被选中组件的价格
        if (ListUtils.isEmpty(selectItemIds) && !ListUtils.isEmpty(mCartAdapter.getData())) {
            mCartAdapter.getData().get(currentPosition).setTotalPrice("0.00");
            mCartAdapter.getData().get(currentPosition).setSavePrice("0.00");
            mCartAdapter.notifyItemChanged(currentPosition + 1);
            Log.e("zs", "--------门店id----------null");
        }
    }

    /**
     * Collects the item ids of checked valid items in group and partition order, and returns null
     * rather than an empty list when there is no data or nothing is checked.
     */
    private List<String> getSelectItemIds() {
        List<String> itemCartId = new ArrayList<>();
        if (!ListUtils.isEmpty(mCartAdapter.getData())) {
            for (int x = 0; x < mCartAdapter.getData().size(); x++) {
                List<ShoppingCartBean.ValidPartitionBean> validPartition = mCartAdapter.getData().get(x).getValidPartition();
                for (int i = 0; i < validPartition.size(); i++) {

                    ShoppingCartBean.ValidPartitionBean validPartitionBean = validPartition.get(i);
                    for (int j = 0; j < validPartitionBean.getCartItems().size(); j++) {
                        if (validPartitionBean.getCartItems().get(j).isCheck()) {
                            itemCartId.add(validPartitionBean.getCartItems().get(j).getItemId());
                        }

                    }
                }
            }
            if (!ListUtils.isEmpty(itemCartId)) {
                return itemCartId;
            }
        }
        return null;
    }

    /**
     * Joins the ids of the checked valid items with commas; while the check-all box is checked,
     * every invalid item in each group is added as well.
     */
    private String getCartSelectedItemIds() {
        String itemCartId = "";
        List<ShoppingCartBean> shoppingCartBeanList = mCartAdapter.getData();
        for (ShoppingCartBean cartBean : shoppingCartBeanList) {
            for (ShoppingCartBean.ValidPartitionBean shop : cartBean.getValidPartition()) {
                for (ShoppingCartBean.ValidPartitionBean.CartItemsBean shopBean : shop.getCartItems()) {
                    if (shopBean.isCheck()) {
                        itemCartId += shopBean.getItemId() + ",";
                    }
                }
            }
            // For example, checked items 7 and 9 plus invalid item 15 with check-all on give
            // "7,9,15".
            if (ckAll != null && ckAll.isChecked()) {
                //全选时无效商品也要删除
                if (!ListUtils.isEmpty(cartBean.getInvalidPartition())) {
                    for (ShoppingCartBean.InvalidPartitionBean shop : cartBean.getInvalidPartition()) {
                        itemCartId += shop.getItemId() + ",";
                    }
                }
            }
        }
        // An empty result becomes null, which the delete handler treats as nothing to delete.
        if (StringUtils.isEmpty(itemCartId)) {
            itemCartId = null;
        } else {
            // Strips the trailing comma left by the loop.
            itemCartId = itemCartId.substring(0, itemCartId.length() - 1);
        }
        return itemCartId;
    }

    /**
     * 收到门店切换的通知，开始刷新购物车界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShoppingCartEvent.RefreshDataByMatchedStore event) {
        // Store-switch event, not sticky; the page reloads only when isRefresh is true.
        Log.e(TAG, "门店切换成功，开始刷新购物车数据");
        if (event.isRefresh) {
            getShopPageData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment is no longer visible to the user, the StatusHelper state is cleared.
        if (getUserVisibleHint() == false) {
            //清空状态
            StatusHelper.getInstance().clear();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenters are created in initView, which must have run before this point.
        mPresenter.detachView();
        confirmPresenter.detachView();
        couponPresenter.detachView();
        RxBus.getDefault().unRegister(this);
    }


    /*-------------------------------------------餐厅优惠券相关 end-------------------------------------------*/

    @Override
    public void showStoreCouponList(List<StoreCouponReceiveBean> couponList) {
        // A non-empty list builds the coupon header once and fills it; an empty list leaves the
        // header as it was.
        if (!ListUtils.isEmpty(couponList)) {
            initCoupon();
            if (shopCouponAdapter != null) {
                shopCouponAdapter.setList(couponList);
            }
        }
    }

    /**
     * "0" hides the coupon entry in the cart rows, and any other value shows it.
     */
    @Override
    public void showStoreCoupon(String couponStatus) {
        if (StringUtils.isEquals("0", couponStatus)) {
            mCartAdapter.isShowCoupon(false);
        } else {
            mCartAdapter.isShowCoupon(true);
        }
    }

    @Override
    public void showCouponCenterList(List<StoreCouponReceiveBean> couponList) {

    }

    @Override
    public void getCardVoucher(DiscountCouponResult discountCouponResult) {
        // Reply to a coupon claim. The entry with the same coupon number in the popup is updated
        // with the new counts and redrawn.
        if (discountCouponResult != null) {
            FToastUtils.init().show("领取成功");
            // Claims are sent from the popup's item click, so couponPopup has been created by this
            // time.
            List<StoreCouponReceiveBean> data = couponPopup.getData();
            for (int i = 0; i < data.size(); i++) {
                StoreCouponReceiveBean couponReceiveBean = data.get(i);
                if (couponReceiveBean.getCouponNo().equals(discountCouponResult.getCouponNo())) {
                    couponReceiveBean.setGetNum(discountCouponResult.getGetNum());
                    couponReceiveBean.setNum(discountCouponResult.getNum());
                    couponReceiveBean.setAllowedRepeat(discountCouponResult.isAllowedRepeat());
                    couponReceiveBean.setLimitNum(discountCouponResult.getLimitNum());
                    couponReceiveBean.setHasReceivedNum(discountCouponResult.getHasReceivedNum());
                    couponPopup.notifyItemChanged(i, couponReceiveBean);
                }
            }

        }
    }


    /**
     * Builds the horizontal coupon header once; later calls only reuse it.
     */
    private void initCoupon() {
        if (couponView == null) {
            couponView = LayoutInflater.from(mContext).inflate(R.layout.view_shop_coupon, null);

            RecyclerView couponRecyclerView = couponView.findViewById(R.id.couponRecyclerView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            couponRecyclerView.setLayoutManager(linearLayoutManager);

            // Spacing between coupons, applied after the last coupon as well.
            BaseDecoration decoration = new BaseDecoration(1, Decoration.getDp10());
            decoration.setLastHaveOffsets(true);
            couponRecyclerView.addItemDecoration(decoration);

            shopCouponAdapter = new ShopCouponAdapter();
            couponRecyclerView.setAdapter(shopCouponAdapter);

            TextView getCoupon = couponView.findViewById(R.id.getCoupon);

            // A tap sends an analytics event, creates the popup on first use, loads it with the
            // header's coupon list and shows it at the bottom if it is not already showing.
            getCoupon.setOnClickListener(v -> {

                /*zhugeio埋点*/
                ZhugeSDK.getInstance().track(getContext(), "cart_coupon_click");


                if (couponPopup == null) {
                    couponPopup = PopUtils.getInstance().getProDetailsCouponPopWindow(mContext, R.style.PopAnim);
                    couponPopup.setListener(this);
                }

                if (shopCouponAdapter != null) {
                    couponPopup.setNewData(shopCouponAdapter.getList());
                }
                if (!couponPopup.isShowing()) {
                    couponPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                }
            });

            // Added after the first header, so it sits below the one added in initView.
            if (mCartAdapter != null) {
                mCartAdapter.addHeaderView(couponView);
            }
        }
    }


    /**
     * 优惠券弹出框点击item领取优惠券
     */
    @Override
    public void OnItemClick(StoreCouponReceiveBean bean) {
        // Claims the tapped coupon for the saved store; the reply arrives in getCardVoucher.
        couponPresenter.getCardVoucher(new DiscountCouponModule(bean.getCouponNo(), Constants.getStoreId()));
    }


}
