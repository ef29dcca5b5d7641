/*
 * Lazy-loaded fragment that renders a decoration page in a RecyclerView, with a cart-count badge,
 * an anchor tab bar and a configurable footer button. newInstance stores a pageId argument, and
 * initData uses it to drive a DecorationPresenter. That presenter fills the list and calls back
 * through the DecorationContract.View methods, such as setTitle and setShareConfig. Scroll events
 * hide or show the anchor bar and keep its selected tab in sync, while anchor taps scroll the list
 * back. The cart badge follows NumHelper's singleton through the registered onResult listener.
 * onDestroyView undoes the registration, detaches the presenter and unbinds the views in that
 * order.
 */
package app.zalletix.zpage.prodetails.eat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.common.BuriedCommon;
import app.zalletix.common.base.BaseLazyFragment;
import app.zalletix.dialog.ProdetailCommodityPop;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.ShareConfig;
import app.zalletix.view.customeview.AnchorTitleView;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationContract;
import app.zalletix.zpage.decoration.DecorationPresenter;
import app.zalletix.zpage.decoration.DecorationSecondActivity;
import app.zalletix.zpage.decoration.help.NumHelper;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.JZVideoPlayer;

import com.buried.point.BPSDK;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

public class EatWhatDetailsFragment extends BaseLazyFragment implements NumHelper.OnShopNumChangeListener, DecorationContract.View, AnchorTitleView.OnSelectedListener {

    @BindView(R.id.eatWhatRecyclerView)
    RecyclerView eatWhatRecyclerView;
    @BindView(app.zalletix.draleria.R.id.shopNum)
    TextView shopNum;
    @BindView(R.id.anchorTitleView)
    AnchorTitleView anchorTitleView;
    @BindView(R.id.shop)
    ConstraintLayout shop;
    @BindView(R.id.parent)
    ConstraintLayout parent;
    @BindView(R.id.anchorLayout)
    RelativeLayout anchorLayout;
    @BindView(R.id.bottom)
    ConstraintLayout bottom;
    @BindView(R.id.goodsButton)
    Button goodsButton;
    /**
     * Set in onCreateView and released in onDestroyView, which nulls the bound view fields.
     */
    Unbinder unbinder;
    /**
     * Created at most once in initData and reused if initData runs again; detached in
     * onDestroyView.
     */
    private DecorationPresenter decorationPresenter;

