/*
 * Keeps the store matched on the home page, together with the delivery and self-pickup config ids
 * taken from it, and persists it through SpManager. getSaveMatcherStoreInfo reloads the saved
 * store when memory is empty, and the other store-based getters call it first, so their values
 * come from the saved store even after a restart. The channel getters fall back to app-level
 * values when no store is known.
 */
package app.zalletix.common;

import android.text.TextUtils;

import app.zalletix.R;
import app.zalletix.entity.resulte.HomePageEntity;

/**
 * 当前匹配门店的信息：首页匹配到门店后 saveMatchedStore 保存（同时写入 SpManager，下次启动读回），
 * 结算、购物车、积分等请求从这里取门店、渠道和配送配置。
 * Java 中通过 MatchedStoreInfoHelper.Companion.getINSTANCE() 取得，Kotlin 中为 MatchedStoreInfoHelper.INSTANCE。
 */
public class MatchedStoreInfoHelper {

    /**
     * INSTANCE and Companion.getINSTANCE() return this same object.
     */
    public static final MatchedStoreInfoHelper INSTANCE = new MatchedStoreInfoHelper();
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public MatchedStoreInfoHelper getINSTANCE() {
            return INSTANCE;
        }
    }

    private HomePageEntity.MatchedStore matchedStore;

    /**
     * 同城配送的配送配置id，结算页选择地址后可以改写
     */
    private String deliveryConfigId;

    /**
     * 自提的配送配置id
     */
    private String selfPickConfigId;

    private MatchedStoreInfoHelper() {
    }

    /**
     * 保存的匹配门店；内存中没有时从 SpManager 读取，都没有时为 null
     */
    public synchronized HomePageEntity.MatchedStore getSaveMatcherStoreInfo() {
        // While memory holds no store, every call retries the SpManager read. Once a store is in
        // memory, it is not read again.
        if (matchedStore == null && SpManager.getInstance() != null) {
            matchedStore = SpManager.getInstance().getCurrentStore();
            if (matchedStore != null) {
                applyConfigIds(matchedStore);
            }
        }
        return matchedStore;
    }

    /**
     * 保存匹配到的门店（null 清除）
     */
    public synchronized void saveMatchedStore(HomePageEntity.MatchedStore store) {
        matchedStore = store;
        // Clearing wipes both config ids and the persisted copy, so a later read cannot reload the
        // old store.
        if (store == null) {
            deliveryConfigId = null;
            selfPickConfigId = null;
            if (SpManager.getInstance() != null) {
                SpManager.getInstance().removeCurrentStore();
            }
            return;
        }
        applyConfigIds(store);
        if (SpManager.getInstance() != null) {
            SpManager.getInstance().keepCurrentStore(store);
        }
    }

    /**
     * 门店所属渠道编号；没有匹配门店时用应用自身的渠道编号
     */
    public String getChannelNo() {
        // A null or empty channelNo on the store also falls back to the easy_channel_no string
        // resource.
        HomePageEntity.MatchedStore store = getSaveMatcherStoreInfo();
        if (store != null && !TextUtils.isEmpty(store.getChannelNo())) {
            return store.getChannelNo();
        }
        return App.getContext().getString(R.string.easy_channel_no);
    }

    /**
     * 门店所属渠道id；没有匹配门店时用缓存的渠道id
     */
    public String getChannelId() {
        HomePageEntity.MatchedStore store = getSaveMatcherStoreInfo();
        if (store != null && !TextUtils.isEmpty(store.getChannelId())) {
            return store.getChannelId();
        }
        return Constants.getChannelId();
    }

    public String getDeliveryConfigId() {
        // Called for its side effect: if memory is empty, it loads the saved store and its config
        // ids.
        getSaveMatcherStoreInfo();
        return deliveryConfigId;
    }

    public void setDeliveryConfigId(String deliveryConfigId) {
        // An override set while no store is in memory is replaced when a later getter loads the
        // saved store and reapplies its ids.
        this.deliveryConfigId = deliveryConfigId;
    }

    public String getSelfPickConfigId() {
        getSaveMatcherStoreInfo();
        return selfPickConfigId;
    }

    public void setSelfPickConfigId(String selfPickConfigId) {
        this.selfPickConfigId = selfPickConfigId;
    }

    private void applyConfigIds(HomePageEntity.MatchedStore store) {
        // A missing config gives null. Otherwise the config id is stored as a string, so 12
        // becomes "12".
        deliveryConfigId = store.getDeliveryConfig() == null ? null : String.valueOf(store.getDeliveryConfig().getConfigId());
        selfPickConfigId = store.getSelfPickConfig() == null ? null : String.valueOf(store.getSelfPickConfig().getConfigId());
    }
}
