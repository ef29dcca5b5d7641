/*
 * Second step of changing the phone number. It takes a new number and asks the server whether it
 * is already registered. It sends a code only when the number is not registered, then binds the
 * number with the typed code. As in the first step, views are bound at construction, while
 * dealData installs the handlers and supplies the views to swap on success. Both buttons go
 * through dealPhone for validation. A successful send starts a countdown which, with
 * isWaitVerifyCodeReturn, keeps the send button locked until it ends.
 */
package app.zalletix.zpage.me.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.AlterPhoneSuccessBean;
import app.zalletix.entity.resulte.NeedResgisterData;
import app.zalletix.entity.resulte.NginxResultInfo;
import app.zalletix.entity.resulte.SMSBean;
import app.zalletix.presenter.msgcode.GetMsgCodePresenter;
import app.zalletix.presenter.msgcode.GetMsgCodeView;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.controls.SeparatorPhoneEditView;
import app.zalletix.zpage.me.activity.AlterPhoneActivity;
import app.draleria.bussinessutils.utils.CountTimer;
import app.draleria.bussinessutils.utils.PatternUtil;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import java.util.HashMap;

public class AlterStepTwoLayout extends FrameLayout implements GetMsgCodeView, CountTimer.OnBacllkCountTimer {
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.et_login_activity_msgCode)
    EditText editText;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.et_login_activity_phone)
    SeparatorPhoneEditView etPhone;
    /**
     * Created in dealData; code-send answers arrive in smsCodeSuccess of this class.
     */
    GetMsgCodePresenter getMsgCodePresenter;
    /**
     * Set by a successful send and cleared in endTimerTvColor; while set, afterTextChanged cannot
     * re-enable tvSend.
     */
    private boolean isWaitVerifyCodeReturn = false;
    private CountTimer mCountTimer;

    public AlterStepTwoLayout(Context context) {
        super(context);
        init();
    }

    public AlterStepTwoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlterStepTwoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_alter_step_two, this, true);
        ButterKnife.bind(this, inflate);

    }

    /**
     * stepLayout is hidden, successLayout shown and tvNow retitled only when the bind response
     * reports success.
     */
    public void dealData(AlterPhoneActivity alterPhoneActivity, LinearLayout stepLayout, LinearLayout successLayout, TextView tvNow) {
        getMsgCodePresenter = new GetMsgCodePresenter(this);
        tvSend.setOnClickListener(v -> {
            // dealPhone has already toasted the reason when it returns null, so this handler just
            // stops.
            String phone = dealPhone();
            if (StringUtils.isEmpty(phone)) {
                return;
            }

            // The registration check runs against the current store channel id before any code is
            // sent.
            NetFactory.SERVICE_API.getByPhone(phone, MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelId()).subscribe(new BaseObserver<Boolean>(alterPhoneActivity) {
                @Override
                protected void onSuccess(Boolean registered) {
                    // getByPhone answers whether the number already has a member. A code is sent
                    // only when it has none. This step has no puzzle, so an empty string takes the
                    // place of the puzzle result.
                    if (!Boolean.TRUE.equals(registered)) {
                        getMsgCodePresenter.getMsgCode(phone, 7, "", alterPhoneActivity);
                    } else {
                        ToastCenter.init().showCenter("手机号已被注册");
                    }
                }
            });


        });

        // Binding reuses dealPhone, so an empty or malformed number is refused locally before any
        // request.
        tvFinish.setOnClickListener(v -> {
            String phone = dealPhone();
            if (phone == null) {
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            map.put("verificationCode", editText.getText().toString());
            // The request carries the space-free phone, the code as typed and the channel id from
            // Constants.
            map.put("channelId", Constants.getChannelId());
            NetFactory.SERVICE_API_2.bindPhone(map).subscribe(new BaseObserver<AlterPhoneSuccessBean>() {
                @Override
                protected void onSuccess(AlterPhoneSuccessBean response) {
                    // Success is decided by the response's own flag; the server message is toasted
                    // in both cases.
                    if (response.isSuccess()) {
                        stepLayout.setVisibility(GONE);
                        successLayout.setVisibility(VISIBLE);
                        tvNow.setText("修改手机号成功");
                        ToastCenter.init().showCenter(response.getMessage());
                    } else {
                        ToastCenter.init().showCenter(response.getMessage());
                    }
                }
            });
        });

    }

    /**
     * Returns the typed number with spaces removed, or null after toasting a reason. Example: "138
     * 0013 8000" becomes "13800138000" and is returned if PatternUtil.isMobileNO accepts it; an
     * empty field gives the first toast and null.
     */
    private String dealPhone() {
        String phone = etPhone.getText().toString().replaceAll(" ", "");
        if (StringUtils.isEmpty(phone)) {
            ToastCenter.init().showCenter("请输入手机号码");
            return null;
        }

        if (!PatternUtil.isMobileNO(phone)) {
            ToastCenter.init().showCenter("手机号码不正确");
            return null;
        }
        return phone;
    }

    /**
     * Bound to both fields, so editing either recomputes both buttons. tvSend needs exactly 11
     * characters after removing spaces and no countdown running; tvFinish only needs both fields
     * non-empty, leaving full validation to dealPhone on click.
     */
    @OnTextChanged(value = {R.id.et_login_activity_phone, R.id.et_login_activity_msgCode}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable charSequence) {
        if (!StringUtils.isEmpty(etPhone.getText().toString()) && etPhone.getText().toString().replaceAll(" ", "").length() == 11 && !isWaitVerifyCodeReturn) {
            tvSend.setEnabled(true);
            tvSend.setBackgroundResource(R.drawable.bg_red_code);
            tvSend.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvSend.setEnabled(false);
            tvSend.setBackgroundResource(R.drawable.bg_round_gray_e0);
            tvSend.setTextColor(getResources().getColor(R.color.white));

        }

        if (!StringUtils.isEmpty(etPhone.getText().toString()) && !StringUtils.isEmpty(editText.getText().toString())) {
            tvFinish.setEnabled(true);
            tvFinish.setBackgroundResource(R.drawable.bg_round_main_color);
        } else {
            tvFinish.setEnabled(false);
            tvFinish.setBackgroundResource(R.drawable.bg_round_gray_e0);
        }
    }


    @Override
    public void smsCodeSuccess(SMSBean msg) {
        // The message is toasted whatever the result; only code 0 starts the countdown on tvSend.
        ToastCenter.init().showCenter(msg.getMessage());
        if (msg.getCode() != 0) {
            return;
        }
        isWaitVerifyCodeReturn = true;
        // Each successful send makes a new timer on tvSend that reports back through this class.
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
     * Called by the timer as the countdown starts, to grey out and disable tvSend.
     */
    @Override
    public void startTimerTvColor() {
        tvSend.setEnabled(false);
        tvSend.setBackgroundResource(R.drawable.bg_round_gray_e0);
        tvSend.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Called when the countdown ends; it clears the lock and re-enables tvSend, resetting only
     * enablement and text colour, not the background.
     */
    @Override
    public void endTimerTvColor() {
        isWaitVerifyCodeReturn = false;
        tvSend.setEnabled(true);
        tvSend.setTextColor(getResources().getColor(R.color.white));
    }


}
