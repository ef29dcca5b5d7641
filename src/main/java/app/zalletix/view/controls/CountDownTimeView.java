/*
 * Custom LinearLayout that inflates a countdown layout and shows the remaining days, hours,
 * minutes, seconds and, optionally, milliseconds. Styled attributes set the hint, digit colors,
 * digit background and the layout to inflate, and setter methods restyle the digits afterwards.
 * Three entry points start a timer. Two compute the span between two date-time strings and drive
 * either the millisecond helper or ProCountTimeDown; the third takes a remaining-millisecond
 * string directly. Each timer's listener writes the formatted parts into the digit views on every
 * tick and forwards completion to the caller's OnCountDownTimeListener.
 */
package app.zalletix.view.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CountDownTimeView extends LinearLayout {
    private boolean isShowMilliseconds = false;
    /**
     * Layout resource inflated in initView; it comes from the attribute at index 4 and defaults to
     * layout_count_down.
     */
    private int layoutID;

    /**
     * Applied to the hour, minute, second and millisecond digits, but not to the day digit.
     */
    private int text_color;
    private int hint_text_color;
    private float hint_text_size;
    private String hint_text;
    /**
     * Drawable resource id used as the background of those same four digit views.
     */
    private int count_time_background;


    private TextView tv_hint;
    /**
     * The ...T views hold digit values; the matching ...V views are recolored and hidden together
     * with them.
     */
    private TextView dayT;
    private TextView hourT;
    private TextView minuteT;
    private TextView secondT;
    private TextView millisecondsTv;

    private TextView milliseconds_symbol;

    private TextView dayV;
    private TextView hourV;
    private TextView minuteV;

    /**
     * Timer used by both setCountDownTime overloads and stopped by cancleTime.
     */
    private ProCountTimeDown countTimeDown;
    /**
     * Separate timer used only by setCountDownTimeShowMillis; cancleTime does not touch it.
     */
    private CountDownTimerHelper countDownTimerHelper;

    /**
     * Every constructor ends in initView, so the child views exist before any setter can run.
     */
    public CountDownTimeView(Context context) {
        super(context);
        initView(context, null);
    }


    public CountDownTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CountDownTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context mContext, AttributeSet attrs) {
        // Attributes are read by index into the CountDownTimeView styleable array, so reordering
        // that array changes which value each index returns. attrs is null from the one-argument
        // constructor, and then every default below applies.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CountDownTimeView);
        hint_text_color = typedArray.getColor(2, Color.parseColor("#b2b2b2"));
        text_color = typedArray.getColor(5, Color.parseColor("#FFFFFF"));

        // getDimension returns pixels, and the 12.0f default is returned as is, unscaled.
        hint_text_size = typedArray.getDimension(3, 12.0f);
        hint_text = typedArray.getString(1);

        count_time_background = typedArray.getResourceId(0, R.drawable.bg_rd_33_33_2p);

        layoutID = typedArray.getResourceId(4, R.layout.layout_count_down);
        // Recycled once every value has been copied out; the TypedArray must not be read after
        // this.
        typedArray.recycle();


        // Inflated with this view as root, so the layout's views become its children. The layout
        // must contain every id looked up below, or the later setters throw NullPointerException.
        View view = LayoutInflater.from(mContext).inflate(layoutID, this);
        dayT = (TextView) view.findViewById(R.id.tv_proDetail_dayT);
        dayV = (TextView) view.findViewById(R.id.textView16);

        hourT = (TextView) view.findViewById(R.id.tv_proDetail_hourT);
        hourV = (TextView) view.findViewById(R.id.textView12);
        minuteT = (TextView) view.findViewById(R.id.tv_proDetail_minuteT);
        minuteV = (TextView) view.findViewById(R.id.textView9);
        secondT = (TextView) view.findViewById(R.id.tv_proDetail_secondT);
        tv_hint = (TextView) view.findViewById(R.id.tv_hint);

        milliseconds_symbol = (TextView) view.findViewById(R.id.textView_milliseconds_symbol);
        millisecondsTv = (TextView) view.findViewById(R.id.tv_proDetail_milliseconds);

        tv_hint.setTextColor(hint_text_color);
        // The size is set on the paint directly, in pixels, bypassing TextView's sp scaling.
        tv_hint.getPaint().setTextSize(hint_text_size);

        tv_hint.setText(hint_text);

        // The day views keep the layout's own background and color; only the hour, minute, second
        // and millisecond digits are styled here.
        hourT.setBackgroundResource(count_time_background);
        minuteT.setBackgroundResource(count_time_background);
        secondT.setBackgroundResource(count_time_background);
        millisecondsTv.setBackgroundResource(count_time_background);

        hourT.setTextColor(text_color);
        minuteT.setTextColor(text_color);
        secondT.setTextColor(text_color);
        millisecondsTv.setTextColor(text_color);
    }

    public void setHintText(String strHint) {
        tv_hint.setText(strHint);
    }


    /**
     * Reveals the millisecond digit and its separator and gives the digit its own color; only the
     * setCountDownTimeShowMillis timer writes its value.
     */
    public void setIsShowMilliseconds(int millisecondsTvCol) {
        isShowMilliseconds = true;
        milliseconds_symbol.setVisibility(View.VISIBLE);
        millisecondsTv.setTextColor(millisecondsTvCol);
        millisecondsTv.setVisibility(View.VISIBLE);
    }


    /**
     * When bol is true, sets the four digit views to width by height in pixels. The casts need
     * each view's parent to be a LinearLayout; otherwise they throw ClassCastException.
     */
    public void isNeedFixWidth(boolean bol,int width,int height){
        if (bol){
            LayoutParams hourTp = (LayoutParams) hourT.getLayoutParams();
            LayoutParams minuteTp = (LayoutParams) minuteT.getLayoutParams();
            LayoutParams secondTp = (LayoutParams) secondT.getLayoutParams();
            LayoutParams millisecondsTvp = (LayoutParams) millisecondsTv.getLayoutParams();
            hourTp.width=width;
            hourTp.height=height;
            hourT.setLayoutParams(hourTp);

            minuteTp.width=width;
            minuteTp.height=height;
            minuteT.setLayoutParams(minuteTp);

            secondTp.width=width;
            secondTp.height=height;
            secondT.setLayoutParams(secondTp);

            millisecondsTvp.width=width;
            millisecondsTvp.height=height;
            millisecondsTv.setLayoutParams(millisecondsTvp);
        }
    }


    public void setDayColor(int color){
        dayT.setTextColor(color);
        dayV.setTextColor(color);
    }


    /**
     * Switches to a plain style: one color everywhere, a normal typeface on the day views, no
     * backgrounds or padding, and milliseconds hidden. The millisecond digit keeps its old color,
     * and showing it again takes a setIsShowMilliseconds call.
     */
    public void setAllColor(int color){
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


        milliseconds_symbol.setVisibility(View.GONE);
        millisecondsTv.setVisibility(View.GONE);

    }


    /**
     * 隐藏天和小时
     */
    public void showDay(boolean show) {
        dayT.setVisibility(GONE);
        dayV.setVisibility(GONE);
        hourT.setVisibility(GONE);
        hourV.setVisibility(GONE);
    }

    /**
     * 隐藏天数
     */
    public void hideDay() {
        dayT.setVisibility(GONE);
        dayV.setVisibility(GONE);
    }

    /**
     * 开始进行倒计时(带毫秒)
     *
     * @param endTime         结束时间
     * @param currentTime     当前时间
     * @param listenerOnTimer 计时结束时关联的处理事件
     */
    public void setCountDownTimeShowMillis(String endTime, String currentTime, final OnCountDownTimeListener listenerOnTimer) {
        // Any running helper is cancelled first, so two timers never write to the same views.
        if (countDownTimerHelper != null) {
            countDownTimerHelper.cancel();
            countDownTimerHelper = null;
        }
        long millisOnCurrentTime = 0;
        long millisOnEndTime = 0;
        long millisInFuture = 0;
        try {
            // Both strings are parsed with one pattern in the device's default time zone. For
            // example, an end 90 seconds after the current time gives millisInFuture 90000.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endTimeDate = dateFormat.parse(endTime);
            millisOnEndTime = endTimeDate.getTime();
            Date currentTimeDate = dateFormat.parse(currentTime);
            millisOnCurrentTime = currentTimeDate.getTime();
            millisInFuture = millisOnEndTime - millisOnCurrentTime;
            // An end time at or before the current time returns with no timer, and the previous
            // digits stay on screen.
            if (millisInFuture <= 0) {
                //结束时间不晚于当前时间
                return;
            }
            countDownTimerHelper = new CountDownTimerHelper(millisInFuture);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (countDownTimerHelper == null) {
            return;
        }

        countDownTimerHelper.setOnCountDownTimeListener(new CountDownTimerHelper.OnCountDownTimeListener() {
            @Override
            public void onGetDayTime(String dayStr, String hourStr, String minuteStr, String secondStr, String millisecondStr) {
                // When the helper reports "00" days, the day views are hidden, so a span under a
                // day shows from hours down.
                if ("00".equals(dayStr)) {
                    dayT.setVisibility(GONE);
                    dayV.setVisibility(GONE);
                } else {
                    dayT.setVisibility(VISIBLE);
                    dayV.setVisibility(VISIBLE);
                }
                dayT.setText(dayStr);
                hourT.setText(hourStr);
                minuteT.setText(minuteStr);
                secondT.setText(secondStr);
                millisecondsTv.setText(millisecondStr);
            }

            @Override
            public void onGetTime(String hourStr, String minuteStr, String secondStr) {

            }

            @Override
            public void onFinished() {
                if (listenerOnTimer != null) {
                    listenerOnTimer.onTimerFinished();
                }
            }
        });
        countDownTimerHelper.start();
    }


    /**
     * 开始进行倒计时
     *
     * @param endTime         结束时间
     * @param currentTime     当前时间
     * @param listenerOnTimer 计时结束时关联的处理事件
     */
    public void setCountDownTime(String endTime, String currentTime, final OnCountDownTimeListener listenerOnTimer) {
        // Replaces any running ProCountTimeDown so that ticks from an earlier call stop.
        if (countTimeDown != null) {
            countTimeDown.cancel();
            countTimeDown = null;
        }
        long millisv = 0;
        long currentMillis = 0;
        long endMillis = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endDate = sdf.parse(endTime);
            endMillis = endDate.getTime();
            Date currentDate = sdf.parse(currentTime);
            currentMillis = currentDate.getTime();
            // For example, a current time of 10:00:00 and an end of 10:05:00 on the same day give
            // 300000 ms.
            millisv = endMillis - currentMillis;
            if (millisv <= 0) {
                //结束时间不晚于当前时间
                return;
            }
            countTimeDown = new ProCountTimeDown(millisv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (countTimeDown == null) {
            return;
        }
        countTimeDown.setOnCountDownTimeListener(new CountDownTimer.OnCountDownTimeListener() {
            @Override
            public void onGetDayTime(String dayStr, String hourStr, String minuteStr, String secondStr) {
                // Same day handling as the millisecond variant, but without the millisecond digit.
                if ("00".equals(dayStr)) {
                    dayT.setVisibility(GONE);
                    dayV.setVisibility(GONE);
                } else {
                    dayT.setVisibility(VISIBLE);
                    dayV.setVisibility(VISIBLE);
                }
                dayT.setText(dayStr);
                hourT.setText(hourStr);
                minuteT.setText(minuteStr);
                secondT.setText(secondStr);
            }

            @Override
            public void onGetTime(String hourStr, String minuteStr, String secondStr) {

            }

            @Override
            public void onFinished() {
                if (listenerOnTimer != null) {
                    listenerOnTimer.onTimerFinished();
                }
            }
        });
        countTimeDown.start();
    }

    /**
     * 开始进行倒计时
     *
     * @param endTime         剩余毫秒数
     * @param listenerOnTimer 计时结束时关联的处理事件
     */
    public void setCountDownTime(String endTime, final OnCountDownTimeListener listenerOnTimer) {
        if (countTimeDown != null) {
            countTimeDown.cancel();
            countTimeDown = null;
        }
        long millisv = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            // Unlike the date-based overloads, no check is made on the value here; it goes to
            // ProCountTimeDown as parsed.
            millisv = BaseParser.parseLong(0L, endTime);
            countTimeDown = new ProCountTimeDown(millisv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (countTimeDown == null) {
            return;
        }
        countTimeDown.setOnCountDownTimeListener(new CountDownTimer.OnCountDownTimeListener() {
            @Override
            public void onGetDayTime(String dayStr, String hourStr, String minuteStr, String secondStr) {


            }

            // Only onGetTime is handled, so this path writes hours, minutes and seconds and leaves
            // the day views as they are.
            @Override
            public void onGetTime(String hourStr, String minuteStr, String secondStr) {
                hourT.setText(hourStr);
                minuteT.setText(minuteStr);
                secondT.setText(secondStr);
            }

            @Override
            public void onFinished() {
                if (listenerOnTimer != null) {
                    listenerOnTimer.onTimerFinished();
                }
            }
        });
        countTimeDown.start();
    }

    /**
     * Stops and drops only ProCountTimeDown; a timer started by setCountDownTimeShowMillis keeps
     * running.
     */
    public void cancleTime() {
        if (countTimeDown != null) {
            countTimeDown.cancel();
            countTimeDown = null;
        }
    }

    /**
     * Returns the minute digits currently shown, or an empty string when that view was not found.
     */
    public String getMinuteStr() {
        if (minuteT != null) {
            return minuteT.getText().toString();
        }
        return "";
    }

    /**
     * Adds nothing to CountDownTimer beyond a constructor that takes the total duration.
     */
    class ProCountTimeDown extends CountDownTimer {

        public ProCountTimeDown(long millisInFuture) {
            super(millisInFuture);
        }

    }

    public interface OnCountDownTimeListener {
        void onTimerFinished();
    }


    /**
     * Padding goes to the day, hour, minute and second digits instead of this layout, since super
     * is not called; the millisecond digit is left as it is.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        dayT.setPadding(left, top, right, bottom);
        hourT.setPadding(left, top, right, bottom);
        minuteT.setPadding(left, top, right, bottom);
        secondT.setPadding(left, top, right, bottom);
    }


    /**
     * The size is in sp, the unit TextView.setTextSize(float) uses, and it affects only the day
     * digit.
     */
    public void settingDay(float size){
        dayT.setTextSize(size);
    }

}
