/*
 * Shows the details of one balance transaction passed in by the caller: its number, an income or
 * expense label, the transaction type, the amount and the time, plus an account balance. The data
 * arrives as a serializable BalanceDetailsBean under extra_funds and as a balance string under
 * extra_balance, and either may be absent. The only action is the back button, which closes the
 * page.
 */
package app.zalletix.zpage.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.BalanceDetailsBean;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.SimpleDateFormat;

/**
 * @说明: 交易详情
 */

public class FundsDealActivity extends BaseActivity {
    @BindView(app.zalletix.draleria.R.id.ibt_back)
    ImageView ivBack;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tradeNo)
    TextView tradeNo;
    @BindView(R.id.tradeType)
    TextView tradeType;
    @BindView(R.id.typeName)
    TextView typeName;
    @BindView(R.id.tradeAmount)
    TextView tradeAmount;
    @BindView(R.id.tradeTime)
    TextView tradeTime;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.tradeRemarks)
    TextView tradeRemarks;

    //========================== logic =====================
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    //========================== Override =====================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_funds_deal, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("交易详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without a bean the detail fields keep their layout defaults, but the balance below
            // is still shown.
            BalanceDetailsBean balanceDetailsBean = (BalanceDetailsBean) bundle.getSerializable("extra_funds");
            if (balanceDetailsBean != null) {
                tradeNo.setText(balanceDetailsBean.getBalanceTradeNo());
                // Type codes "2" and "3" are labelled expense (支出), and every other code is
                // labelled income (收入).
                if (balanceDetailsBean.getType().equals("2") || balanceDetailsBean.getType().equals("3"))
                    typeName.setText("支出:");
                else
                    typeName.setText("收入:");
                // A non-empty typeName from the server takes priority; otherwise the name is
                // looked up in Constants.typeMap by type code, so typeName "" with type "3" shows
                // typeMap.get("3").
                tradeType.setText(TextUtils.isEmpty(balanceDetailsBean.getTypeName()) ? Constants.typeMap.get(balanceDetailsBean.getType()) : balanceDetailsBean.getTypeName());
                tradeAmount.setText(balanceDetailsBean.getTradeAmount());
                tradeTime.setText(balanceDetailsBean.getTradeTime());
            }
            String balanceStr = bundle.getString("extra_balance", "");
            // The currency unit is appended only to a non-empty balance: "12.50" becomes "12.50元",
            // while a missing extra leaves the view blank.
            balance.setText(!TextUtils.isEmpty(balanceStr) ? balanceStr + "元" : "");
        }
    }

    @OnClick({app.zalletix.draleria.R.id.ibt_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case app.zalletix.draleria.R.id.ibt_back:
                finishAnimation();
                break;
        }
    }
}
