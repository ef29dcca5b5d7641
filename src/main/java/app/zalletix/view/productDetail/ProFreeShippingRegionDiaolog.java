/*
 * Plain dialog listing the regions a free-shipping offer covers: a title set by the caller, the
 * regions joined with "、", and a confirm button that dismisses it.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 包邮地区说明框：标题（如"满件包邮指定区域："）和包邮的地区列表（以顿号分隔）。
 */
public class ProFreeShippingRegionDiaolog extends Dialog {

    private final TextView titleTv;
    private final TextView regionTv;

    public ProFreeShippingRegionDiaolog(Activity activity) {
        super(activity, R.style.dialog_common);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_free_shipping_region);
        titleTv = (TextView) findViewById(R.id.dialog_free_shipping_title_tv);
        regionTv = (TextView) findViewById(R.id.dialog_free_shipping_region_tv);
        findViewById(R.id.dialog_free_shipping_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Both setTitle overloads write to the dialog's own title text view and never call the base
     * method; setTitle(int) on Dialog also ends up in the CharSequence override.
     */
    public void setTitle(String title) {
        titleTv.setText(title);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleTv.setText(title);
    }

    /**
     * For example, {"A","B","C"} becomes "A、B、C". A null or empty array, or one made only of empty
     * strings, shows 全部地区.
     */
    public void setData(String[] regions) {
        StringBuilder text = new StringBuilder();
        if (regions != null) {
            for (String region : regions) {
                if (text.length() > 0) {
                    text.append('、');
                }
                text.append(region);
            }
        }
        regionTv.setText(text.length() == 0 ? "全部地区" : text.toString());
    }
}
