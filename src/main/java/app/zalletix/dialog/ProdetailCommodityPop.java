/*
 * Shows a popup that lists a detail page's commodities in a vertical RecyclerView, sized to three
 * quarters of the screen height, with a button that adds every listed commodity to the shopping
 * cart in one request. initView binds views, sizes the root and creates the adapter, so setData
 * and setTitle depend on it having run. After a successful batch add it calls
 * DecorationClickProxy.notifyShop; on error it shows a retry toast. Showing plays pop_in on the
 * root layout, and dismiss clears it.
 */
package app.zalletix.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.dialog.adapter.ProDetailCommodityPopAdapter;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.OrderComeBatchResult;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.draleria.bussinessutils.base.BasePopupWindow;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.buried.point.BPSDK;

import java.util.List;

/**
 * 详情 所有商品pop
 */
public class ProdetailCommodityPop extends BasePopupWindow {

    private Activity activity;
    private ProDetailCommodityPopAdapter popAdapter;
    @BindView(R.id.dialogParent)
    ConstraintLayout dialogParent;
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(app.zalletix.draleria.R.id.disBt)
    ImageView disBt;
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.allAddToCart)
    Button allAddToCart;
    private Animation animation;
    /**
     * Replaced by a new CommodityRequest on each add-all tap that has items to send.
     */
    private CommodityRequest commodityRequest;


    public ProdetailCommodityPop(Activity activity) {
        super(activity, R.layout.dialog_prodetail_commodity, 0);
        this.activity = activity;
        setOnDismissListener(activity);
        animation = AnimationUtils.loadAnimation(activity, R.anim.pop_in);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        lightOff(activity);
        super.showAtLocation(parent, gravity, x, y);
        if (animation != null && dialogParent != null) {
            dialogParent.startAnimation(animation);
        }
    }

    /**
     * Needs initView to have bound title first.
     */
    public void setTitle(String content) {
        title.setText(content);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dialogParent != null) {
            dialogParent.clearAnimation();
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());
        // Multiplication comes before division, so a 1920-pixel screen gives 1920 * 3 / 4 = 1440
        // pixels of height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Decoration.screenHeight() * 3 / 4);
        dialogParent.setLayoutParams(layoutParams);
        LinearLayoutManager fullyLinerLayoutManager = new LinearLayoutManager(mContext);
        fullyLinerLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(fullyLinerLayoutManager);
        popAdapter = new ProDetailCommodityPopAdapter();
        recyclerView.setAdapter(popAdapter);
    }

    @Override
    public void initListener() {

    }

    /**
     * Ignored until initView has created the adapter.
     */
    public void setData(List<CategoryCommoditiesResult.ListBean> list) {
        if (popAdapter != null) {
            popAdapter.setList(list);
        }
    }

    @OnClick({app.zalletix.draleria.R.id.disBt, R.id.allAddToCart})
    void onClick(View view) {
        int i = view.getId();
        if (i == app.zalletix.draleria.R.id.disBt) {
            dismiss();
        } else if (i == R.id.allAddToCart) {
            addShopCartList();
        }
    }

    /**
     * The tracking event is recorded before any check, so it also counts taps that add nothing.
     * Without an adapter or activity nothing else happens, and an empty list shows a toast instead
     * of sending a request.
     */
    private void addShopCartList() {
        BPSDK.getInstance().track(mContext, "recipe_add_all");
        if (popAdapter == null || activity == null) {
            return;
        }
        if (!ListUtils.isEmpty(popAdapter.getListBeans())) {
            commodityRequest = new CommodityRequest();
            // The whole adapter list goes out in one request with null as the second argument; the
            // popup stays open after both success and error.
            commodityRequest.addShopCartByList(popAdapter.getListBeans(), null, new BaseObserver<List<OrderComeBatchResult>>() {
                @Override
                public void onNext(List<OrderComeBatchResult> list) {
                    super.onNext(list);
                    DecorationClickProxy.getInstance().notifyShop();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastCenter.init().showCenter("加入购物车失败，请重新尝试");
                }
            });
        } else {
            ToastCenter.init().showCenter("抱歉，没有可加入购物车的商品数据");
        }
    }
}
