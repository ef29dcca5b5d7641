/*
 * Plays a live video stream with a chat page on top, a mask layer for the loading, broken and
 * ended states, and a product list. initView builds a two-page pager and the player. initData
 * reads the live id from the intent and asks the presenter to enter the room. The presenter
 * answers through the LiveContact.View callbacks: enterLive starts FLV playback, fills the chat
 * and mask, and asks for the shop list and like data, while showShopList keeps the products for
 * the list dialog. quitLive is the shared teardown for the end-of-live, close, swipe-away and
 * destroy paths.
 */
package app.zalletix.zpage.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.center.ToastCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CommondEntity;
import app.zalletix.entity.resulte.LiveBean;
import app.zalletix.entity.resulte.LiveConfigBean;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.presenter.storeid.GoodsStoreModule;
import app.zalletix.draleria.R;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.live.adapter.TabPagerAdapter;
import app.zalletix.zpage.live.contact.LiveContact;
import app.zalletix.zpage.live.dialog.ShopListDialog;
import app.zalletix.zpage.live.presenter.LivePresenter;
import app.zalletix.zpage.live.widget.LiveMaskLayout;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.draleria.bussinessutils.utils.DateUtils;
import app.draleria.bussinessutils.utils.MapFactory;

import butterknife.BindView;

