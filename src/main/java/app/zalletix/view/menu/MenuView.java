package app.zalletix.view.menu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.AppSession;
import app.zalletix.sdk.IM.ImUnreadEvent;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.module.base.BaseActivity;

import moncity.umengcenter.share.ShareContent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MenuView extends LinearLayout {
    private Context mContext;
    @Bind(R.id.mIvMessage)
    ImageView mIvMessage;
    @Bind(R.id.mTvMsgNum)
    TextView mTvMsgNum;
    @Bind(R.id.mRlytMessage)
    RelativeLayout mRlytMessage;
    private Activity activity;
    private boolean mIsNeedShare = false;
    private ShareContent mModel = null;
    private int mStoreId;


    public MenuView(Context context) {
        this(context, null);
        mContext = context;
    }

    public MenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public MenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        iniView();
    }

    private void iniView() {
        activity = scanForActivity(mContext);
        LayoutInflater.from(mContext).inflate(R.layout.view_menu, this, true);
        ButterKnife.bind(this);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    private void getUnReadNum() {
    }

    public void setMenuImag(boolean isBlack) {
        if (isBlack) {
            mIvMessage.setImageResource(R.drawable.ic_menu_black);
        } else {
            mIvMessage.setImageResource(R.drawable.ic_menu_white);
        }
    }

    public void setIsNeedShare(boolean isNeedShare, ShareContent model) {
        mIsNeedShare = isNeedShare;
        mModel = model;
    }


    @OnClick(R.id.mRlytMessage)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mRlytMessage:
                if (AppSession.msgCount == 0) {
                    PopOnRight rightMsg = new PopOnRight((BaseActivity) activity, false);
                    rightMsg.setShareVisible(mIsNeedShare, mModel);
                    if (mStoreId > 0) {
                        rightMsg.setStoreId(mStoreId);
                    }
                    rightMsg.showAt(mRlytMessage);
                } else {
                    PopOnRight right = new PopOnRight((BaseActivity) activity, true);
                    right.setMsgCount(AppSession.msgCount);
                    if (mStoreId > 0) {
                        right.setStoreId(mStoreId);
                    }
                    right.setShareVisible(mIsNeedShare, mModel);
                    right.showAt(mRlytMessage);

                }
                break;
        }
    }

    private static Activity scanForActivity(Context cont) {
        if (cont == null) {
            return null;
        } else if (cont instanceof Activity) {
            return (Activity) cont;
        } else {
            return cont instanceof ContextWrapper ? scanForActivity(((ContextWrapper) cont).getBaseContext()) : null;
        }
    }

    @Subscribe
    public void refreshMessageNum(ImUnreadEvent event) {
        if (event.isZero()) {
            mTvMsgNum.setVisibility(View.GONE);
        } else {
            mTvMsgNum.setVisibility(VISIBLE);
            mTvMsgNum.setText(event.getCountText());
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    public void setStoreId(int storeId) {
        mStoreId = storeId;
    }
}
