/*
 * Lets the user switch on or off shaking the phone to bring up the member code. initView checks
 * the box from the flag cached in Constants; initData adds a touch guard against rapid taps and a
 * change listener that posts the new 1/0 flag through saveOrUpdateShakeWakeUp. After a successful
 * save, checkShakeWakeUpFlag reloads the login check and re-caches the flag the server returns, so
 * later screens read the server's value rather than the tapped one. The dialog field is shared by
 * the save request's callbacks.
 */
package app.zalletix.zpage.me.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.customeview.dialog.CustomDialog;
import app.draleria.bussinessutils.utils.FastClickAvoider;
import app.draleria.bussinessutils.utils.MapFactory;

import butterknife.BindView;

import java.util.HashMap;

/**
 * 会员卡摇手机功能是否开启页面
 */
public class MemberShakeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.cb_member_wake_up)
    CheckBox cb_member_wake_up;

    /**
     * Loading dialog for the save request; it is replaced on each save and dismissed by the
     * request's error or complete callback.
     */
    private CustomDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.onCreate(savedInstanceState, R.layout.activity_member_shake, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("唤醒方式");
        // Only a cached flag of exactly 1 checks the box; 0 or any other value leaves it
        // unchecked.
        if(Constants.getShakeWakeUpFlag()==1){
            cb_member_wake_up.setChecked(true);
        }else {
            cb_member_wake_up.setChecked(false);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Sets up the rapid-tap guard with a 2000 ms window for the touch check below.
        fastClickAvoider = new FastClickAvoider(2000);
        cb_member_wake_up.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is tested; returning true consumes it, so the box does not
                // toggle and no request is sent, while returning false lets the normal toggle go
                // ahead.
                if (event.getAction() == MotionEvent.ACTION_DOWN &&fastClickAvoider.isFastClick()) {
                    ToastCenter.init().showCenter("操作过于频繁，请稍后再试~");
                    return true;
                }
                return false;
            }
        });
        cb_member_wake_up.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ToastCenter.init().showCenter("已开启摇晃手机唤起会员码");
                } else {
                    ToastCenter.init().showCenter("已关闭摇晃手机唤起会员码");
                }
                // Checked maps to 1 and unchecked to 0, the same encoding initView reads back from
                // Constants.
                saveOrUpdateShakeWakeUp(isChecked?1:0);
            }
        });
    }

    private void saveOrUpdateShakeWakeUp(int flag) {
        // Dismisses a dialog still showing from an earlier save before the field is replaced, so
        // only the newest dialog stays referenced.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = CustomDialog.getInstance(this);
        dialog.show();
        HashMap<String, Object> map = MapFactory.ofObjectMap();
        map.put("customerId", LoginManager.getInstance().getUserInfo().getCustomerId());
        map.put("shakeWakeFlag", flag);
        NetFactory.SERVICE_API.saveOrUpdateShakeWakeUp(map).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean responseResult) {
                super.onNext(responseResult);
                // Instead of caching the sent flag, re-reads it from the login check so the cache
                // holds what the server stored.
                checkShakeWakeUpFlag();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dialog.dismiss();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // On the success path the dialog is closed here rather than in onNext, since
                // onComplete follows onNext.
                dialog.dismiss();
            }
        });
    }

    private void checkShakeWakeUpFlag(){
        NetFactory.SERVICE_API.getLoginCheck().subscribe(new BaseObserver<LoginResult>() {
            @Override
            public void onNext(LoginResult loginResult) {
                super.onNext(loginResult);
                // If the result or its customer info is null, the cached flag keeps its previous
                // value.
                if (loginResult != null && loginResult.getCustomerInfo() != null) {
                    Constants.cacheShakeWakeUpFlag(loginResult.getCustomerInfo().getShakeWakeUpFlag());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
