/*
 * Bottom sheet for choosing an order cancellation reason, with an option to put the order's items
 * back in the cart. Callers set items, store id and the help flag through bindItemData before the
 * view is built, since onCreateView reads isHelp and addCart reads the items and store id. The
 * confirm button stays disabled until a reason is picked; on confirm the dialog dismisses, sends
 * the non-gift items to ComeBatchPresenter when the checkbox is ticked, and tells the listener
 * whether it was ticked. A non-empty presenter result posts two cart refresh events on RxBus.
 */
package app.zalletix.zpage.order.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import app.zalletix.R;
import app.zalletix.entity.resulte.OrderComeBatchResult;
import app.zalletix.entity.resulte.OrderItem;
import app.zalletix.presenter.order.ComeBatchContract;
import app.zalletix.presenter.order.ComeBatchPresenter;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CancelOrderDialog extends DialogFragment implements ComeBatchContract.View {

    @BindView(app.zalletix.draleria.R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.rg_reason)
    RadioGroup rg_reason;
    @BindView(app.zalletix.draleria.R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.cb_isadd)
    CheckBox cb_isadd;
    @BindView(R.id.tvSupportOrderTip)
    TextView tvSupportOrderTip;

    /**
     * Receives only the checkbox state when the confirm button is pressed.
     */
    private OnSureClickListener mlistener;
    /**
     * These three fields are set only by bindItemData.
     */
    private List<OrderItem> mOrderItems;
    private ComeBatchPresenter mComeBatchPresenter;
    private String mStoreId;
    private boolean isHelp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflated without a parent; the bottom gravity set here and the full-width layout set in
        // onStart make it a bottom sheet.
        View view = inflater.inflate(R.layout.layout_cancelorder, null);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        ButterKnife.bind(this,view);

        getArguments();
        // Stays disabled until any reason is checked, at which point the listener enables it and
        // changes its background.
        tv_sure.setEnabled(false);
        rg_reason.setOnCheckedChangeListener((group, checkedId) -> {
            tv_sure.setEnabled(true);
            tv_sure.setBackgroundResource(R.drawable.bg_rd_ffb_e00_22p);
        });

        tv_sure.setOnClickListener(v->{
            dismiss();
            addCart();
            if(mlistener != null){
                mlistener.onClick(cb_isadd.isChecked());
            }
        });

        iv_close.setOnClickListener(v->{
            dismiss();
        });
        // The tip is shown only when bindItemData passed isHelp as true.
        if (isHelp){
            tvSupportOrderTip.setVisibility(View.VISIBLE);
        }else {
            tvSupportOrderTip.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Must be called before the view is created, because onCreateView reads isHelp and does not
     * reread it.
     */
    public void bindItemData(List<OrderItem> orderItems,String storeId, boolean isHelp){
        this.mOrderItems = orderItems;
        this.mStoreId = storeId;
        this.isHelp = isHelp;
    }

    /**
     * Does nothing when there are no items or the checkbox is unticked; the presenter is created
     * on first use and then reused.
     */
    private void addCart() {
        if(mOrderItems == null || mOrderItems.size() ==0){
            return;
        }
        if(!cb_isadd.isChecked()){
            return;
        }
        if(mComeBatchPresenter == null){
            mComeBatchPresenter = new ComeBatchPresenter(this);
        }
        List<HashMap<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < mOrderItems.size(); i++) {
            OrderItem orderItem = mOrderItems.get(i);
            // Gift items are skipped, so three items with one gift produce two request maps.
            if(orderItem.isGift()){
                continue;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("commodityId", orderItem.getCommodityId());
            // Every map carries the same store id and cartType 1, along with the item's own id,
            // count and final price.
            map.put("storeId", mStoreId);
            map.put("quantity", orderItem.getCount());
            map.put("cartType", 1);
            map.put("salesPrice", orderItem.getFinalPrice());
            list.add(map);
        }
        mComeBatchPresenter.getComeBatch(list);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).disallowAddToBackStack();
        return transaction.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window to the full screen width while keeping its height fitted to the
            // content.
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public void dealComeBatchResult(List<OrderComeBatchResult> list) {
        // A null or empty result posts no events.
        if (ListUtils.isEmpty(list)){
            return;
        }
        // The events are inner classes, so each needs an outer ShoppingCartEvent instance; one
        // refreshes the cart list and one the cart count.
        RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartListDataEvent(true));
        RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartNum(true));
    }

    public void setOnSureClickListener(OnSureClickListener listener) {
        mlistener = listener;
    }
    public interface OnSureClickListener {
        void onClick(boolean isAdd);
    }

    /**
     * The presenter's loading and error callbacks do nothing in this dialog.
     */
    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void showLoadingDialog() {

    }
}