    /**
     * A pageId of 0 makes initData skip both the tracking entry and the data request.
     */
    public static EatWhatDetailsFragment newInstance(int pageId) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageId", pageId);
        EatWhatDetailsFragment eatWhatDetailsFragment = new EatWhatDetailsFragment();
        eatWhatDetailsFragment.setArguments(bundle);
        return eatWhatDetailsFragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_eat_what, container, false);
    }

    @Override
    protected void initPrepare(View mContentView) {

    }

    @Override
    protected void initData() {
        // The count string "0" hides the badge. Any other value is shown after passing through
        // getMaxShopNum with "99" as the limit.
        if (shopNum != null) {
            String num = NumHelper.getInstance().getShopNum();
            if (StringUtils.isEquals("0", num)) {
                shopNum.setVisibility(View.GONE);
            } else {
                shopNum.setVisibility(View.VISIBLE);
                shopNum.setText(NumHelper.getInstance().getMaxShopNum(num, "99"));
            }
        }
        // NumHelper is a singleton that keeps this listener, so onDestroyView must unregister it
        // to stop onResult from reaching a destroyed view.
        NumHelper.getInstance().registShopNumChangeListener(this);
        // The guard stops a repeated initData from building a second presenter and binding the
        // same RecyclerView and anchor view twice.
        if (decorationPresenter == null){
            decorationPresenter = new DecorationPresenter(this, (RxAppCompatActivity) getActivity());
            decorationPresenter.bind(eatWhatRecyclerView,null).withFragmentManager(getChildFragmentManager());
            decorationPresenter.getDecorationHelper().bindAnchorTitleView(anchorTitleView);
        }
        if (getArguments() != null) {
            // A missing argument reads as the default 0. The id is written into BuriedCommon's
            // shared object map before the request is made.
            int pageId = getArguments().getInt("pageId", 0);
            if (pageId != 0) {
                BuriedCommon.getDefault().objMap().put("pageId",pageId);
                decorationPresenter.getDecorationData(pageId, true, 1);
            }
        }
        anchorTitleView.setOnSelectedListener(this);

        eatWhatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //代表滑动到了顶部
                if (!recyclerView.canScrollVertically(-1)) {
                    hideAnchor();
                }else {
                    showAnchor();
                }

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs only when a fling settles or scrolling stops, not on every pixel. For
                // example, if the last visible item is position 7, the anchor bar is asked to
                // select by end position 7.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING || newState == RecyclerView.SCROLL_STATE_IDLE ){
                    // The cast needs the list to use a LinearLayoutManager; any other manager
                    // would throw ClassCastException here.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager == null || anchorTitleView == null){
                        return;
                    }
                    int position = layoutManager.findLastVisibleItemPosition();
                    anchorTitleView.selectByEndPosition(position);
                }
            }
        });
    }

    @OnClick({R.id.shop, R.id.goodsButton})
    void onClick(View view){
        switch (view.getId()) {
            case R.id.shop:
                UIHelper.startShopSecondPage(getActivity());
                break;
            case R.id.goodsButton:
                // Created on the first goodsButton tap and reused afterwards; its title follows
                // the button's current text, which setShareConfig may have changed.
                if (commodityPop == null){
                    commodityPop = new ProdetailCommodityPop(getActivity());
                }
                commodityPop.setTitle(goodsButton.getText().toString());
                List<CategoryCommoditiesResult.ListBean> list = decorationPresenter.getDecorationHelper().getAllProdetailCommodityData();
                // With no commodities a toast is shown instead of the popup. Otherwise the popup
                // is opened only if it is not already showing, and its data is refreshed on every
                // tap.
                if (!ListUtils.isEmpty(list)){
                    if (!commodityPop.isShowing()) {
                        commodityPop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                    }
                    commodityPop.setData(list);
                }else {
                    ToastUtils.init().show("暂无可添加的商品");
                }
                // Tracked on every goodsButton tap, whether the popup opened or the toast
                // appeared.
                BPSDK.getInstance().track(mContext, "recipe_commo_click");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the view, so the @BindView fields are only
        // usable from this point until onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding comes last because the steps before it may still touch views; after unbind the
        // bound fields are null.
        JZVideoPlayer.releaseAllVideos();
        NumHelper.getInstance().unRegistShopNumChangeListener(this);
        if (decorationPresenter != null) {
            decorationPresenter.detachView();
        }
        unbinder.unbind();
    }

    /**
     * Unlike initData, the new count is shown exactly as received with no 99 limit, and
     * warehouseId is ignored.
     */
    @Override
    public void onResult(String msg, String warehouseId) {
        if (shopNum != null) {
            if (StringUtils.isEquals("0", msg)) {
                shopNum.setVisibility(View.GONE);
            } else {
                shopNum.setVisibility(View.VISIBLE);
                shopNum.setText(msg);
            }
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
    public void onError(String errMsg) {
        // Only the loading indicator is dismissed; errMsg is not shown to the user.
        hintLoadingDialog();
    }


    @Override
    public void setDecorationEntity(DecorationEntity decorationEntity) {

    }


    @Override
    public boolean isUserCache() {
        return false;
    }

    @Override
    public void decorationError() {

    }

    @Override
    public void setTitle(String title) {
        // The title is forwarded only when the host is a DecorationSecondActivity; in any other
        // host it is dropped.
        if (getActivity() != null && getActivity() instanceof DecorationSecondActivity){
            ((DecorationSecondActivity)getActivity()).setTitle(title);
        }
    }

    @Override
    public void setShareConfig(ShareConfig config) {
        if (getActivity() != null && getActivity() instanceof DecorationSecondActivity){
            ((DecorationSecondActivity)getActivity()).setShareConfig(config);
        }
        // Footer style "2" hides the bottom bar and "1" shows it, while empty or other values
        // leave its visibility unchanged. A non-empty footer text replaces the button label even
        // when the bar has just been hidden.
        if (TextUtils.isEmpty(config.getFooterStyle())){
            return;
        }
        if (config.getFooterStyle().equals("2")){
            bottom.setVisibility(View.GONE);
        }
        if (config.getFooterStyle().equals("1")){
            bottom.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(config.getFooterText())){
            return;
        }
        goodsButton.setText(config.getFooterText());
    }

    @Override
    public void finishReFresh() {

    }

    @Override
    public void setFirstIsAdvert(boolean isAdvert) {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onSelected(int position) {
        if (eatWhatRecyclerView != null){
            LinearLayoutManager layoutManager = (LinearLayoutManager)eatWhatRecyclerView.getLayoutManager();
            if (layoutManager != null){
                // Places the chosen item Decoration.getDistance(R.dimen.dp_46) below the list's
                // top edge instead of flush with it.
                layoutManager.scrollToPositionWithOffset(position, Decoration.getDistance(R.dimen.dp_46));
            }
        }
    }

    /**
     * Switches only between GONE and VISIBLE, so an INVISIBLE layout is left alone. The check
     * avoids resetting visibility on every onScrolled call.
     */
    public void showAnchor(){
        if (anchorLayout.getVisibility() == View.GONE){
            anchorLayout.setVisibility(View.VISIBLE);
        }
    }
    public void hideAnchor(){
        if (anchorLayout.getVisibility() == View.VISIBLE){
            anchorLayout.setVisibility(View.GONE);
        }
    }

    private ProdetailCommodityPop commodityPop;
}