import com.buried.point.BPSDK;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveActivity extends BaseActivity implements LiveContact.View {

    private LivePresenter mLivePresenter;

    /**
     * Pager pages in display order: the empty page at index 0 and the chat page at index 1.
     */
    private List<Fragment> list = new ArrayList<>();
    /**
     * Null until showShopList runs, and the product button does nothing while it is null or empty.
     */
    private List<CategoryCommoditiesResult.ListBean> mShopList;
    /**
     * Empty until enterLive succeeds, then passed on as "livePath" to the shop dialog and to the
     * product detail screen.
     */
    private String flvUrl = "";
    private int mLiveId;
    /**
     * Set only in enterLive, so sending messages and leaving the IM group depend on a successful
     * entry.
     */
    private String mGroupId;

    private ChatFragment chatFragment;

    @BindView(R.id.iv_close)
    ImageView mIvClose;

    @BindView(app.zalletix.R.id.view_pager)
    ViewPager mViewPager;

    @BindView(app.zalletix.R.id.live_mask)
    LiveMaskLayout maskLayout;

    @BindView(app.zalletix.R.id.video_view)
    TXCloudVideoView mVideoView;
    private TXLivePlayer mLivePlayer;

    /**
     * Puts no "liveId" extra, so initData falls back to live id 0 for an activity opened this way.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, app.zalletix.R.layout.activity_live, 0);
        // Paired with endTrack on the same "live_view" key in onDestroy.
        BPSDK.getInstance().startTrack("live_view");
    }

    @Override
    public void initView() {
        super.initView();

        statusBarTransparent(this);

        //显示遮罩view
        maskLayout.setVisibility(View.VISIBLE);
        // The mask stays up and refreshing until the first video frame hides it, or until an entry
        // error stops the refresh.
        maskLayout.startRefresh();

        chatFragment = ChatFragment.newInstance();
        NoFragment noFragment = NoFragment.newInstance();
        list.add(noFragment);
        list.add(chatFragment);

        // Two blank titles, one for each of the two pages in list.
        String[] titles = new String[]{"", ""};
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), list, titles);

        mViewPager.setAdapter(pagerAdapter);
        // Keeps both pages attached, so the chat fragment and its listener survive a swipe to the
        // empty page.
        mViewPager.setOffscreenPageLimit(2);
        // Opens on the chat page; the empty page sits to its left.
        mViewPager.setCurrentItem(1);

        chatFragment.setOnChatFragListener(new ChatFragment.OnChatFragListener() {
            @Override
            public void onLiveStatusChange(String message) {
                // Shows the mask with the end message and stops playback with quitLive(false), so
                // the activity stays open on the ended state; any exception is only printed.
                try {
                    maskLayout.setVisibility(View.VISIBLE);
                    maskLayout.endLive(message);
                    quitLive(false);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onSendMsgClick(String msg) {

                Gson gson = new Gson();
                // Rebuilds the signed-in user from the JSON that Constants.getInfo returns, on
                // every send.
                LoginResult.CustomerInfoBean customerInfoBean = gson.fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
                List<String> memberList = new ArrayList<>();
                memberList.add(String.valueOf(customerInfoBean.getUserId()));
                // Asks for this user's own member record in the room's group, to check the mute
                // time before sending.
                V2TIMManager.getGroupManager().getGroupMembersInfo(mGroupId, memberList, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
                        if (v2TIMGroupMemberFullInfos != null && v2TIMGroupMemberFullInfos.size() > 0) {
                            V2TIMGroupMemberFullInfo v2TIMGroupMemberFullInfo = v2TIMGroupMemberFullInfos.get(0);
                            // The message is sent only when the first returned member is this
                            // user. An empty result drops the message with no feedback; onError
                            // tells the user the send failed.
                            if (v2TIMGroupMemberFullInfo.getUserID().equals(String.valueOf(customerInfoBean.getUserId()))) {

                                // When compareDate returns true for the muteUntil time, the user
                                // is treated as muted: a toast is shown and the message is
                                // dropped.
                                if (DateUtils.compareDate(v2TIMGroupMemberFullInfo.getMuteUntil())) {
                                    ToastCenter.init().showCenter("您已被禁言,无法发送");
                                    return;
                                }

                                chatFragment.sendMsg(msg);


                            }
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        ToastCenter.init().showCenter("发送失败，请重试");
                    }
                });

            }

            @Override
            public void onProductClick(String commodityId, String name) {

                startProDetailActivity(commodityId, name);

            }

            @Override
            public void onProButtonClick() {

                if (mShopList != null && mShopList.size() > 0) {
                    BPSDK.getInstance().track(LiveActivity.this,"live_list_click");
                    // The dialog gets flvUrl so a product opened from it can carry the stream
                    // path.
                    ShopListDialog dialog = DialogUtils.getInstance().getShopListDialog(flvUrl);
                    dialog.setList(mShopList);
                    dialog.show(getSupportFragmentManager(), null);
                }
            }

            @Override
            public void onLikeClick() {

                // Uses the live id from the intent, while enterLive asks with the id from the
                // returned LiveBean.
                mLivePresenter.getLike(mLiveId, mGroupId);
            }
        });


        // The empty page's callback closes the whole activity.
        noFragment.setOnNoFragListener(() -> quitLive(true));


        maskLayout.setOnBtnClickListener(new LiveMaskLayout.OnBtnClickListener() {
            @Override
            public void onRefreshClick() {

                // Retries entry with the same live id that initData read.
                mLivePresenter.getEnterLive(mLiveId);
            }

            @Override
            public void onCloseCLick() {

                quitLive(true);
            }
        });

        // initData sets this player's listener, so initView must run before initData.
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setPlayerView(mVideoView);


    }

    public void leaveLiveRoom(){
        mLivePresenter.getLeaveLive(mLiveId);
    }
    @Override
    public void initData() {

        // Defaults to 0 when the intent has no "liveId" extra.
        mLiveId = this.getIntent().getIntExtra("liveId", 0);
        mLivePresenter = new LivePresenter(this, this);
        mLivePresenter.getEnterLive(mLiveId);


        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle bundle) {

                // A disconnect or an end of stream marks the mask as broken off and stops playback
                // while keeping the last frame. A reconnect warning marks it as a temporary break
                // and keeps the player running. The first full video frame hides the mask.
                switch (i) {
                    case TXLiveConstants.PLAY_ERR_NET_DISCONNECT://断网了
                    case TXLiveConstants.PLAY_EVT_PLAY_END://播放结束
                        maskLayout.breakOff(false);
                        if (mLivePlayer != null) {
                            mLivePlayer.stopPlay(false); // true 代表清除最后一帧画面
                        }
                        break;
                    case TXLiveConstants.PLAY_WARNING_RECONNECT://网络闪断，请检查您的网络状况

                        maskLayout.breakOff(true);

                        break;
                    case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME://接收第一个视频帧，彻底加载出来
                        // The view may already be unbound when the player reports this event.
                        if (maskLayout == null) {
                            return;
                        }
                        // Hides the mask 1000 ms after the first frame, on the looper of the
                        // thread that created this Handler; run checks the mask again because the
                        // view can go away within that second.
                        Handler mHandler = new Handler();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (maskLayout == null) {
                                    return;
                                }
                                maskLayout.setVisibility(View.GONE);
                            }
                        }, 1000);
                        break;
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });


    }


    @Override
    public void onPause() {
        super.onPause();
        // Player pause and resume follow the activity lifecycle.
        mLivePlayer.pause();
    }


    @Override
    public void onResume() {
        super.onResume();
        mLivePlayer.resume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Leaves the group and releases the player and video view when the activity is destroyed.
        quitLive(true);

        BPSDK.getInstance().endTrack("live_view");
    }

    @Override
    public void enterLive(LiveBean liveBean) {

        // A missing bean or empty path returns at once, so the mask keeps refreshing and its
        // refresh button can retry.
        if (liveBean == null || TextUtils.isEmpty(liveBean.getLivePath())) {

            return;
        }

        maskLayout.stopRefresh();


        mGroupId = liveBean.getGroupId();

        maskLayout.bindData(liveBean.getAnchorName(),liveBean.getAnchorAvatar(),liveBean.getBackgroundPic());

        flvUrl = liveBean.getLivePath(); // 腾讯云视频地址
        // Live FLV playback of the path the server returned.
        mLivePlayer.startPlay(flvUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);

        chatFragment.bindData(liveBean);

        // The returned products arrive later through showShopList.
        mLivePresenter.getShopList(liveBean.getDefaultStoreId(), liveBean.getLiveId());

        // Seeds the member and like counts from the entry response before getLike refreshes them.
        chatFragment.bindLike(liveBean.getMemberNum(), liveBean.getLikeNum());

        mLivePresenter.getLike(liveBean.getLiveId(), liveBean.getGroupId());

    }

    @Override
    public void onLikeSuccess(int memberCount) {

    }

    @Override
    public void enterLiveError(String errorType, String errorContent) {

        // The error type is not used; the content is shown as a long toast, and the mask stays
        // visible so its refresh and close buttons remain reachable.
        ToastCenter.init().defaultLongShow(errorContent);
        maskLayout.setVisibility(View.VISIBLE);
        maskLayout.stopRefresh();
    }

    @Override
    public void leaveLive() {

        quitLive(true);
    }

    @Override
    public void showShopList(CommondEntity commondEntity) {

        // Replaces the stored list; the product button hands whatever is stored at tap time to a
        // new dialog.
        this.mShopList = commondEntity.getCommodities();
    }

    @Override
    public void onLiveConfigSuccess(LiveConfigBean liveConfigBean) {
        // The config goes straight back to the presenter to set up the live SDK.
        mLivePresenter.initLiveSDK(liveConfigBean);

    }

    /**
     * With false the activity stays open (the end-of-live path); with true it also finishes unless
     * it is already finishing. The group is left with no callback, so the outcome of quitGroup is
     * ignored.
     */
    private void quitLive(boolean isExitLivingRoom) {

        if (!TextUtils.isEmpty(mGroupId)) {
            V2TIMManager.getInstance().quitGroup(mGroupId, null);
        }
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(false); // true 代表清除最后一帧画面
        }

        if (mVideoView != null) {
            mVideoView.onDestroy();
        }

        if (isExitLivingRoom && !isFinishing()) {
            finish();

        }
    }

    /**
     * Maps a pushed commodity to a store commodity and opens its detail page. For example, store
     * "12" and commodity "345" send [12] and [345], and a reply of [9876] opens detail with
     * storeCommodityId "9876". A non-numeric store or commodity id makes parseInt throw
     * NumberFormatException.
     */
    private void startProDetailActivity(String commodityId, String commodityName) {
        List<Integer> storeIds = new ArrayList<>();
        storeIds.add(Integer.parseInt(Constants.getStoreId()));
        List<Integer> commodityIds = new ArrayList<>();
        commodityIds.add(Integer.parseInt(commodityId));
        NetFactory.SERVICE_API
                .getGoodsIdSwitchStoreId(new GoodsStoreModule(storeIds, commodityIds))
                .subscribe(new SuccessObserver<List<Long>>() {
                    @Override
                    public void onSuccess(List<Long> longs) {
                        // Only the first returned id is used; an empty reply means the current
                        // store lacks the product.
                        if (longs != null && longs.size() > 0) {
                            HashMap<String, Object> map = MapFactory.ofObjectMap();
                            map.put("商品名称", commodityName);
                            BPSDK.getInstance().track(LiveActivity.this, "live_goods-push_click", map);
                            Intent intent = new Intent();
                            intent.setClass(LiveActivity.this, ProDetailsActivity.class);
                            intent.putExtra("storeCommodityId", "" + longs.get(0));
                            intent.putExtra("livePath", flvUrl);
                            startActivity(intent);
                        } else {
                            ToastCenter.init().showCenter("该门店没有此商品");
                        }
                    }
                });
    }
}
