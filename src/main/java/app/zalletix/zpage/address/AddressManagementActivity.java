/*
 * Lists the user's delivery addresses in a swipe-menu RecyclerView, reloading them from
 * AddressListPresenter on every resume and after BuildAddressActivity returns. Swiping a row
 * offers set-default (only on non-default rows) and delete, and a delete clears the app-wide
 * addressId if it matches the deleted one. When opened with "confirmOrder", tapping a row asks the
 * presenter to match a store for its coordinates. A successful match returns delivery and config
 * ids plus the address via setResult. The local addressList mirrors the adapter data and is what
 * the swipe menu code indexes.
 */
package app.zalletix.zpage.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.App;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseDecoration;
import app.zalletix.dialog.ShareResultToast;
import app.zalletix.entity.resulte.AddressListBean;
import app.zalletix.entity.resulte.HomePageEntity;
import app.zalletix.listener.OnMatchStoreListener;
import app.zalletix.presenter.address.AddressListPresenter;
import app.zalletix.presenter.address.AddressListView;
import app.zalletix.proxy.AddressProxy;
import app.zalletix.view.customeview.PlaceholderView;
import app.zalletix.zpage.address.adapter.AddressManagementListAdapter;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.settlement.SettlementActivity;
import app.zalletix.zpage.settlement.helper.SettlementJumpDataHelper;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.NetworkUtils;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理页面
 */

public class AddressManagementActivity extends BaseActivity implements AddressListView,OnMatchStoreListener{

    /***************************UI**************************************/

