/*
 * Shows the screen that follows payment for a group-buy order. A header holds the status text,
 * spec, countdown, member avatars and a rotating "someone joined" tip, and it sits above a
 * two-column grid. A share action sends a WeChat mini-program card for the group. The group number
 * arrives as an intent extra. After a three-second timer behind a loading indicator, getData asks
 * GroupDetailPresenter for the group detail, the group info, the grid data and the list of
 * joiners. The presenter answers through the GroupDetailContact.View callbacks, which fill the
 * header, cache the info bean and main picture for sharing, and start a Handler loop over the
 * joiners. onDestroy cancels the timer and the pending runnables.
 */
package app.zalletix.zpage.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.BmpCenter;
import app.zalletix.center.PictureDealCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.dialog.ShareResultToast;
import app.zalletix.entity.resulte.FightTogetherEntity;
import app.zalletix.entity.resulte.GroupDetailBean;
import app.zalletix.entity.resulte.GroupInfoBean;
import app.zalletix.sdk.ShareResponseCallBack;
import app.zalletix.sdk.WXProxy;
import app.zalletix.sdk.WxReqHelper;
import app.zalletix.zpage.groupbuy.adapter.PayGroupAdapter;
import app.zalletix.zpage.groupbuy.contact.GroupDetailContact;
import app.zalletix.zpage.groupbuy.presenter.GroupDetailPresenter;
import app.zalletix.zpage.order.group.activity.GroupOrderListActivity;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class PayGroupActivity extends BaseActivity implements GroupDetailContact.View {

    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_add)
    TextView add;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private WXProxy wxProxy;
    private ShareResultToast shareResultToast;
    private WxReqHelper wxReqHelper;
    //主图url
    private String picUrl;
    //orderGroupNo
    private String orderGroupNo;
    //  显示规格
    private TextView tvSpecifications;
    //小程序显示正在拼支付过的人
    private LinearLayout fightTogetherTips;
    private ImageView head;
    private TextView tip;
    //剩余时间
    private TextView tvEndTime;
    private TextView tvGo;
    //拼团中提示
    private LinearLayout llHint;
    private TextView tvHint;
    //拼团中第一个用户
    private LinearLayout mLlMember1;
    //拼团中第二个用户
    private LinearLayout mLlMember2;
    //主图bmp
    private Bitmap mainPicBmp;
    //订单的其它参数信息bean
    private GroupInfoBean infoBean;
    //拼团成功小程序显示
    private List<FightTogetherEntity> hasFightTogether;

    private GroupDetailPresenter groupDetailPresenter;
    private PayGroupAdapter payGroupAdapter;

    /**
     * Launches the screen for one group order; initData reads the number back under the same
     * "orderGroupNo" key.
     */
    public static void start(Context context, String orderGroupNo) {
        Intent intent = new Intent(context, PayGroupActivity.class);
        intent.putExtra("orderGroupNo", orderGroupNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_pay_group, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();

        // The title is the app name followed by "拼团" (group buy), and the right-hand title action
        // becomes a visible "分享" (share) button.
        title.setText(getResources().getString(R.string.app_name) + "拼团");
        add.setText("分享");
        add.setTextColor(getResources().getColor(R.color.tv_color_black));
        add.setVisibility(View.VISIBLE);

        wxProxy = WXProxy.getInstance();
        shareResultToast = new ShareResultToast(this);
        // WXProxy is a shared instance, so this callback is what turns the outcome of a dealShare
        // request into a success, failure or cancel toast.
        wxProxy.registerShareResponseCallBack(new ShareResponseCallBack() {
            @Override
            public void onSuccess() {
                shareResultToast.success();
            }

            @Override
            public void onFail(String message) {
                shareResultToast.fail();
            }

            @Override
            public void onCancel() {
                shareResultToast.cancel();
            }
        });
        wxReqHelper = new WxReqHelper();
    }

    @Override
    public void initData() {
        super.initData();

        orderGroupNo = getIntent().getStringExtra("orderGroupNo");
        picUrl = getIntent().getStringExtra("picUrl");

        // The presenter is built only when absent, so running initData again keeps the same
        // presenter and its state.
        if (groupDetailPresenter == null) {
            groupDetailPresenter = new GroupDetailPresenter(this);
        }

        // The adapter starts with no items; loadData in getData fills it later.
        payGroupAdapter = new PayGroupAdapter(null);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(payGroupAdapter);

        groupDetailPresenter.dealRecycle(recyclerView);
        // The header is inflated without a parent, and its views are kept in fields because later
        // callbacks and the tip loop write to them.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_pay_group, null);
        tvSpecifications = headerView.findViewById(R.id.tvSpecifications);
        fightTogetherTips = headerView.findViewById(R.id.fightTogetherTips);
        llHint = headerView.findViewById(R.id.llHint);
        head = headerView.findViewById(R.id.head);
        tip = headerView.findViewById(R.id.tip);
        tvEndTime = headerView.findViewById(R.id.tvEndTime);
        tvGo = headerView.findViewById(R.id.tvGo);
        tvHint = headerView.findViewById(R.id.textView3);

        tvGo.setOnClickListener((V) -> {
            // The button's action depends on its current text, which is set elsewhere (dealTime
            // receives tvGo). "继续逛逛" (keep browsing) posts an event asking for the main fragment
            // and closes this screen; any other text shares the group.
            if ("继续逛逛".equals(tvGo.getText().toString())){
                RxBus.getDefault().post(new ShoppingCartEvent().new ToMainFragment(true));
                finishAnimation();
            }else{
                dealShare();
            }
        });

        add.setOnClickListener((v) -> {
            dealShare();
        });

        headerView.findViewById(R.id.rlPlay).setOnClickListener((V) -> {
            groupDetailPresenter.dealPay(root, this);
        });

        headerView.findViewById(R.id.tvOrderSeeV).setOnClickListener((v) -> {
            startActivity(new Intent(this, GroupOrderListActivity.class), true);
        });

        mLlMember1 = headerView.findViewById(R.id.ll_member1);
        mLlMember2 = headerView.findViewById(R.id.ll_member2);

        // The header is attached only after every lookup and listener on it is set up.
        payGroupAdapter.setHeaderView(headerView);

        showLoading();
        // Observable.timer emits once after three seconds and then completes, so getData runs from
        // onCompleted; onError also calls it so the data is still requested if the timer fails.
        // The subscription is kept so onDestroy can cancel it.
        subscribe = Observable.timer(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).subscribe(new Observer<Long>() {
            @Override
            public void onCompleted() {
                getData();
            }

            @Override
            public void onError(Throwable e) {
                getData();
            }

            @Override
            public void onNext(Long aLong) {

            }
        });
    }

    /**
     * Closes the loading indicator and fires four independent presenter requests for the same
     * group number; each result comes back through its own View callback.
     */
    private void getData() {
        hintLoading();

        groupDetailPresenter.getGroupDetail(orderGroupNo);
        groupDetailPresenter.getGroupInfo(orderGroupNo);
        groupDetailPresenter.loadData(payGroupAdapter, llHint, this);
        groupDetailPresenter.getPerson(100);
    }

    private void dealShare() {
        String title;
        String path;

        if (infoBean == null) return;
        title = String.format("【仅剩%s个名额】我%s元拼了%s", infoBean.getNeedPeopleNum(), infoBean.getFinalPrice(), infoBean.getCommodityName());

        Map<String, Object> sharePath = new HashMap<>();
        sharePath.put("storeId", Constants.getStoreId());
        sharePath.put("commodityId", infoBean.getCommodityId());
        sharePath.put("storeCommodityId", infoBean.getStoreCommodityId());

        sharePath.put("isShare", true);
        sharePath.put("shareCustomerId", LoginManager.getInstance().getUserInfo().getCustomerId());
        sharePath.put("groupOrderNo", orderGroupNo);

        Gson gson = new Gson();
        // The mini-program page receives the map as JSON in the info query parameter; HashMap
        // gives no fixed key order in that JSON.
        path = "/pageGroup/sharePage/sharePage?info=" + gson.toJson(sharePath);

        // If the main bitmap has not arrived yet, mainPicBmp is still null when it is handed to
        // the request builder.
        SendMessageToWX.Req wxRequest = wxReqHelper.buildWXminiProgramObj(null, path, title, mainPicBmp);
        wxProxy.sendReq(wxRequest);
    }

    /**
     * The picUrl parameter shadows the field, which stays unchanged; the loaded bitmap is kept
     * only for use as the share thumbnail.
     */
    public void getMainBmp(RequestManager requestManager, String picUrl) {
        BmpCenter.getBmpByUrl(requestManager, picUrl, new BaseObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                super.onNext(bitmap);
                mainPicBmp = bitmap;
            }
        });
    }

    /**
     * State for the joiner-tip loop: showIndex is the entry on display, preTime is the wait in
     * milliseconds before each entry appears, and showTime is how long it stays before advancing.
     * A new entry therefore starts every 8 seconds: the first at 3 s, the next at 11 s.
     */
    private Handler handler = new Handler();
    private int showIndex = 0;
    private long showTime = 5000, preTime = 3000;
    private RequestOptions requestOptions;

    /**
     * The status text follows the counts. With needPeopleNum 0 the group is complete. Otherwise a
     * member list of size 1 means the user opened the group, and any larger list means they joined
     * one, e.g. needPeopleNum 1 with two members gives the joined text.
     */
    @Override
    public void groupDetailSuccess(GroupDetailBean detailBean) {
        if (detailBean != null) {
            if (detailBean.getNeedPeopleNum() == 0) {
                tvHint.setText("恭喜您拼团成功啦！");
            } else if (detailBean.getProcessGroupDetailVoList().size() == 1) {
                tvHint.setText("恭喜您开团成功啦！");
            } else {
                tvHint.setText("恭喜您参团成功啦！");
            }
            //  拼团规格
            groupDetailPresenter.dealSpec(tvSpecifications, detailBean.getSpecDesc());

            //  剩余时间和查看订单
            groupDetailPresenter.dealTime(this, detailBean.getEndTime(), detailBean.getNeedPeopleNum(), tvEndTime, tvGo);
            //  拼团中展示的用户头像和名字
            groupDetailPresenter.groupShow(this, detailBean.getNeedPeopleNum(), detailBean.getProcessGroupDetailVoList(), mLlMember1, mLlMember2);
        }
    }

    /**
     * Caches the bean that dealShare needs and starts loading the main picture through a Glide
     * manager bound to this activity.
     */
    @Override
    public void getGroupInfo(GroupInfoBean groupInfoBean) {
        if (groupInfoBean != null) {
            infoBean = groupInfoBean;
            //  主图
            getMainBmp(Glide.with(this), groupInfoBean.getCommodityUrl());
        }
    }

    /**
     * A new non-empty list restarts the loop from index 0. removeCallBack runs first so an earlier
     * loop cannot keep running alongside the new one. An empty or null list hides the tip row.
     */
    @Override
    public void showHasFightTogether(List<FightTogetherEntity> list) {
        if (!ListUtils.isEmpty(list)) {
            hasFightTogether = list;
            showIndex = 0;
            if (handler == null) {
                handler = new Handler();
            }
            removeCallBack();
            handler.postDelayed(showRunnable, preTime);
        } else {
            fightTogetherTips.setVisibility(View.GONE);
        }

    }

    /**
     * Cancels both runnables, which stops the loop wherever it is.
     */
    private void removeCallBack() {
        if (handler != null) {
            if (showRunnable != null) handler.removeCallbacks(showRunnable);
            if (hideRunnable != null) handler.removeCallbacks(hideRunnable);
        }
    }

    private Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            // If the index is out of range, nothing is shown and no follow-up is posted, which
            // ends the loop.
            if (hasFightTogether != null && showIndex < hasFightTogether.size()) {
                if (fightTogetherTips != null) {
                    fightTogetherTips.setVisibility(View.VISIBLE);
                }
                if (tip != null) {
                    tip.setText(hasFightTogether.get(showIndex).getName());
                }

                if (head != null) {
                    if (requestOptions == null) {
                        // The circle-crop options are created once and reused for every avatar.
                        requestOptions = PictureDealCenter.createCircle();
                    }
                    // Glide.with throws when the activity is already destroyed; catching it keeps
                    // the runnable from crashing the app.
                    try {
                        Glide.with(PayGroupActivity.this)
                                .load(hasFightTogether.get(showIndex).getImageUrl())
                                .apply(requestOptions).into(head);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (handler != null) {
                    handler.postDelayed(hideRunnable, showTime);
                }
            }
        }
    };

    /**
     * Despite its role in the cycle, this runnable leaves the tip visible. It advances to the next
     * entry, wrapping to 0 past the end (with 3 entries: 0, 1, 2, 0), and schedules the next show
     * after preTime.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (fightTogetherTips != null) {
                if (handler != null) {
                    showIndex++;
                    if (hasFightTogether != null && showIndex >= hasFightTogether.size()) {
                        showIndex = 0;
                    }
                    handler.postDelayed(showRunnable, preTime);
                }
            }
        }
    };

    private Subscription subscribe;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling the timer keeps getData from running against a destroyed screen.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }

        // Removes queued show and advance runnables so they do not touch views after destruction.
        removeCallBack();
    }
}
