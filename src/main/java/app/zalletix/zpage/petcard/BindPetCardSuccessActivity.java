/*
 * Shows the bind result and moves on to the card center by itself after a four-second countdown.
 * The user can leave earlier with the buttons: bind another card, go to the center, or go back,
 * and each of these closes this screen. The timer is created in initView and cancelled in
 * onDestroy.
 */
package app.zalletix.zpage.petcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class BindPetCardSuccessActivity extends BaseActivity {


    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_bind_again)
    TextView btnBindAgain;
    @BindView(R.id.btn_tocenter)
    TextView btnTocenter;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Kept as a field so that onDestroy can cancel it.
     */
    private CountDownTimer timer;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindPetCardSuccessActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_bindvaluecard_success, R.layout.title_default);
    }

    @OnClick({R.id.ibt_back, R.id.btn_bind_again, R.id.btn_tocenter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.btn_bind_again:
                // Opens a fresh bind form and closes this result screen, so repeated binds do not
                // stack result screens.
                BindPetCardActivity.start(BindPetCardSuccessActivity.this);
                finishAnimation();
                break;
            case R.id.btn_tocenter:
                PetCardCenterActivity.start(BindPetCardSuccessActivity.this);
                finishAnimation();
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("绑卡结果");
        ivShare.setVisibility(View.GONE);
        // Runs for 4000 ms with a tick every 1000 ms; the shown seconds use integer division, so
        // 3999 ms remaining shows as 3.
        timer = new CountDownTimer(1000 * 4L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText(millisUntilFinished / 1000 + "s后自动为您跳转到储值中心");
            }

            @Override
            public void onFinish() {
                // Reached only when the timer ran out without being cancelled.
                PetCardCenterActivity.start(BindPetCardSuccessActivity.this);
                finishAnimation();
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from opening the card center after the user has already left
        // this screen, e.g. with the back button.
        if(timer!=null)
            timer.cancel();
    }
}