    @BindView(R.id.ibtBack)
    ImageButton ibtBack;
    /**
     * Hidden in initView; ibtBack is shown in its place and handles back presses.
     */
    @BindView(app.zalletix.draleria.R.id.ibt_back)
    ImageButton ibt_back;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_address_list_activity_show)
    SwipeRecyclerView rvAddressList;
    @BindView(app.zalletix.draleria.R.id.placeholderView)
    PlaceholderView placeholderView;
    /**
     * Shown instead of the list when the address list comes back null or empty.
     */
    @BindView(R.id.rl_address_location_activity)
    RelativeLayout rl_address_location_activity;

    private AddressManagementListAdapter mAdapter;

    private AddressListPresenter mPresenter;
    /**
     * Created lazily in showMsg and reused for later messages.
     */
    private ShareResultToast resultToast;

    /***************************Constant**************************************/

    private static final int REQUEST_CODE =  2;

    /***************************Variable**************************************/
    private List<AddressListBean> addressList = new ArrayList<>();
    /**
     * Read from the "isSelect" extra. While it is true, back shows a toast instead of leaving, and
     * any row tap clears it.
     */
    private boolean isSelect;
    /**
     * Id of the address whose delete is pending. It is compared with App addressId on success and
     * cleared on success or error.
     */
    private String deleteDeliveryId;
    /***************************** Life Cycle ********************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState,R.layout.activity_address_list,R.layout.title_default);
    }

    /**
     * Starts the screen for a result with request code 3; the confirmOrder flag turns row taps
     * into store matching.
     */
    public static void start(SettlementActivity context, boolean isConfirmOrder){
        Intent intent = new Intent(context, AddressManagementActivity.class);
        intent.putExtra("confirmOrder", isConfirmOrder);
        context.startActivityForResult(intent, 3);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("收货地址管理");
        ibt_back.setVisibility(View.GONE);
        ibtBack.setVisibility(View.VISIBLE);
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvAddressList.setLayoutManager(linearLayoutManager);
        initDeleteMenu();
        // Starts with no data; showAddressList fills it with setNewData.
        mAdapter = new AddressManagementListAdapter(null);
        // Opens the editor for the tapped address; its result leads onActivityResult to reload the
        // list.
        mAdapter.setOnClickListener(addressBean -> {
                Intent intent = new Intent(AddressManagementActivity.this, BuildAddressActivity.class);
                intent.putExtra("edit_address", "edit_address");
                intent.putExtra("id", addressBean.getId());
                startActivityForResult(intent, REQUEST_CODE);
        });
        rvAddressList.addItemDecoration(new BaseDecoration(3, Decoration.getDistance(R.dimen.dp_10)));
        // Row taps act only when confirmOrder is set. The row's lat and lng go to matchStore as
        // strings, and the outcome returns through dealMatchStoreSuccess or dealMatchStoreFail.
        // With no presenter, empty data or a position past the end, the screen just closes.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            isSelect = false;
            if(getIntent().getBooleanExtra("confirmOrder",false)){
                List<AddressListBean> addressBeans = mAdapter.getData();
                if(mPresenter != null && !ListUtils.isEmpty(addressBeans) && position < addressBeans.size()) {
                    mPresenter.matchStore(String.valueOf(addressBeans.get(position).getLat()),
                            String.valueOf(addressBeans.get(position).getLng()),addressBeans.get(position),false,this);
                }else{
                    finishAnimation();
                }
            }
        });
        rvAddressList.setAdapter(mAdapter);
        //没有网络重新获取
        placeholderView.setOnNetWorkClickListener(v -> mPresenter.requestAddressList(null));
        //Bad 地址数据获取失败
        placeholderView.setOnRetryClickListener(v -> mPresenter.requestAddressList(null));
        // Blocks leaving while an address must still be chosen.
        ibtBack.setOnClickListener(v -> {
            if (isSelect){
                ToastUtils.init().show("请选择收货地址");
            }else {
                finishAnimation();
            }

        });
    }

    /**
     * The menu creator uses viewType as an index into addressList. Non-default rows get "set
     * default" followed by delete; the default row gets delete only.
     */
    private void initDeleteMenu() {
        // 创建菜单：
        SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {

            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            int margin = getResources().getDimensionPixelSize(R.dimen.dp_10);
            if (addressList.get(viewType).getIsDefault() == 0) {
                rightMenu.addMenuItem(new SwipeMenuItem(AddressManagementActivity.this)
                        .setBackground(R.color.background_color)
                        .setText("设为默认")
                        .setWidth(width) // 宽菜单的宽例
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            }
            rightMenu.addMenuItem(new SwipeMenuItem(AddressManagementActivity.this)
                        .setBackground(R.color.main_color)
                        .setImage(R.drawable.icon_msg_dele)
                        .setWidth(width) // 宽菜单的宽例
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setMargin(margin));
        };

        // 设置监听器：
        OnItemMenuClickListener onItemMenuClickListener = (menuBridge, position) -> {
            menuBridge.closeMenu();
            // Index of the tapped menu item. A default row has only the delete item, so any tap on
            // it deletes. On other rows, 0 is set default and 1 is delete.
            int direction = menuBridge.getPosition();
            if (addressList.get(position).getIsDefault() == 1) {
                mPresenter.deleteAddress(addressList.get(position).getId());
                deleteDeliveryId = addressList.get(position).getId();
            } else if (direction == 0) {
                mPresenter.setDefaultAddress(addressList.get(position).getId());
            } else if (direction == 1) {
                mPresenter.deleteAddress(addressList.get(position).getId());
                deleteDeliveryId = addressList.get(position).getId();
            }
        };

        // 设置菜单创建器。
        rvAddressList.setSwipeMenuCreator(mSwipeMenuCreator);
        // 设置菜单Item点击监听。
        rvAddressList.setOnItemMenuClickListener(onItemMenuClickListener);
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter must exist before onResume, which calls it straight away.
        mPresenter = new AddressListPresenter(this,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so changes made elsewhere appear.
        mPresenter.requestAddressList(null);
    }

    @OnClick({R.id.btn_address_list_activity_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_address_list_activity_add: {
                Intent intent = new Intent(this, BuildAddressActivity.class);
                // Opens the editor to add a new address, marked with 1.
                intent.putExtra("mark", 1);
                startActivityForResult(intent, REQUEST_CODE);
            }
            break;
            default:
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after the editor returns, whatever its resultCode.
        if (requestCode == REQUEST_CODE) {
            mPresenter.requestAddressList(null);
        }
    }

    @Override
    public void onError() {
        // Drops any pending delete id, then shows the network view when offline and the generic
        // error view otherwise.
        deleteDeliveryId = null;
        placeholderView.setVisibility(View.VISIBLE);
        rvAddressList.setVisibility(View.GONE);
        if(!NetworkUtils.isConnected()){
            placeholderView.showNetworkView(this);
        }else{
            placeholderView.showErrorView(this);
        }
    }

    @Override
    public void showAddressList(List<AddressListBean> addressList) {
        placeholderView.setVisibility(View.GONE);
        if(addressList == null || addressList.size() == 0){
            rl_address_location_activity.setVisibility(View.VISIBLE);
            rvAddressList.setVisibility(View.GONE);
        }else{
            // The local copy is kept in step with the adapter because the swipe menu code reads
            // addressList by position.
            this.addressList.clear();
            this.addressList.addAll(addressList);
            mAdapter.setNewData(addressList);
            rl_address_location_activity.setVisibility(View.GONE);
            rvAddressList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDeleteSuccess(String addressDelete) {
        // An empty response is ignored. Otherwise it toasts, reloads, and clears App addressId
        // when the deleted id was the current one.
        if (!StringUtils.isEmpty(addressDelete)){
            showMsg("删除成功");
            mPresenter.requestAddressList(null);
            if (!StringUtils.isEmpty(deleteDeliveryId) &&  StringUtils.isEquals(deleteDeliveryId,App.getContext().addressId)){
                App.getContext().addressId = "";
            }
            deleteDeliveryId = null;
        }
    }

    @Override
    public void setDefaultAddress() {
        showMsg("修改成功");
        // Reloads so the new default's changed menu and state show.
        mPresenter.requestAddressList(null);
    }

    @Override
    public void dealMatchStoreSuccess(HomePageEntity.MatchedStore matchStore, AddressListBean addressListBean) {
        Intent intent = new Intent();
        intent.putExtra("deliveryId",addressListBean.getId());
        intent.putExtra("configId",String.valueOf(matchStore.getConfigId()));
        if(matchStore.getDeliveryConfig() != null)
            intent.putExtra("deliveryConfigId",matchStore.getDeliveryConfig().getConfigId());
        intent.putExtra("storeId",matchStore.getStoreId());
        intent.putExtra("whetherScope",matchStore.isWhetherScope());
        intent.putExtra("matchedStore",addressListBean);
        if(matchStore.getSelfPickConfig() != null) {
            intent.putExtra("selfConfigId", matchStore.getSelfPickConfig().getConfigId());
        }
        if(!SettlementJumpDataHelper.Companion.getInstance().getOnlyExpressDeliveryForSettlement()){ //如果是只能快递配送那么就不需要更新默认地址和位置信息
            App.getContext().customerLat = addressListBean.getLat();
            App.getContext().customerLng = addressListBean.getLng();
            // Uses the area text when it is non-empty and falls back to the full address
            // otherwise.
            App.getContext().address = StringUtils.isEmpty(addressListBean.getArea())?addressListBean.getAddress():addressListBean.getArea();
            App.getContext().addressAdCode = addressListBean.getAdCode();
        }
        // Announces the address change before returning RESULT_OK and closing without the exit
        // animation.
        AddressProxy.getInstance().onAddressChange(new AddressSearchEvent().new AddressChangeEvent(true,false,false));
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void dealMatchStoreFail(String msg) {
        // On a failed match the message is shown centred and the screen stays open.
        ToastCenter.init().showCenter(msg);
    }

    private void showMsg(String content) {
        if (resultToast == null){
            resultToast = new ShareResultToast(this);
        }
        resultToast.successByContent(content);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
