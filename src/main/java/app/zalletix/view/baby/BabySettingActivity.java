/*
 * A screen for entering a baby's details in one of two modes, chosen by the born_status extra:
 * mode 1 shows name, birthday and sex inputs, and mode 0 shows only the expected due date.
 * initView binds the views, reads the extras and fills the matching form. onClick then handles
 * every tap, using the date pickers and the sex toggle to keep mBabyName, mBabySex, mBirthDay and
 * mPreBornDate in step with the widgets. Save checks the current mode and passes all values with
 * the baby id to ApiManager.saveBabyInfo. On a successful response it finishes with result 102 for
 * an existing id or 103 for id 0.
 */
package app.zalletix.view.baby;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.AppSession;
import app.zalletix.utils.DiscountFormatter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.businessframe.Component.wheelview.DateOrCityChooseLdy;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 设置或修改宝宝信息
 * 此处两个作用 1.首次设置自己的星贝   2.修改星贝信息
 */
public class BabySettingActivity extends BaseActivity {


    /**
     * The view fields below are filled by ButterKnife.bind in initView and are null before it
     * runs.
     */
    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.tv_add)
    TextView mSaveTv;
    @Bind(R.id.mBabyNameEt)
    EditText mBabyNameEt;
    @Bind(R.id.mBirthDayEt)
    TextView mBirthDayEt;
    @Bind(R.id.mChoiceBoyTv)
    TextView mChoiceBoyTv;
    @Bind(R.id.mChoiceGirlTv)
    TextView mChoiceGirlTv;
    @Bind(R.id.mBabySettingLl)
    LinearLayout mBabySettingLl;
    @Bind(R.id.mPreBornDateEt)
    TextView mPreBornDateEt;
    @Bind(R.id.mPragantSettingLl)
    LinearLayout mPragantSettingLl;
    @Bind(R.id.mBabyHasBornTv)
    TextView mBabyHasBornTv;

    private String mBabyName;//宝宝名称
    private int mBabySex = -1;//宝宝性别  1为男 0为女 -1为未设置
    private String mBirthDay;//出生日期

    //宝宝ID  0则为新增宝宝
    private int easyAgentBabyId = 0;

    //进入宝宝的情况判断   0则是孕妇选择页面  1则是正常修改宝宝信息页面
    private int bornStatus;
    /**
     * These are the intent extra keys. Callers must put the baby id as a string, and the born
     * status and sex as ints, because initView reads them with getStringExtra and getIntExtra.
     */
    public static final String BORN_STATUS_EXTRA = "born_status";

    public static final String BABY_ID_EXTRA = "baby_id";
    public static final String NAME_EXTRA = "baby_name";
    public static final String SEX_EXTRA = "baby_sex";
    public static final String BIRTHDAY_EXTRA = "baby_birthday";
    public static final String PRE_BORN_DATE_EXTRA = "pre_born_date";

    private String mPreBornDate;

    //判断是否从宝宝状态修改为已出生
    private boolean isChangeToHasBorn;
    private int settingStatus = 0;
    /**
     * Parses the text the pickers return. A string not in yyyy-MM-dd form throws ParseException,
     * which both pickers catch and log, leaving the earlier date in place.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.baby_setting_layout, R.layout.title_default);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Binding must come first, since every view field used below is null until this runs.
        ButterKnife.bind(this);
        mTitle.setText("设置宝宝信息");
        mSaveTv.setVisibility(View.VISIBLE);
        mSaveTv.setText("保存");

        Intent intent = getIntent();
        // The id is sent with the save, and after a successful response it decides between result
        // 102 and 103.
        easyAgentBabyId = NumberParser.parseInt(intent.getStringExtra(BABY_ID_EXTRA));
        // Without the extra the screen starts in mode 0, the due-date form. A value other than 0
        // or 1 enters neither branch and keeps the layout's own visibility.
        bornStatus = intent.getIntExtra(BORN_STATUS_EXTRA, 0);
        if (bornStatus == 1) {
            //宝宝已经出生  孕妇项不可见  宝宝项可见
            mBabySettingLl.setVisibility(View.VISIBLE);
            mPragantSettingLl.setVisibility(View.GONE);
            mBabyName = intent.getStringExtra(NAME_EXTRA);
            mBabySex = intent.getIntExtra(SEX_EXTRA, -1);
            mBirthDay = intent.getStringExtra(BIRTHDAY_EXTRA);

            if (!StringUtils2.isEmpty(mBabyName)) {
                mBabyNameEt.setText(mBabyName);
            }
            if (!StringUtils2.isEmpty(mBirthDay)) {
                mBirthDayEt.setText(mBirthDay);
            }
            // A background level of 1 with white text marks the selected sex button, and level 0
            // with dark text marks the other. A sex of -1 leaves both buttons as the layout
            // defines them.
            if (mBabySex == 1) {
                mChoiceBoyTv.getBackground().setLevel(1);
                mChoiceBoyTv.setTextColor(Color.parseColor("#FFFFFF"));
                mChoiceGirlTv.getBackground().setLevel(0);
                mChoiceGirlTv.setTextColor(Color.parseColor("#333333"));
            } else if (mBabySex == 0) {
                mChoiceBoyTv.getBackground().setLevel(0);
                mChoiceBoyTv.setTextColor(Color.parseColor("#333333"));
                mChoiceGirlTv.getBackground().setLevel(1);
                mChoiceGirlTv.setTextColor(Color.parseColor("#FFFFFF"));
            }

        } else if (bornStatus == 0) {
            //宝宝还么有出生  孕妇项可见  宝宝项不可见
            mBabySettingLl.setVisibility(View.GONE);
            mPragantSettingLl.setVisibility(View.VISIBLE);
            mPreBornDate = intent.getStringExtra(PRE_BORN_DATE_EXTRA);
            if (!StringUtils2.isEmpty(mPreBornDate)) {
                mPreBornDateEt.setText(mPreBornDate);
            }
        }
    }


    /**
     * Handles every bound tap, telling them apart by view id. The save branch returns early on
     * invalid input, before any loading indicator starts.
     */
    @OnClick({R.id.mBirthDayEt, R.id.mPreBornDateEt, R.id.mBabyHasBornTv, R.id.ibt_back, R.id.tv_add, R.id.mChoiceBoyTv, R.id.mChoiceGirlTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.tv_add:
                if (bornStatus == 1) {
                    //宝宝出生情况下的状态修改
                    //如果未输入宝宝姓名
                    mBabyName = mBabyNameEt.getText().toString().trim();
                    if (StringUtils2.isEmpty(mBabyName)) {
                        ToastUtils.show(this, "请填写宝宝名称");
                        return;
                    }
                    //如果未设置宝宝生日
                    mBirthDay = mBirthDayEt.getText().toString().trim();
                    if (StringUtils2.isEmpty(mBirthDay)) {
                        ToastUtils.show(this, "请设置宝宝出生日期");
                        return;
                    }
                    //如果宝宝性别未设置
                    if (mBabySex == -1) {
                        ToastUtils.show(this, "请设置宝宝性别");
                        return;
                    }
                } else if (bornStatus == 0) {
                    // In mode 0 only the due date is checked. The name, sex and birthday fields
                    // still hold whatever initView or earlier taps left in them, and they are sent
                    // unchanged.
                    mPreBornDate = mPreBornDateEt.getText().toString().trim();
                    if (StringUtils2.isEmpty(mPreBornDate)) {
                        ToastUtils.show(this, "请设置妈妈预产期");
                        return;
                    }
                }
                // Reached when validation passes, or when the mode is neither 0 nor 1 and nothing
                // was checked. Both callbacks stop the loading indicator again.
                startLoading();
                ApiManager.getInstance().saveBabyInfo(
                        easyAgentBabyId,
                        AppSession.getCustomerId(this),
                        mBabyName,
                        mBabySex,
                        mBirthDay,
                        mPreBornDate,
                        bornStatus,
                        new HttpCallback(this) {
                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {
                                stopLoading();
                                // A response that is not successful only stops loading and keeps
                                // the screen open for another try.
                                if (response.isSuccess()) {
                                    if (easyAgentBabyId != 0) {
                                        //宝宝已经存在   则为修改信息
                                        setResult(102);
                                        finishAnimation();
                                    } else {
                                        //宝宝不存在  则为新增
                                        setResult(103);
                                        finishAnimation();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int errorCode) {
                                stopLoading();
                            }
                        }
                );
                break;
            case R.id.mChoiceBoyTv:
                // Acts only when this button is unselected. Tapping the chosen sex again changes
                // nothing, so the sex can be switched but never cleared back to -1.
                if (mChoiceBoyTv.getBackground().getLevel() == 0) {
                    mChoiceBoyTv.getBackground().setLevel(1);
                    mChoiceBoyTv.setTextColor(Color.parseColor("#FFFFFF"));
                    if (mChoiceGirlTv.getBackground().getLevel() == 1) {
                        mChoiceGirlTv.getBackground().setLevel(0);
                        mChoiceGirlTv.setTextColor(Color.parseColor("#333333"));
                    }
                    mBabySex = 1;
                }
                break;
            case R.id.mChoiceGirlTv:
                // Mirrors the boy case: it selects girl, deselects boy and sets mBabySex to 0.
                if (mChoiceGirlTv.getBackground().getLevel() == 0) {
                    mChoiceGirlTv.getBackground().setLevel(1);
                    mChoiceGirlTv.setTextColor(Color.parseColor("#FFFFFF"));
                    if (mChoiceBoyTv.getBackground().getLevel() == 1) {
                        mChoiceBoyTv.getBackground().setLevel(0);
                        mChoiceBoyTv.setTextColor(Color.parseColor("#333333"));
                    }
                    mBabySex = 0;
                }
                break;
            case R.id.mBirthDayEt:   //选择出生日期
                // Opens the picker preset to the current birthday. The choice is kept only when
                // daysBetween(chosen, today) is not negative; otherwise the toast shows and
                // mBirthDay stays as it was.
                CenterNavigator.showDateChooser(this, mBirthDay, 0, new DateOrCityChooseLdy.DateOrCityChooseListener() {
                    @Override
                    public void onCancel(DateOrCityChooseLdy dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(String returnBack, DateOrCityChooseLdy dialog) {
                        dialog.dismiss();
                        try {
                            if (DiscountFormatter.daysBetween(sdf.parse(returnBack), new Date()) < 0) {
                                ToastUtils.show(BabySettingActivity.this, "出生日期选择无效！");
                            } else {
                                mBirthDay = returnBack;
                                mBirthDayEt.setText(returnBack);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.mPreBornDateEt:  //选择预产期
                // Time.month counts from 0, so the third argument is 0 in January and February and
                // 1 in every other month.
                Time time = new Time();
                time.setToNow();

                //为保证设置的宝宝预产期有效用处，设置可选择的范围为280天以内
                CenterNavigator.showDateChooser(this, "", time.month < 2 ? 0 : 1, new DateOrCityChooseLdy.DateOrCityChooseListener() {
                    @Override
                    public void onCancel(DateOrCityChooseLdy dialog) {
                        dialog.dismiss();

                    }

                    @Override
                    public void onConfirm(String returnBack, DateOrCityChooseLdy dialog) {
                        dialog.dismiss();

                        try {
                            Date chooseDate = sdf.parse(returnBack);
                            // The due date is kept only when daysBetween(today, chosen) is from 0
                            // to 280 inclusive. A result of 281, or any negative result, shows the
                            // toast and keeps the old value.
                            int compareDays = DiscountFormatter.daysBetween(new Date(), chooseDate);
                            if (compareDays >= 0 && compareDays <= 280) {
                                mPreBornDate = returnBack;
                                mPreBornDateEt.setText(returnBack);
                            } else {
                                ToastUtils.show(BabySettingActivity.this, "预产期选择无效");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.mBabyHasBornTv:  //宝宝已出生项选择status置1
                //在此次点击之前一直是isChangeToHasBorn = false;的情况下，强制改为true
                bornStatus = 1;
                mBabySettingLl.setVisibility(View.VISIBLE);
                mPragantSettingLl.setVisibility(View.GONE);

                //宝宝项可见  孕妇项不可见
                isChangeToHasBorn = true;
                bornStatus = 1;
                break;
        }
    }
}
