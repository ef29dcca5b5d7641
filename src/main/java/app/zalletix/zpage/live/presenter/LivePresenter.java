package app.zalletix.zpage.live.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.CommondEntity;
import app.zalletix.entity.resulte.LiveBean;
import app.zalletix.entity.resulte.LiveConfigBean;
import app.zalletix.entity.resulte.MsgModule;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.live.contact.LiveContact;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.rtmp.TXLiveBase;

import java.util.HashMap;

/**
 * The live room's server calls: the live configuration, entering and leaving the room, its goods
 * and likes. Entering runs in two steps: getEnterLive asks for the configuration, the screen hands
 * it to initLiveSDK, which sets up the player licence and the IM SDK and then enters the room.
 * The player and IM SDKs are native; where they cannot start (no native library, as on a desktop
 * JVM) the room is not entered and the screen is told through enterLiveError.
 */
public class LivePresenter extends BaseNPresenter {

    private static final String TAG = "LivePresenter";

    private final LiveContact.View mView;
    private final Context mContext;
    private int mPendingLiveId;
    private boolean mSdkReady;

    public LivePresenter(LiveContact.View view, Context context) {
        this.mView = view;
        this.mContext = context.getApplicationContext();
    }

    /**
     * 进入直播间：先取直播配置，配置到达后由界面调用 initLiveSDK。
     */
    public void getEnterLive(int liveId) {
        mPendingLiveId = liveId;
        if (mSdkReady) {
            enterRoom(liveId);
            return;
        }
        NetFactory.SERVICE_API.getLiveConfig()
                .subscribe(new BSuccessObserver<LiveConfigBean>(this) {
                    @Override
                    protected void onSuccess(LiveConfigBean config) {
                        mView.onLiveConfigSuccess(config);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.enterLiveError("config", message);
                        return true;
                    }
                });
    }

    /**
     * Sets up the player licence and the IM SDK with the live configuration, then enters the room
     * asked for in getEnterLive.
     */
    public void initLiveSDK(LiveConfigBean config) {
        if (config == null) {
            mView.enterLiveError("config", "直播配置获取失败");
            return;
        }
        try {
            if (!TextUtils.isEmpty(config.getLicenceUrl())) {
                TXLiveBase.getInstance().setLicence(mContext, config.getLicenceUrl(), config.getLicenceKey());
            }
            int appId = TextUtils.isEmpty(config.getImAppId()) ? 0 : Integer.parseInt(config.getImAppId().trim());
            V2TIMSDKConfig sdkConfig = new V2TIMSDKConfig();
            sdkConfig.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_WARN);
            boolean ready = V2TIMManager.getInstance().initSDK(mContext, appId, sdkConfig, new V2TIMSDKListener() {
            });
            if (!ready) {
                mView.enterLiveError("sdk", "直播服务初始化失败");
                return;
            }
            mSdkReady = true;
        } catch (Throwable e) {
            // The SDKs load native code; without it there is no live room on this device.
            Log.w(TAG, "live SDK unavailable: " + e);
            mView.enterLiveError("sdk", "直播服务暂不可用");
            return;
        }
        enterRoom(mPendingLiveId);
    }

    private void enterRoom(int liveId) {
        MsgModule module = new MsgModule();
        module.setLiveId(String.valueOf(liveId));
        module.setStoreId(Constants.getStoreId());
        NetFactory.SERVICE_API.enterLive(module)
                .subscribe(new BSuccessObserver<LiveBean>(this) {
                    @Override
                    protected void onSuccess(LiveBean liveBean) {
                        mView.enterLive(liveBean);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.enterLiveError(code, message);
                        return true;
                    }
                });
    }

    /**
     * 离开直播间
     */
    public void getLeaveLive(int liveId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("liveId", liveId);
        NetFactory.SERVICE_API_2.leaveLive(map)
                .subscribe(new BSuccessObserver<BaseResultEntity>(this) {
                    @Override
                    protected void onSuccess(BaseResultEntity entity) {
                        mView.leaveLive();
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // The viewer leaves whatever the server says.
                        mView.leaveLive();
                        return true;
                    }
                });
    }

    /**
     * 直播间商品
     */
    public void getShopList(String storeId, String liveId) {
        MsgModule module = new MsgModule();
        module.setStoreId(storeId);
        module.setLiveId(liveId);
        NetFactory.SERVICE_API.commodities(module)
                .subscribe(new BSuccessObserver<CommondEntity>(this) {
                    @Override
                    protected void onSuccess(CommondEntity entity) {
                        if (entity != null) {
                            mView.showShopList(entity);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        return true;
                    }
                });
    }

    /**
     * 点赞
     */
    public void getLike(String liveId, String groupId) {
        MsgModule module = new MsgModule();
        module.setLiveId(liveId);
        module.setGroupId(groupId);
        module.setStoreId(Constants.getStoreId());
        NetFactory.SERVICE_API.getLike(module)
                .subscribe(new BSuccessObserver<Integer>(this) {
                    @Override
                    protected void onSuccess(Integer count) {
                        mView.onLikeSuccess(count == null ? 0 : count);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        return true;
                    }
                });
    }

    public void getLike(int liveId, String groupId) {
        getLike(String.valueOf(liveId), groupId);
    }
}
