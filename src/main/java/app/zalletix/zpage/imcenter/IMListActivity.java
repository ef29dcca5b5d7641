/*
 * Shows the RongIM conversation list and connects the SDK's global hooks to this screen. initView
 * registers a user-info provider, points the layout's conversation-list fragment at a list URI and
 * registers click and connection listeners. onDestroy clears those same three registrations. The
 * provider answers null at once and fills the SDK's cache later through requestUserInfo, which
 * fetches the user from the server and refreshes the cached UserInfo.
 */
package app.zalletix.zpage.imcenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.common.utils.CallServiceUtils;
import app.zalletix.entity.resulte.RongUserVo;
import app.zalletix.remote.NetFactory;

import butterknife.BindView;

import com.buried.point.BPSDK;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * 融云 消息列表
 */
public class IMListActivity extends BaseActivity {
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_service)
    LinearLayout ll_service;


    public static void start(Context context) {
        Intent starter = new Intent(context, IMListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands both the content layout and the default title bar layout to the base class's
        // two-layout setup.
        onCreate(savedInstanceState, R.layout.activity_imlist, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("消息");
        // 消息页面埋点
        BPSDK.getInstance().track(this, "message_view");

        ll_service.setOnClickListener(view -> CallServiceUtils.getInstance().startXiaoNengChat(IMListActivity.this));

        // The second argument asks RongIM to cache the UserInfo it receives, so info pushed
        // through refreshUserInfoCache is kept and reused by later rows.
        RongIM.setUserInfoProvider(
                new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(final String userId) { //根据userId 异步查询用户信息，查到后刷新融云 SDK 的缓存
                        requestUserInfo(userId);
                        // Returning null tells the SDK the info is not ready yet, so the row draws
                        // without name or avatar until the refresh from requestUserInfo arrives.
                        return null;
                    }
                },
                true);

        // The cast assumes the layout declares a MyConversationListFragment under this id; another
        // class throws ClassCastException, and a missing one gives null and fails at setUri.
        MyConversationListFragment conversationListFragment = (MyConversationListFragment) getSupportFragmentManager().findFragmentById(R.id.conversationlist);

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                // 设置会话列表界面 Activity 的 url
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话非聚合显示
                .build();
        conversationListFragment.setUri(uri);
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
                connectionStatus.getValue();
            }
        });

        // Every handler returns false, so the SDK still runs its default action; the click handler
        // only logs a tracking event first.
        RongIM.setConversationListBehaviorListener(new RongIM.ConversationListBehaviorListener() {
            @Override
            public boolean onConversationClick(Context context, View view, UIConversation conversation) {
                // 消息列表点击事件
                BPSDK.getInstance().track(IMListActivity.this, "message_customer_click");
                return false;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, UIConversation conversation) {
                return false;
            }

            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        // These RongIM setters are static and the anonymous listeners hold this activity, so
        // clearing them keeps a destroyed activity from being called back or kept alive.
        RongIM.setUserInfoProvider(null, true);
        RongIM.setConnectionStatusListener(null);
        RongIM.setConversationListBehaviorListener(null);
        super.onDestroy();
    }

    private void requestUserInfo(String userId) {
        NetFactory.SERVICE_API.getRongUSerInfo(userId).subscribe(new SuccessObserver<RongUserVo>() {
            @Override
            public void onSuccess(RongUserVo rongUserVo) {
                Log.e(TAG, "刷新用户信息~");
                // An empty avatar is replaced with a fixed default image address so Uri.parse gets
                // a usable value.
                if (TextUtils.isEmpty(rongUserVo.getVal().getAvatar())){
                    rongUserVo.getVal().setAvatar("http://img5.example/M00/C7/CD/rB8BW183rmGAZXm4AAAt2vaESas377.png");
                }
               // Every user gets the same display name "导购" whatever the server sent; only the
               // avatar comes from the response, and the id is the one the SDK asked for.
               UserInfo userInfo = new UserInfo(userId, "导购", Uri.parse(rongUserVo.getVal().getAvatar()));
                RongIM.getInstance().refreshUserInfoCache(userInfo);
            }
        });

    }
}
