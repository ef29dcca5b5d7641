/*
 * Collects invoice details for one order, validates them and submits them through
 * BuildInvoicePresenter. initView reads the order number from the launching Intent and restores
 * the last saved BuildInvoiceEntity from SpManager into the radio buttons and text fields.
 * afterTextChanged and onCheckedChanged keep that shared entity in step with the form, and the
 * submit confirmation builds the request from the entity rather than from the fields. saveSuccess
 * and onError each open InvoiceSuccessActivity with the outcome and close this screen; only
 * success and a type switch write the entity back to storage.
 */
package app.zalletix.zpage.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ShopPriceCenter;
import app.zalletix.common.SpManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.BuildInvoiceEntity;
import app.zalletix.view.customeview.dialog.InvoiceDialog;
import app.zalletix.view.customeview.dialog.InvoiceSubmitDialog;
import app.zalletix.zpage.invoice.contact.BuildInvoiceContact;
import app.zalletix.zpage.invoice.prensenter.BuildInvoicePresenter;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.PatternUtil;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.buried.point.BPSDK;
import com.google.gson.Gson;

import java.util.HashMap;

public class BuildInvoiceActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, BuildInvoiceContact.View {


    @BindView(R.id.radioCompany)
    RadioButton radioCompany;
    @BindView(R.id.radioPerson)
    RadioButton radioPerson;
    @BindView(R.id.radioGroup)
    RadioGroup  radioGroup;
    @BindView(R.id.edHead)
    EditText    edHead;
    @BindView(R.id.edDiscern)
    EditText    edDiscern;
    @BindView(R.id.edBack)
    EditText    edBack;
    @BindView(R.id.edBackAccount)
    EditText    edBackAccount;
    @BindView(R.id.edBackAddress)
    EditText    edBackAddress;
    @BindView(R.id.edMail)
    EditText    edMail;
    @BindView(R.id.edPhone)
    EditText    edPhone;
    @BindView(R.id.ibtBack)
    ImageButton ibtBack;

    @BindView(R.id.llNumber)                LinearLayout        llNumber;
    @BindView(R.id.constraintDiscern)       RelativeLayout      constraintDiscern;
    @BindView(R.id.constraintAddress)       RelativeLayout      constraintAddress;
    @BindView(R.id.constraintBackAccount)   RelativeLayout      constraintBackAccount;
    @BindView(R.id.constraintBack)          RelativeLayout      constraintBack;
    @BindView(R.id.tvClose)                 TextView            tvClose;
    @BindView(R.id.tvInvoiceContent)        TextView            tvInvoiceContent;
    @BindView(R.id.tvRates)                 TextView            tvRates;
    @BindView(R.id.tv_title)                TextView            tv_title;
    @BindView(R.id.ibt_back)                ImageButton         ibt_back;

