package app.zalletix.view.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.center.ShareHelper;
import app.zalletix.core.AppSession;
import app.zalletix.model.logic.helper.ActivityContextHelper;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.utils.LoginChecker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.module.base.BaseActivity;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;

public class PopOnRight {
    @Bind(R.id.mLlMsg)
    LinearLayout mLlMsg;
    @Bind(R.id.mLlMain)
    LinearLayout mLlMain;
    @Bind(R.id.mLlShare)
    LinearLayout mLlShare;
    @Bind(R.id.mLlPop)
    LinearLayout mLlPop;
    @Bind(R.id.mLlNumMsg)
    LinearLayout mLlNumMsg;
    @Bind(R.id.mLlNumMain)
    LinearLayout mLlNumMain;
    @Bind(R.id.mLlNumShare)
    LinearLayout mLlNumShare;
    @Bind(R.id.mLlNumPop)
    LinearLayout mLlNumPop;
    @Bind(R.id.mTvMsgNum)
    TextView mTvMsgNum;
    private PopupWindow popupWindow;
    private boolean isNumStyle;
    private BaseActivity activity;
    private ShareContent shareModel;
    private int storeId;

    public PopOnRight(BaseActivity baseActivity, boolean type) {
        activity = baseActivity;
        isNumStyle = type;
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.pop_on_right, null);
        ButterKnife.bind(this, view);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0));
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        if (type) {
            mLlNumPop.setVisibility(View.VISIBLE);
            mLlPop.setVisibility(View.GONE);
        } else {
            mLlNumPop.setVisibility(View.GONE);
            mLlPop.setVisibility(View.VISIBLE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    public void showAt(View view) {
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(view);
        }
    }

    public void setShareVisible(boolean isVisible, ShareContent model) {
        if (isVisible) {
            if (isNumStyle) {
                mLlNumShare.setVisibility(View.VISIBLE);
            } else {
                mLlShare.setVisibility(View.VISIBLE);
            }
        } else {
            if (isNumStyle) {
                mLlNumShare.setVisibility(View.GONE);
            } else {
                mLlShare.setVisibility(View.GONE);
            }
        }
        shareModel = model;
    }

    public void setMsgCount(int msgCount) {
        mTvMsgNum.setVisibility(View.VISIBLE);
        mTvMsgNum.setText(msgCount + "");
    }

    @OnClick({R.id.mLlMsg, R.id.mLlMain, R.id.mLlShare, R.id.mLlPop, R.id.mLlNumMsg, R.id.mLlNumMain, R.id.mLlNumShare, R.id.mLlNumPop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLlMsg:
            case R.id.mLlNumMsg:
                popupWindow.dismiss();

                if (LoginChecker.isLogin(activity)) {
                    AppSession.postGuideBean(new GuideBean());
                    CenterNavigator.openMessageCenter(activity);
                }

                break;
            case R.id.mLlMain:
            case R.id.mLlNumMain:
                popupWindow.dismiss();
                ActivityContextHelper.openStoreDetail(activity, storeId);
                break;
            case R.id.mLlShare:
            case R.id.mLlNumShare:
                popupWindow.dismiss();
                if (shareModel != null) {
                    Platform[] platforms =  ShareHelper.getPlatforms(shareModel);
                    ShareManager.getInstance().share(activity, shareModel, platforms,null,null);
                }
                break;
            case R.id.mLlPop:
            case R.id.mLlNumPop:
                popupWindow.dismiss();
                break;
        }
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
