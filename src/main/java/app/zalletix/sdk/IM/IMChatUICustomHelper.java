/*
 * Customizes the mobileim SDK chat page: bubble backgrounds, rounded images, and a cached title
 * bar with the guide's name, a call button, a store button and a distance label. onActivityCreated
 * registers on EventBus, keeps the fragment, marks the chat page as open and asks the server for
 * the guide's auto-reply state, showing an offline dialog when it is on. getCustomTitleView picks
 * the guide from the order session or the normal session; when neither applies, it fetches the
 * guide by the id in the conversation. The phone number travels through the "guider_phone"
 * preference, and isGettingMobile marks a pending lookup that the call button waits on before
 * callGuider reads it. Any ImMessageEvent closes the page, and onDestory unregisters and dismisses
 * the call dialog.
 */
package app.zalletix.sdk.IM;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.App;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.model.logic.helper.ActivityContextHelper;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.customView.CallConfirmDialog;
import app.zalletix.view.customView.ConfirmDialog;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.lib.presenter.conversation.P2PConversation;
import com.android.volley.VolleyError;
import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.permission.PermissionCallBack;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.framework.model.prefs.SharedPrefUtil;
import com.u1city.businessframe.common.permission.PermissionManager;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.net.Logger;
import com.u1city.module.net.ResultCallback;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class IMChatUICustomHelper extends IMChattingPageUI {
    private static final String TAG = IMChatUICustomHelper.class.getName();

    /**
     * Built on the first getCustomTitleView call and returned as-is afterwards, so the title logic
     * and its listeners run once per helper instance.
     */
    private View titleView;
    /**
     * True only when the page was not opened from an order and the session guide had id 0; the
     * back button then resets the session guide to an empty GuideBean.
     */
    private boolean isFromSysMessage;
    /**
     * Guide behind the store and phone buttons, taken from the session or from the getGuiderInfo
     * response; while null, the store button does nothing.
     */
    private GuideBean mGuideBean;
    /**
     * Set in onActivityCreated; onEvent uses it to reach the activity it must finish.
     */
    private Fragment fragment;
    /**
     * Created once in callGuider and reused, so its title and dial target keep the first phone
     * number seen.
     */
    private CallConfirmDialog confirmDialog;
    /**
     * Volatile because the call button's worker thread polls it while the network callbacks clear
     * it; true means a phone lookup is still running.
     */
    private volatile boolean isGettingMobile = false;
    public IMChatUICustomHelper(Pointcut pointcut) {
        super(pointcut);
    }

    /**
     * 自定义接收文本消息的气泡样式id
     */
    @Override
    public int getLeftTextMsgBackgroundResId() {
        return R.drawable.img_im_guider_bg;
    }

    /**
     * 自定义发送文本消息的气泡样式id
     */
    @Override
    public int getRightTextMsgBackgroundResId() {
        return R.drawable.img_im_customer_solid_bg;
    }

    /**
     * 自定义接收图片消息的气泡样式id
     */
    @Override
    public int getLeftImageMsgBackgroundResId() {
        return R.drawable.img_im_guider_bg;
    }

    /**
     * 自定义发送图片消息的气泡样式id
     */
    @Override
    public int getRightImageMsgBackgroundResId() {
        return R.drawable.img_im_customer_bg;
    }

    /**
     * 自定义接收地理位置消息的气泡样式id
     */
    @Override
    public int getLeftGeoMsgBackgroundResId(YWConversation conversation) {
        return R.drawable.img_im_guider_bg;
    }

    /**
     * 自定义发送地理位置消息的气泡样式id
     */
    @Override
    public int getRightGeoMsgBackgroundResId(YWConversation conversation) {
        return R.drawable.img_im_customer_bg;
    }

    /**
     * whether chatting images get rounded corners
     */
    @Override
    public boolean needRoundChattingImage() {
        return true;
    }

    /**
     * get img round radius in dps
     */
    @Override
    public float getRoundRadiusDps() {
        // Radius in dp applied to chat images, since needRoundChattingImage returns true.
        return 10;
    }

    /**
     * 自定义接收自定义消息的气泡样式id
     */
    @Override
    public int getLeftCustomMsgBackgroundResId(YWConversation conversation) {
        return R.drawable.img_im_guider_bg;
    }

    /**
     * 自定义发送自定义消息的气泡样式id
     */
    @Override
    public int getRightCustomMsgBackgroundResId(YWConversation conversation) {
        return R.drawable.img_im_customer_bg;
    }

    /**
     * if needHide TitleView
     */
    @Override
    public boolean needHideTitleView(Fragment fragment, YWConversation conversation) {
        return false;
    }

    @Override
    public boolean onImagePreviewTitleButtonClick(Fragment fragment, YWMessage message) {
        return false;
    }

    /**
     * Runs on the main thread at priority 1; any ImMessageEvent closes this chat page and stops
     * further events, and it does nothing until onActivityCreated has stored the fragment.
     */
    @Subscribe(priority=1,threadMode = ThreadMode.MAIN)
    public void onEvent(ImMessageEvent event) {
        Logger.debug("IMonEvent:"+event.getPayload());
        if (fragment != null) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
            // Guarded because onDestory unregisters too, and either may run first.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState, Fragment fragment, YWConversation conversation) {
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.fragment = fragment;
        // Flags the chat page as open on the shared ImManager before the auto-reply request
        // starts.
        ImManager.getInstance().setInChatPage(true);
        Logger.debug("IMonEvent create");
        // The IS_FROM_ORDER extra, false by default, picks the order guide or the normal guide for
        // the auto-reply lookup; it runs before the SDK's own onActivityCreated.
        getGuiderAutoReplyMessage(fragment, fragment.getActivity().getIntent().getBooleanExtra("IS_FROM_ORDER",false));
        super.onActivityCreated(savedInstanceState, fragment, conversation);
    }

    @Override
    public View getCustomTitleView(Fragment fragment, Context context, LayoutInflater inflater, YWConversation conversation) {
        if (titleView != null) {
            return titleView;
        } else {
            // Same extra as in onActivityCreated; it decides which session guide, contact name, IM
            // mode and phone source the title uses.
            final boolean isFromOrder = fragment.getActivity().getIntent().getBooleanExtra("IS_FROM_ORDER",false);
            titleView = inflater.inflate(R.layout.title_im, null);
            final TextView tvTitle = (TextView) titleView.findViewById(R.id.tv_title);
            ImageButton ibBack = (ImageButton) titleView.findViewById(R.id.ibt_back);
            ImageView phone = (ImageView)titleView.findViewById(R.id.title_im_phone_iv);
            final ImageView store = (ImageView)titleView.findViewById(R.id.title_im_store_iv);

            GuideBean guideBean;
            if (isFromOrder) {
                guideBean = AppSession.getOrderGuideBean();
            } else {
                guideBean = AppSession.getGuideBean();
            }
           // A normal chat with guide id 0 has no guide in the session, so the guide is read from
           // the conversation id instead.
           if (!isFromOrder&&guideBean.getGuiderId() == 0) {
                isFromSysMessage = true;
                String uId = "";
                // The id must split on "_" into exactly two parts, the second being the guide id:
                // "abc_123" gives 123; any other shape sends no request and leaves the title text
                // empty.
                if (((P2PConversation)conversation).getId().split("_").length == 2) {
                    uId = ((P2PConversation) conversation).getId().split("_")[1];
                    ApiManager.getInstance().getGuiderInfo(NumberParser.toInt(uId), new HttpCallback(fragment) {
                        @Override
                        public void onSuccess(ApiResponse response) throws Exception {
                            GuideBean guideBean = new JsonParser<GuideBean>().parse(response.getData(), GuideBean.class);
                            mGuideBean = guideBean;
                            // Buttons become visible only once a guide was parsed; a null result
                            // leaves mGuideBean null and the store button inert.
                            if (mGuideBean != null) {
                                phone.setVisibility(View.VISIBLE);
                                store.setVisibility(View.VISIBLE);
                            }
                            // Releases a call-button thread that may be polling this flag.
                            isGettingMobile = false;
                            if (mGuideBean != null) {
                                // callGuider reads the number from this preference, not from
                                // mGuideBean.
                                SharedPrefUtil.put(App.getContext(), "guider_phone", mGuideBean.getGuiderPhone());
                            }
                            if (AppSession.isLogin()) {
                                if (guideBean != null) {
                                    // The fetched guide replaces the session guide, so later reads
                                    // such as getGuiderAutoReplyMessage see it.
                                    AppSession.setGuideBean(guideBean);
                                    ImClient.getInstance().switchToChatMode();

                                    ImClient imClient = ImClient.getInstance();
                                    String nickName = guideBean.getGuiderNick();
                                    // Name order: "在线客服" for a customer-service chat, else the
                                    // contact's non-empty show name, else the guide's nick; a
                                    // contact named "Ann" with nick "ann01" shows "Ann".
                                    if (fragment != null && ImManager.getInstance().isCustomerService(fragment)) {
                                        nickName = "在线客服";
                                    } else if (imClient.getContactInfo() != null) {
                                        ContactInfo info = imClient.getContactInfo();
                                        if (info.getShowName() != null && !info.getShowName().isEmpty()) {
                                            nickName = info.getShowName();
                                        }
                                    }

                                    tvTitle.setText(nickName);
                                }
                            }
                        }

                        // Failure is ignored: the title stays blank and the buttons keep their
                        // current visibility.
                        @Override
                        public void onFailure(int code) {

                        }
                    });
                }
            } else {
                // Order chats and normal chats with a known guide take their data from the session
                // at once, and only when logged in.
                if (AppSession.isLogin()) {
                    if (guideBean != null) {
                        mGuideBean = guideBean;
                        phone.setVisibility(View.VISIBLE);
                        store.setVisibility(View.VISIBLE);
                        ImClient imClient = ImClient.getInstance();
                        if (AppSession.isLogin()) {
                            // Order chats switch the IM client to order mode, others to chat mode,
                            // before the contact name is read.
                            if (!isFromOrder)
                                imClient.switchToChatMode();
                            else {
                                imClient.switchToOrderMode();
                            }
                        }
                        String nickName = guideBean.getGuiderNick();
                        if (ImManager.getInstance().isCustomerService(fragment)) {
                            nickName = "在线客服";
                        } else {
                            if (!isFromOrder) {
                                if (imClient.getContactInfo() != null) {
                                    ContactInfo info = imClient.getContactInfo();
                                    if (info.getShowName() != null && !info.getShowName().isEmpty()) {
                                        nickName = info.getShowName();
                                    }
                                }
                            } else {
                                // Order chats store the order guide's phone now, since the call
                                // button skips the wait for them.
                                SharedPrefUtil.put(App.getContext(), "guider_phone", mGuideBean.getGuiderPhone());
                                // Order chats title with the order contact's show name and skip
                                // the guide-nick fallback.
                                nickName = imClient.getOrderContactInfo().getShowName();
                            }
                        }

                        tvTitle.setText(nickName);
                    }
                }
            }

            // Back undoes the session state this page set up: an empty guide for a system-message
            // chat, a null order guide for an order chat; then the activity finishes.
            ibBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFromSysMessage) {
                        AppSession.setGuideBean(new GuideBean());
                    }
                    if (isFromOrder) {
                        AppSession.setOrderGuideBean((GuideBean) null);
                    }
                    fragment.getActivity().finish();
                }
            });

            store.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mGuideBean != null) {
                        // Store id is parsed from the guide's string value before opening the
                        // store detail; "guide_station_id" is then reset to 0.
                        int storeId = NumberParser.toInt(mGuideBean.getStoreId());
                        ActivityContextHelper.openStoreDetail((Activity) store.getContext(), storeId);
                        SharedPrefUtil.put(store.getContext(), "guide_station_id", 0);
                    }
                }
            });

            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A worker thread is used because the wait below may block; while a lookup
                    // runs it polls every 50 ms, then callGuider posts back to the UI thread.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            // Only normal chats wait; order chats copy the phone from mGuideBean
                            // instead.
                            if (!isFromOrder) {
                                while (isGettingMobile) {
                                    SystemClock.sleep(50);
                                }
                            } else if (mGuideBean != null) {
                                SharedPrefUtil.put(App.getContext(), "guider_phone", mGuideBean.getGuiderPhone());
                            }
                            callGuider(fragment);
                        }
                    }.start();

                }
            });

            // Overrides the earlier visibility: the phone button hides only for a customer-service
            // chat with no customer phone.
            if ((ImManager.getInstance().isCustomerService(fragment)) && (StringUtils2.isEmpty(IMStatus.getCustomerPhone()))) {
                phone.setVisibility(View.GONE);
            } else {
                phone.setVisibility(View.VISIBLE);
            }
            TextView distance = (TextView) titleView.findViewById(R.id.titel_im_distance_tv);
            // Distance comes from preferences, defaulting to "0米", and shows only when it differs
            // from that default and the chat is not customer service.
            String distanceStr = SharedPrefUtil.get(fragment.getActivity(), "distance", "0米");
            if (!distanceStr.equals("0米") && !ImManager.getInstance().isCustomerService(fragment)) {
                distance.setVisibility(View.VISIBLE);
                distance.setText(distanceStr);
            } else {
                distance.setVisibility(View.GONE);
            }
            if (!(isFromSysMessage&&isFromOrder)) {
                // A guide whose phone is already known stores it and clears the wait flag;
                // otherwise getGuiderMobile looks it up.
                if (mGuideBean != null && !StringUtils2.isEmpty(mGuideBean.getGuiderPhone())) {
                    isGettingMobile = false;
                    SharedPrefUtil.put(App.getContext(), "guider_phone", mGuideBean.getGuiderPhone());
                } else {
                    if (fragment != null) {
                        getGuiderMobile(fragment);
                    }
                }
            }
            return titleView;
        }
    }

    @Override
    public void onDestory() {
        // Dismissing the dialog here keeps it from outliving the chat activity.
        super.onDestory();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    private boolean isP2PChat(YWConversation conversation) {
        return conversation.getConversationType() == YWConversationType.P2P;
    }

    /**
     * Runs only for a logged-in user outside customer-service chats; the guide id becomes a string
     * by concatenation, 42 giving "42".
     */
    private void getGuiderAutoReplyMessage(Fragment fragment,boolean isFromOrder) {
        if (AppSession.isLogin() && !ImManager.getInstance().isCustomerService(fragment)) {
            String guiderId = "";
            if (isFromOrder) {
                guiderId += AppSession.getOrderGuideBean().getGuiderId();
            } else {
                guiderId += AppSession.getGuideBean().getGuiderId();
            }
            ApiManager.getInstance().getGuiderAutoReply(AppSession.getCustomerId(), guiderId, new HttpCallback(fragment, false, false) {
                @Override
                public void onSuccess(ApiResponse response) throws Exception {
                    int isAutoReply = response.getInt("isAutoReplyDuration");
                    final String autoReplyMessage = response.getString("autoReplyMessage");
                    final FragmentActivity activity = fragment.getActivity();
                    // Only isAutoReplyDuration == 1 shows the offline dialog; any other value or a
                    // failed call shows nothing.
                    if (isAutoReply == 1) {
                        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_guider_im_offline, null);
                        int defaultWidth = ScreenUtils.dip2px(activity, 290);
                        int confirmDialogWidth = defaultWidth;
                        // Width is 290 dp, or 5/6 of the screen on screens no wider than 300 dp;
                        // at density 2 a 540 px screen (under 600 px) gives 450 px.
                        if (ScreenUtils.getScreenWidth(activity) <= ScreenUtils.dip2px(activity, 300)) {
                            confirmDialogWidth = ScreenUtils.getScreenWidth(activity) * 5 / 6;
                        }
                        final ConfirmDialog dialog = new ConfirmDialog(activity, confirmDialogWidth);
                        dialog.setContentView(view);
                        dialog.show();

                        ImageView mGuiderHeadImg = (ImageView) view.findViewById(R.id.guider_im_offline_photo_tv);
                        TextView mGuiderNick = (TextView) dialog.findViewById(R.id.guider_im_offline_name_tv);

                        if (AppSession.isLogin()) {
                            String mGuideLogo;
                            // Logo and nick come from the same session guide, order or normal,
                            // that the request used.
                            if (!isFromOrder)
                                mGuideLogo = AppSession.getGuideBean().getGuiderLogo();
                            else {
                                mGuideLogo = AppSession.getOrderGuideBean().getGuiderLogo();
                            }
                            ImageLoader.getInstance().display(mGuideLogo, R.drawable.img_default_guider, mGuiderHeadImg);

                            StringUtils2.setText(mGuiderNick, !isFromOrder ? AppSession.getGuideBean().getGuiderNick() : AppSession.getOrderGuideBean().getGuiderNick());
                        }
                        TextView statusTv = (TextView) dialog.findViewById(R.id.guider_im_offline_status_tv);
                        String statusTvStr = "您的专职" + StoreUtils.getStoreName(fragment.getActivity()) + "正处于离线状态";
                        // The last four characters of the status text, "离线状态", are drawn in the
                        // main color.
                        statusTv.setText(SpanUtils.colorize(statusTvStr, fragment.getResources().getColor(R.color.main_color), statusTvStr.length() - 4, statusTvStr.length()));

                        TextView mAutoReplyMsgTv = (TextView) dialog.findViewById(R.id.guider_im_offline_auto_reply_tv);
                        // The server's auto-reply text is shown after the store name and "留言：".
                        StringUtils2.setText(mAutoReplyMsgTv, StoreUtils.getStoreName(fragment.getActivity()) + "留言：" + autoReplyMessage);

                        View mConfirmBtn = view.findViewById(R.id.guider_im_offline_confirm_btn);
                        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }

                }

                @Override
                public void onFailure(int code) {

                }
            });
        }

    }

    private void callGuider(final Fragment fragment) {
        final Activity activity = fragment.getActivity();
        // Posted to the UI thread because the phone button calls this from a worker thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final String phoneCopy;
                // Customer-service chats dial IMStatus's customer phone; other chats dial the
                // stored "guider_phone".
                if (ImManager.getInstance().isCustomerService(fragment)) {
                    phoneCopy = IMStatus.getCustomerPhone();
                } else {
                    phoneCopy = SharedPrefUtil.get(App.getContext(), "guider_phone");
                }

                // With no number the method stops; only guide chats show a toast, customer-service
                // chats stay silent.
                if (StringUtils2.isEmpty(phoneCopy)) {
                    if (!ImManager.getInstance().isCustomerService(fragment)) {
                        ToastUtils.show(activity, "~该导购还未留下联系电话");
                    }
                    return;
                }

                // The dialog and its listeners are built once, so the number in the title and in
                // the tel: URI is the first one seen.
                if (confirmDialog == null) {
                    confirmDialog = new CallConfirmDialog(activity);
                    confirmDialog.setCustomTitle("是否拨打" + phoneCopy);
                    confirmDialog.setKeepListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobclickAgent.onEvent(activity, "storePhoneEvent");
                            // Dialing needs CALL_PHONE; the dialog closes whether the permission
                            // is granted or refused.
                            PermissionManager.getInstance().requestPermission(activity, new PermissionCallBack() {
                                @Override
                                public void onSuccess(String permission) {
                                    StoreUtils.dialPhone(activity, Uri.parse("tel:" + phoneCopy));
                                    confirmDialog.dismiss();
                                }

                                @Override
                                public void onfail(String msg) {
                                    confirmDialog.dismiss();
                                }
                            }, Manifest.permission.CALL_PHONE);

                        }
                    });
                    // The confirm button only closes the dialog; dialing is tied to the keep
                    // button.
                    confirmDialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                }
                confirmDialog.show();

            }
        });

    }

    private void getGuiderMobile(final Fragment fragment) {
        // Customer-service chats need no guide lookup, so the flag is cleared at once and nothing
        // is sent.
        if (ImManager.getInstance().isCustomerService(fragment)) {
            isGettingMobile = false;
        } else {
            // Raised before the request so the call button waits for its result; it uses the
            // session guide's id.
            isGettingMobile = true;

            ApiManager.getInstance().getGuiderMobile(AppSession.getGuideBean().getGuiderId(), new ResultCallback(fragment) {
                @Override
                public void onSuccess(JSONObject response) {
                    isGettingMobile = false;
                    Logger.debug(TAG, "response:" + response);
                    ApiResponse resp = new ApiResponse(response);
                    // Only a successful response overwrites "guider_phone"; a failed one, a
                    // missing "mobile" key or a network error leaves the old value.
                    if (resp.isSuccess()) {
                        try {
                            SharedPrefUtil.put(App.getContext(), "guider_phone", resp.getString("mobile"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(VolleyError error) {
                    isGettingMobile = false;
                    Logger.debug(TAG, "error:" + error.getMessage());
                }
            });
        }
    }
}
