/*
 * initView binds the buttons and the row container, then initData passes the intent's order to
 * showOrder, which builds one checkbox row per returnable item. goods and checkBoxes are filled in
 * step, so index i refers to the same item in both. The next button walks the two lists together
 * to collect the checked items' local ids. It then opens the return-request page with the order
 * tid and those ids and closes with RESULT_OK.
 */
package app.zalletix.view.order;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.R;
import app.zalletix.core.AppSession;
import app.zalletix.h5.presenter.WebPageHandlePresenter;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.OrderGoodsBean;

/**
 * 申请退货第一步：列出订单里还可以退的商品（数量减去已退数量大于 0 的），勾选要退的，
 * "下一步"打开退货申请页（H5 requestReturnGoods，带订单号和所选商品）。订单由上一页带来（model_order）。
 */
public class RefundGoodsSelectionActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout goodsLl;
    /**
     * Parallel to checkBoxes: the two are cleared together and appended together, so they always
     * have the same size.
     */
    private final List<OrderGoodsBean> goods = new ArrayList<>();
    private final List<CheckBox> checkBoxes = new ArrayList<>();
    protected OrderBean order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_refund_goods_selection, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("选择退货商品");
        findViewById(R.id.ibt_back).setOnClickListener(this);
        findViewById(R.id.refund_goods_next_tv).setOnClickListener(this);
        goodsLl = (LinearLayout) findViewById(R.id.refund_goods_ll);
    }

    @Override
    public void initData() {
        super.initData();
        showOrder((OrderBean) getIntent().getSerializableExtra("model_order"));
    }

    /**
     * Clears both lists and the container first, so a second call replaces the rows instead of
     * adding to them. A null order or item list leaves the screen empty.
     */
    protected void showOrder(OrderBean order) {
        this.order = order;
        goods.clear();
        checkBoxes.clear();
        goodsLl.removeAllViews();
        if (order == null || order.getItemList() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (OrderGoodsBean item : order.getItemList()) {
            // The returnable quantity is num minus returnNum. An item with 3 bought and 3 returned
            // is skipped; one with 3 bought and 1 returned shows 可退2件.
            if (item.getNum() - item.getReturnNum() <= 0) {
                continue;
            }
            View row = inflater.inflate(R.layout.item_refund_goods_selection, goodsLl, false);
            ImageLoader.getInstance().displayImage(item.getPicUrl(), R.drawable.list_loading_goods2,
                    (ImageView) row.findViewById(R.id.item_refund_goods_pic_iv));
            ((TextView) row.findViewById(R.id.item_refund_goods_title_tv)).setText(item.getTitle());
            ((TextView) row.findViewById(R.id.item_refund_goods_num_tv)).setText("可退" + (item.getNum() - item.getReturnNum()) + "件");
            goods.add(item);
            checkBoxes.add((CheckBox) row.findViewById(R.id.item_refund_goods_cb));
            goodsLl.addView(row);
        }
        // Shown when the order has items but none can be returned; the null-order return above
        // shows no toast.
        if (goods.isEmpty()) {
            ToastUtils.show(this, "没有可以退的商品");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibt_back) {
            finishAnimation();
        } else if (id == R.id.refund_goods_next_tv) {
            StringBuilder itemIds = new StringBuilder();
            for (int i = 0; i < goods.size(); i++) {
                if (checkBoxes.get(i).isChecked()) {
                    // Joins ids with commas and no leading comma: checking rows 0 and 2 with ids
                    // 11 and 15 gives "11,15".
                    itemIds.append(itemIds.length() > 0 ? "," : "").append(goods.get(i).getLocalItemId());
                }
            }
            // Tested before the URL is built, because the URL reads order.getTid.
            if (itemIds.length() == 0 || order == null) {
                ToastUtils.show(this, "请选择要退的商品");
                return;
            }
            // Both values are URL-encoded, so the commas in the id list are sent as %2C.
            new WebPageHandlePresenter(this).startPage(AppSession.getBaseUrl() + "/requestReturnGoods?tradeId="
                    + Uri.encode(order.getTid()) + "&localItemIds=" + Uri.encode(itemIds.toString()));
            // Signals to the caller that a return request was started, then this screen closes.
            setResult(RESULT_OK);
            finish();
        }
    }
}
