/*
 * First step of changing the bound phone number. It shows the stored phone number, sends a code to
 * it once a slider puzzle is solved, and verifies the typed code before handing over to the second
 * step. Views are bound in every constructor, but the click handlers only exist after the host
 * activity calls dealData, which also passes in the layouts to swap. A successful send starts a
 * countdown on the send button, and isWaitVerifyCodeReturn is shared between that countdown and
 * afterTextChanged so typing cannot re-enable sending mid-countdown. cancel stops the countdown.
 */
package app.zalletix.zpage.me.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.NginxResultInfo;
import app.zalletix.entity.resulte.SMSBean;
import app.zalletix.presenter.msgcode.GetMsgCodePresenter;
import app.zalletix.presenter.msgcode.GetMsgCodeView;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.login.imagesafe.BlockPuzzleDialog;
import app.zalletix.zpage.me.activity.AlterPhoneActivity;
import app.draleria.bussinessutils.utils.CountTimer;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;

public class AlterStepOneLayout extends FrameLayout implements GetMsgCodeView, CountTimer.OnBacllkCountTimer {
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.et_login_activity_msgCode)
    EditText editText;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(app.zalletix.draleria.R.id.tvNext)
    TextView tvNext;
    /**
     * Created in dealData; its answers come back through smsCodeSuccess and the other
     * GetMsgCodeView callbacks of this class.
     */
    private GetMsgCodePresenter getMsgCodePresenter;
    private RxAppCompatActivity activity;
    /**
     * True from a successful send until endTimerTvColor runs; while true, afterTextChanged keeps
     * tvSend disabled.
     */
    private boolean isWaitVerifyCodeReturn = false;
    private CountTimer mCountTimer;
    private Context context;

    public AlterStepOneLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AlterStepOneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AlterStepOneLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_alter_step_one, this, true);
        ButterKnife.bind(this, inflate);
        // Construction requires the stored customer info to parse to an object; the phone shown
        // comes from it, not from user input.
        LoginResult.CustomerInfoBean customerInfoBean = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
        tvPhone.setText(customerInfoBean.getPhone());

    }


    /**
     * 设置发送验证码和校验旧手机号(下一步)的点击事件
     */
    public void dealData(AlterPhoneActivity alterPhoneActivity, AlterStepOneLayout stepOneLayout, AlterStepTwoLayout stepTwoLayout, AlterTopLayout topLayout) {
        this.activity = alterPhoneActivity;
        // The presenter and both listeners are rebuilt on each call, so calling dealData again
        // replaces them.
        getMsgCodePresenter = new GetMsgCodePresenter(this);
        tvSend.setOnClickListener(v -> {
            // No code is requested until the puzzle is solved. Its result is passed to the
            // presenter with the displayed phone and the fixed value 7, and the answer arrives in
            // smsCodeSuccess.
            BlockPuzzleDialog blockPuzzleDialog = new BlockPuzzleDialog(alterPhoneActivity,  alterPhoneActivity);
            blockPuzzleDialog.show();
            blockPuzzleDialog.setOnBlockPuzzleListener(blockPuzzleDialogCallBack -> {
                getMsgCodePresenter.getMsgCode(tvPhone.getText().toString(), 7, blockPuzzleDialogCallBack, alterPhoneActivity);
            });
        });

        tvNext.setOnClickListener(v -> {
            // Both values are sent as shown, without the space stripping used by the length check
            // in afterTextChanged.
            HashMap<String, Object> map = new HashMap<>();
            map.put("phone", tvPhone.getText().toString());
            map.put("verificationCode", editText.getText().toString());
            // Verifies the code against the displayed number. On success it swaps the visibility
            // of the passed step layouts and retitles the top bar; on failure it only toasts the
            // server message.
            // bindVerify answers the unwrapped result (Boolean); a refused code arrives as an error,
            // which the observer toasts with the server message.
            NetFactory.SERVICE_API.bindVerify(map).subscribe(new BaseObserver<Boolean>(activity) {
                @Override
                protected void onSuccess(Boolean response) {
                    // Boolean.TRUE.equals treats a null body like false, so null gives the fixed
                    // wrong-code toast instead of throwing.
                    if (Boolean.TRUE.equals(response)) {
                        stepOneLayout.setVisibility(GONE);
                        stepTwoLayout.setVisibility(VISIBLE);
                        topLayout.tvTitle.setText("设置新手机");
                    } else {
                        ToastCenter.init().showCenter("验证码错误");

                    }
                }
            });

        });


    }

    /**
     * Bound only to the code field, so the buttons are recomputed as the code is typed; the phone
     * label does not change after init. Example: "138 0013 8000" strips to 11 characters, so with
     * no countdown running tvSend turns enabled with the red background.
     */
    @OnTextChanged(value = R.id.et_login_activity_msgCode, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable charSequence) {
        if (!StringUtils.isEmpty(tvPhone.getText().toString()) && tvPhone.getText().toString().replaceAll(" ", "").length() == 11 && !isWaitVerifyCodeReturn) {
            tvSend.setEnabled(true);
            tvSend.setBackgroundResource(R.drawable.bg_red_code);
            tvSend.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvSend.setEnabled(false);
            tvSend.setBackgroundResource(R.drawable.bg_round_gray_e0);
            tvSend.setTextColor(getResources().getColor(R.color.white));

        }

        // Next needs only a non-empty phone and code; the code's length is not checked here.
        if (!StringUtils.isEmpty(tvPhone.getText().toString()) && !StringUtils.isEmpty(editText.getText().toString())) {
            tvNext.setEnabled(true);
            tvNext.setBackgroundResource(R.drawable.bg_round_main_color);
        } else {
            tvNext.setEnabled(false);
            tvNext.setBackgroundResource(R.drawable.bg_round_gray_e0);
        }
    }


    @Override
    public void smsCodeSuccess(SMSBean msg) {
        // The server message is toasted whatever the result; only code 0 starts the countdown.
        ToastCenter.init().showCenter(msg.getMessage());
        if (msg.getCode() != 0) {
            return;
        }
        isWaitVerifyCodeReturn = true;
        // Each successful send makes a new timer, replacing the reference that cancel uses.
        mCountTimer = new CountTimer(tvSend);
        mCountTimer.setBackgroundColor(true);
        mCountTimer.setBacllkCountTimer(this);
        mCountTimer.start();

    }

    @Override
    public void onError(String e) {

    }

    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void showLoadingDialog() {

    }

    /**
     * Called by the timer through the callback set in smsCodeSuccess; it greys out and disables
     * tvSend for the countdown.
     */
    @Override
    public void startTimerTvColor() {
        tvSend.setEnabled(false);
        tvSend.setBackgroundResource(R.drawable.bg_round_gray_e0);
        tvSend.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Clears the countdown lock so afterTextChanged may enable sending again; only enablement and
     * text colour are reset here, not the background.
     */
    @Override
    public void endTimerTvColor() {
        isWaitVerifyCodeReturn = false;
        tvSend.setEnabled(true);
        tvSend.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Stops a running countdown and drops the reference; a second call finds null and does
     * nothing.
     */
    public void cancel() {
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }
}