    /**
     * Intent extra key shared by start and initView, so both must use this same constant.
     */
    public static String     ORDER_NO = "orderNo";
    private       String     orderNo;
    private       BuildInvoiceEntity entity;
    /**
     * Tracks whether the optional bank rows are shown; each tap on tvClose or constraintClose
     * flips it and relabels tvClose to match.
     */
    private       boolean    isExpand = false;
    private       InvoiceDialog invoiceDialog;
    private InvoiceSubmitDialog submitDialog;
    private BuildInvoicePresenter presenter;
    /**
     * Entry point for callers; the order number travels as the ORDER_NO extra and is read back
     * once in initView.
     */
    public static void start(Context context, String orderNo) {
        Intent starter = new Intent(context, BuildInvoiceActivity.class);
        starter.putExtra(ORDER_NO, orderNo);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands BaseActivity the content layout and the title bar layout; the title views bound
        // below come from title_default.
        onCreate(savedInstanceState, R.layout.activity_build_invoice, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("填写发票信息");
        orderNo = getIntent().getStringExtra(ORDER_NO);

        // The null checks create each dialog and the presenter once per instance, so a repeated
        // initView reuses them.
        if (invoiceDialog == null) {
            invoiceDialog = new InvoiceDialog(this);
        }

        if (submitDialog == null) {
            submitDialog = new InvoiceSubmitDialog(this);
        }
        if (presenter == null) {
            presenter = new BuildInvoicePresenter(this);
        }

        // The listener is registered before the saved data is restored. That way the setChecked
        // calls below run onCheckedChanged, which sets the field visibility for the restored type
        // and saves the entity again.
        radioGroup.setOnCheckedChangeListener(this);

        // Gson yields null when nothing usable is stored, so entity stays null and every field
        // keeps its layout default until the user types or picks a type.
        BuildInvoiceEntity entity = new Gson().fromJson(SpManager.getInstance().getInvoice(), BuildInvoiceEntity.class);
        this.entity = entity;
        if (entity != null) {
            // Type 1 checks the company button; any other stored value, including 2, falls to the
            // person button.
            if (this.entity.getInvoiceType() == 1) {
                radioCompany.setChecked(true);
            } else {
                radioPerson.setChecked(true);
            }
            // Empty stored values are skipped, so a field never has its layout text replaced with
            // an empty string.
            if (!StringUtils.isEmpty(this.entity.getHeadName())) {
                edHead.setText(this.entity.getHeadName());
            }
            if (!StringUtils.isEmpty(this.entity.getDenNumber())) {
                edDiscern.setText(this.entity.getDenNumber());
            }
            if (!StringUtils.isEmpty(this.entity.getBankName())) {
                edBack.setText(this.entity.getBankName());
            }
            if (!StringUtils.isEmpty(this.entity.getBankAccount())) {
                edBackAccount.setText(this.entity.getBankAccount());
            }
            if (!StringUtils.isEmpty(this.entity.getBankAddress())) {
                edBackAddress.setText(this.entity.getBankAddress());
            }
            if (!StringUtils.isEmpty(this.entity.getMail())) {
                edMail.setText(this.entity.getMail());
            }
            if (!StringUtils.isEmpty(this.entity.getPhone())) {
                edPhone.setText(this.entity.getPhone());
            }
        }

        // The default title back button is hidden in favour of ibtBack, so leaving by that button
        // always goes through the confirm dialog below.
        ibt_back.setVisibility(View.GONE);
        ibtBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tvClose, R.id.tvSave, R.id.constraintClose, R.id.ibtBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvClose:
            case R.id.constraintClose:
                if (!isExpand) {
                    isExpand = true;
                    tvClose.setText("收起非必填项");
                    tvClose.setCompoundDrawables(null, null, ShopPriceCenter.getInstance().getDrawable(BuildInvoiceActivity.this, R.drawable.icon_recover_invoice), null);
                } else {
                    isExpand = false;
                    tvClose.setText("展开非必填项");
                    tvClose.setCompoundDrawables(null, null, ShopPriceCenter.getInstance().getDrawable(BuildInvoiceActivity.this, R.drawable.icon_open_invoice), null);
                }

                constraintBack.setVisibility(isExpand ? View.VISIBLE : View.GONE);
                constraintBackAccount.setVisibility(isExpand ? View.VISIBLE : View.GONE);
                constraintAddress.setVisibility(isExpand ? View.VISIBLE : View.GONE);
                break;
            case R.id.ibtBack:
                // The observer is attached only while the dialog is closed, and its onNext
                // finishes the activity when the user confirms. The tracking call after it still
                // fires on every tap.
                if (!invoiceDialog.isShowing()) {
                    invoiceDialog.setObserver(new BaseObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            super.onNext(s);
                            finish();
                            BPSDK.getInstance().track(BuildInvoiceActivity.this, "flill in_return_pop up_confirm_click");
                        }
                    });
                    invoiceDialog.show();
                }
                BPSDK.getInstance().track(this, "flill in_return_click");
                break;
            case R.id.tvSave:
                // checkData returns true on failure and runs first, so a validation toast appears
                // even when the dialog is already open; the dialog opens only for a valid form.
                if (!checkData() && !submitDialog.isShowing()) {
                    // The dialog receives the raw field text for display and whether the person
                    // type is chosen.
                    submitDialog.setData(edHead.getText().toString(),
                            edDiscern.getText().toString(),
                            edMail.getText().toString(),
                            edPhone.getText().toString(),
                            radioPerson.isChecked());
                    submitDialog.setObserver(new BaseObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            super.onNext(s);
                            // 设置发票信息
                            if (entity == null) return;
                            HashMap<String, Object> map = MapFactory.ofObjectMap();
                            map.put("orderNo", orderNo);
                            map.put("sourceName", getResources().getString(R.string.app_name));
                            // Carries 1 for company or 2 for person, as set in onCheckedChanged.
                            map.put("invoiceApplicantType", entity.getInvoiceType());
                            map.put("invoiceTitle", entity.getHeadName());
                            // Taxpayer and bank fields are sent only for the company type; a
                            // person request carries title, email and phone alone.
                            if (radioCompany.isChecked()) {
                                map.put("taxpayerId", entity.getDenNumber());
                                map.put("accountName", entity.getBankName());
                                map.put("accountNumber", entity.getBankAccount());
                                map.put("accountAddressPhone", entity.getBankAddress());
                            }
                            map.put("applicationEmail", entity.getMail());
                            map.put("applicationPhone", entity.getPhone());
                            // The outcome arrives through saveSuccess or onError below.
                            presenter.saveBuildInvoice(map);

                            BPSDK.getInstance().track(BuildInvoiceActivity.this, "flill in_submit_confirm_click");
                        }
                    });
                    submitDialog.show();
                }
                BPSDK.getInstance().track(this, "flill in_submit_click");
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. Example: company
     * type, title filled, taxpayer id of 16 characters, so the length test fails and returns true
     * without looking at email or phone.
     */
    private boolean checkData() {
        if (StringUtils.isEmpty(edHead.getText().toString())) {
            ToastUtils.init().show("请填写发票抬头");
            return true;
        }
        // The taxpayer id is required only for the company type; the person type skips both id
        // checks.
        if (radioCompany.isChecked()) {
            if (StringUtils.isEmpty(edDiscern.getText().toString())) {
                ToastUtils.init().show("请填写纳税人识别号");
                return true;
            }

            // Only the length is tested here (15, 18 or 20 characters); the characters themselves
            // are not checked.
            if (edDiscern.getText().toString().length() != 15
                    && edDiscern.getText().toString().length() != 18
                    && edDiscern.getText().toString().length() != 20) {
                ToastUtils.init().show("纳税人识别号需为15、18、20位数字或字母");
                return true;
            }
        }
        if (StringUtils.isEmpty(edMail.getText().toString())) {
            ToastUtils.init().show("请填写电子邮箱");
            return true;
        }
        // Emptiness is tested first so that an empty field gets the "please fill in" toast rather
        // than the "wrong format" one.
        if (!PatternUtil.isEmail(edMail.getText().toString())) {
            ToastUtils.init().show("请填写正确的电子邮箱");
            return true;
        }
        if (StringUtils.isEmpty(edPhone.getText().toString())) {
            ToastUtils.init().show("请填写联系电话");
            return true;
        }
        if (!PatternUtil.isMobileNO(edPhone.getText().toString())) {
            ToastUtils.init().show("请填写正确的联系电话");
            return true;
        }

        return false;
    }

    /**
     * An empty field never overwrites `entity`, so clearing a field keeps its previous value in
     * the model; submit checks the required fields themselves. An optional bank field is copied
     * whenever it is the one edited, so a cleared bank field is not submitted.
     */
    @OnTextChanged(value = {R.id.edBack, R.id.edBackAccount, R.id.edDiscern, R.id.edHead, R.id.edMail, R.id.edPhone, R.id.edBackAddress}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // Created lazily because the text watcher can fire before any saved entity or radio choice
        // exists.
        if (entity == null) {
            entity = new BuildInvoiceEntity();
        }
        if (!StringUtils.isEmpty(edHead.getText().toString())) {
            entity.setHeadName(edHead.getText().toString());
        }
        if (!StringUtils.isEmpty(edDiscern.getText().toString())) {
            entity.setDenNumber(edDiscern.getText().toString());
        }
        // The Editable handed in is the edited field's own buffer, so comparing references picks
        // out which bank field changed and copies just that one.
        if (editable == edBack.getText()) {
            entity.setBankName(edBack.getText().toString());
        }
        if (editable == edBackAccount.getText()) {
            entity.setBankAccount(edBackAccount.getText().toString());
        }
        if (editable == edBackAddress.getText()) {
            entity.setBankAddress(edBackAddress.getText().toString());
        }
        if (!StringUtils.isEmpty(edMail.getText().toString())) {
            entity.setMail(edMail.getText().toString());
        }
        if (!StringUtils.isEmpty(edPhone.getText().toString())) {
            // Phone is copied only once it passes isMobileNO. Example: while typing, a partial
            // number such as seven digits leaves the previous valid phone in the entity until the
            // full number matches.
            if (PatternUtil.isMobileNO(edPhone.getText().toString())){
                entity.setPhone(edPhone.getText().toString());
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (entity == null) {
            entity = new BuildInvoiceEntity();
        }
        // Only the two buttons in this group are handled; each sets the type, saves the entity at
        // once and shows or hides the taxpayer rows.
        switch (checkedId) {
            case R.id.radioCompany:
                entity.setInvoiceType(1);
                SpManager.getInstance().keepInvoice(new Gson().toJson(entity));
                // Hiding llNumber and constraintDiscern for the person type matches checkData,
                // which skips the taxpayer id for that type.
                llNumber.setVisibility(View.VISIBLE);
                constraintDiscern.setVisibility(View.VISIBLE);
                BPSDK.getInstance().track(this, "flill in_invioce_type_company");
                break;
            case R.id.radioPerson:
                entity.setInvoiceType(2);
                SpManager.getInstance().keepInvoice(new Gson().toJson(entity));
                llNumber.setVisibility(View.GONE);
                constraintDiscern.setVisibility(View.GONE);
                BPSDK.getInstance().track(this, "flill in_invioce_type_personal");
                break;
        }
    }

    @Override
    public void saveSuccess() {
        // Saving here lets the next visit to this screen restore the submitted values in initView.
        SpManager.getInstance().keepInvoice(new Gson().toJson(entity));
        // true tells the result screen the submission succeeded; this screen closes so back
        // navigation skips the form.
        InvoiceSuccessActivity.start(this, true, orderNo);
        finish();
    }

    @Override
    public void onError(String s) {
        // An empty message shows no toast, but the result screen still opens with false. The
        // entity is not saved on this path, so storage keeps whatever onCheckedChanged last wrote.
        if (!StringUtils.isEmpty(s)) {
            showToast(s);
        }
        InvoiceSuccessActivity.start(this, false, orderNo);
        finish();
    }


}
