/*
 * Builds a dialog anchored to the bottom at full width, with one text view that lists a product's
 * promotions. The constructor inflates and wires the layout; setProDetailBean then turns the
 * bean's flags and lists into one line per promotion, and each call replaces the previous text.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.ProDetailBean;

/**
 * 商品的促销说明（底部弹出）：满减规则、包邮条件（满额/满件）和送券，逐条列出。
 */
public class ServiceDescriptionDialog extends Dialog {

    private final TextView contentTv;

    public ServiceDescriptionDialog(Activity activity) {
        super(activity, R.style.dialog_bottom);
        // The no-title feature has to be requested before setContentView, which Android enforces
        // by throwing otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_service_description);
        // Bottom gravity and the match-parent width are applied only when the dialog has a window.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        contentTv = (TextView) findViewById(R.id.dialog_service_description_content_tv);
        findViewById(R.id.dialog_service_description_close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setProDetailBean(ProDetailBean bean) {
        StringBuilder text = new StringBuilder();
        if (bean != null) {
            // A section is added only when its flag equals 1. Tips are joined with a full-width
            // semicolon, so tips a and b give one line ending in a and b with that separator
            // between them; an empty tips array still adds a line holding just the label.
            if (bean.getIsFullReduce() == 1 && bean.getFullReduceTipsList() != null) {
                text.append("满减：");
                for (int i = 0; i < bean.getFullReduceTipsList().length; i++) {
                    text.append(i > 0 ? "；" : "").append(bean.getFullReduceTipsList()[i]);
                }
                text.append('\n');
            }
            if (bean.getIsFreeShipping() == 1) {
                text.append("包邮：").append(bean.getFreeShippingTips() == null ? "满额包邮" : bean.getFreeShippingTips()).append('\n');
            }
            // Both shipping flags can be set at once, giving two shipping lines; when the tips
            // text is non-null both lines show it, and only the null fallback differs.
            if (bean.getIsFreeShippingByItem() == 1) {
                text.append("包邮：").append(bean.getFreeShippingTips() == null ? "满件包邮" : bean.getFreeShippingTips()).append('\n');
            }
            // Only the first coupon's name is shown, however many coupons the list holds.
            if (bean.getCouponList() != null && bean.getCouponList().length > 0) {
                text.append("送券：").append(bean.getCouponList()[0].getCouponName()).append('\n');
            }
        }
        // trim drops the trailing newline of the last line; with a null bean or no flag set, the
        // placeholder text is shown instead.
        contentTv.setText(text.length() == 0 ? "暂无促销" : text.toString().trim());
    }
}
