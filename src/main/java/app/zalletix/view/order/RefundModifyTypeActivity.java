/*
 * initView binds the form and hides the original-route option unless the current account allows
 * it. It then preselects a type and fills the fields from the account passed in. The radio group
 * drives showType, which toggles the account inputs. submit checks the fields needed by the chosen
 * type, posts them to modifyRefundAccount, and returns RESULT_OK on success.
 */
package app.zalletix.view.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;

import java.util.HashMap;
import java.util.Map;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.order.RefundAccountBean;

/**
 * 修改退款方式：原路退回（订单支持时）、退到支付宝或退到银行卡，填写对应的账户后提交 modifyRefundAccount。
 * extra：refund_account_model 现在的退款账户，return_goods_id 退货/退款单 id，refund_type_from 来源（2 退货单）。
 */
public class RefundModifyTypeActivity extends BaseActivity implements View.OnClickListener {

    static final String METHOD_MODIFY_REFUND_ACCOUNT = "modifyRefundAccount";
    /** 账户类型：0 原路退回，1 支付宝，2 银行卡 */
    private static final int TYPE_BACK = 0;
    private static final int TYPE_ALIPAY = 1;
    private static final int TYPE_BANK = 2;

    private RadioGroup typeRg;
    private EditText nameEt;
    private EditText accountEt;
    private EditText bankEt;
    /**
     * Holds the name and account inputs; the whole block is hidden for an original-route refund.
     */
    private View accountLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_refund_modify_type, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("修改退款方式");
        findViewById(R.id.ibt_back).setOnClickListener(this);
        findViewById(R.id.refund_modify_submit_tv).setOnClickListener(this);
        typeRg = (RadioGroup) findViewById(R.id.refund_modify_type_rg);
        nameEt = (EditText) findViewById(R.id.refund_modify_name_et);
        accountEt = (EditText) findViewById(R.id.refund_modify_account_et);
        bankEt = (EditText) findViewById(R.id.refund_modify_bank_et);
        accountLl = findViewById(R.id.refund_modify_account_ll);

        RefundAccountBean account = (RefundAccountBean) getIntent().getSerializableExtra("refund_account_model");
        RadioButton backRb = (RadioButton) findViewById(R.id.refund_modify_back_rb);
        // Hidden when there is no account or the account does not allow a return to the original
        // payment path. The preselection below reads this visibility.
        backRb.setVisibility(account != null && account.isEnableReturnBack() ? View.VISIBLE : View.GONE);
        // Attached before the initial check, so selecting the saved type runs showType through
        // this callback. The explicit call at the end covers the case where check leaves the
        // selection unchanged and so fires no callback.
        typeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showType(selectedType());
            }
        });
        // With no account the type defaults to Alipay. Type 2 selects bank and fills the name,
        // card number and bank name. Type 0 with the original-route button hidden falls through to
        // the Alipay branch.
        int type = account == null ? TYPE_ALIPAY : account.getAccountType();
        if (type == TYPE_BANK) {
            typeRg.check(R.id.refund_modify_bank_rb);
            nameEt.setText(account.getBankRealName());
            accountEt.setText(account.getBankCardNo());
            bankEt.setText(account.getBankName());
        } else if (type == TYPE_BACK && backRb.getVisibility() == View.VISIBLE) {
            typeRg.check(R.id.refund_modify_back_rb);
        } else {
            // Any other type value also ends here, and the Alipay fields are filled when an
            // account exists.
            typeRg.check(R.id.refund_modify_alipay_rb);
            if (account != null) {
                nameEt.setText(account.getAlipayRealName());
                accountEt.setText(account.getAlipayAccount());
            }
        }
        showType(selectedType());
    }

    /**
     * Maps the checked button back to a type. Any id other than the original-route and bank
     * buttons counts as Alipay, including -1, which RadioGroup returns when nothing is checked.
     */
    private int selectedType() {
        int checked = typeRg.getCheckedRadioButtonId();
        if (checked == R.id.refund_modify_back_rb) {
            return TYPE_BACK;
        }
        return checked == R.id.refund_modify_bank_rb ? TYPE_BANK : TYPE_ALIPAY;
    }

    private void showType(int type) {
        // Bank shows the account block and the bank-name input, with the hint 银行卡号. Alipay shows
        // the block, hides the bank name, and uses the hint 支付宝账号. Original route hides the whole
        // block.
        accountLl.setVisibility(type == TYPE_BACK ? View.GONE : View.VISIBLE);
        bankEt.setVisibility(type == TYPE_BANK ? View.VISIBLE : View.GONE);
        accountEt.setHint(type == TYPE_BANK ? "银行卡号" : "支付宝账号");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibt_back) {
            finishAnimation();
        } else if (id == R.id.refund_modify_submit_tv) {
            submit();
        }
    }

    private void submit() {
        int type = selectedType();
        String name = nameEt.getText().toString().trim();
        String account = accountEt.getText().toString().trim();
        String bank = bankEt.getText().toString().trim();
        // Original route needs no fields; Alipay needs a name and an account; bank also needs a
        // bank name. Inputs are trimmed, so text made only of spaces counts as empty.
        if (type != TYPE_BACK && (name.isEmpty() || account.isEmpty() || (type == TYPE_BANK && bank.isEmpty()))) {
            ToastUtils.show(this, "请填写完整的退款账户");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        String id = getIntent().getStringExtra("return_goods_id");
        params.put("GoodsOrMoneyId", id == null ? "" : id);
        // Sent as 0 when the caller passes no refund_type_from.
        params.put("RefundOrderTag", String.valueOf(getIntent().getIntExtra("refund_type_from", 0)));
        params.put("AccountType", String.valueOf(type));
        // The text fields are sent for every type, so an original-route request still carries
        // whatever is left in the hidden inputs.
        params.put("RealName", name);
        params.put("Account", account);
        params.put("BankName", bank);
        // Only onSuccess is overridden, so the screen sets its result and closes only after the
        // server accepts the change.
        ApiManager.getInstance().post(METHOD_MODIFY_REFUND_ACCOUNT, params, new HttpCallback(this, true, true) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                ToastUtils.show(RefundModifyTypeActivity.this, "退款方式已修改");
                setResult(RESULT_OK);
                finishAnimation();
            }
        });
    }
}
