/*
 * Lets the user top up with a card number and its password. Both fields must be filled before the
 * submit button is enabled. Submitting passes only the card number to UnitCardPresenter. The
 * getCheckoutCard callback then shows a HintDialog, and confirming it sends the number and
 * password through getUnitCard. When isSuccess arrives, the form panel is swapped for a finish
 * panel showing the credited amount. initData must run before any click or callback, since it
 * creates the presenter and caches the user info that the dialog reads.
 */
package app.zalletix.zpage.balance;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.BusinessUtils;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.UnitResult;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

public class UnitCardActivity extends BaseActivity implements UnitCardContract.View {
    @BindView(R.id.cardId)
    EditText cardId;
    @BindView(R.id.cardIdPas)
    EditText cardIdPas;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.llFinish)
    LinearLayout llFinish;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btnUp)
    Button btnUp;

    private UnitCardPresenter unitCardPresenter;

    private LoginResult.CustomerInfoBean userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_unit_card, R.layout.title_default);
    }


    @Override
    public void initData() {
        super.initData();
        // Fetched only when not already set, so a value assigned earlier is kept; getCheckoutCard
        // later reads the phone number from it.
        if (userInfo == null) {
            userInfo = LoginManager.getInstance().getUserInfo();
        }
        tv_title.setText("实体卡充值");
        unitCardPresenter = new UnitCardPresenter(this);
    }

    /**
     * Both fields are re-read on every change, and the passed text is ignored. The button is
     * enabled only when card number and password are both non-empty: a number with an empty
     * password leaves it disabled with the gray background. The text colour is the same in both
     * branches, so only the background marks the state.
     */
    @OnTextChanged(value = {R.id.cardIdPas, R.id.cardId}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable text) {
        if (StringUtils.isEmpty(cardId.getText().toString()) || StringUtils.isEmpty(cardIdPas.getText().toString())) {
            btnUp.setEnabled(false);
            btnUp.setBackgroundResource(R.drawable.bg_round_gray_e0);
            btnUp.setTextColor(getResources().getColor(R.color.white));
        } else {
            btnUp.setEnabled(true);
            btnUp.setBackgroundResource(R.drawable.bg_round_main_color);
            btnUp.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @OnClick({R.id.btnUp, R.id.btnGoHome, R.id.tvBalanceDetail})
    public void oncClick(View view) {
        switch (view.getId()) {
            //完成
            case R.id.btnGoHome:
                UIHelper.startHome(this);
                break;
            case R.id.btnUp:
                // Only the card number is sent at this stage. The password is read later, when the
                // dialog is confirmed, so whatever the fields hold at that moment is what gets
                // submitted.
                unitCardPresenter.getCheckoutCard(cardId.getText().toString());
                break;
            case R.id.tvBalanceDetail:
                startActivity(new Intent(this, BalanceDetailNewActivity.class), true);
                break;
        }
    }

    @Override
    public void isSuccess(UnitResult unitResult) {
        tv_title.setText("充值成功");
        // The amount is converted to a String and formatted by BusinessUtils.getPrice before it is
        // appended to the fixed message.
        tvPrice.setText("您已成功充值￥" + BusinessUtils.getInstance().getPrice(String.valueOf(unitResult.getRechargeCardAmount())));
        // Hiding llContent and showing llFinish replaces the form with the result panel; nothing
        // in this class switches back.
        llContent.setVisibility(View.GONE);
        llFinish.setVisibility(View.VISIBLE);
    }

    @Override
    public void getCheckoutCard(String cardMoney) {
        // The presenter builds the dialog from the user's phone and the formatted amount. The left
        // button only dismisses it, the right one dismisses it and then submits number and
        // password, and the centre button does nothing.
        HintDialog hintDialog = unitCardPresenter.showHintDialog(userInfo.getPhone(), BusinessUtils.getInstance().getPrice(cardMoney), UnitCardActivity.this);
        hintDialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
            @Override
            public void onLeftClickListener() {
                hintDialog.dismiss();
            }

            @Override
            public void onRightClickListener() {
                hintDialog.dismiss();
                unitCardPresenter.getUnitCard(cardId.getText().toString(), cardIdPas.getText().toString());
            }

            @Override
            public void onCentreClickListener() {

            }

        });

    }
}
