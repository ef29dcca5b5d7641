/*
 * Collects a stored-value card number and password and asks BindPetCardPresenter to bind them. One
 * text watcher keeps the bind button enabled only while both fields hold text, and checkInputInfo
 * checks both again on click before calling the presenter. The presenter reports back through the
 * view methods. On success the screen posts an app event, opens the success screen and closes
 * itself. On failure it hides loading and shows the message.
 */
package app.zalletix.zpage.petcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.zpage.petcard.contact.BindPetCardContact;
import app.zalletix.zpage.petcard.presenter.BindPetCardPresenter;

import butterknife.BindView;
import butterknife.OnClick;

public class BindPetCardActivity extends BaseActivity implements BindPetCardContact.View {

    @BindView(R.id.et_bind_petcard_code)
    EditText etBindPetcardCode;
    @BindView(R.id.et_bind_petcard_password)
    EditText etBindPetcardPassword;
    @BindView(R.id.btn_bind_petcard)
    TextView btnBindPetcard;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Launches this screen from any Context with no extras, since both values are typed in here.
     */
    public static void start(Context context)
    {
        context.startActivity(new Intent(context,BindPetCardActivity.class));
    }

    BindPetCardPresenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the content layout and the shared title bar layout to the BaseActivity overload.
        onCreate(savedInstanceState,R.layout.activity_bindvaluecard,R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("绑定储值卡");
        ivShare.setVisibility(View.GONE);
        // The presenter is created here, so checkInputInfo's presenter call depends on initView
        // having run.
        mPresenter=new BindPetCardPresenter(this);
        // The same watcher is attached to both fields, so editing either one re-reads both and
        // recomputes the button state.
        TextWatcher textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String cardNo=etBindPetcardCode.getText().toString().trim();
                String password=etBindPetcardPassword.getText().toString().trim();
                // Because of trim(), whitespace-only input counts as empty; e.g. card "123" with
                // password "  " leaves the button disabled.
                if(!TextUtils.isEmpty(cardNo)&&!TextUtils.isEmpty(password))
                    btnBindPetcard.setEnabled(true);
                else btnBindPetcard.setEnabled(false);
            }
        };
        etBindPetcardPassword.addTextChangedListener(textWatcher);
        etBindPetcardCode.addTextChangedListener(textWatcher);
    }


    @Override
    public void bindSuccess() {
        // 12: the pet card list has changed
        AppEventBus.getInstance().post(12);
        BindPetCardSuccessActivity.start(BindPetCardActivity.this);
        // Closes the bind form right after starting the success screen, so the filled form does
        // not stay underneath it.
        finishAnimation();
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void hintLoadingDialog() {
        hintLoading();
    }

    @Override
    public void onError(String errormsg) {
        // Hides any loading indicator before showing the error text, so after a failed bind the
        // form can be used again.
        hintLoadingDialog();
        ToastCenter.init().showCenter(errormsg);
    }

    @OnClick({R.id.ibt_back, R.id.btn_bind_petcard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.btn_bind_petcard:
                checkInputInfo();
                break;
        }
    }

    /**
     * Checks the card number first and then the password, stopping at the first empty one with its
     * own toast. Only when both are present are the trimmed values sent to the presenter. This
     * repeats the watcher's test because a click can arrive before any text change has set the
     * button state.
     */
    private void checkInputInfo(){
        String card_no=etBindPetcardCode.getText().toString().trim();
        if(TextUtils.isEmpty(card_no)){
            ToastCenter.init().showCenter("请输入卡号");
            return ;
        }
        String card_password=etBindPetcardPassword.getText().toString().trim();
        if(TextUtils.isEmpty(card_password)){
            ToastCenter.init().showCenter("请输入卡密");
            return ;
        }
        mPresenter.bindPetCard(card_no,card_password);
    }

}
