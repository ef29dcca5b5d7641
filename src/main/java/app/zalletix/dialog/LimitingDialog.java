package app.zalletix.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.draleria.bussinessutils.base.BaseDialog;

/**
 * 服务端限流（下单、支付人数过多）时的提示
 */
public class LimitingDialog extends BaseDialog {

    public LimitingDialog(Context context) {
        super(context);
        LinearLayout card = SimpleContentDialogBuilder.card(context);
        card.addView(SimpleContentDialogBuilder.title(context, "温馨提示"));
        card.addView(SimpleContentDialogBuilder.content(context, "当前人数较多，系统繁忙，请稍后再试~"));
        TextView confirm = SimpleContentDialogBuilder.button(context, "我知道了");
        confirm.setOnClickListener(v -> dismiss());
        card.addView(confirm);
        contentView(card).canceledOnTouchOutside(true);
    }
}
