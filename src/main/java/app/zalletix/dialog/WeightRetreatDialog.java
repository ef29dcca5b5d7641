package app.zalletix.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.draleria.bussinessutils.base.BaseDialog;

/**
 * 商品详情“称重退差”的说明
 */
public class WeightRetreatDialog extends BaseDialog {

    public WeightRetreatDialog(Context context) {
        super(context);
        LinearLayout card = SimpleContentDialogBuilder.card(context);
        card.addView(SimpleContentDialogBuilder.title(context, "称重退差说明"));
        card.addView(SimpleContentDialogBuilder.content(context,
                "称重商品下单时按预估重量付款，门店拣货称重后按实际重量计价。"
                        + "实际重量少于预估重量时，差价将在订单完成后原路退回；实际重量多于预估重量时不再补收差价。"));
        TextView confirm = SimpleContentDialogBuilder.button(context, "我知道了");
        confirm.setOnClickListener(v -> dismiss());
        card.addView(confirm);
        contentView(card).canceledOnTouchOutside(true);
    }
}
