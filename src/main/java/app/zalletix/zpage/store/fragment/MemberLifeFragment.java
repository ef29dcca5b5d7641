/*
 * Shows a member's profile page: the amount saved, the VIP grade, name and avatar, plus buttons
 * that open the sign-in, coupon, personal-details and upgrade screens. onCreateView builds two
 * presenters and keeps one root view across view re-creation. initData uses those presenters to
 * request data, and the results come back through getMemberAmountsSuccess and getCustomersInfo,
 * which fill the views. initView measures the content area and the VIP block after the first
 * layout. The scroll view's touch listener uses those measurements to drag the content down when
 * the list is already at its top, and snaps it back on release.
 */
package app.zalletix.zpage.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseFragment;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.entity.resulte.CustomersInfoResult;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.MemberAggregateAmountsBean;
import app.zalletix.presenter.member.MemberAmountsPresenter;
import app.zalletix.presenter.member.MemberAmountsView;
import app.zalletix.presenter.store.CustomersInfoPresenter;
import app.zalletix.presenter.store.CustomersInfoView;
import app.zalletix.zpage.me.activity.PersonalDetailsActivity;
import app.zalletix.zpage.me.activity.RiseCardActivity;
import app.zalletix.zpage.store.activity.DiscountCouponActivity;
import app.zalletix.zpage.store.activity.MemberLifeSignActivity;
import app.draleria.bussinessutils.rxbus.RxBus;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class MemberLifeFragment extends BaseFragment implements MemberAmountsView, CustomersInfoView {

    @BindView(R.id.iv_member_life_sign)
    ImageView iv_member_life_sign;
    @BindView(R.id.iv_member_life_discounts)
    ImageView iv_member_life_discounts;

    @BindView(R.id.iv_fragment_member_life_phone)
    ImageView iv_fragment_member_life_phone;
    @BindView(R.id.iv_fragment_member_life_grade)
    ImageView iv_fragment_member_life_grade;
    @BindView(R.id.tv_fragment_member_life_grade)
    TextView tv_fragment_member_life_grade;
    @BindView(R.id.tv_fragment_member_life_name)
    TextView tv_fragment_member_life_name;

    @BindView(R.id.rl_fragment_member_life_atone)
    RelativeLayout rl_fragment_member_life_atone;
    @BindView(R.id.tv_member_amount)
    TextView tv_member_amount;
    @BindView(R.id.tv_open_vip)
    TextView tv_open_vip;

    @BindView(R.id.ll_fragment_member_life_top)
    LinearLayout ll_fragment_member_life_top;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;

    private MemberAmountsPresenter memberAmountsPresenter;
    private CustomersInfoPresenter mCustomersInfoPresenter;
    private View rootView;


    /**
     * The caller's options are stored under the "bundle" key rather than used as the arguments
     * themselves, so any reader must unwrap that key first.
     */
    public static MemberLifeFragment newInstance(Bundle options) {
        Bundle args = new Bundle();
        MemberLifeFragment fragment = new MemberLifeFragment();
        args.putBundle("bundle", options);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unRegister call in onDestroyView.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host context to be an RxAppCompatActivity; new presenters are
        // built on every call, even when the root view below is reused.
        memberAmountsPresenter = new MemberAmountsPresenter(this, (RxAppCompatActivity) getContext());
        mCustomersInfoPresenter = new CustomersInfoPresenter(this);
        // The root is inflated only once and kept in a field, so the bound views and their state
        // survive when the fragment's view is re-created.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, R.layout.fragment_member_life, false, true);
        }
        // A reused root may still be attached to its old parent; it must be detached first because
        // Android refuses to add a view that already has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void initView() {
        super.initView();
        // This only registers layout listeners, so startY and maxY stay 0 until the first layout
        // pass runs them.
        getLayoutwh();
        Bundle bundle = new Bundle();
        // The stored customer info must contain a vipType, or the getVipType().getVipType() call
        // below throws.
        LoginResult.CustomerInfoBean customerInfoBean = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
        bundle.putString("mark", "2");
        bundle.putString("adCode", Constants.getAdCode());
        bundle.putString("vipType", customerInfoBean.getVipType().getVipType() + "");
        bundle.putString("token", Constants.getToken());
        // Gives a pull-down effect: a downward drag moves ll_content only while the scroll view
        // sits at its top; returning true consumes the event so the scroll view does not scroll as
        // well.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Reset on release or cancel so the next drag records a fresh starting point.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        //恢复位置
                        lastY = 0;
                        firstY = 0;
                        isfirstTouch = true;
                        ll_content.scrollTo(0, 0);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Nothing happens unless the scroll view is at its top, so ordinary
                        // scrolling is left alone.
                        if (scrollView.getScrollY() == 0) {
                            // The first qualifying move of a gesture records the raw screen Y,
                            // used for the total drag distance, and the view-relative Y, used for
                            // per-event deltas.
                            if (isfirstTouch) {
                                firstY = event.getRawY();
                                lastY = event.getY();
                                isfirstTouch = false;
                            }
                            // The drag must start at or below the content's screen top and must
                            // have moved down; e.g. startY 300 and firstY 320 with raw Y 380 gives
                            // 60 > 0, so it qualifies.
                            if (firstY >= startY && event.getRawY() - firstY > 0) {
                                // Past maxY of total drag the content stops moving but events are
                                // still consumed; e.g. with maxY 200 and a 250 px drag, nothing
                                // scrolls but true is still returned.
                                if (event.getRawY() - firstY <= maxY) {
                                    //  关于y轴的 ，小于0向下滚动，大于0向上滚动
                                    int y = (int) (event.getY() - lastY);
                                    // The delta is negated because a negative scrollBy moves the
                                    // content down on screen; e.g. getY 420 with lastY 400 gives y
                                    // = 20 and scrollBy(0, -20). scrollTo(0, 0) on release undoes
                                    // the total.
                                    ll_content.scrollBy(0, -y);
                                }
                                // lastY is updated even beyond maxY, so the content does not jump
                                // when the finger comes back under the limit.
                                lastY = event.getY();
                                return true;
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }


    private float startY;//内容区在屏幕上的Y坐标
    private float lastY = 0;
    /**
     * The longest pull in pixels: ll_vip's height minus 50dp. If ll_vip is shorter than 50dp this
     * is negative and no drag ever moves the content.
     */
    private float maxY;
    /**
     * Raw screen Y at the start of a pull; lastY holds the view-relative Y of the previous move
     * event.
     */
    private float firstY = 0;
    /**
     * Stays true until the first move event at the top of a gesture, then resets on release or
     * cancel.
     */
    private boolean isfirstTouch = true;

    @Override
    public void initData() {
        super.initData();
        // The two requests are independent; each result arrives through its own callback further
        // down.
        memberAmountsPresenter.getMemberAggregateAmounts();
        mCustomersInfoPresenter.getCustomersInfo(getActivity());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView builds a fresh pair of presenters, so these detached ones are
        // never reused.
        memberAmountsPresenter.detachView();
        mCustomersInfoPresenter.detachView();
        RxBus.getDefault().unRegister(this);
    }

    /**
     * Each handled id opens a different activity through an explicit Intent built on mContext.
     */
    @OnClick({R.id.iv_member_life_sign,R.id.iv_member_life_discounts,R.id.iv_fragment_member_life_phone,R.id.ll_vip,R.id.iv_fragment_member_message})
    public void OnClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_vip://开通会员
                intent.setClass(mContext, RiseCardActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_fragment_member_life_phone://个人信息
                intent.setClass(mContext, PersonalDetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_member_life_sign://签到
                intent.setClass(mContext, MemberLifeSignActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_member_life_discounts://优惠券
                intent.setClass(mContext, DiscountCouponActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * Each listener removes itself after its first global layout, so later layouts do not
     * overwrite the measured values.
     */
    private void getLayoutwh() {
        ViewTreeObserver viewTreeObserver = ll_content.getViewTreeObserver();
        final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                ll_content.getLocationOnScreen(location);
                int x = location[0];
                // Screen coordinates are used because the touch listener compares this value with
                // getRawY, which is also screen based.
                startY = location[1];
                ll_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
        viewTreeObserver.addOnGlobalLayoutListener(listener);

        ViewTreeObserver viewTreeObserver1 = ll_vip.getViewTreeObserver();
        viewTreeObserver1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // DensityUtil.dp2px turns 50dp into pixels for the current screen density.
                maxY = ll_vip.getHeight() - DensityUtil.dp2px(50);
                ll_vip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void getMemberAmountsSuccess(MemberAggregateAmountsBean memberAggregateAmountsBean) {
        memberAggregateAmountsBean.getCustomerId();
        tv_member_amount.setText("已为您节省￥"+memberAggregateAmountsBean.getCumulativeSaving()+",升级可省更多");
        tv_open_vip.setText("立即升级");
    }


    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void onError(String error) {

    }
    // 个人信息视图修改
    @Override
    public void getCustomersInfo(CustomersInfoResult customersInfoResult) {
        if (customersInfoResult.getCustomerVipInfoDto() != null) {
            int vipTypeId = customersInfoResult.getCustomerVipInfoDto().getVipTypeId();
            tv_fragment_member_life_grade.setText("LV" + vipTypeId);
            tv_fragment_member_life_name.setText(customersInfoResult.getCustomerVipInfoDto().getNickName());
            GlideNUtils.loadIcon(iv_fragment_member_life_phone, customersInfoResult.getCustomerVipInfoDto().getAvatar());
            if (vipTypeId==1){//普通会员
                iv_fragment_member_life_grade.setImageResource(R.drawable.center_icon_putong);
                tv_open_vip.setVisibility(View.VISIBLE);
            }else if (vipTypeId==2){//白金会员
                iv_fragment_member_life_grade.setImageResource(R.drawable.center_icon_baijin);
                tv_open_vip.setVisibility(View.VISIBLE);
            }else {//黑金会员
                iv_fragment_member_life_grade.setImageResource(R.drawable.center_icon_heijin);
                tv_open_vip.setVisibility(View.GONE);
            }
        }
    }



}
