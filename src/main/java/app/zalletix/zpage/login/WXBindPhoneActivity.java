/*
 * Collects a phone number to bind and requests an SMS code for it behind a puzzle captcha.
 * initData wires the back button and keeps Next enabled only while the input holds 11 characters
 * once spaces are removed. On Next it validates the number and shows the puzzle. A solved puzzle
 * triggers a type 1 code request, and smsCodeSuccess then moves to the code-entry screen on code 0
 * or shows the puzzle again on code 1.
 */
package app.zalletix.zpage.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.ImageButton;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.SMSBean;
import app.zalletix.presenter.msgcode.GetMsgCodePresenter;
import app.zalletix.presenter.msgcode.GetMsgCodeView;
import app.zalletix.view.controls.SeparatorPhoneEditView;
import app.zalletix.zpage.login.imagesafe.BlockPuzzleDialog;
import app.draleria.bussinessutils.utils.PatternUtil;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;

public class WXBindPhoneActivity extends BaseActivity implements GetMsgCodeView{

    @BindView(app.zalletix.draleria.R.id.ibt_back)     ImageButton ibt_back;
    @BindView(app.zalletix.draleria.R.id.et_phone)     SeparatorPhoneEditView etPhone;
    @BindView(R.id.bt_next)     Button btNext;
    /**
     * Set from the input on each Next tap, and reused by smsCodeSuccess for retries and for the
     * next screen.
     */
    private String mPhoneNum="";
    private GetMsgCodePresenter mGetMsgCodePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState,R.layout.activity_bindphone,0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        super.initView();
        mGetMsgCodePresenter=new GetMsgCodePresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        ibt_back.setOnClickListener(view -> finishAnimation());

        btNext.setOnClickListener(view -> {
            // Spaces are stripped before checking, because the field text may contain them.
            mPhoneNum=etPhone.getText().toString().replaceAll(" ","");
            // The enable rule checks only length, so the pattern check still has to run here.
            if (!PatternUtil.isMobileNO(mPhoneNum)){
                showToast("手机号码不正确");
                return;
            }

            BlockPuzzleDialog dialog = new BlockPuzzleDialog(this,this);
            dialog.show();
            dialog.setOnBlockPuzzleListener(bean->{
                // Closes the puzzle before sending the code request for the stripped number.
                dialog.dismiss();
                mGetMsgCodePresenter.getMsgCode(mPhoneNum, 1,bean,this);
            });
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both checks read the whole field, not just the change. For "123 4567 8901" the
                // stripped length is 11, so Next turns on, and deleting one digit turns it off.
                if (StringUtils.isEmpty(etPhone.getText().toString()) || etPhone.getText().toString().replaceAll(" ","").length()!= 11) {
                    btNext.setEnabled(false);
                    btNext.setBackgroundResource(R.drawable.bg_round_gray_e0);
                } else {
                    btNext.setEnabled(true);
                    btNext.setBackgroundResource(R.drawable.bg_round_main_color);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    public void smsCodeSuccess(SMSBean result) {
        // Code 0 opens the code screen with the number and finishes this one, so Back does not
        // return here. Code 1 runs the puzzle again for the same number, and any other code does
        // nothing.
        if (result.getCode()==0){
            ToastCenter.init().showCenter(result.getMessage());
            WXBindPhoneSMSActivity.start(this,mPhoneNum);
            finish();
        } else if (result.getCode()==1){
            BlockPuzzleDialog dialog = new BlockPuzzleDialog(this,this);
            dialog.show();
            dialog.setOnBlockPuzzleListener(bean->{
                dialog.dismiss();
                mGetMsgCodePresenter.getMsgCode(mPhoneNum, 1,bean,this);
            });
        }
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void onError(String message) {

    }
}
