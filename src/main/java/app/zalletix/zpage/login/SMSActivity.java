/*
 * Verifies the SMS code sent to a phone number, signs the user in or registers them, then opens
 * the main screen. initView builds the presenters, starts the resend countdown and, when card
 * binding is on, fetches the phone's member cards. The number of cards found decides which login
 * path onClick takes. With several cards, the button's tag routes login through a phone lookup,
 * which leads either to code login or to a card-picker screen whose result comes back through
 * onActivityResult. Otherwise registration-with-login runs directly, with the single card number
 * or none. Both success callbacks finish the same way: an optional share report, session login and
 * a jump to MainActivity.
 */
package app.zalletix.zpage.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.MainActivity;
import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.utils.SoftKeyboardUtil;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.SMSBean;
import app.zalletix.entity.resulte.SMSBody;
import app.zalletix.entity.resulte.VipCardBean;
import app.zalletix.presenter.login.ByPhonePresenter;
import app.zalletix.presenter.login.ByPhoneView;
import app.zalletix.presenter.login.LoginAuthCodeModule;
import app.zalletix.presenter.login.LoginAuthCodePresenter;
import app.zalletix.presenter.login.LoginAuthCodeView;
import app.zalletix.presenter.login.bindcard.VipCardPresenter;
import app.zalletix.presenter.login.bindcard.VipCardView;
import app.zalletix.presenter.msgcode.GetMsgCodePresenter;
import app.zalletix.presenter.msgcode.GetMsgCodeView;
import app.zalletix.presenter.register.RegisterPresenter;
import app.zalletix.presenter.register.RegisterView;
import app.zalletix.presenter.register.ShareUserPresenter;
import app.zalletix.presenter.register.ShareUserView;
import app.zalletix.zpage.login.imagesafe.ActivationCodeBox;
import app.zalletix.zpage.login.imagesafe.BlockPuzzleDialog;
import app.draleria.bussinessutils.utils.CountTimer;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.buried.point.BPSDK;

import java.util.ArrayList;
import java.util.HashMap;

