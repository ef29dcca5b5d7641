package app.zalletix.zpage.decoration;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.DecorationVideoRelationEntity;
import app.zalletix.remote.NetFactory;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Likes, plays and shares of decorated content (recipe pages, articles, videos). Each answer goes
 * to the callback given with the request: for a like, whether the server accepted it and the like
 * count it now reports (the old count is not reported back on failure, the callback gets null).
 */
public class DecorationLikePresenter extends BaseNPresenter {

    /**
     * 内容点赞: a like (or its withdrawal) of a decorated page.
     */
    public void setContentMarketingLike(String pageId, Function2<Boolean, String, Unit> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageId", pageId);
        like(params, callback);
    }

    /**
     * 视频点赞: a like of the video at videoUrl.
     */
    public void setVideoLike(String videoUrl, Function2<Boolean, String, Unit> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("videoUrl", videoUrl);
        like(params, callback);
    }

    private void like(HashMap<String, Object> params, Function2<Boolean, String, Unit> callback) {
        NetFactory.SERVICE_API_2.setLike(params)
                .subscribe(new SuccessObserver<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> entity) {
                        boolean success = entity != null && "0".equals(entity.getCode());
                        if (callback != null) {
                            callback.invoke(success, success ? entity.getData() : null);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        if (callback != null) {
                            callback.invoke(false, null);
                        }
                        return false;
                    }
                });
    }

    /**
     * Plays, likes and the customer's own like of a video.
     */
    public void getVideoRelationInfo(String videoUrl, Function1<DecorationVideoRelationEntity, Unit> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("videoUrl", videoUrl);
        NetFactory.SERVICE_API.getVideoRelationInfo(params)
                .subscribe(new SuccessObserver<DecorationVideoRelationEntity>() {
                    @Override
                    public void onSuccess(DecorationVideoRelationEntity entity) {
                        if (callback != null && entity != null) {
                            callback.invoke(entity);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // The counts stay as they are.
                        return true;
                    }
                });
    }

    /**
     * Counts one play of the video.
     */
    public void notifyVideoPlaying(String videoUrl) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("videoUrl", videoUrl);
        NetFactory.SERVICE_API_2.notifyVideoPlaying(params).subscribe(new SuccessObserver<BaseResultEntity<String>>() {
            @Override
            protected boolean onFail(String code, String message) {
                return true;
            }
        });
    }

    /**
     * Counts one share of the video.
     */
    public void notifyVideoShared(String videoUrl) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("videoUrl", videoUrl);
        NetFactory.SERVICE_API_2.notifyVideoShared(params).subscribe(new SuccessObserver<BaseResultEntity<String>>() {
            @Override
            protected boolean onFail(String code, String message) {
                return true;
            }
        });
    }
}
