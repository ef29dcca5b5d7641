/*
 * Shows one group's details before the user joins it. These are the leader's name, optional spec
 * text, a live countdown to the group's end with the missing headcount, and one avatar slot per
 * member and per missing person, split over two rows. setData may run before the view exists; it
 * then only stores the bean, and onViewCreated runs it again once the views are bound. The go
 * button reports the group order number to a listener and closes the dialog, and the countdown
 * timer is cancelled both in dismiss and in onDestroyView.
 */
package app.zalletix.zpage.groupbuy.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.zalletix.R;
import app.zalletix.center.TimeCenter;
import app.zalletix.entity.resulte.GroupBuyInfoBean;
import app.zalletix.zpage.groupbuy.widget.GroupImgLayout;
import app.draleria.bussinessutils.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * 展示点击参团的dialog
 */
public class JoinGroupDialog extends DialogFragment {

    public static JoinGroupDialog newInstance() {
        Bundle args = new Bundle();
        JoinGroupDialog fragment = new JoinGroupDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(app.zalletix.draleria.R.id.iv_close)
    ImageView mClose;
    @BindView(R.id.tv_join)
    TextView mTvJoin;
    @BindView(R.id.tv_param)
    TextView mTvParam;
    @BindView(R.id.tv_sku)
    TextView mTvSku;
    @BindView(R.id.ll_dialog_member1)
    LinearLayout mLlMember1;
    @BindView(R.id.ll_dialog_member2)
    LinearLayout mLlMember2;
    @BindView(R.id.btn_go)
    TextView mBtnGo;

    /**
     * Group shown by this dialog; setData sets it, and the go button and the timer ticks read it
     * again.
     */
    private GroupBuyInfoBean.ListBean listBean;
    private CountDownTimer countDownTimer;
    private OnGoBuyClickListener mlistener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_bottom);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//消除顶部的title
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCanceledOnTouchOutside(true);
        return inflater.inflate(R.layout.dialog_joingroup, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        mBtnGo.setOnClickListener(v -> {
            if (mlistener != null) {
                // listBean must be set before the button is pressed, since its order number is
                // read here.
                mlistener.onGoBUyClick(listBean.getGroupOrderNo());
            }
            dismiss();
        });

        mClose.setOnClickListener(v -> {
            dismiss();
        });

        if (listBean != null) {
            setData(listBean);
        }

    }

    @Override
    public void dismiss() {
        // The timer is stopped after the dialog closes, so ticks no longer write into its text.
        super.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Closing by back key or outside tap skips dismiss(), so the timer is also cancelled here.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    public void setData(GroupBuyInfoBean.ListBean listBean) {
        this.listBean = listBean;
        if (listBean == null) {
            return;
        }
        // Before the views are bound, only the bean is kept; onViewCreated calls this method again
        // to fill the views.
        if (mTvJoin == null) return;

        mTvJoin.setText("参加" + listBean.getHeadName() + "的团");

        // Seconds between TimeCenter's current time and the group's end time; the countdown below
        // runs for that many seconds in one-second ticks.
        long second = DateUtils.calSeconds(TimeCenter.getRealCurrentTime(), this.listBean.getEndTime());

        //展示规格
        if (listBean.getSpecDesc() != null) {
            mTvSku.setText("该团的商品规格: " + this.listBean.getSpecDesc());
            mTvSku.setVisibility(View.VISIBLE);
        } else {
            mTvSku.setVisibility(View.GONE);
        }

        // A zero or negative second count makes the timer finish as soon as it starts, so the text
        // shows the ended message at once.
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvParam.setText("距结束" + DateUtils.getTimeStr(millisUntilFinished) + "   还差" + JoinGroupDialog.this.listBean.getNeedPeopleNum() + "人成团");
            }

            @Override
            public void onFinish() {
                mTvParam.setText("已结束");
            }
        }.start();


        List<GroupBuyInfoBean.ListBean.DataListBean> tuanList = listBean.getProcessGroupDetailVoList();
        // There is one slot for each joined member plus the missing count; for example, 3 members
        // needing 4 more gives 7 slots, 5 in the first row and 2 in the second. A non-numeric
        // count throws NumberFormatException.
        int sumPeople = tuanList.size() + Integer.parseInt(this.listBean.getNeedPeopleNum());
        if (sumPeople > 5) {
            // The first row holds at most five slots, the first one marked with showTuan; the rest
            // go to the second row, which is made visible only in this branch.
            for (int i = 0; i < 5; i++) {
                GroupImgLayout layout = new GroupImgLayout(getContext());
                if (i == 0) {
                    layout.showTuan();
                }
                mLlMember1.addView(layout);
            }
            mLlMember2.setVisibility(View.VISIBLE);
            for (int i = 5; i < sumPeople; i++) {
                GroupImgLayout layout1 = new GroupImgLayout(getContext());
                mLlMember2.addView(layout1);
            }
        } else {
            for (int i = 0; i < sumPeople; i++) {
                GroupImgLayout layout = new GroupImgLayout(getContext());
                if (i == 0) {
                    layout.showTuan();
                }
                mLlMember1.addView(layout);
            }
        }

        // Members fill the slots in order; this relies on the slot pass above having created at
        // least one child per member, since getChildAt returns null otherwise.
        if (tuanList.size() > 5) {
            for (int i = 0; i < 5; i++) {
                GroupImgLayout layout = (GroupImgLayout) mLlMember1.getChildAt(i);
                layout.bindData(tuanList.get(i));
                if (i == 0) layout.showTuan();
            }
            mLlMember2.setVisibility(View.VISIBLE);
            // the second row holds members from the sixth on, starting at child 0
            for (int i = 5; i < tuanList.size(); i++) {
                GroupImgLayout layout1 = (GroupImgLayout) mLlMember2.getChildAt(i - 5);
                layout1.bindData(tuanList.get(i));
            }
        } else {
            for (int i = 0; i < tuanList.size(); i++) {
                GroupImgLayout layout = (GroupImgLayout) mLlMember1.getChildAt(i);
                layout.bindData(tuanList.get(i));
                if (i == 0) layout.showTuan();
            }
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // The same full-width, content-height window setup as the list dialog, applied once the
        // window exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public void setOnGoBuyClickListener(OnGoBuyClickListener mlistener) {
        this.mlistener = mlistener;
    }

    public interface OnGoBuyClickListener {
        void onGoBUyClick(String groupOrderNo);
    }
}
