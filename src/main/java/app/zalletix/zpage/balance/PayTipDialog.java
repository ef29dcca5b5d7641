/*
 * Tip dialog shown at full width with wrapped height; its only behaviour is closing when tv_close
 * is tapped.
 */
package app.zalletix.zpage.balance;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import app.zalletix.R;
import app.draleria.bussinessutils.base.BaseDialog;

public class PayTipDialog extends BaseDialog {

    /**
     * Equivalent to calling the constructor directly.
     */
    public static PayTipDialog newInstance(Context context){
        Bundle bundle=new Bundle();
        PayTipDialog dialog=new PayTipDialog(context);
        return dialog;
    }


    public PayTipDialog(Context context) {
        super(context);
        contentView(R.layout.dialog_paytip);
        layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // init must follow contentView, since it looks up tv_close inside that layout.
        init();
    }

    public void init() {
        findViewById(app.zalletix.draleria.R.id.tv_close).setOnClickListener(v -> {
            dismiss();
        });
    }

}
