/*
 * Bottom action bar for the product details screen. Every constructor inflates the layout into
 * this view and makes this view the click listener of the add-to-cart and buy buttons. onClick
 * forwards each of those clicks to the single OnActionBarListener given to setOnActionBarListener.
 * setActivityFinish swaps the default button row for the ended-state button.
 */
package app.zalletix.view.controls.prodetails;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.zalletix.R;

/**
 * 商品详情页底部View
 */
public class ProDetailsBottomView extends LinearLayout implements View.OnClickListener {

    private LinearLayout ll_default;
    private Button btn_active_over;

    public ProDetailsBottomView(Context context) {
        super(context);
        initView(context);
    }

    public ProDetailsBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProDetailsBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this as the root attaches the layout directly, so the returned view is this
     * view and the lookups search its children. Only the two action buttons get listeners here;
     * btn_active_over gets none.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pro_details_bottom, this);
        Button btn_add_cart = (Button) view.findViewById(R.id.btn_add_cart);
        Button btn_buy = (Button) view.findViewById(R.id.btn_buy);
         ll_default = (LinearLayout) view.findViewById(R.id.ll_default);
        btn_active_over = (Button) view.findViewById(R.id.btn_active_over);
        btn_add_cart.setOnClickListener(this);
        btn_buy.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive before a listener is set are dropped by the null checks.
        switch (view.getId()){
            case R.id.btn_add_cart:
                if (onActionBarListener != null) onActionBarListener.onAddShopCart();
                break;
            case R.id.btn_buy:
                if (onActionBarListener != null) onActionBarListener.onBuy();
                break;
        }
    }

    /**
     * Uses fields assigned in initView, so it only works after construction. Nothing in this class
     * shows the default row again.
     */
    public void setActivityFinish(){
        ll_default.setVisibility(GONE);
        btn_active_over.setVisibility(VISIBLE);
    }

    public interface OnActionBarListener {
        void onAddShopCart();

        void onBuy();
    }

    /**
     * Holds at most one listener: setting a new one replaces the old, and setting null stops
     * forwarding.
     */
    private OnActionBarListener onActionBarListener;

    public void setOnActionBarListener(OnActionBarListener onActionBarListener) {
        this.onActionBarListener = onActionBarListener;
    }
}
