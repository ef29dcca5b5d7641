/*
 * Runs the member sign-in calendar screen: taps are sent to a presenter, and its results come back
 * through the MemberLifeView callbacks. initView creates the presenter, and initData then uses it
 * to request the day's sign-in and the list of signed dates. The list callback turns each date
 * string into a marked calendar day. Toggling the check box sends a switch request, whose reply
 * shows a pay dialog that a Timer closes one second later. onStop and onDestroy cancel that timer
 * and release the dialogs held in fields.
 */
package app.zalletix.zpage.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.entity.resulte.MemberLifeResult;
import app.zalletix.presenter.store.MemberLifeModule;
import app.zalletix.presenter.store.MemberLifePresenter;
import app.zalletix.presenter.store.MemberLifeView;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.view.customeview.dialog.SignDialog;
import app.zalletix.zpage.classify.PlatformClassifyActivity;
import app.zalletix.zpage.me.activity.AssessmentCenterActivity;
import app.zalletix.zpage.me.activity.PersonalDetailsActivity;
import app.zalletix.zpage.me.view.dialog.PayDialog;
import app.draleria.bussinessutils.utils.DateUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @描述： 生活签到
 */

public class MemberLifeSignActivity extends BaseActivity implements MemberLifeView{

    @BindView(R.id.tv_member_life_sign_calendar_title)
    TextView tv_member_life_sign_calendar_title;
    @BindView(R.id.iv_member_life_sign_calendar_mLastMonthIv)
    ImageView iv_member_life_sign_calendar_mLastMonthIv;
    @BindView(R.id.iv_member_life_sign_calendar_mNextMonthIv)
    ImageView iv_member_life_sign_calendar_mNextMonthIv;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;

    @BindView(R.id.cb_member_life_btn)
    CheckBox cb_member_life_btn;
    @BindView(R.id.rl_member_life_sign_calendar_title)
    RelativeLayout rl_member_life_sign_calendar_title;

    /**
     * This is created in initView and added to the inherited presenters list; initData calls it,
     * so it must exist before initData runs.
     */
    private MemberLifePresenter mMemberLifePresenter;

