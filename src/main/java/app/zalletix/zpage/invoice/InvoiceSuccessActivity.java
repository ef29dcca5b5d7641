/*
 * Shows the outcome of an invoice submission, with the result flag and order number passed in the
 * launching Intent by start. initView reads both extras and switches the title, texts, icon and
 * visible controls between the success and failure states. onClick tracks the tapped button, then
 * either posts 7 on the app event bus and closes, or opens the invoice detail for the stored order
 * number and closes.
 */
package app.zalletix.zpage.invoice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.center.ShopPriceCenter;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.draleria.R;
import app.zalletix.zpage.confirmorder.ConfirmHelp;

import butterknife.BindView;
import butterknife.OnClick;

import com.buried.point.BPSDK;

public class InvoiceSuccessActivity extends BaseActivity {

    public static String ORDER_NO = "orderNo";
    public static String IS_SUCCESS = "isSuccess";
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvGo)
    TextView tvGo;
    @BindView(R.id.constraint)
    ConstraintLayout constraint;
    @BindView(R.id.tv_call)
    TextView tv_call;
    private String orderNo;

    /**
     * Both extras are read back in initView under the same keys, so callers should go through this
     * method.
     */
    public static void start(Context context, boolean isSuccess, String orderNo) {
        Intent intent = new Intent(context, InvoiceSuccessActivity.class);
        intent.putExtra(IS_SUCCESS, isSuccess);
        intent.putExtra(ORDER_NO, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_success_invoice, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        // A missing flag reads as false, so a launch without start shows the failure state;
        // orderNo is kept for the details button.
        boolean isSuccess = getIntent().getBooleanExtra(IS_SUCCESS, false);
        orderNo = getIntent().getStringExtra(ORDER_NO);
        tv_title.setText(isSuccess ? "提交成功" : "提交失败");
        tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvContent.setText(isSuccess ? "提交成功" : "提交失败");
        tvHint.setText(isSuccess ? "电子发票24小时内开出" : "提交失败了，重新申请一下吧～");
        // Success shows the constraint block and hides tvGo, failure does the reverse, so exactly
        // one of the two is visible.
        constraint.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
        tvGo.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
        // The icon goes in the top slot of setCompoundDrawables, above the text, and is picked by
        // the same flag as the texts.
        tvContent.setCompoundDrawables(null, isSuccess ? ShopPriceCenter.getInstance().getDrawable(this, R.drawable.img_successful_lucencybg) : ShopPriceCenter.getInstance().getDrawable(this, R.drawable.img_fail_lucencybg), null, null);
        tv_call.setVisibility(View.VISIBLE);
        // The call control is shown in both outcomes and opens a hint dialog through ConfirmHelp
        // with a fixed number string.
        tv_call.setOnClickListener(view -> {
            ConfirmHelp.getInstance().showHintDialog("4000000000",this);
        });
    }

    @OnClick({R.id.tvGo, R.id.tvDetails, R.id.tvReload})
    public void onClick(View view) {
        switch (view.getId()) {
            // tvGo and tvReload both post 7 on the event bus and finish; they differ only in the
            // tracked event name.
            case R.id.tvGo:
                BPSDK.getInstance().track(this, "submit_success_return_click");
                AppEventBus.getInstance().post(7);
                finish();
                break;
            case R.id.tvReload:
                BPSDK.getInstance().track(this, "submit_success_record_click");
                AppEventBus.getInstance().post(7);
                finish();
                break;
            // The detail screen gets the orderNo read in initView plus true, and this screen
            // finishes right after starting it.
            case R.id.tvDetails:
                InvoiceDetailActivity.start(this, orderNo, true);
                BPSDK.getInstance().track(this, "submit_success_detail_click");
                finish();
                break;
        }
    }

}
