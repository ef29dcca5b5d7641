/*
 * Gathers a bank, card number, holder name and branch. It then either returns them to a screen
 * that started it for a result or sends them to the server to bind the card. The bank list is
 * fetched on demand: when the picker opens with no rows, or at once when a previous bank name is
 * passed in. The arriving list is then searched for that name, so selectedBank, which carries the
 * bank number, can be set without a tap. commit checks its inputs in a fixed order, and
 * getCallingActivity decides which of the two exits runs.
 */
package app.zalletix.zpage.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.BankVo;
import app.zalletix.entity.resulte.LastWithDrawInfo;
import app.zalletix.presenter.commission.AddBankCardModel;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.commission.adapter.BankRvAdapter;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import java.util.List;

/**
 * 绑定银行卡：选择银行（银行列表），填写卡号、持卡人、开户支行。
 * 从提现页以 startActivityForResult 打开时（可带上次提现的 "info"），填好的卡信息以 RESULT_BANK
 * 交回提现页去提现；从银行卡信息页打开时，提交给服务端绑定（addBankCard），成功后关闭。
 */
public class BindBankCardActivity extends BaseActivity {

    /**
     * Result code the withdraw screen waits for (WithDrawActivity.RESULT_BANK).
     */
    public static final int RESULT_BANK = 100;

    private TextView tvBankName;
    private RecyclerView rvBankList;
    private EditText etCardNo;
    private EditText etCardName;
    private EditText etBranch;
    private BankRvAdapter bankAdapter;
    /**
     * Set only through selectBank; it is null until a row is tapped or the last bank name matches,
     * and commit will not go on while it is null. tvBankName can already show the last name before
     * this is set, so the label alone does not mean a bank is chosen.
     */
    private BankVo selectedBank;
    /**
     * 上次提现用的银行名：银行列表到了以后据此选中同名银行
     */
    private String lastBankName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_bind_bank_card, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("绑定银行卡");
        tvBankName = findViewById(R.id.tv_bind_bank_name);
        rvBankList = findViewById(R.id.rv_bind_bank_list);
        etCardNo = findViewById(R.id.et_bind_bank_card_no);
        etCardName = findViewById(R.id.et_bind_bank_card_name);
        etBranch = findViewById(R.id.et_bind_bank_branch);

        bankAdapter = new BankRvAdapter();
        rvBankList.setLayoutManager(new LinearLayoutManager(this));
        rvBankList.setAdapter(bankAdapter);
        // Tapping a row records the bank and collapses the list in one step.
        bankAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectBank(bankAdapter.getItem(position));
            rvBankList.setVisibility(View.GONE);
        });

        tvBankName.setOnClickListener(v -> {
            if (rvBankList.getVisibility() == View.VISIBLE) {
                rvBankList.setVisibility(View.GONE);
            } else {
                rvBankList.setVisibility(View.VISIBLE);
                // Only an empty adapter starts a fetch, so the list normally loads once; if a
                // fetch brought back nothing, the next open asks again.
                if (bankAdapter.getData().isEmpty()) {
                    loadBankList();
                }
            }
        });
        findViewById(R.id.tv_bind_bank_commit).setOnClickListener(v -> commit());
    }

    @Override
    public void initData() {
        super.initData();
        LastWithDrawInfo info = (LastWithDrawInfo) getIntent().getSerializableExtra("info");
        if (info != null && !StringUtils.isEmpty(info.getBankName())) {
            lastBankName = info.getBankName();
            tvBankName.setText(lastBankName);
            // The bank's number comes with the list, so it is fetched now to match the name.
            loadBankList();
        }
    }

    private void loadBankList() {
        NetFactory.SERVICE_API.getBankList().subscribe(new BaseObserver<List<BankVo>>(this) {
            @Override
            protected void onSuccess(List<BankVo> banks) {
                // A null or empty list leaves the adapter untouched, and a screen that is
                // finishing is not updated.
                if (isFinishing() || ListUtils.isEmpty(banks)) {
                    return;
                }
                bankAdapter.setNewData(banks);
                // Auto-selection runs only while nothing is chosen, so a bank the user already
                // tapped is not replaced by a late list. The match is an exact, case-sensitive
                // name comparison and takes the first hit.
                if (selectedBank == null && lastBankName != null) {
                    for (BankVo bank : banks) {
                        if (bank != null && lastBankName.equals(bank.getBankName())) {
                            selectBank(bank);
                            break;
                        }
                    }
                }
            }
        });
    }

    private void selectBank(BankVo bank) {
        // A null row is ignored and the previous choice stays.
        if (bank == null) {
            return;
        }
        selectedBank = bank;
        tvBankName.setText(bank.getBankName());
    }

    private void commit() {
        // Only plain spaces are removed, so "1234 5678 9012 3456" becomes 16 digits and passes;
        // tabs or dashes stay and fail the digit check below.
        String cardNo = etCardNo.getText().toString().replaceAll(" ", "");
        String cardName = etCardName.getText().toString().trim();
        String branch = etBranch.getText().toString().trim();
        if (selectedBank == null) {
            ToastCenter.init().showCenter("请选择银行");
            return;
        }
        if (StringUtils.isEmpty(cardNo)) {
            ToastCenter.init().showCenter("请输入银行卡号");
            return;
        }
        // The whole string must be 12 to 19 ASCII digits: 11 or 20 digits are rejected, and so is
        // any letter.
        if (!cardNo.matches("\\d{12,19}")) {
            ToastCenter.init().showCenter("银行卡号不正确");
            return;
        }
        if (StringUtils.isEmpty(cardName)) {
            ToastCenter.init().showCenter("请输入持卡人姓名");
            return;
        }
        if (StringUtils.isEmpty(branch)) {
            ToastCenter.init().showCenter("请输入开户支行");
            return;
        }

        // getCallingActivity is non-null only when this screen was started for a result; that case
        // returns the card instead of binding it on the server.
        if (getCallingActivity() != null) {
            // Opened by the withdraw screen: the card goes back to it, which makes the withdrawal.
            Intent data = new Intent();
            // The keys bankNo, cardNo, bank, OpenBank and name must match what the calling screen
            // reads.
            data.putExtra("bankNo", selectedBank.getBankNo());
            data.putExtra("cardNo", cardNo);
            data.putExtra("bank", selectedBank.getBankName());
            data.putExtra("OpenBank", branch);
            data.putExtra("name", cardName);
            setResult(RESULT_BANK, data);
            finishAnimation();
            return;
        }

        // Server path: the same five values go to addBankCard, and the screen closes only when the
        // response reports success.
        AddBankCardModel model = new AddBankCardModel(selectedBank.getBankNo(), selectedBank.getBankName(), cardNo, cardName, branch);
        NetFactory.SERVICE_API_2.addBankCard(model).subscribe(new BaseObserver<BaseResultEntity<String>>(this) {
            @Override
            protected void onSuccess(BaseResultEntity<String> result) {
                if (result != null && result.isSuccess()) {
                    ToastCenter.init().showCenter("绑定成功");
                    finishAnimation();
                } else {
                    // A null response or an empty message falls back to a generic failure text;
                    // the screen stays open so the user can edit and retry.
                    ToastCenter.init().showCenter(result == null || StringUtils.isEmpty(result.getMessage()) ? "绑定失败" : result.getMessage());
                }
            }
        });
    }
}
