/*
 * Lets the user pick a baby status from on-screen choices, then either moves on to a detail screen
 * or saves the status directly. initView reads how the screen was opened (fromType) to decide
 * which rows show and which choice starts selected. onClick toggles the level of each choice's top
 * drawable and records the matching STATE_ value in mCurrentChoice, and selecting one of the four
 * main choices clears the other three. Next passes the value to the baby info setting screen,
 * whose result onActivityResult forwards to this screen's caller. Save sends it through ApiManager
 * and closes.
 */
package app.zalletix.view.baby;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.AppSession;
import app.zalletix.view.baby.model.BabyListInfoModel;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;

/**
 * 设置宝宝状态
 */
public class PregnanSettingActivity extends BaseActivity {

    /**
     * Values of the "from" intent extra, telling initView which rows and default choice to show.
     * Any other value leaves the layout's defaults in place and nothing selected.
     */
    public static final int FROM_INFO_LIST = 0;
    public static final int FROM_LOGIN = 1;
    public static final int FROM_INFO_LIST_PREGNAN = 2;  //从baby列表，怀孕界面点过来的
    public static final int FROM_INFO_LIST_PRE_PREGNAN = 3;  //从baby列表，备孕界面点过来的
    /**
     * Status codes kept in mCurrentChoice and sent as the born status, either in the model passed
     * on by Next or to saveBornStatus. -1 means nothing is selected.
     */
    public static final int STATE_PREGNENT = 0;
    public static final int STATE_HAS_BABY = 1;
    public static final int STATE_PRE_PREGNENT = 2;
    public static final int STATE_NOPLANE = 3;
    @Bind(R.id.mHasPragnant)
    TextView mHasPragnant;
    @Bind(R.id.mBaobaoBorn)
    TextView mBaobaoBorn;
    @Bind(R.id.mNextBtn)
    Button mNextBtn;
    @Bind(R.id.mSaveBtn)
    Button mSaveBtn;
    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.mPreState)
    TextView mPreState;
    @Bind(R.id.mNoplane)
    TextView mNoplane;
    @Bind(R.id.mTopLl)
    LinearLayout mTopLl;
    @Bind(R.id.mBottomLl)
    LinearLayout mBottomLl;
    @Bind(R.id.mBaobaoBorn_1)
    TextView mBaobaoBorn_1;

    private int fromType;
    /**
     * Top compound drawables of each choice. Their level, 0 or 1, is the only record of whether
     * that choice is shown as selected, and onClick reads it back to toggle.
     */
    private Drawable mBornDrawable1Top;
    private Drawable mPragnantDrawableTop;
    private Drawable mBornDrawableTop;
    private Drawable mNoplanDrawableTop;
    private Drawable mPrepregnentDrawableTop;
    /**
     * Stays -1 until initView or a click picks a choice. Next and Save both refuse to proceed
     * while it is -1.
     */
    private int mCurrentChoice=-1;
    private String mEasyAgentBabyId = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so they are already in place even if view
        // setup starts inside that call.
        mEasyAgentBabyId = getIntent().getStringExtra("easyAgentBabyId");
        fromType = getIntent().getIntExtra("from", FROM_INFO_LIST);
        super.onCreate(savedInstanceState, R.layout.pregnant_setting_layout, R.layout.title_default);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        // Index 1 of getCompoundDrawables is the top drawable (order: left, top, right, bottom).
        // These must be non-null, since every later level change goes through them.
        mBornDrawable1Top=mBaobaoBorn_1.getCompoundDrawables()[1];
        mPragnantDrawableTop = mHasPragnant.getCompoundDrawables()[1];
        mBornDrawableTop = mBaobaoBorn.getCompoundDrawables()[1];
        mNoplanDrawableTop = mNoplane.getCompoundDrawables()[1];
        mPrepregnentDrawableTop = mPreState.getCompoundDrawables()[1];



        // Each entry point preselects one choice by raising its drawable to level 1 and setting
        // mCurrentChoice to match. For example, FROM_LOGIN starts with the pregnant choice
        // selected and both rows visible.
        if (fromType == FROM_INFO_LIST_PREGNAN) {
            mBornDrawable1Top.setLevel(1);
            mCurrentChoice=STATE_HAS_BABY;
            mBaobaoBorn_1.setVisibility(View.VISIBLE);
        } else if (fromType == FROM_LOGIN) {
            mPragnantDrawableTop.setLevel(1);
            mCurrentChoice=STATE_PREGNENT;
            mTopLl.setVisibility(View.VISIBLE);
            mBottomLl.setVisibility(View.VISIBLE);
        } else if (fromType == FROM_INFO_LIST) {
            //没有第四种无宝状态
            mPragnantDrawableTop.setLevel(1);
            mCurrentChoice=STATE_PREGNENT;
            mTopLl.setVisibility(View.VISIBLE);
            mBottomLl.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the hidden choice's space, so the row does not shift. onClick also
            // ignores mNoplane for this fromType.
            mNoplane.setVisibility(View.INVISIBLE);
            mNoplane.setClickable(false);
        } else if (fromType == FROM_INFO_LIST_PRE_PREGNAN) {
            mPragnantDrawableTop.setLevel(1);
            mCurrentChoice=STATE_PREGNENT;
            mTopLl.setVisibility(View.VISIBLE);
        }
        mTitle.setText("设置宝宝信息");


    }

    /**
     * All choice and button clicks arrive here, whether through this annotation or the generated
     * binder's listeners, and are told apart by view id.
     */
    @OnClick({R.id.mBaobaoBorn_1, R.id.mHasPragnant, R.id.mBaobaoBorn, R.id.mPreState, R.id.mNoplane, R.id.mNextBtn, R.id.ibt_back,R.id.mSaveBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mHasPragnant:
                // Toggle step: level 0 becomes 1, which selects the choice. Level 1 becomes 2,
                // which wraps back to 0 and deselects it. Selecting also clears the other three
                // choices' levels.
                int level = mPragnantDrawableTop.getLevel() + 1;
                level = level > 1 ? 0 : level;
                if (level == 1) {
                    mCurrentChoice=STATE_PREGNENT;
                    mBornDrawableTop.setLevel(0);
                    mNoplanDrawableTop.setLevel(0);
                    mPrepregnentDrawableTop.setLevel(0);
                    // The pregnant and born choices show Next and hide Save. The pre-pregnancy and
                    // no-plan choices do the reverse.
                    mNextBtn.setVisibility(View.VISIBLE);
                    mSaveBtn.setVisibility(View.GONE);
                } else {
                    // Deselecting leaves the buttons as they are. The -1 makes either button show
                    // the prompt toast instead of proceeding.
                    mCurrentChoice=-1;
                }
                mPragnantDrawableTop.setLevel(level);
                break;
            case R.id.mBaobaoBorn:
                level = mBornDrawableTop.getLevel() + 1;
                level = level > 1 ? 0 : level;
                if (level == 1) {
                    mCurrentChoice=STATE_HAS_BABY;
                    mPragnantDrawableTop.setLevel(0);
                    mNoplanDrawableTop.setLevel(0);
                    mPrepregnentDrawableTop.setLevel(0);
                    mNextBtn.setVisibility(View.VISIBLE);
                    mSaveBtn.setVisibility(View.GONE);
                }else {
                    mCurrentChoice=-1;
                }
                mBornDrawableTop.setLevel(level);
                break;
            case R.id.mPreState:
                level = mPrepregnentDrawableTop.getLevel() + 1;
                level = level > 1 ? 0 : level;
                if (level == 1) {
                    mCurrentChoice=STATE_PRE_PREGNENT;
                    mNoplanDrawableTop.setLevel(0);
                    mBornDrawableTop.setLevel(0);
                    mPragnantDrawableTop.setLevel(0);
                    mNextBtn.setVisibility(View.GONE);
                    mSaveBtn.setVisibility(View.VISIBLE);
                }else {
                    mCurrentChoice=-1;
                }
                mPrepregnentDrawableTop.setLevel(level);
                break;
            case R.id.mNoplane:
                // The no-plan choice is hidden for FROM_INFO_LIST, and this guard keeps it
                // unselectable even if a click reaches it.
                if (fromType == FROM_INFO_LIST) {
                    break;
                }
                level = mNoplanDrawableTop.getLevel() + 1;
                level = level > 1 ? 0 : level;
                if (level == 1) {
                    mCurrentChoice=STATE_NOPLANE;
                    mPrepregnentDrawableTop.setLevel(0);
                    mBornDrawableTop.setLevel(0);
                    mPragnantDrawableTop.setLevel(0);
                    mNextBtn.setVisibility(View.GONE);
                    mSaveBtn.setVisibility(View.VISIBLE);
                }else {
                    mCurrentChoice=-1;
                }
                mNoplanDrawableTop.setLevel(level);
                break;
            case R.id.mBaobaoBorn_1:

                // Toggles only its own drawable and choice. Unlike the four main choices, it
                // changes neither the other levels nor the Next and Save buttons.
                level = mBornDrawable1Top.getLevel() + 1;
                level = level > 1 ? 0 : level;
                if (level == 1) {
                    mCurrentChoice=STATE_HAS_BABY;
                }else {
                    mCurrentChoice=-1;
                }
                mBornDrawable1Top.setLevel(level);
                break;
            case R.id.mNextBtn:
                BabyListInfoModel mLogoBabyInfoModel = new BabyListInfoModel();
                // The model carries only the id and the chosen status to the next screen. That
                // screen's result comes back through onActivityResult.
                if(mCurrentChoice==-1){
                    ToastUtils.show(PregnanSettingActivity.this, "请选择对应状态！");
                    return;
                }
                mLogoBabyInfoModel.setEasyAgentBabyId(mEasyAgentBabyId);
                mLogoBabyInfoModel.setBornStatus(mCurrentChoice);
                CenterNavigator.startBabyInfoSetting(PregnanSettingActivity.this, mLogoBabyInfoModel);
                break;
            case R.id.mSaveBtn:
                //保存
                BabyListInfoModel mSaveBabyInfoModel = new BabyListInfoModel();
                if(mCurrentChoice==-1){
                    ToastUtils.show(PregnanSettingActivity.this, "请选择对应状态！");
                    return;
                }

                // The no-plan status is not sent to the server. Save just closes the screen
                // without setting a result.
                if(mCurrentChoice==STATE_NOPLANE){
                    finishAnimation();
                    return;
                }
                // Disabled before the request so a second tap cannot send it twice. It is not
                // re-enabled, because both callbacks close the screen.
                mSaveBtn.setEnabled(false);
                // The id string is parsed to a number. The empty strings and 0 fill the remaining
                // parameters, so the chosen status is the only value from this screen sent along
                // with the ids.
                ApiManager.getInstance().saveBornStatus(NumberParser.parse(mEasyAgentBabyId),
                        AppSession.getCustomerId(this),
                        "",0,"","",
                        mCurrentChoice,new HttpCallback(PregnanSettingActivity.this) {
                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {
                                // Result code 103 tells the caller the status was saved. On
                                // failure the screen closes without setting it, so the caller gets
                                // the default canceled result.
                                PregnanSettingActivity.this.setResult(103);
                                PregnanSettingActivity.this.finishAnimation();
                            }

                            @Override
                            public void onFailure(int statusCode) {
                                PregnanSettingActivity.this.finishAnimation();
                            }
                        });
                break;
            case R.id.ibt_back:
                finishAnimation();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result code of the REQUEST_BABY request on to this screen's own caller, then
        // closes, so both screens close together.
        if(requestCode==CenterNavigator.REQUEST_BABY){
            setResult(resultCode);
            finishAnimation();
        }
    }

    /**
     * Nothing to load here: all state comes from the intent extras and the clicks handled above.
     */
    @Override
    public void initData() {

    }
}
