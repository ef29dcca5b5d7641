/*
 * Loads and refreshes the points page for an IntegralContact.View: explanation text, prize
 * visibility, decoration picture, points config, sign-in records and the task list. Each comes
 * from a NetFactory service call whose success callback hands the result to the view. A first load
 * through getData fetches the decoration picture, then the config, and only a successful config
 * request goes on to sign records and tasks. The activity and channelId fields are filled by
 * getData and reused by sign to reload the page, so getData has to run before sign succeeds.
 */
package app.zalletix.zpage.integral.presenter;

import android.app.Activity;

import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.IntegralConfigEntity;
import app.zalletix.entity.resulte.IntegralSignEntity;
import app.zalletix.entity.resulte.IntegralTaskListEntity;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.integral.IntegralTaskDataHelper;
import app.zalletix.zpage.integral.contact.IntegralContact;
import app.draleria.bussinessutils.utils.MapFactory;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralPresenter extends BaseNPresenter implements IntegralContact.Presenter {

    private IntegralContact.View view;
    private String channelId;
    private Activity activity;

    /**
     * Keeps only the view; the activity field stays null until getData sets it.
     */
    public IntegralPresenter(IntegralContact.View view, RxAppCompatActivity activity) {
        this.view = view;
    }


    @Override
    public void getExplainData(String channelId, Activity activity) {
        NetFactory.SERVICE_API.getExplainConfig(channelId)
                .subscribe(new BDialogObserver<String>(this, activity) {
                    @Override
                    public void onSuccess(String data) {
                        view.dealExplainData(data);
                    }
                });
    }

    @Override
    public void getInteralPrizeIsShow() {
        HashMap<String, Object> intMap = MapFactory.ofObjectMap();
        // The channel comes from Constants here, not from the channelId handed to getData.
        intMap.put("channelId", Constants.getChannelId());
        NetFactory.SERVICE_API.getInteralPrizeIsShow(intMap)
                .subscribe(new BSuccessObserver<Boolean>(this) {
                    @Override
                    public void onSuccess(Boolean data) {
                        view.onGetInteralPrizeIsShow(data);
                    }
                });
    }

    @Override
    public void getData(Activity activity, String channelId, boolean isReQuest) {
        // Stored so that sign can later repeat the load with the same activity and channel.
        this.activity = activity;
        this.channelId = channelId;
        // A first load waits for the decoration picture request. getClassifyAdPic calls back from
        // both onSuccess and onFail, and the flag it passes is ignored here. A reload skips the
        // picture.
        if (!isReQuest) {
            getClassifyAdPic(b -> {
                realGetData(activity, channelId, false);
            });
        } else {
            realGetData(activity, channelId, true);
        }

    }

    private void realGetData(Activity activity, String channelId, boolean isReQuest) {
        NetFactory.SERVICE_API.getIntegralConfig(channelId)
                .subscribe(new BDialogObserver<IntegralConfigEntity>(this, activity, !isReQuest) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // When the config request fails the view gets an empty state, and sign
                        // data and tasks are not requested.
                        view.empty(e);
                    }

                    @Override
                    public void onSuccess(IntegralConfigEntity configEntity) {
                        view.dealConfig(configEntity, isReQuest);
                        // Sign records and tasks are requested only after the config has reached
                        // the view.
                        getSignData();
                        getIntegralTask();
                    }

                    @Override
                    protected boolean onFail(String errCode, String errMsg) {
                        return false;
                    }
                });

    }

    @Override
    public void getSignData() {
        NetFactory.SERVICE_API.getIntegralSign(Constants.getChannelId())
                .subscribe(new BSuccessObserver<List<IntegralSignEntity>>(this) {
                    @Override
                    public void onSuccess(List<IntegralSignEntity> data) {
                        view.onResultSign(data);
                    }
                });
    }

    @Override
    public void sign(BaseObserver<Boolean> object) {
        NetFactory.SERVICE_API.sign(Constants.getChannelId())
                .subscribe(new SuccessObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // A null observer is allowed; the reload below still runs.
                        if (object != null) {
                            object.onNext(true);
                        }
                        // Reloads with isReQuest true, so config, sign records and tasks are
                        // fetched again but the decoration picture is not.
                        getData(activity,channelId,true);
                    }
                });
    }

    public void getClassifyAdPic(Consumer<Boolean> onNext) {
        NetFactory.SERVICE_API_2.getAdPageFormIntegral(MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelId(),"40")
                .subscribe(new BSuccessObserver<BaseResultEntity<DecorationEntity>>(this) {

                    @Override
                    public void onSuccess(BaseResultEntity<DecorationEntity> data) {
                        // With no decoration payload the view is not told, but the callback below
                        // still fires.
                        if(data.getData()!=null) {
                            view.onAdPicSuccess(data.getData());
                        }
                        // Exceptions thrown by the callback are printed rather than passed back
                        // into the observer.
                        try {
                            onNext.accept(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected boolean onFail(String errCode, String errMsg) {
                        try {
                            onNext.accept(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The callback learns of the failure first, then the base handling decides
                        // the returned value.
                        return super.onFail(errCode, errMsg);
                    }
                });
    }

    /**
     * 请求积分任务列表
     */
    private void getIntegralTask() {
        Map<String, String> map = new HashMap<>();
        // Needs a logged-in user, because the customer number is read from the current user info.
        map.put("customerNo", LoginManager.getInstance().getUserInfo().getCustomerNo());
        map.put("channelNo", MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelNo());
        map.put("pageIndex", "1");
        // 2147483647 is Integer.MAX_VALUE, so the whole task list comes back as page 1.
        map.put("pageSize", "2147483647");
        NetFactory.SERVICE_API.integralTasks(map)
                .subscribe(new BSuccessObserver<IntegralTaskListEntity>(this) {
                    @Override
                    public void onSuccess(IntegralTaskListEntity data) {
                        // Only the list part of the response goes to the view.
                        view.integralTask(data.getList());
                    }
                });
    }

    /**
     * 积分前往任务加积分
     */
    public void integralTaskGoComplete() {
        Map<String, String> params = new HashMap<>();
        String integralAwardNo = IntegralTaskDataHelper.Companion.getInstance().getIntegralAwardNo();
        // Without an award number the key is left out of the request.
        if (integralAwardNo != null) {
            params.put("integralAwardNo", integralAwardNo);
        }
        params.put("channelNo", MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelNo());
        NetFactory.SERVICE_API_2.integralTaskGoComplete(params)
                .subscribe(new BSuccessObserver<BaseResultEntity<String>>(this) {

                    @Override
                    public void onSuccess(BaseResultEntity<String> data) {
                        // On success the task list is fetched again so the view shows the current
                        // task state.
                        getIntegralTask();
                    }


                });

    }
}
