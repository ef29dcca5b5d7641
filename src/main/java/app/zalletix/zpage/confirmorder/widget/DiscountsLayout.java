/*
 * Shows one discount row of an order: a FrameLayout that inflates R.layout.discounts into itself
 * and binds its two TextViews with ButterKnife. Every constructor calls init, so the views exist
 * however the widget is built, and callers then fill them through bindData.
 */
package app.zalletix.zpage.confirmorder.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 订单详情细节
 */
public class DiscountsLayout extends FrameLayout{


    @BindView(R.id.tvContent)
    TextView mTvContent;
    @BindView(R.id.tvPrice)
    TextView mTvPrice;


    public DiscountsLayout(Context context) {
        super(context);
        init();
    }

    public DiscountsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscountsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Inflating with attach set to true adds the layout as a child of this view, and binding must
     * run before bindData or the TextView fields stay null.
     */
    private void init(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.discounts, this, true);
        ButterKnife.bind(this,view);
    }

    /**
     * The price always gets a leading minus and yuan sign, so "5" shows as "-¥5". Type 0 turns the
     * price red and bold, and any other type only sets the description to 14sp.
     */
    public void bindData(String content, String price, int type){
        mTvContent.setText(content);
        mTvPrice.setText("-¥"+price);
        if(type == 0){
            mTvPrice.setTextColor(mTvPrice.getResources().getColor(R.color.color_f23d3d));
            mTvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        }
    }


}
