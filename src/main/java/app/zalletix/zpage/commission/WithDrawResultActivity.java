/*
 * Shows the result of a withdrawal request. start passes the amount and a channel key as extras,
 * and initView turns the key into a display name to build a "request submitted" description.
 * getData requests a result by apply id and uses the returned status to set the icon and message.
 * Only status 3 reveals the button row and replaces the description with the invalid reason.
 */
package app.zalletix.zpage.commission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.observable.DialogObserver;
import app.zalletix.entity.resulte.WithDrawResultVo;
import app.zalletix.remote.NetFactory;

import butterknife.BindView;

public class WithDrawResultActivity extends BaseActivity {

    /**
     * Keys "amount" and "channel" are read back in initView; the channel is expected to be one of
     * four keys: balance, wx, alipay or bank.
     */
    public static void start(Context context, String totalAmount, String channel) {
        Intent intent = new Intent(context, WithDrawResultActivity.class);
        intent.putExtra("amount", totalAmount);
        intent.putExtra("channel", channel);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_btns)
    LinearLayout ll_btns;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_tohome)
    Button btnTohome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_withdraw_result, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("提现结果");
        String totalAmount = getIntent().getStringExtra("amount");
        String channel = getIntent().getStringExtra("channel");
        // Any key outside the four cases leaves the name empty, so nothing appears between "至" and
        // "已申请" in the sentence.
        String channelName = "";
        switch (channel) {
            case "balance":
                channelName = "余额";
                break;
            case "wx":
                channelName = "微信";
                break;
            case "alipay":
                channelName = "支付宝";
                break;
            case "bank":
                channelName = "银行卡";
                break;
        }
        // For example, amount "100" with channel "wx" gives 提现¥100至微信 followed by the fixed note
        // about waiting up to seven working days.
        String tip = "提现¥" + totalAmount + "至" + channelName + "已申请成功，正在等待处理。预计7个工作日到账";
        tvDesc.setText(tip);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btnTohome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
    }


    private void getData(int applyId) {
        // onSuccess receives the result object, and its applyStatus chooses which icon and message
        // to show.
        NetFactory.SERVICE_API.getWithDrawResult(applyId).subscribe(new DialogObserver<WithDrawResultVo>(this) {
            @Override
            public void onSuccess(WithDrawResultVo data) {
                switch (data.getApplyStatus()) {
                    case 1:
                        ivIcon.setImageResource(R.drawable.result_success);
                        tvContent.setText("提现申请中...");
                        break;
                    case 2:
                        ivIcon.setImageResource(R.drawable.result_fail);
                        tvContent.setText("提现申请成功");
                        break;
                    case 3:
                        // Only status 3 makes the buttons visible and swaps the description for
                        // the invalid reason. Statuses 1 and 2 keep the description built in
                        // initView, and any other status leaves the views unchanged.
                        ll_btns.setVisibility(View.VISIBLE);
                        ivIcon.setImageResource(R.drawable.result_success);
                        tvContent.setText("提现申请失败");
                        tvDesc.setText(data.getInvalidReason());
                        break;
                    default:
                }
            }
        });
    }
}
