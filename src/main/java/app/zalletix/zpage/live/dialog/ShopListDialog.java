/*
 * Shows the live room's products as a bottom dialog holding a RecyclerView driven by a vlayout
 * DelegateAdapter. Tapping an item resolves its store commodity id and opens the detail page with
 * the stream path. The list can be given through setList either before the view exists, when
 * onViewCreated loads it, or afterwards, when it is appended to the adapter.
 */
package app.zalletix.zpage.live.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.center.ToastCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.presenter.storeid.GoodsStoreModule;
import app.zalletix.draleria.R;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.adapter.DecorationCommodityAdapter;
import app.zalletix.zpage.decoration.help.DivideHelper;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.draleria.bussinessutils.utils.MapFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.buried.point.BPSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopListDialog extends DialogFragment {

    /**
     * newInstance puts no value under this key, so onViewCreated passes false to the adapter
     * unless the arguments are set elsewhere.
     */
    private static final String SHOW = "showCart";
    private String livePath;
    private DecorationCommodityAdapter commodityAdapter;


    @BindView(R.id.iv_close)
    ImageView mBack;

    @BindView(app.zalletix.R.id.recycler)
    RecyclerView mRecyclerView;

    private List<CategoryCommoditiesResult.ListBean> mShopList;

    /**
     * The dialog must be created here: onViewCreated reads "livePath" from the arguments, and
     * getArguments would be null otherwise.
     */
    public static ShopListDialog newInstance(String livePath) {
        Bundle bundle = new Bundle();
        bundle.putString("livePath", livePath);
        ShopListDialog dialog = new ShopListDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, app.zalletix.R.style.dialog_bottom);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window setup runs before inflation: no title, transparent background, anchored to the
        // bottom, closed by a touch outside.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);

        return inflater.inflate(app.zalletix.R.layout.dialog_shoplist, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        livePath = getArguments().getString("livePath");

        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // Items get 15 dp side padding and 10 dp dividers on a gray background.
        layoutHelper.setPaddingLeft(Decoration.getDp15());
        layoutHelper.setPaddingRight(Decoration.getDp15());
        layoutHelper.setDividerHeight(Decoration.getDp10());
        layoutHelper.setBgColor(DivideHelper.COLOR_GRAY);

        commodityAdapter = new DecorationCommodityAdapter(3, layoutHelper, getArguments().getBoolean(SHOW, false));

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapter(commodityAdapter);
        mRecyclerView.setAdapter(delegateAdapter);

        // Loads a list that setList stored before the view existed.
        if (mShopList != null && mShopList.size() > 0) {
            commodityAdapter.setDataList(mShopList);
        }

        commodityAdapter.setObserver(new BaseObserver<CategoryCommoditiesResult.ListBean>() {
            @Override
            public void onNext(CategoryCommoditiesResult.ListBean listBean) {

                // The tapped item's commodity id and name go to the same store-id lookup as in the
                // live activity.
                startProDetailActivity(listBean.getCommodityId(),listBean.getCommodityName());

            }
        });
        mBack.setOnClickListener(v -> dismiss());

    }

    /**
     * Before the view exists this only stores the list. Afterwards each call also appends the list
     * to the adapter's current items, so passing the same list twice shows it twice.
     */
    public void setList(List<CategoryCommoditiesResult.ListBean> shopList) {
        this.mShopList = shopList;
        if (mRecyclerView != null && commodityAdapter != null) {
            commodityAdapter.addDataList(shopList);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart, once the dialog window exists: full screen width, height sized to
            // the content.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
        }
    }

    /**
     * Same lookup as the live activity, but it tracks "live_detail_click", passes the livePath
     * from the arguments and dismisses the dialog after starting the detail screen. valueOf throws
     * NumberFormatException on a non-numeric store or commodity id.
     */
    private void startProDetailActivity(String commodityId, String commondityName) {
        ArrayList<Integer> storeIds = new ArrayList<>();
        ArrayList<Integer> commodityIds = new ArrayList<>();
        storeIds.add(Integer.valueOf(Constants.getStoreId()));
        commodityIds.add(Integer.valueOf(commodityId));

        NetFactory.SERVICE_API
                .getGoodsIdSwitchStoreId(new GoodsStoreModule(storeIds, commodityIds))
                .subscribe(new SuccessObserver<List<Long>>() {
                    @Override
                    public void onSuccess(List<Long> longs) {

                        if (longs != null && longs.size() > 0) {

                            HashMap<String, Object> map = MapFactory.ofObjectMap();
                            map.put("商品名称", commondityName);
                            BPSDK.getInstance().track(getContext(), "live_detail_click", map);

                            Intent intent = new Intent();
                            intent.setClass(getActivity(), ProDetailsActivity.class);
                            intent.putExtra("storeCommodityId", "" + longs.get(0));
                            intent.putExtra("livePath", livePath);
                            startActivity(intent);
                            dismiss();
                        } else {
                            // An empty reply leaves the dialog open and shows an error toast.
                            ToastCenter.init().showCenter("商品信息获取失败");
                        }
                    }
                });
    }
}
