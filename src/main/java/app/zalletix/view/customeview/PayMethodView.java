/*
 * A vertical, single-choice list of payment-method rows, each an Item with a CheckBox, a label and
 * a left-side icon. init adds the rows that the Constants flags and the isAddCloudPay attribute
 * allow, then create attaches a listener to each checkbox. When one row becomes checked, that
 * listener unchecks all the others and notifies the PayMethodCheckListener. The current choice is
 * read back by scanning for the first checked row; its payChannel string is the value returned to
 * callers.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   :  支付管理的控件
 * </pre>
 */
public class PayMethodView extends LinearLayout {
    /**
     * Holds the rows in display order; list positions are the indices used by setSelected and
     * dealChecked.
     */
    private List<Item> methodViews = new ArrayList<>();
    private PayMethodCheckListener payMethodCheckListener;
    /**
     * Must be read before init, which is why both attribute constructors call initAttrs first; the
     * one-argument constructor keeps the default true.
     */
    private   boolean     isAddCloudPay   = true;

    public PayMethodView(Context context) {
        super(context);
        init();
    }

    public PayMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        init();
    }

    public PayMethodView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
        init();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.PayMethodView);
        // Index 0 is the first attribute of the PayMethodView styleable; when it is absent the
        // cloud-pay row is allowed.
        this.isAddCloudPay = array.getBoolean(0,true);
        array.recycle();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        // The first row is always added; the second and third depend on Constants flags, so a
        // row's index can differ between builds.
        addPayMethod(new Item(getContext(), R.drawable.wxpay, "微信支付", Constants.PAYCHANNEL_WXPAY));
        if (Constants.isOpenAliPay()) {
            addPayMethod(new Item(getContext(), R.drawable.alipay, "支付宝支付", Constants.PAYCHANNEL_ALIPAY));
        }

        /***云闪付控件*/
        if (Constants.isOpenYunShanFuPay() && isAddCloudPay) {
            Item item = new Item(getContext(), R.drawable.img_cloud_pay, "云闪付", Constants.PAYCHANNEL_YSF);
            // The cloud-pay row inflates its stub before being added, and only this row does so.
            item.ysf_base();
            addPayMethod(item);
        }
        /***云闪付控件*/
        create();
    }

    public void clearAllPayMethod() {
        // Only the child views are removed; methodViews keeps its rows, so getCurrentChannel,
        // setSelected and reset still act on them.
        removeAllViews();
    }

    public void addPayMethod(Item view) {
        if (methodViews == null) {
            methodViews = new ArrayList<>();
        }
        methodViews.add(view);
        addView(view);
    }


    //创建完成内部控件的回调  开始设置监听
    public void create() {
        if (methodViews != null) {
            for (int i = 0; i < methodViews.size(); i++) {
                // A per-iteration copy is needed because the lambda can only capture an
                // effectively final value.
                int index = i;
                methodViews.get(i).setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // Uncheck events are ignored, so the setChecked(false) calls made inside
                    // dealChecked do not start another round or notify the listener again.
                    if (isChecked) {
                        dealChecked(index);
                        //支付方式选中的回调
                        if(payMethodCheckListener != null) {
                            payMethodCheckListener.onCheck();
                        }
                    }
                });
            }
        }
    }

    private void dealChecked(int index) {
        if (ListUtils.isEmpty(methodViews)) {
            return;
        }
        for (int i = 0; i < methodViews.size(); i++) {
            if (index != i) {
                methodViews.get(i).setChecked(false);
            }
        }
    }

    public String getCurrentChannel() {
        if (methodViews == null) {
            return "";
        }
        int checkedIndex = -1;
        for (int i = 0; i < methodViews.size(); i++) {
            if (methodViews.get(i).isChecked()) {
                checkedIndex = i;
                break;
            }
        }

        // Returns "" when no row is checked, and the first checked row's channel otherwise.
        if (checkedIndex == -1) {
            return "";
        }
        return methodViews.get(checkedIndex).getPayChannel();
    }

    public Item getCurrent() {
        if (methodViews == null) {
            return null;
        }
        int checkedIndex = -1;
        for (int i = 0; i < methodViews.size(); i++) {
            if (methodViews.get(i).isChecked()) {
                checkedIndex = i;
                break;
            }
        }

        if (checkedIndex == -1) {
            return null;
        }
        return methodViews.get(checkedIndex);
    }

    /**
     * An index outside the list changes nothing. A valid index checks that row, which (after
     * create) unchecks the others and calls the listener.
     */
    public void setSelected(int index) {
        if (ListUtils.isEmpty(methodViews)) {
            return;
        }
        for (int i = 0; i < methodViews.size(); i++) {
            if (index == i) {
                methodViews.get(index).setChecked(true);
            }
        }
    }

    /**
     * 重置
     */
    public void reset() {
        if (ListUtils.isEmpty(methodViews)) {
            return;
        }
        // Unchecking fires the row listeners with false, which they ignore, so reset never calls
        // payMethodCheckListener.
        for (int i = 0; i < methodViews.size(); i++) {
            if (methodViews.get(i).isChecked()) {
                methodViews.get(i).setChecked(false);
            }
        }
    }

    @Override
    public boolean isSelected() {
        return !TextUtils.isEmpty(getCurrentChannel());
    }

    public static class Item extends RelativeLayout {
        @BindView(R.id.payCheckView)
        CheckBox payCheckView;
        @BindView(R.id.payTextView)
        TextView payTextView;
        @BindView(R.id.layout_yunshanfu)
        ViewStub ysf;
        private String payContent;
        private String payChannel;
        private int payIcon;

        public Item(Context context, int payIcon, String payContent, String paychannel) {
            super(context);
            this.payIcon = payIcon;
            this.payContent = payContent;
            this.payChannel = paychannel;
            initWidget(context);
        }

        private void initWidget(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pay_method, this);
            ButterKnife.bind(this, view);
            if (!TextUtils.isEmpty(payContent)) {
                payTextView.setText(payContent);
            }
            // Only a positive drawable resource id is used; 0 leaves the label without an icon.
            if (payIcon > 0) {
                Drawable drawable = getResources().getDrawable(payIcon);
                // setCompoundDrawables draws nothing unless bounds are set, so the drawable's
                // minimum size is used.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                payTextView.setCompoundDrawables(drawable, null, null, null);
            }
        }

        public String getPayChannel() {
            return payChannel;
        }

        public String getPayChannelDes() {
            return payContent;
        }

        public boolean isChecked() {
            if (payCheckView != null) {
                return payCheckView.isChecked();
            }
            return false;
        }

        public void setChecked(boolean check) {
            if (payCheckView != null) {
                payCheckView.setChecked(check);
            }
        }

        public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
            if (payCheckView != null) {
                payCheckView.setOnCheckedChangeListener(listener);
            }
        }

        @OnClick(R.id.itemLayout)
        public void OnClick(View view) {
            switch (view.getId()) {
                case R.id.itemLayout:
                    if (payCheckView != null) {
                        // A row click only checks the box and never unchecks it; a row is cleared
                        // only by checking another row or by reset.
                        if (!payCheckView.isChecked()) {
                            payCheckView.setChecked(true);
                        }
                    }
                    break;
            }
        }

        public void ysf_base() {
            // The stub can be inflated only once, so ysf_base must not be called twice on the same
            // row.
            ysf.inflate();
        }
    }


    /**
     * <pre>
     *     desc   : 支付方式选中的监听
     * </pre>
     */
    public interface PayMethodCheckListener{

        void onCheck();
    }

    public void setPayMethodCheckListener(PayMethodCheckListener payMethodCheckListener) {
        this.payMethodCheckListener = payMethodCheckListener;
    }

}
