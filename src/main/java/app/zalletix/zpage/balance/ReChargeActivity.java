/*
 * Shows the balance top-up screen: a swipeable pager of amount cards with a tab strip, a
 * pay-method picker and a confirm button whose label carries the selected amount. Card views, tab
 * titles and the tip text come from ReChargePresenter through showData, and each pay tap hands the
 * chosen channel and page amount back to it. After the user returns from an external payment,
 * onResume may open a result dialog that asks the presenter to query the stored trade number. The
 * success, fail and unknown callbacks then clear that state and close the screen.
 */
package app.zalletix.zpage.balance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.dialog.RechargeTipDialog;
import app.zalletix.draleria.R;
import app.zalletix.view.customeview.PayMethodView;
import app.zalletix.view.customeview.dialog.ThirdPayExceptionDialog;
import app.zalletix.zpage.me.activity.OpenMemberFailedActivity;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 充值余额
 */
public class ReChargeActivity extends BaseActivity implements ReChargeContract.View {

    @BindView(R.id.ibt_back)
    ImageView ivBack;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    @BindView(app.zalletix.R.id.reChargeViewPager)
    ViewPager reChargeViewPager;
    @BindView(app.zalletix.R.id.reChargeTab)
    MagicIndicator reChargeTab;
    @BindView(app.zalletix.R.id.reChargeInstructions)
    LinearLayout reChargeInstructions;
    @BindView(app.zalletix.R.id.payMethodView)
    PayMethodView payMethodView;
    @BindView(app.zalletix.R.id.reChargePay)
    TextView reChargePay;

