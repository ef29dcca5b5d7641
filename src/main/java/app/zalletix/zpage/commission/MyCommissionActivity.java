/*
 * Shows the user's commission summary: sales, commission, total withdrawn, withdrawable,
 * in-progress and pending-settlement amounts. initView wires up the clicks and registers with the
 * event bus, then initData creates the presenter and sends the first request. Results come back
 * through showCommissionInfo, which renders them and caches the CommissionBean. Pull-to-refresh
 * and bus event code 17 send the same request again. The cached bean supplies the settlement
 * interval to the pending-settlement tip dialog and the withdraw screen; before any data arrives,
 * both fall back to "0".
 */
package app.zalletix.zpage.commission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.LoginManager;
import app.zalletix.common.SpManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.common.event.EventCenter;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.entity.resulte.CommissionBean;
import app.zalletix.view.customeview.dialog.CommissionTipDialog;
import app.zalletix.zpage.commission.contact.CommissionContact;
import app.zalletix.zpage.commission.presenter.CommissionPresenter;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的佣金
 */
public class MyCommissionActivity extends BaseActivity implements CommissionContact.View {

    /**
     * Tip banner; initView decides whether it shows, and once the user closes it, it stays hidden
     * for good.
     */
    @BindView(R.id.rl_tip)
    RelativeLayout rl_tip;
    @BindView(R.id.iv_close_tip)
    ImageView iv_close_tip;

    @BindView(R.id.tv_tip_sale)
    TextView tv_tip_sale;

    @BindView(R.id.tv_tip_commission)
    TextView tv_tip_commission;

    @BindView(R.id.tv_tip_canWithdraw)
    TextView tv_tip_canWithdraw;

    @BindView(R.id.tv_tip_ingWithdraw)
    TextView tv_tip_ingWithdraw;

    @BindView(R.id.tv_tip_allwithdraw)
    TextView tv_tip_allwithdraw;

    @BindView(R.id.tv_tip_un)
    TextView tv_tip_un;


    /**
     * Starts the screen with no extras; every figure is fetched after it opens.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyCommissionActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;

    // 头部统计栏
    @BindView(R.id.tv_total_sale)
    TextView tvTotalSale;
    @BindView(R.id.tv_today_sale)
    TextView tvTodaySale;
    @BindView(R.id.rl_detail_sale)
    RelativeLayout rlDetailSale;

    @BindView(R.id.tv_total_com)
    TextView tvTotalCom;
    @BindView(R.id.tv_today_com)
    TextView tvTodayCom;
    @BindView(R.id.rl_detail_com)
    RelativeLayout rlDetailCom;

    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipe_refresh;
    // 底部统计
    @BindView(R.id.tv_total_withdraw)
    TextView tvTotalWithdraw;
    @BindView(R.id.tv_can_withdraw)
    TextView tvCanWithdraw;
    @BindView(R.id.tv_ing_withdraw)
    TextView tvIngWithdraw;
    @BindView(R.id.tv_unsettle_withdraw)
    TextView tvUnsettleWithdraw;

    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;

    /**
     * Created in initData, so it is null until then; this is why the refresh listener checks it
     * before use.
     */
    private CommissionPresenter commissionPresenter;

