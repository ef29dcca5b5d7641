/*
 * Lists the items that became invalid at checkout and were left out of the order. The title count
 * and the list height both come from the size of the bean's item list. Outside touches do not
 * close it; only the button does.
 */
package app.zalletix.view.customeview.dialog;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.zpage.pay.adapter.InvalidateItemsAdapter;
import app.draleria.bussinessutils.base.BaseDialog;

/**
 * 支付页的失效商品弹框：下单时已失效、没有生成订单的商品列表，"我知道了"关闭。
 */
public class PayPageInvalidateItemsDialog extends BaseDialog {

    public PayPageInvalidateItemsDialog(Activity activity, ConfirmSuccessBean successBean) {
        super(activity, R.style.dialog_common);
        contentView(R.layout.dialog_pay_invalidate_items);
        // The width is 17/20 of the screen: 1080px gives 918px.
        layoutParams(new ViewGroup.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels * 17 / 20,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        canceledOnTouchOutside(false);
        // A missing bean or a missing item list counts as zero items.
        int count = successBean == null || successBean.getOrderItemDtos() == null ? 0 : successBean.getOrderItemDtos().size();
        TextView tvTitle = findViewById(R.id.tv_invalidate_dialog_title);
        tvTitle.setText(count + "件商品已失效，未生成订单");
        RecyclerView recyclerView = findViewById(R.id.rv_invalidate_dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Type 1 is passed to the adapter as given; the list handed over is null when the bean is
        // null.
        recyclerView.setAdapter(new InvalidateItemsAdapter(1, successBean == null ? null : successBean.getOrderItemDtos()));
        // rows are 97dp high: at most three show before the list scrolls
        float density = activity.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // Shows at least one and at most three rows: 0 items get 97dp, and 5 items get 291dp,
        // which is 873px at density 3.
        params.height = (int) (Math.min(Math.max(count, 1), 3) * 97 * density);
        recyclerView.setLayoutParams(params);
        findViewById(R.id.tv_invalidate_dialog_sure).setOnClickListener(v -> dismiss());
    }
}
