/*
 * Runs the member sign-in calendar against the points API of the current channel and keeps one
 * flag on the device. Both network calls pass their subscription to addDisposable in onSubscribe.
 * Every callback checks mView, which detachView clears, so answers that arrive after the screen
 * has gone are dropped. The reminder switch never touches the network: it is written to a private
 * preferences file and the view is told at once.
 */
package app.zalletix.presenter.store;

import android.content.Context;
import android.content.SharedPreferences;

import app.zalletix.common.Constants;
import app.zalletix.common.base.BasePresenter;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.resulte.CalendarDay;
import app.zalletix.entity.resulte.IntegralCalendarEntity;
import app.zalletix.entity.resulte.MemberLifeResult;
import app.zalletix.remote.NetFactory;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * The member sign-in calendar: signs in for today (the points sign-in of the channel), loads the
 * days signed this month, and keeps the sign-in reminder switch. The server has no reminder
 * setting, so the switch is kept on the device.
 */
public class MemberLifePresenter extends BasePresenter {

    /**
     * File name and key under which the reminder switch is stored as a boolean. Renaming either
     * leaves values stored under the old names unread.
     */
    private static final String PREFS = "member_life";
    private static final String KEY_SIGN_SWITCH = "sign_switch";

    private MemberLifeView mView;
    /**
     * Taken from the activity's application context, so the preference writes do not keep a
     * reference to the activity itself.
     */
    private final Context mContext;

    public MemberLifePresenter(MemberLifeView view, RxAppCompatActivity activity) {
        super(view, activity);
        this.mView = view;
        this.mContext = activity.getApplicationContext();
    }

    /**
     * 签到
     */
    public void getSign(MemberLifeModule module) {
        NetFactory.SERVICE_API.sign(Constants.getChannelId())
                .subscribe(new SuccessObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is handed to addDisposable the moment the request
                        // starts, which ties the request to the presenter's disposables.
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        if (mView != null) {
                            // The success text is fixed; nothing from the server's answer body
                            // reaches the view.
                            mView.getSign("签到成功");
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        if (mView != null) {
                            mView.onError(message);
                        }
                        return false;
                    }
                });
    }

    /**
     * 已签到日期（yyyy-MM-dd）
     *
     * @param type 1 the first load, 2 after turning to the previous month; the server answers the
     *             current month either way
     */
    public void getSignList(int type) {
        NetFactory.SERVICE_API.integralCalendarDetail(Constants.getChannelId())
                .subscribe(new SuccessObserver<IntegralCalendarEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(IntegralCalendarEntity entity) {
                        // The view was detached while the request ran, so the answer is dropped.
                        if (mView == null) {
                            return;
                        }
                        List<String> dates = new ArrayList<>();
                        if (entity != null) {
                            // Keeps only days marked as checked in whose date string has at least
                            // 10 characters, the length of yyyy-MM-dd. A checked-in day with a
                            // null or shorter string is skipped.
                            for (CalendarDay day : entity.getDayList()) {
                                if (day.isCheckIn() && day.getDay() != null && day.getDay().length() >= 10) {
                                    dates.add(day.getDay());
                                }
                            }
                        }
                        // A null entity still produces a result with an empty date list, so the
                        // view always gets a non-null list.
                        MemberLifeResult result = new MemberLifeResult();
                        result.setDateList(dates);
                        mView.getSignList(result);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        if (mView != null) {
                            mView.onError(message);
                        }
                        return false;
                    }
                });
    }

    /**
     * 签到提醒开关：2 on, 1 off.
     */
    public void getSignSwitch(int state) {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Only state 2 turns the reminder on; 1 or any other value is stored as off. apply writes
        // in the background, so the view is told before the write reaches disk.
        prefs.edit().putBoolean(KEY_SIGN_SWITCH, state == 2).apply();
        if (mView != null) {
            mView.getSignSwitch(state == 2 ? "签到提醒已开启" : "签到提醒已关闭");
        }
    }

    @Override
    public void detachView() {
        // Clearing mView after the base detach makes later network callbacks and getSignSwitch
        // skip the view.
        super.detachView();
        mView = null;
    }
}