public class SMSActivity extends BaseActivity implements
        LoginAuthCodeView,
        ActivationCodeBox.InputCompleteListener,
        CountTimer.OnBacllkCountTimer,
        GetMsgCodeView,
        RegisterView,
        VipCardView,
        ByPhoneView,
        ShareUserView{

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvMsgCode)
    TextView tvMsgCode;
    @BindView(R.id.bt_login_activity_login)
    Button btLogin;
    @BindView(R.id.editText)
    ActivationCodeBox codeBox;
    private LoginAuthCodePresenter mAuthPresenter;
    private GetMsgCodePresenter mMsgCodePresenter;
    private CountTimer mCountTimer;
    /**
     * phone comes from the launch intent. mCardNo is set only when exactly one card comes back or
     * when the card picker returns one; otherwise it stays null.
     */
    private String phone,mCardNo;
    /**
     * Intent extra key that start writes and initView reads back.
     */
    public static String PHONE = "phone";
    /**
     * Keeps the last solved puzzle from a resend, although the code request itself receives the
     * bean directly.
     */
    private SMSBody.CaptchaBean mCaptchaBean;
    private RegisterPresenter registerPresenter;
    /**
     * Filled only when the card list has more than one entry, and then handed to the card picker
     * in getByPhone.
     */
    private ArrayList<VipCardBean> carts;
    private ShareUserPresenter sharUserPresenter;
    private ByPhonePresenter mByPhonePresenter;

    /**
     * Launches this screen with the phone number under the PHONE extra, which initView reads.
     */
    public static void start(Context context, String phone){
        Intent intent = new Intent(context,SMSActivity.class);
        intent.putExtra(PHONE,phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_sms,0);
    }

    @Override
    public void initView() {
        super.initView();
        mByPhonePresenter = new ByPhonePresenter(this);
        mAuthPresenter = new LoginAuthCodePresenter(this,this);
        sharUserPresenter = new ShareUserPresenter(this);
        // Registered as a lifecycle observer so the presenter receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(sharUserPresenter);
        mMsgCodePresenter = new GetMsgCodePresenter(this);
        registerPresenter = new RegisterPresenter(this, this);
        phone = getIntent().getStringExtra(PHONE);
        tvPhone.setText("至"+phone);
        codeBox.setInputCompleteListener(this);
        // The box's onComplete callback greys out and disables the login button, and inputComplete
        // below turns it back on when entry is finished.
        codeBox.setObserver(new BaseObserver<String>(){
            @Override
            public void onComplete() {
                super.onComplete();
                btLogin.setEnabled(false);
                btLogin.setBackgroundResource(R.drawable.bg_round_gray_e0);
            }
        });
        // The countdown starts as soon as the screen opens, and its callbacks startTimerTvColor
        // and endTimerTvColor lock and unlock the resend label.
        mCountTimer = new CountTimer(tvMsgCode);
        mCountTimer.setBackgroundColor(true);
        mCountTimer.setBacllkCountTimer(this);
        mCountTimer.start();
        // The card lookup runs only when card binding is switched on. Without it, btLogin keeps a
        // null tag and mCardNo stays null, so login goes straight to regAndLogin.
        if(Constants.isOpenCardBind()){
            HashMap<String, String> paramsMap = MapFactory.ofStringMap();
            paramsMap.put("mobile", phone);
            VipCardPresenter vipCardPresenter = new VipCardPresenter(this);
            getLifecycle().addObserver(vipCardPresenter);
            vipCardPresenter.getVipCardList(paramsMap);
        }
    }

    @OnClick({R.id.bt_login_activity_login,app.zalletix.draleria.R.id.ibt_back,R.id.tv_accountPwd,R.id.tvMsgCode})
    public void onClick(View view){
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.bt_login_activity_login:
                // A non-null tag means onCardListSuccess saw more than one card, and the phone
                // lookup then chooses between code login and the card picker in getByPhone.
                if(btLogin.getTag() != null){
                    mByPhonePresenter.getByPhone(phone,this);
                }else{
                    // An empty card number is sent as null, so zero cards and a missing lookup
                    // look the same to the register call.
                    registerPresenter.regAndLogin(new LoginAuthCodeModule(phone,TextUtils.isEmpty(mCardNo)?null:mCardNo,codeBox.getPhoneCode()),this);
                }
                break;
            case R.id.tv_accountPwd:
                intent.setClass(this,AccountPwdActivity.class);
                intent.putExtra("phone",phone);
                startActivity(intent);
                break;
            case app.zalletix.draleria.R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.tvMsgCode:
                // Rapid repeat taps are ignored. A new code is requested only after the puzzle
                // dialog reports a solved captcha, using type 2 on this screen.
                if(!fastClickAvoider.isFastClick()){
                    BlockPuzzleDialog dialog = new BlockPuzzleDialog(this,this);
                    dialog.show();
                    dialog.setOnBlockPuzzleListener(bean -> {
                        mCaptchaBean = bean;
                        mMsgCodePresenter.getMsgCode(phone, 2,bean,this);
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loginAuthCodeSuccess(LoginResult result) {
        // customerId is turned into a string for the share report, which is sent only when a
        // sharing user id is stored.
        int customerId = result.getCustomerInfo().getCustomerId();
        if (!TextUtils.isEmpty(Constants.getSharUsreId())){
            sharUserPresenter.userRegisterSharing(Constants.getSharUsreId(),customerId+"");
        }
        startActivity(new Intent(this, MainActivity.class),true);
        LoginManager.getInstance().loginIn(result);
        //大数据登陆成功事件
        BPSDK.getInstance().track(this,"login_success_count");
    }

    @Override
    public void loginWXAuthCodeSuccess(LoginResult result) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void onError(String message) {
        // The toast is skipped for an empty message, but the failure event is tracked every time,
        // with the message as its reason value.
        if (!StringUtils.isEmpty(message)) {
            showToast(message);
        }
        HashMap<String,Object> map = MapFactory.ofObjectMap();
        map.put("失败原因",message);
        BPSDK.getInstance().track(this,"login_fail",map);
    }

    @Override
    public void inputComplete(String code) {
        // Runs when the code box reports a finished entry: it hides the keyboard and enables the
        // login button.
        SoftKeyboardUtil.hideKeyboard(this);
        btLogin.setEnabled(true);
        btLogin.setBackgroundResource(R.drawable.bg_round_main_color);
    }

    @Override
    public void startTimerTvColor() {
        // Locks the resend label while the countdown runs; endTimerTvColor unlocks it.
        tvMsgCode.setEnabled(false);
        tvMsgCode.setBackgroundResource(R.drawable.bg_round_gray_e0);
        tvMsgCode.setTextColor(getResources().getColor(R.color.white));
        tvMsgCode.setTextColor(getResources().getColor(R.color.tv_color_b2));
    }

    @Override
    public void endTimerTvColor() {
        tvMsgCode.setEnabled(true);
        tvMsgCode.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating the label after destruction, and the null
        // left here is why smsCodeSuccess rebuilds the timer.
        if(mCountTimer!=null){
            mCountTimer.cancel();
            mCountTimer=null;
        }
    }

    @Override
    public void smsCodeSuccess(SMSBean result) {
        ToastCenter.init().showCenter(result.getMessage());
        // The server message is shown for any code, but only code 0 restarts the countdown.
        if(result.getCode() == 0){
            if(mCountTimer==null){
                mCountTimer = new CountTimer(tvMsgCode);
                mCountTimer.setBackgroundColor(true);
                mCountTimer.setBacllkCountTimer(this);
            }
            mCountTimer.start();
        }
    }

    @Override
    public void onRegAndLoginSuccess(LoginResult result) {
        // A null result ends the method without tracking or navigation.
        if (result==null)return;
        BPSDK.getInstance().track(this,"register_success_count");
        int customerId = result.getCustomerInfo().getCustomerId();
        if (!TextUtils.isEmpty(Constants.getSharUsreId())){
            sharUserPresenter.userRegisterSharing(Constants.getSharUsreId(),customerId+"");
        }
        LoginManager.getInstance().loginIn(result);
        // The newcomer flag is copied onto the app object before MainActivity opens.
        App.getContext().isNewcomer = result.isNewcomer();
        startActivity(new Intent(this, MainActivity.class),true);
    }

    @Override
    public void onCardListSuccess(ArrayList<VipCardBean> list) {
        // Branches on list size. Above 1, it stores the list and tags the button; exactly 1 keeps
        // that card's number; 0 or null changes nothing. With 3 cards the tag becomes 1, so login
        // goes through getByPhone.
        if(list!=null){
            if(list.size()>1){
                carts =list;
                btLogin.setTag(1);
            }else if(list.size()==1){
                mCardNo = list.get(0).getCardNo();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the card picker started in getByPhone. On result code 0 the
        // chosen cardNo is read and registration-with-login runs with it, a blank number again
        // being sent as null.
        if(requestCode==1&&resultCode==0){
            mCardNo = data.getStringExtra("cardNo");
            registerPresenter.regAndLogin(new LoginAuthCodeModule(phone,TextUtils.isEmpty(mCardNo)?null:mCardNo,codeBox.getPhoneCode()),this);
        }
    }

    @Override
    public void shareUser(Boolean result) {

    }

    @Override
    public void getByPhone(boolean hasPhone) {
        // A phone that already exists logs in with the code alone and no card. Otherwise the card
        // picker receives the card list, phone and typed code, and reports back to
        // onActivityResult.
        if(hasPhone){
            mAuthPresenter.loginAuthCode(new LoginAuthCodeModule(phone,codeBox.getPhoneCode()));
        }else{
            Intent intent = new Intent(this,VipCardBindActivity.class);
            intent.putParcelableArrayListExtra("cardList",carts);
            intent.putExtra("mobile",phone);
            intent.putExtra("msgCode",codeBox.getPhoneCode());
            startActivityForResult(intent,1);
        }
    }
}
