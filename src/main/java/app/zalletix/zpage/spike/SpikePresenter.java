package app.zalletix.zpage.spike;

import android.content.Context;
import android.text.TextUtils;

import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.ProductEntity;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.PromotionEntity;
import app.zalletix.remote.NetFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Loads the sessions of the flash-sale pages and hands them to the SpikeContract.View.
 */
public class SpikePresenter extends BaseNPresenter {

    /** A group of promotions (CMS groupType 32) is asked for by its group ids. */
    private static final int GROUP_TYPE_GROUP = 32;

    private final SpikeContract.View mView;
    private final Context mContext;

    public SpikePresenter(SpikeContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    /**
     * 活动列表（秒杀页签）
     *
     * @param groupType    32: ids are group ids, otherwise promotion ids
     * @param promotionIds comma separated ids
     * @param status       the status asked for; empty asks for all
     * @param type         the promotion type ("5" 秒杀)
     */
    public void getPromotionList(int groupType, String promotionIds, String status, String type) {
        HashMap<String, Object> map = new HashMap<>();
        if (groupType == GROUP_TYPE_GROUP) {
            map.put("groupIds", promotionIds);
        } else {
            map.put("promotionIds", promotionIds);
        }
        map.put("storeId", Constants.getStoreId());
        map.put("channelId", Constants.getChannelId());
        map.put("pageIndex", 1);
        map.put("pageSize", 100);
        map.put("opType", 4);
        if (!TextUtils.isEmpty(status)) {
            map.put("status", status);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        mView.showLoadingDialog();
        NetFactory.SERVICE_API.getPromotionList(map)
                .subscribe(new BSuccessObserver<ProductEntity<PromotionEntity>>(this) {
                    @Override
                    protected void onSuccess(ProductEntity<PromotionEntity> entity) {
                        mView.hintLoadingDialog();
                        List<PromotionEntity> list = entity == null ? null : entity.getList();
                        mView.dealPromotionList(list == null ? new ArrayList<>() : list);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return false;
                    }
                });
    }

    /**
     * 按开始时间段的秒杀场次
     *
     * @param groupType    32: ids are group ids, otherwise promotion ids
     * @param type         the promotion type ("5" 秒杀)
     * @param promotionIds comma separated ids, or empty for every session of the store
     * @param activeType   1 all sessions of the store, -1 only the ids given
     */
    public void getSpikePromotionList(int groupType, String type, String promotionIds, int activeType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("storeId", Constants.getStoreId());
        map.put("channelId", Constants.getChannelId());
        LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
        if (userInfo != null) {
            map.put("customerId", userInfo.getCustomerId());
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (!TextUtils.isEmpty(promotionIds)) {
            List<String> ids = Arrays.asList(promotionIds.split(","));
            if (groupType == GROUP_TYPE_GROUP) {
                map.put("groupIds", ids);
            } else {
                map.put("promotionIdList", ids);
            }
        }
        map.put("activeType", activeType);
        mView.showLoadingDialog();
        NetFactory.SERVICE_API.getSpikePromotion(map)
                .subscribe(new BSuccessObserver<List<PromotionEntity>>(this) {
                    @Override
                    protected void onSuccess(List<PromotionEntity> list) {
                        mView.hintLoadingDialog();
                        mView.dealPromotionList(list == null ? new ArrayList<>() : list);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return false;
                    }
                });
    }
}