    /**
     * Created in initData and registered as a lifecycle observer; it supplies amounts by page
     * index and runs both the recharge and the result query.
     */
    private ReChargePresenter reChargePresenter;
    private ReChargePageAdapter reChargePageAdapter;
    private RechargeTipDialog tipDialog;
    /**
     * Remark text from the last showData call; an empty value hides the instructions row and is
     * what the tip dialog displays.
     */
    private String rechargeTip;
    /**
     * Trade number of the payment in progress; while it is non-empty, onResume and dealPayFail may
     * open the result dialog, and each finishing path sets it back to null.
     */
    private String tradeNo;
    private ThirdPayExceptionDialog mThirdPayExceptionDialog;
    private  RechargeDelegate rechargeDelegate;
    /**
     * Fixed prefix of the pay button label; the amount is appended as "¥" plus the value.
     */
    private String msg = "确认支付";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and title inflation go through the base-class overload; initListener runs after
        // it because it reads the bound reChargeViewPager.
        onCreate(savedInstanceState, app.zalletix.R.layout.activity_recharge, app.zalletix.R.layout.title_default);
        initListener();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("充值余额");
    }

    @Override
    public void initData() {
        super.initData();
        // Keeps two pages on each side alive, so nearby amount cards are not rebuilt while
        // swiping.
        reChargeViewPager.setOffscreenPageLimit(2);
        reChargePageAdapter = new ReChargePageAdapter();
        reChargeViewPager.setAdapter(reChargePageAdapter);
        reChargePresenter = new ReChargePresenter(this, this);
        getLifecycle().addObserver(reChargePresenter);
        // The tab strip must be wired before getRecharge, because the presenter only pushes titles
        // to a tab proxy that initTab has already created.
        reChargePresenter.initTab(reChargeTab, reChargeViewPager);
        reChargePresenter.getRecharge(getString(app.zalletix.R.string.easy_channel_no));
    }

    private void initListener() {
        rechargeDelegate = new RechargeDelegate();
        reChargeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
               // Lets the delegate restyle the cards for the newly selected page, using the
               // adapter's current view list.
               rechargeDelegate.dealViewPageItemView(reChargePageAdapter.getData(),position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.ibt_back, app.zalletix.R.id.reChargeInstructions, app.zalletix.R.id.reChargePay})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case app.zalletix.R.id.reChargeInstructions:
                // The tip dialog is built once and reused; each tap refreshes its text from the
                // latest rechargeTip.
                if (tipDialog == null) {
                    tipDialog = new RechargeTipDialog(this);
                }
                tipDialog.setData(rechargeTip);
                if (!tipDialog.isShowing()) {
                    tipDialog.show();
                }
                break;
            case app.zalletix.R.id.reChargePay:
                // Stops before any request when no channel is picked, so the presenter always gets
                // a channel.
                if (TextUtils.isEmpty(payMethodView.getCurrentChannel())) {
                    showToast("请选择支付方式");
                    return;
                }
                // The pager index doubles as the index into the presenter's amount array, e.g.
                // page 1 of the default array pays "500".
                int currentItem = reChargeViewPager.getCurrentItem();
                reChargePresenter.reCharge(payMethodView.getCurrentChannel(), reChargePresenter.getCurrentAmount(currentItem));
                break;
        }
    }


    @Override
    public void showData(List<View> list, String rechargeTip) {
        this.rechargeTip = rechargeTip;
        reChargeInstructions.setVisibility(TextUtils.isEmpty(rechargeTip) ? View.GONE : View.VISIBLE);
        reChargePageAdapter.setData(list);
        dealRechargePay();
        // Builds the delegate if showData arrives before initListener has created it.
        if (null == rechargeDelegate){
            rechargeDelegate = new RechargeDelegate();
        }
        rechargeDelegate.initViewPageItemView(list);
    }


    @Override
    public void dealConfirm(String content) {
        // Empty content leaves just the prefix; "500" gives "确认支付¥500".
        reChargePay.setText(TextUtils.isEmpty(content)?msg:(msg+"¥"+content));
    }

    @Override
    public void dealPaySuccess() {
        tradeNo = null;
        finishAnimation();
        dismissThirdPayDialog();
    }

    private void dismissThirdPayDialog() {
        // Clearing the trade number here keeps onResume from reopening the dialog for a payment
        // already settled.
        tradeNo = null;
        if (mThirdPayExceptionDialog != null && mThirdPayExceptionDialog.isShowing()) {
            mThirdPayExceptionDialog.dismiss();
            // The field is nulled only when the dialog was showing; otherwise the reference is
            // kept.
            mThirdPayExceptionDialog = null;
        }
    }

    @Override
    public void dealTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    private void dealRechargePay(){
        if (null != reChargePay) {
            // Uses the current page's amount, so right after the first load with the default array
            // the label reads "确认支付¥300".
            reChargePay.setText(msg + "¥"+reChargePresenter.getCurrentAmount(reChargeViewPager.getCurrentItem()));
        }
    }


    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void hintLoadingDialog() {
        hintLoading();
    }

    @Override
    public void onError(String message) {
        hintLoadingDialog();
        showToast(message);
        // A failed request also drops the pending trade number and any open result dialog.
        dismissThirdPayDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissThirdPayDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from an external payment app resumes this screen, which is when the result
        // dialog may be needed.
        startCountDownDialog();
    }

    private void startCountDownDialog() {
        // All three must hold: the proxy used UnionPay, a trade number is pending, and the user
        // did not cancel in the payment app.
        if (reChargePresenter.getIsYinLianPay() && !StringUtils.isEmpty(tradeNo) && !reChargePresenter.isCustomerCancel()) {
            // Copied into a final local so the dialog's listener queries the number current when
            // it opened, even if the field is later cleared.
            final String mTradeNo = tradeNo;
            // Any open dialog is dismissed first, so repeated resumes do not stack dialogs.
            if (mThirdPayExceptionDialog != null && mThirdPayExceptionDialog.isShowing()) {
                mThirdPayExceptionDialog.dismiss();
            }
            mThirdPayExceptionDialog = DialogUtils.getInstance().getThirdPayExceptionDialog(ReChargeActivity.this);
            mThirdPayExceptionDialog.setListener(() -> reChargePresenter.queryThirdPayResult(mTradeNo)).show();
        }
    }

    @Override
    public void dealPayFail() {
        startCountDownDialog();
    }

    @Override
    public void dealThirdPayKnown(String message) {
        dismissThirdPayDialog();
        // An unknown third-party result sends the user to the failure page and closes this screen.
        startActivity(new Intent(this, OpenMemberFailedActivity.class));
        finishAnimation();
    }

    @Override
    public void dealThirdPayFailed() {
        tradeNo = null;
        dismissThirdPayDialog();
        finishAnimation();
    }
}