    /**
     * The last bean given to showCommissionInfo, and null before the first response; readers of
     * its interval fall back to "0".
     */
    private CommissionBean commissionBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_commission_new, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("我的佣金");
        // Registration is what lets refresh() receive bus events; onDestroy unregisters so the bus
        // stops holding this activity.
        AppEventBus.getInstance().register(this);
        boolean head = LoginManager.getInstance().getUserInfo().isHead();
        // The banner is hidden when the stored closed flag is true or the user is not a head.
        // Example: a head user who has never closed it sees VISIBLE.
        rl_tip.setVisibility((SpManager.getInstance().getHasCloseLeader() == true || !head) ? View.GONE : View.VISIBLE);
        rlDetailCom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommissionDetailActivity.start(MyCommissionActivity.this);
            }
        });
        rlDetailSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SaleDetailActivity.start(MyCommissionActivity.this);
            }
        });
        // Each tip label opens the same dialog type, and the int picks its content: 1 for the
        // all-withdrawn label, then 2, 3, 4, 5 and 6 for the can-withdraw, in-progress, unsettled,
        // commission and sale labels.
        tv_tip_allwithdraw.setOnClickListener(v -> {
            DialogUtils.getInstance().getCommissTipDialog(MyCommissionActivity.this, 1).show();
        });

        tv_tip_canWithdraw.setOnClickListener(v -> {
            DialogUtils.getInstance().getCommissTipDialog(MyCommissionActivity.this, 2).show();
        });

        tv_tip_ingWithdraw.setOnClickListener(v -> {
            DialogUtils.getInstance().getCommissTipDialog(MyCommissionActivity.this, 3).show();
        });

        tv_tip_un.setOnClickListener(v -> {
            CommissionTipDialog dialog = DialogUtils.getInstance().getCommissTipDialog(MyCommissionActivity.this, 4);
            // The unsettled tip also needs the settlement day count, which uses "0" when no bean
            // has arrived yet or its interval is null.
            String needDay = (commissionBean == null || commissionBean.getCloseOrderInterval() == null ? "0" : commissionBean.getCloseOrderInterval());
            dialog.setWaitSettlementNeedDay(needDay);
            dialog.show();
        });
        tv_tip_commission.setOnClickListener(v -> {
            DialogUtils.getInstance().getCommissTipDialog(MyCommissionActivity.this, 5).show();
        });
        tv_tip_sale.setOnClickListener(v -> {
            DialogUtils.getInstance().getCommissTipDialog(MyCommissionActivity.this, 6).show();
        });
        btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the withdraw screen the same interval string, with the same "0" fallback.
                WithDrawActivity.start(MyCommissionActivity.this, commissionBean != null && commissionBean.getCloseOrderInterval() != null ? commissionBean.getCloseOrderInterval() : "0");
            }
        });
        swipe_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull can happen before initData has assigned the presenter, so the call is
                // skipped in that case.
                if (commissionPresenter != null) {
                    commissionPresenter.getCommissionInfo();
                }
            }
        });
        iv_close_tip.setOnClickListener(v -> {
            // Hides the banner now, and the persisted flag makes the check in initView hide it on
            // later openings.
            rl_tip.setVisibility(View.GONE);
            SpManager.getInstance().keepHasCloseLeader(true);
        });
    }

    @Override
    public void initData() {
        commissionPresenter = new CommissionPresenter(this);
        // The first load; the result arrives asynchronously through showCommissionInfo.
        commissionPresenter.getCommissionInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppEventBus.getInstance().unregister(this);
    }


    @Override
    public void showCommissionInfo(CommissionBean commissionBean) {
        // Cached before rendering so that later clicks use the newest interval.
        this.commissionBean = commissionBean;
        // Only ends the animation when a pull started it; the initial load and event-driven loads
        // leave the refresh state as it is.
        if (swipe_refresh.getState() == RefreshState.Refreshing)
            swipe_refresh.finishRefresh();

        // Values are joined to the currency sign exactly as the bean returns them, with no number
        // formatting here.
        tvTotalCom.setText("￥" + commissionBean.getTotalCommission());
        tvTodayCom.setText("今日+ ￥" + commissionBean.getTodayCommission());

        tvTotalSale.setText("￥" + commissionBean.getTotalSaleAmount());
        tvTodaySale.setText("今日+ ￥" + commissionBean.getTodaySaleAmount());

        tvTotalWithdraw.setText("￥" + commissionBean.getTotalApplyAmount());
        tvCanWithdraw.setText("￥" + commissionBean.getEnableApplyAmount());
        tvIngWithdraw.setText("￥" + commissionBean.getProcessingApplyAmount());
        tvUnsettleWithdraw.setText("￥" + commissionBean.getWaitSettleAmount());
        // The interval is placed into the explanation text; for example, "7" produces a sentence
        // saying order commission becomes withdrawable 7 days after the order completes.
        tvExplain.setText("说明：订单佣金将在顾客订单完成后" + commissionBean.getCloseOrderInterval() + "天后方可转为可提现佣金");
    }

    /**
     * MAIN thread mode runs the reload on the UI thread. Code 17 triggers a new fetch, and every
     * other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 17:
                commissionPresenter.getCommissionInfo();
                break;
            default:
        }
    }

}
