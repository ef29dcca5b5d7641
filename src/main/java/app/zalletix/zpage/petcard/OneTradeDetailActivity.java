/*
 * Shows the details of one card transaction handed over from the transaction list. start puts the
 * entity into the intent as the "bean" extra, and initView reads it back as a Serializable. If the
 * entity is missing the screen closes at once; otherwise setData fills the text views from it.
 */
package app.zalletix.zpage.petcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.PetCardTradeEntity;
import app.zalletix.draleria.R;

import butterknife.BindView;
import butterknife.OnClick;

public class OneTradeDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_trade_money)
    TextView tvTradeMoney;
    @BindView(R.id.tv_trade_type)
    TextView tvTradeType;
    @BindView(R.id.tv_trade_time)
    TextView tvTradeTime;
    @BindView(R.id.tv_trade_balance)
    TextView tvTradeBalance;
    @BindView(R.id.tv_trade_cardno)
    TextView tvTradeCardno;
    @BindView(R.id.tv_trade_orderno)
    TextView tvTradeOrderno;
    @BindView(R.id.tv_trade_no)
    TextView tvTradeNo;
    @BindView(R.id.des)
    TextView des;
    @BindView(R.id.llDes)
    LinearLayout llDes;
    /**
     * Set only in initView, and setData runs only after it has been checked for null.
     */
    private PetCardTradeEntity bean;

    public static void start(Context context, PetCardTradeEntity bean) {
        Intent intent = new Intent(context, OneTradeDetailActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_onetradedetail, R.layout.title_default);
    }

    @OnClick({R.id.ibt_back})
    public void onViewClicked() {
        finishAnimation();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("明细详情");
        Intent intent = getIntent();
        if (intent != null) {
            bean = (PetCardTradeEntity) intent.getSerializableExtra("bean");
        }
        // Also covers a missing intent, because bean then keeps its default null.
        if (bean == null) {
            finishAnimation();
            return;
        }
        setData();
    }

    private void setData() {
        StringBuilder sb = new StringBuilder();
        // Type 0 is treated as income and any other value as spending; e.g. type 0 with amount
        // 25.00 gives "+25.00", and type 1 gives "-25.00".
        sb.append(bean.getType() == 0 ? "+" : "-").append(bean.getDecAmount());
        tvTradeMoney.setText(sb.toString());
        // Uses the same type test as the sign above, so the label always matches the sign.
        tvTradeType.setText(bean.getType() == 0 ? "收入" : "支出");
        tvTradeTime.setText(bean.getDtDate());
        tvTradeNo.setText(bean.getStrID());
        tvTradeOrderno.setText(bean.getStrID());
        tvTradeCardno.setText(bean.getStrCardNo());
        des.setText(bean.getStrNote());
    }
}
