/*
 * Lists the user's bound bank cards. initData creates a presenter and requests the list, and
 * bankCardBindList shows the cards or, when there are none, a row for adding one. Both the change
 * button and the add row open BindBankCardActivity.
 */
package app.zalletix.zpage.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.BankCardBindBeanRequest;
import app.zalletix.presenter.commission.BankCardBindListPresenter;
import app.zalletix.presenter.commission.BankCardBindListView;
import app.zalletix.zpage.me.adapter.BankCardListAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

public class BankCardInfoActivity extends BaseActivity implements View.OnClickListener,BankCardBindListView {
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rc_bankcard)
    RecyclerView rc_bankcard;
    @BindView(R.id.rl_add_bankcard)
    RelativeLayout rl_add_bankcard;

    private BankCardBindListPresenter bankCardListPresenter;
    private BankCardListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_bankcard_info, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("银行卡信息");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Only the layout manager is set here; the adapter is attached when the list arrives.
        rc_bankcard.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void initData() {
        super.initData();
        // The presenter reports back through bankCardBindList.
        bankCardListPresenter = new BankCardBindListPresenter(this);
        bankCardListPresenter.getBankCardList(this);
    }

    @OnClick({R.id.btn_change_bankcard,R.id.rl_add_bankcard})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_change_bankcard:
            // Both ids fall through to the same action.
            case R.id.rl_add_bankcard:
                startActivity(new Intent(this, BindBankCardActivity.class), false);
                break;
        }


    }


    @Override
    public void bankCardBindList(List<BankCardBindBeanRequest> data) {
        // A null or empty list hides the card list and shows the add row. Otherwise, each call
        // builds a new adapter over the received cards and hides the add row.
        if (data != null && data.size() > 0) {
            adapter = new BankCardListAdapter(data);
            rc_bankcard.setAdapter(adapter);
            rl_add_bankcard.setVisibility(View.GONE);
            rc_bankcard.setVisibility(View.VISIBLE);
        }else {
            rl_add_bankcard.setVisibility(View.VISIBLE);
            rc_bankcard.setVisibility(View.GONE);

        }

    }
}