    private SignDialog mSignDialog;
    private PayDialog mPayDialog;
    /**
     * Set by getSignSwitch to run the one-second dismiss; both onStop and onDestroy cancel it and
     * clear it.
     */
    private Timer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState,R.layout.activity_member_life_sign,0);
    }

    @Override
    public void initView() {
        super.initView();
        mMemberLifePresenter = new MemberLifePresenter(this , this);
        presenters.add(mMemberLifePresenter);
    }

    @Override
    public void initData() {
        super.initData();
        // Both requests go out without waiting; their replies arrive later in getSign and
        // getSignList.
        mMemberLifePresenter.getSign(new MemberLifeModule(1,5));
        mMemberLifePresenter.getSignList(1);
        // The header shows the year, then the month, each followed by its Chinese unit character,
        // so month 3 ends in "3月". The month listener keeps the header in step when the user
        // swipes or when an arrow button scrolls the calendar.
        tv_member_life_sign_calendar_title.setText(calendarView.getCurYear()+"年"+calendarView.getCurMonth()+"月");
        calendarView.setOnMonthChangeListener((year, month) -> tv_member_life_sign_calendar_title.setText(year+"年"+month+"月"));
    }

    @OnClick({R.id.rl_activity_member_sign_material,R.id.rl_activity_member_sign_pay_shop,R.id.rl_activity_member_sign_evaluate_shop,R.id.rl_activity_member_sign_invite,R.id.cb_member_life_btn,R.id.iv_member_life_sign_calendar_mNextMonthIv,R.id.iv_member_life_sign_calendar_mLastMonthIv})
    public void OnClick(View view){
        Intent intent;
        switch (view.getId()){
            // 完善资料
            case R.id.rl_activity_member_sign_material:
                intent = new Intent(this, PersonalDetailsActivity.class);
                startActivity(intent);
                break;
            // 消费购物
            case R.id.rl_activity_member_sign_pay_shop:
                intent = new Intent(this, PlatformClassifyActivity.class);
                startActivity(intent);
                break;
            // 评估 预约
            case R.id.rl_activity_member_sign_evaluate_shop:
                intent = new Intent(this, AssessmentCenterActivity.class);
                startActivity(intent);
                break;
            // 邀请好友
            case R.id.rl_activity_member_sign_invite:
                Toast.makeText(this,"程序猿正在努力开发中...",Toast.LENGTH_SHORT).show();
                break;
            // 签到开关
            case R.id.cb_member_life_btn:
                // The check box has already toggled by the time the click arrives, so a checked
                // box sends 2 and an unchecked one sends 1.
                if (cb_member_life_btn.isChecked()){
                    mMemberLifePresenter.getSignSwitch(2);
                }else {
                    mMemberLifePresenter.getSignSwitch(1);
                }
                break;
            // 下月历法
            case R.id.iv_member_life_sign_calendar_mNextMonthIv:
                // Passing false scrolls without animation; this arrow only moves the calendar,
                // while the previous-month arrow also requests the sign list with argument 2.
                calendarView.scrollToNext(false);
                break;
            // 上月历法
            case R.id.iv_member_life_sign_calendar_mLastMonthIv:
                calendarView.scrollToPre(false);
                mMemberLifePresenter.getSignList(2);
                break;
                default:
                    break;
        }
    }

    /**
     * Marked days are keyed by each Calendar's toString. The map lives as long as the activity, so
     * every getSignList reply adds to it, and a repeated day replaces its earlier entry.
     */
    private Map<String, Calendar> map = new HashMap<>();
    /**
     * Builds a calendar day that carries scheme text for the calendar view to mark; getSignList
     * passes "4" for listed days and "3" for the day from DateUtils.getOldDate(1).
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        //设置标记的内容
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mTimer!=null||mPayDialog!=null){
            if (mTimer!=null){
                mTimer.cancel();
            }
            mTimer=null;
            mPayDialog=null;
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping cancels any pending dismiss and closes the sign dialog, so neither one acts
        // after the screen is no longer visible.
        if (mTimer!=null){
            mTimer.cancel();
            mTimer=null;
        }
        if (mSignDialog!=null){
            mSignDialog.cancel();
            mSignDialog=null;
        }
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
    public void onError(String msg) {
        hintLoading();
    }

    @Override
    public void getSignList(MemberLifeResult memberLifeResult) {
        Log.e("1111111111111","--------"+memberLifeResult.getDateList().size());
        // Each entry is read by fixed positions: characters 0-3 give the year, 5-6 the month and
        // 8-9 the day, so month text "07" becomes 7. A string shorter than ten characters, or one
        // with non-digits in those positions, throws.
        for (int i = 0; i < memberLifeResult.getDateList().size(); i++) {
            String str=memberLifeResult.getDateList().get(i);
            Log.e("1111111111111","-年-"+str.substring(0,4)+"-月-"+str.substring(5,7)+"-月-"+str.substring(8,10));
            Calendar calendar= getSchemeCalendar(Integer.valueOf(str.substring(0,4)),Integer.valueOf(str.substring(5,7)),Integer.valueOf(str.substring(8,10)),"4");
            map.put(calendar.toString(), calendar);
        }
        String oldDate = DateUtils.getOldDate(1);
        // The old date is parsed the same way and added with scheme "3"; if it falls on a listed
        // day, its entry replaces that day's "4".
        Calendar calendar= getSchemeCalendar(
                Integer.valueOf(oldDate.substring(0,4)),
                Integer.valueOf(oldDate.substring(5,7)),
                Integer.valueOf(oldDate.substring(8,10)),
                "3");
        map.put(calendar.toString(), calendar);
        // The whole accumulated map is passed on each call, not just the days from this reply.
        calendarView.setSchemeDate(map);
    }

    @Override
    public void getSign(String msg) {
        // A new sign dialog is created for each reply and kept in a field so that onStop can
        // cancel it.
        mSignDialog=new DialogUtils().getSignDialog(this);
        mSignDialog.show();
    }

    @Override
    public void getSignSwitch(String msg) {
        mPayDialog= DialogUtils.getInstance().getPayDialog(this,"3");
        mPayDialog.show();
        // The timer closes the pay dialog 1000 ms after it appears, while the phone vibrates for
        // the same 1000 ms.
        mTimer=new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mPayDialog.dismiss();
            }
        },1000);
        Vibrator vibrator = (Vibrator)getSystemService(this.VIBRATOR_SERVICE);
        vibrator.vibrate(1000);
    }
}
