/*
 * Shows a countdown in day, hour, minute, second and millisecond text views inflated into this
 * layout, filled from a running timer. Each of the three start methods cancels its own previous
 * timer, computes the remaining time, creates either a CountDownTimerHelper with milliseconds or a
 * ProCountTimeDown, attaches a listener that writes each tick into the views, and starts it. The
 * two timer fields are independent, so starting one kind never stops the other. The caller's
 * OnCountDownTimeListener hears only about a finished timer. Styling methods such as setAllColor,
 * showDay and isNeedFixWidth change the child views directly.
 */
package app.zalletix.view.controls;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.zpage.zhuli.widget.CountDownTimerHelper;
import app.draleria.bussinessutils.utils.BaseParser;
import app.draleria.bussinessutils.utils.CountDownTimer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class ProDetailsCountDownTimeView extends LinearLayout {
    /**
     * Timer used by both setCountDownTime overloads, and the only one cancleTime stops.
     */
    private ProCountTimeDown countTimeDown;
    /**
     * Timer with milliseconds used by setCountDownTimeShowMillis; it is cancelled only when that
     * method runs again.
     */
    private CountDownTimerHelper countDownTimerHelper;
    private TextView minuteT,dayT,dayV,hourV,millisecondsTv,secondT,hourT,minuteV,milliseconds_symbol;
    private boolean isShowMilliseconds =false;//是否展示毫秒

    public ProDetailsCountDownTimeView(Context context) {
        super(context);
        initView(context,null);
    }

    public ProDetailsCountDownTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public ProDetailsCountDownTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }
    private void initView(Context context, AttributeSet attrs) {
        // Inflates with this view as root, so the lookups below search the layout's views.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_count_down2, this);
        dayT = view.findViewById(R.id.tv_proDetail_dayT);
        dayV = view.findViewById(R.id.textView16);
        hourT = (TextView) view.findViewById(R.id.tv_proDetail_hourT);
        hourV = view.findViewById(R.id.textView12);
        minuteT = (TextView) view.findViewById(R.id.tv_proDetail_minuteT);
        minuteV = view.findViewById(R.id.textView9);
        secondT = (TextView) view.findViewById(R.id.tv_proDetail_secondT);
        milliseconds_symbol = view.findViewById(R.id.textView_milliseconds_symbol);
        millisecondsTv = (TextView) view.findViewById(R.id.tv_proDetail_milliseconds);
    }
    //设定宽高
    public void isNeedFixWidth(boolean isFixWidth,int width,int height){
        // Only the hour, minute, second and millisecond views get the fixed size; the day view
        // keeps its own. Nothing happens when isFixWidth is false, and the casts require those
        // views to sit in a LinearLayout.
        if (isFixWidth){
            LayoutParams  hourTlp= (LayoutParams) hourT.getLayoutParams();
            LayoutParams  minuteLp= (LayoutParams) minuteT.getLayoutParams();
            LayoutParams  secondTLp= (LayoutParams) secondT.getLayoutParams();
            LayoutParams  millisecondsTvLp= (LayoutParams) millisecondsTv.getLayoutParams();
            hourTlp.width = width;
            hourTlp.height = height;
            hourT.setLayoutParams(hourTlp);

            minuteLp.width = width;
            minuteLp.height = height;
            minuteT.setLayoutParams(minuteLp);

            secondTLp.width =  width;
            secondTLp.height = height;
            secondT.setLayoutParams(secondTLp);

            millisecondsTvLp.width =  width;
            millisecondsTvLp.height = height;
            millisecondsTv.setLayoutParams(millisecondsTvLp);
        }
    }

    /**
     * Takes the color for the milliseconds text and makes the milliseconds views visible;
     * setAllColor hides them again, so this must come after it when both are used.
     */
    public  void setIsShowMilliseconds(int color){
        isShowMilliseconds = true;
        milliseconds_symbol.setVisibility(VISIBLE);
        millisecondsTv.setTextColor(color);
        millisecondsTv.setVisibility(VISIBLE);
    }

    public  void setDayColor(int dayColor ){
        dayT.setTextColor(dayColor);
        dayV.setTextColor(dayColor);
    }

    /**
     * Flat style: one color on every unit view, normal weight on the day views, backgrounds and
     * padding cleared, milliseconds views hidden. The padding calls go straight to the children,
     * not through this class's setPadding.
     */
    public  void setAllColor(int color ){
        dayT.setTextColor(color);
        dayV.setTextColor(color);
        dayT.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        dayV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        hourT.setTextColor(color);
        hourV.setTextColor(color);
        minuteT.setTextColor(color);
        minuteV.setTextColor(color);
        secondT.setTextColor(color);

        dayT.setBackgroundResource(0);
        dayV.setBackgroundResource(0);
        hourT.setBackgroundResource(0);
        hourV.setBackgroundResource(0);
        minuteT.setBackgroundResource(0);
        minuteV.setBackgroundResource(0);
        secondT.setBackgroundResource(0);

        dayT.setPadding(0,0,0,0);
        dayV.setPadding(0,0,0,0);
        hourT.setPadding(0,0,0,0);
        hourV.setPadding(0,0,0,0);
        minuteT.setPadding(0,0,0,0);
        minuteV.setPadding(0,0,0,0);
        secondT.setPadding(0,0,0,0);

        milliseconds_symbol.setVisibility(GONE);
        millisecondsTv.setVisibility(GONE);
    }




    //设置天
    public void showDay(boolean isShow) {
        // Shows or hides the day and hour views together; a running timer from
        // setCountDownTimeShowMillis or setCountDownTime(end, system) resets the day views on
        // every tick from hour1.
        dayT.setVisibility(isShow ? VISIBLE : GONE);
        dayV.setVisibility(isShow ? VISIBLE : GONE);
        hourT.setVisibility(isShow ? VISIBLE : GONE);
        hourV.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Replaces any running helper timer; both strings must match yyyy-MM-dd HH:mm:ss or nothing
     * starts.
     */
    public void setCountDownTimeShowMillis(String endTimeStr,String systemTimeStr,OnCountDownTimeListener onCountDownTimeListener){
        if (countDownTimerHelper != null) {
            countDownTimerHelper.cancel();
            countDownTimerHelper = null;
        }
        // Both strings are parsed in the same default time zone, so it cancels out in the
        // difference; an end 90 seconds after the system time gives time = 90000 ms.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date endTime = df.parse(endTimeStr);
            Date systemTime = df.parse(systemTimeStr);
            long time = endTime.getTime() - systemTime.getTime();
            // An end at or before the system time leaves no timer, changes no views and never
            // calls the listener.
            if (time <=  0) {
                return;
            }
            this.countDownTimerHelper = new CountDownTimerHelper(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Still null after a parse failure.
        if (countDownTimerHelper == null) {
            return;
        }
        countDownTimerHelper.setOnCountDownTimeListener(new CountDownTimerHelper.OnCountDownTimeListener() {
            @Override
            public void onGetTime(String hour, String minutes, String seconds) {
            }

            @Override
            public void onGetDayTime(String hour1, String hour, String minutes, String seconds, String milliseconds) {
                // The day views are hidden while hour1 is "00" but still receive its text below.
                if ("00".equals(hour1)) {
                    dayT.setVisibility(GONE);
                    dayV.setVisibility(GONE);
                } else {
                    dayT.setVisibility(VISIBLE);
                    dayV.setVisibility(VISIBLE);
                }
                dayT.setText(hour1);
                hourT.setText(hour);
                minuteT.setText(minutes);
                secondT.setText(seconds);
                millisecondsTv.setText(milliseconds);
            }
            @Override
            public void onFinished() {
                //结束才回调
                if (onCountDownTimeListener != null) {
                    onCountDownTimeListener.onTimerFinished();
                }
            }
        });
        countDownTimerHelper.start();
    }




    /**
     * Same flow as setCountDownTimeShowMillis but with ProCountTimeDown and no milliseconds; a
     * running helper timer is left alone.
     */
    public void setCountDownTime(String endTimeStr, String systemTimeStr, OnCountDownTimeListener onCountDownTimeListener) {
        if (countTimeDown != null) {
            countTimeDown.cancel();
            countTimeDown = null;
        }
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date endTime = df.parse(endTimeStr);
            Date systemTime = df.parse(systemTimeStr);
            long time = endTime.getTime() - systemTime.getTime();
            if (time <=  0) {
                return;
            }
            this.countTimeDown = new ProCountTimeDown(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (countTimeDown == null) {
            return;
        }
        countTimeDown.setOnCountDownTimeListener(new CountDownTimer.OnCountDownTimeListener() {
            @Override
            public void onGetTime(String hour, String minutes, String seconds) {

            }

            @Override
            public void onGetDayTime(String hour1, String hour, String minutes, String seconds) {
                if ("00".equals(hour1)) {
                    dayT.setVisibility(GONE);
                    dayV.setVisibility(GONE);
                } else {
                    dayT.setVisibility(VISIBLE);
                    dayV.setVisibility(VISIBLE);
                }
                dayT.setText(hour1);
                hourT.setText(hour);
                minuteT.setText(minutes);
                secondT.setText(seconds);
            }


            @Override
            public void onFinished() {
                //结束才回调
                if (onCountDownTimeListener != null) {
                    onCountDownTimeListener.onTimerFinished();
                }
            }
        });
        countTimeDown.start();
    }




    /**
     * Takes the remaining time directly as a millisecond string, parsed with BaseParser.parseLong
     * with 0 as its first argument.
     */
    public void setCountDownTime(String millis, OnCountDownTimeListener onCountDownTimeListener) {
        if (countTimeDown != null) {
            countTimeDown.cancel();
            countTimeDown = null;
        }
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");//设置日期格式
        df.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        try {
            long timeout = BaseParser.parseLong(0, millis);
            this.countTimeDown = new ProCountTimeDown(timeout);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (countTimeDown == null) {
            return;
        }
        countTimeDown.setOnCountDownTimeListener(new CountDownTimer.OnCountDownTimeListener() {
            // This timer reports through onGetTime, so only hour, minute and second are written
            // and the day views are untouched.
            @Override
            public void onGetTime(String hour, String minutes, String seconds) {
                hourT.setText(hour);
                minuteT.setText(minutes);
                secondT.setText(seconds);
            }

            @Override
            public void onGetDayTime(String hour1, String hour, String minutes, String seconds) {
            }


            @Override
            public void onFinished() {
                //结束才回调
                if (onCountDownTimeListener != null) {
                    onCountDownTimeListener.onTimerFinished();
                }
            }
        });
        countTimeDown.start();
    }

    /**
     * Passes the duration straight to CountDownTimer and adds nothing of its own.
     */
    class ProCountTimeDown extends CountDownTimer{

        public ProCountTimeDown(long MillisInFuture) {
            super(MillisInFuture);
        }
    }

    /**
     * Stops only countTimeDown; a timer started by setCountDownTimeShowMillis keeps running.
     */
    public void cancleTime() {
        if (countTimeDown != null) {
            countTimeDown.cancel();
            countTimeDown = null;
        }
    }

    /**
     * Callback to the owner from a timer's onFinished.
     */
    public interface OnCountDownTimeListener {
        /**
         * 倒计时时间到
         */
        void onTimerFinished();
    }

    public String getMinuteStr() {
        // Returns the minute view's current text, or an empty string if that view is null.
        return minuteT != null ? minuteT.getText().toString() : "";
    }




    /**
     * Pads the day, hour, minute and second views instead of this layout; super.setPadding is not
     * called.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        dayT.setPadding(left,top,right,bottom);
        hourT.setPadding(left,top,right,bottom);
        minuteT.setPadding(left,top,right,bottom);
        secondT.setPadding(left,top,right,bottom);
    }

    public void settingDay(float sp) {
        // TextView.setTextSize(float) reads the value as sp; only the day view changes.
        dayT.setTextSize(sp);
    }
}
