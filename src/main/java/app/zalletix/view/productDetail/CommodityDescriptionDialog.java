/*
 * Bottom sheet listing a product's service notes, one title and content row per entry. The
 * constructor builds a full-width window docked at the bottom and wires the close text to dismiss.
 * setTipsData can be called again and again, because it clears the container before inflating one
 * row per tip in list order.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.ItemServiceTipsBean;

/**
 * 商品的服务说明（底部弹出）：每条服务一个标题和说明。
 */
public class CommodityDescriptionDialog extends Dialog {

    private final LinearLayout containerLl;

    public CommodityDescriptionDialog(Activity activity) {
        super(activity, R.style.dialog_bottom);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_commodity_description);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Forces the sheet to the full screen width, whatever width the dialog style sets.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        containerLl = (LinearLayout) findViewById(R.id.dialog_commodity_description_ll);
        findViewById(R.id.dialog_commodity_description_close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTipsData(List<ItemServiceTipsBean> tips) {
        // Clearing first means a null list leaves the sheet empty rather than still showing the
        // previous tips.
        containerLl.removeAllViews();
        if (tips == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (ItemServiceTipsBean tip : tips) {
            // The container is passed as parent with attachToRoot false so the row's layout
            // attributes resolve as LinearLayout params; addView attaches the row afterwards.
            View row = inflater.inflate(R.layout.item_commodity_description, containerLl, false);
            ((TextView) row.findViewById(R.id.item_commodity_description_title_tv)).setText(tip.getItemServiceTtile());
            ((TextView) row.findViewById(R.id.item_commodity_description_content_tv)).setText(tip.getItemServiceContent());
            containerLl.addView(row);
        }
    }
}
