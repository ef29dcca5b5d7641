/*
 * Runs the chat and overlay layer of a live room: the anchor header, the like and watch counters,
 * the message list, a pushed product card and floating hearts. bindData stores the LiveBean. Once
 * views are bound, it logs into Tencent IM with the current user's id and the room's signature. On
 * a successful login the fragment joins the group and registers msgListener, which sends incoming
 * group text and custom JSON messages to the list, the counters, the product card or the
 * end-of-live callback. User taps go to OnChatFragListener or to LiveActivity, and sendMsg checks
 * the user's mute status before sending.
 */
package app.zalletix.zpage.live;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseNFragment;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.common.utils.Convert;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.EndLiveModule;
import app.zalletix.entity.resulte.LikeNumBean;
import app.zalletix.entity.resulte.LiveBean;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.live.adapter.LiveMsgAdapter;
import app.zalletix.zpage.live.dialog.SendMsgDialog;
import app.zalletix.zpage.live.widget.FloatHeartView;
import app.zalletix.zpage.live.widget.LiveProductLayout;
import app.draleria.bussinessutils.utils.CircleTransform;
import app.draleria.bussinessutils.utils.DateUtils;

import butterknife.BindView;

import com.buried.point.BPSDK;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 直播间碎片
 */
public class ChatFragment extends BaseNFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_watchNum)
    TextView tv_watchNum;
    @BindView(R.id.tv_likeNum)
    TextView tv_likeNum;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.live_product)
    LiveProductLayout mLiveProduct;
    @BindView(R.id.tagIv)
    ImageView tagIv;
    @BindView(R.id.fhv)
    FloatHeartView floatHeartView;
    @BindView(R.id.iv_shop)
    ImageView ivShop;

    private LiveMsgAdapter mAdapter;
    private OnChatFragListener mlistener;
    /**
     * Backing list shared with mAdapter; the welcome notice added in initWidget sits at index 0,
     * ahead of every received message.
     */
    private List<String> mMsgList = new ArrayList<>();
    private LiveBean mLiveBean;

    /**
     * Static, so every ChatFragment instance posts to this same Handler; removeCallbacks(runnable)
     * cancels only the runnable passed to it.
     */
    private static Handler mHandler = new Handler();
    /**
     * Set by loginTim and read by sendMsg; it stays null until bindData reaches loginTim with a
     * non-null bean and bound views.
     */
    private String mGroupId;


    /**
     * The bundle is empty; the room data arrives later through bindData, not through arguments.
     */
    public static ChatFragment newInstance() {
        Bundle args = new Bundle();
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initWidget(View view) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new LiveMsgAdapter(mMsgList);
        mRecyclerView.setAdapter(mAdapter);
        mMsgList.add("欢迎来到直播间！平台倡导绿色健康直播，直播内容和评论严禁包含政治，低俗色情，吸烟酗酒等内容，若有违反，将视情节严重程度给予禁播，永久封号等处理");
        mAdapter.setNewData(mMsgList);
        // Replays any bean delivered before the views existed; an earlier bindData call returned
        // at the tvNick null check after only storing the bean.
        bindData(mLiveBean);

        tagIv.setOnClickListener(v -> {
            // The heart animation starts from tagIv using these nine drawables; the listener is
            // told about the like only afterwards, and only when one is set.
            floatHeartView.addFloatHeart(tagIv, new int[]{
                    R.drawable.resource_heart0,
                    R.drawable.resource_heart1,
                    R.drawable.resource_heart2,
                    R.drawable.resource_heart3,
                    R.drawable.resource_heart4,
                    R.drawable.resource_heart5,
                    R.drawable.resource_heart6,
                    R.drawable.resource_heart7,
                    R.drawable.resource_heart8,
            });
            if (mlistener != null) {
                mlistener.onLikeClick();
            }
        });

        // Pushes the logged-in user's nickname into the IM profile; the null callback means a
        // failure here is not reported.
        LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        v2TIMUserFullInfo.setNickname(userInfo.getNickName());
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, null);
    }

    public void bindData(LiveBean liveBean) {
        mLiveBean = liveBean;
        // With no bean, or before views are bound, only the bean is kept, so initWidget can bind
        // it later.
        if (liveBean == null || tvNick == null) {
            return;
        }
        Picasso.get().load(String.valueOf(liveBean.getAnchorAvatar()))
                .transform(new CircleTransform())
                .placeholder(R.drawable.center_icon_moren_touxiang)
                .error(R.drawable.center_icon_moren_touxiang)
                .into(ivHead);
        tvNick.setText(liveBean.getAnchorName());
        // The user id comes from parsing the JSON in Constants.getInfo(), not from LoginManager as
        // in initWidget.
        LoginResult.CustomerInfoBean customerInfoBean = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);

        // Each call that gets past the guard starts a fresh IM login for this room's group.
        loginTim(String.valueOf(customerInfoBean.getUserId()), liveBean.getUserSig(), liveBean.getGroupId());
        List<String> ids = new ArrayList<>();
        ids.add(String.valueOf(customerInfoBean.getUserId()));
    }

    /**
     * Returns quietly before views exist; for example, watch "120" is shown as "120观看".
     */
    public void bindLike(String watch, String like) {
        if (tv_likeNum == null) {
            return;
        }
        this.tv_likeNum.setText(like);
        tv_watchNum.setText(watch + "观看");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_chat;
    }


    @Override
    protected void initData() {

        ivClose.setOnClickListener(v -> {
            // Closing goes through the host activity, which is cast to LiveActivity.
            LiveActivity liveRoomActivity = (LiveActivity) getActivity();
            if (liveRoomActivity != null) {
                liveRoomActivity.leaveLiveRoom();
            }

        });
        tvChat.setOnClickListener(v -> {
            BPSDK.getInstance().track(getContext(), "live_comment_click");
            SendMsgDialog sendMsgDialog = DialogUtils.getInstance().getSendMsgDialog();
            sendMsgDialog.show(getActivity().getSupportFragmentManager(), null);
            sendMsgDialog.setOnBtnClickListener(msg -> mlistener.onSendMsgClick(msg));
        });

        ivShop.setOnClickListener(v -> {
            if (mlistener != null) {
                mlistener.onProButtonClick();
            }
        });
    }

    /**
     * Registered only after a successful IM login in loginTim and removed in onDestroy.
     */
    V2TIMSimpleMsgListener msgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            super.onRecvGroupTextMessage(msgID, groupID, sender, text);
            // Plain group text is shown as received, which for messages sent by sendMsg is already
            // in "nick:message" form.
            mAdapter.addData(text);
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }

        // Holds the "type" of the most recently parsed custom message.
        private String type;

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
            // Custom payloads are decoded with the platform default charset.
            String text = new String(customData);
            Log.e(TAG, text);
            // Marks that the switch already appended the text, so the entry-notice check below
            // does not add it a second time.
            boolean shown = false;
            try {
                // A payload that is not JSON or has no "type" throws here, skipping the switch and
                // going straight to the entry-notice check.
                type = new JSONObject(text).getString("type");
                switch (type) {
                    case "LiveLike":
                        LikeNumBean likeNumBean = Convert.fromJson(text, LikeNumBean.class);
                        // A missing or empty likeNum leaves the counter as it was.
                        if (likeNumBean != null && !TextUtils.isEmpty(likeNumBean.getLikeNum())) {
                            tv_likeNum.setText(likeNumBean.getLikeNum());

                        }
                        break;
                    case "MemberNum":
                        LikeNumBean memberNumBean = Convert.fromJson(text, LikeNumBean.class);
                        // For example, memberNum "35" is shown as "35观看".
                        if (memberNumBean != null && !TextUtils.isEmpty(memberNumBean.getMemberNum())) {
                            tv_watchNum.setText(memberNumBean.getMemberNum() + "观看");
                        }
                        break;

                    case "CommodityPush":
                        // hide the pushed product card after one minute
                        mHandler.removeCallbacks(runnable);
                        mHandler.postDelayed(runnable, 1000 * 60L);
                        CategoryCommoditiesResult.ListBean listBean = Convert.fromJson(text, CategoryCommoditiesResult.ListBean.class);
                        // The card becomes visible only when this detail request succeeds.
                        getGoodsDetails(listBean.getStoreCommodityId());
                        // The click listener is replaced on every push, so a tap always opens the
                        // most recently pushed product.
                        mLiveProduct.setOnClickListener(v -> {
                            if (mlistener != null) {
                                mlistener.onProductClick(listBean.getCommodityId(), listBean.getCommodityName());
                            }
                        });
                        break;

                    case "EnterLiveRemind":
                    case "Text":
                        // The whole JSON payload is handed to the adapter, not just a message
                        // field.
                        mAdapter.addData(text);
                        shown = true;
                        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                        break;
                    case "CloseLive":
                        EndLiveModule liveModule = Convert.fromJson(text, EndLiveModule.class);
                        // The duration is multiplied by 1000 before formatting; for example, 90
                        // becomes 90000.
                        mlistener.onLiveStatusChange(DateUtils.getSecondToTime(liveModule.getDuration() * 1000));
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This check runs after the switch for every custom message, even when the payload is
            // not JSON or has no "type" field, so entry notices not already shown still reach the list.
            if (!shown && text.contains("进入直播间")) {
                mAdapter.addData(text);
                mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        }
    };


    /**
     * Hides the product card; the null check covers the timer firing after the views are gone.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mLiveProduct != null) {
                mLiveProduct.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed before logout, so no callback reaches this fragment during or
        // after the logout.
        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
        V2TIMManager.getInstance().logout(null);
    }

    /**
     * Stores the group id before the asynchronous login, so sendMsg has it even when the login
     * fails.
     */
    private void loginTim(String userId, String userSig, String groupId) {
        mGroupId = groupId;
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "登录im失败 " + code + " " + desc);
                // A failed login only shows a toast; there is no retry, and without a listener no
                // room messages arrive.
                ToastCenter.init().showCenter("聊天室连接失败");
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "登录im成功");
                // The join result is ignored, and the listener is added right away without waiting
                // for the join to finish.
                V2TIMManager.getInstance().joinGroup(groupId, "", null);

                V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
            }
        });
    }


    /**
     * Every path that reads mlistener except the send dialog and CloseLive checks it for null
     * first.
     */
    public void setOnChatFragListener(OnChatFragListener listener) {
        this.mlistener = listener;
    }

    public interface OnChatFragListener {
        void onProductClick(String goodsId, String goodsName);

        void onProButtonClick();

        void onLiveStatusChange(String time);

        void onLikeClick();

        void onSendMsgClick(String msg);

    }

    /**
     * 获取商品详情
     *
     * @param storeCommodityId
     */
    public void getGoodsDetails(String storeCommodityId) {
        // The card is shown only on success, and only while the view is still bound.
        NetFactory.SERVICE_API.getGoodsDetails(storeCommodityId)
                .subscribe(new SuccessObserver<CategoryCommoditiesResult.ListBean>() {
                    @Override
                    public void onSuccess(CategoryCommoditiesResult.ListBean listBean) {
                        if (mLiveProduct != null) {
                            mLiveProduct.setVisibility(View.VISIBLE);
                            mLiveProduct.bindData(listBean);
                        }
                    }
                });
    }


    /**
     * Empty or null input returns before any network call. Otherwise the current user's own member
     * record in the group is looked up first, and the text is sent only if that record shows the
     * user is not muted.
     */
    public void sendMsg(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        LoginResult.CustomerInfoBean customerInfoBean = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
        List<String> userIdList = new ArrayList<>();
        String userId = String.valueOf(customerInfoBean.getUserId());
        userIdList.add(userId);
        V2TIMManager.getGroupManager().getGroupMembersInfo(mGroupId, userIdList, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
                // An empty member list ends the call silently, with no toast and nothing sent.
                if (v2TIMGroupMemberFullInfos != null && v2TIMGroupMemberFullInfos.size() > 0) {
                    V2TIMGroupMemberFullInfo memberFullInfo = v2TIMGroupMemberFullInfos.get(0);
                    // The send goes ahead only when the returned record belongs to the user who is
                    // sending.
                    if (memberFullInfo.getUserID().equals(userId)) {
                        // A true result from compareDate on muteUntil blocks the send and shows
                        // the muted notice.
                        if (DateUtils.compareDate(memberFullInfo.getMuteUntil())) {
                            ToastCenter.init().showCenter("您已被禁言,无法发送");
                        } else {
                            // The sent text is prefixed with the sender's nickname, e.g.
                            // "Ann:hello", because receivers show group text exactly as it
                            // arrives.
                            V2TIMManager.getInstance().sendGroupTextMessage(customerInfoBean.getNickName() + ":" + message, mGroupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
                                @Override
                                public void onSuccess(V2TIMMessage v2TIMMessage) {
                                    String nickName = v2TIMMessage.getNickName();
                                    // The local echo uses the nickname from the returned message,
                                    // not the one in customerInfoBean.
                                    mAdapter.addData(nickName + ":" + message);
                                    mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                                }

                                @Override
                                public void onError(int code, String desc) {
                                    // Error 80001 shows the content-violation notice and 10017 the
                                    // muted notice; every error code is logged.
                                    if (code == 80001) {
                                        ToastCenter.init().showCenter("您的消息中有内容违法法律法规，请重新编辑");
                                    }
                                    if (code == 10017) {
                                        ToastCenter.init().showCenter("您已被禁言,无法发送");
                                    }
                                    Log.e(TAG, desc);
                                }
                            });
                        }
                    }
                }
            }

            // If the member lookup fails, nothing is sent and the user is told.
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, desc);
                ToastCenter.init().showCenter("发送失败，请重试");
            }
        });


    }
}
