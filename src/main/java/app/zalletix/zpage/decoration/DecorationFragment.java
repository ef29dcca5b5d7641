/*
 * Shows one decoration page as a pull-to-refresh list whose content a DecorationPresenter loads,
 * either from CacheHelper's cached page decoration or by page id. newInstance stores the page id,
 * top margin, cached-data flag and title visibility in the arguments. onViewCreated reads them,
 * wires the views, scroll listeners and presenter, and registers on the event bus; initData then
 * creates a nested-scroll tag and starts loading. Scrolling updates the static NumHelper counters
 * that all instances share, drives the parent StoreHomeFragment's top bar and event-bus posts, and
 * toggles the go-top button. onDestroy undoes the registrations and the tag.
 */
package app.zalletix.zpage.decoration;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.zalletix.MainActivity;
import app.zalletix.R;
import app.zalletix.common.RecycleViewScrollToTopHelper;
import app.zalletix.common.base.BaseLazyFragment;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.common.event.EventCenter;
import app.zalletix.common.utils.AnimUtil;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.ShareConfig;
import app.zalletix.floatview.DragImageView;
import app.zalletix.listener.OnDataChangeListener;
import app.zalletix.view.customeview.ParentRecyclerView;
import app.zalletix.zpage.decoration.help.CacheHelper;
import app.zalletix.zpage.decoration.help.NestScrollHelper;
import app.zalletix.zpage.decoration.help.NumHelper;
import app.zalletix.zpage.prodetails.widget.MyDecorationJZVideo;
import app.zalletix.zpage.solitaire.SolitaireSecondActivity;
import app.zalletix.zpage.store.fragment.StoreHomeFragment;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页解耦
 */
public class DecorationFragment extends BaseLazyFragment implements DecorationContract.View, OnRefreshListener, OnDataChangeListener {
    /**
     * PAGE_ID and TITLE_SHOW are public argument keys; MARGIN and HAS_DATA are only written by
     * newInstance and read back in this class.
     */
    public static final String PAGE_ID = "pageId";
    public static final String TITLE_SHOW = "title_show";
    private static final String MARGIN = "margin";
    private static final String HAS_DATA = "hasData";
    private DecorationPresenter decorationPresenter;
    private ParentRecyclerView recyclerView;
    private SmartRefreshLayout decorationSmartRefresh;
    private DragImageView iv_move;
    private ImageView iv_go_top;
    private TextView title;
    private boolean isLoad = true;
    private int margin = 0;
    private int pageId;
    private RecycleViewScrollToTopHelper recycleViewTopHelper;
    /**
     * Upper clamp for NumHelper.currentDy in dealTop; with 200 the top-bar factor sent to
     * StoreHomeFragment tops out at 200 / 2 / 100 = 1.00.
     */
    private int maxDy = 200;
    /**
     * Lets the slide animation of iv_move run once per gesture; the first non-zero dy clears it
     * and SCROLL_STATE_IDLE sets it again.
     */
    private boolean canAnimateMove = true;
    /**
     * Remembers whether event code 2 or 5 has been posted for this page, so the scroll listener
     * posts 2 or 3 only when the offset crosses heightPixels.
     */
    private boolean isShowRefresh = false;
    /**
     * Running sum of every dy since creation or the last setScrollToTopState, compared against one
     * screen height.
     */
    int mmRvScrollY = 0;
    /**
     * Screen height in pixels, read once in onViewCreated and used as the one-screen threshold.
     */
    private float heightPixels;
    // No tag (-1) until initData creates one, so a page destroyed unshown drops no other page's listeners.
    private int tagIndex = -1;

    /**
     * Same as the four-argument factory with the title bar hidden.
     */
    public static DecorationFragment newInstance(int pageId, int margin, boolean hasData) {
        return newInstance(pageId, margin, hasData,false);
    }

    /**
     * Values go into the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static DecorationFragment newInstance(int pageId, int margin, boolean hasData,boolean isShowTitle) {
        Bundle args = new Bundle();
        DecorationFragment fragment = new DecorationFragment();
        args.putInt(PAGE_ID, pageId);
        args.putInt(MARGIN, margin);
        args.putBoolean(HAS_DATA, hasData);
        args.putBoolean(TITLE_SHOW, isShowTitle);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_docoration, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needed so onEvent receives EventCenter posts; onDestroy unregisters.
        AppEventBus.getInstance().register(this);
        recyclerView = view.findViewById(R.id.decorationRecyclerView);
        iv_move = view.findViewById(R.id.iv_move);
        iv_go_top = view.findViewById(R.id.iv_go_top);
        ConstraintLayout titleBar = view.findViewById(R.id.titleBar);
        title = view.findViewById(R.id.tv_title);
        // Arguments are read here without a null check, so the fragment must be built through
        // newInstance.
        titleBar.setVisibility(getArguments().getBoolean(TITLE_SHOW, false) ? View.VISIBLE : View.GONE);
        decorationSmartRefresh = view.findViewById(R.id.decorationSmartRefresh);
        margin = getArguments().getInt(MARGIN, 0);
        // A positive margin swaps in match-parent RelativeLayout params with that top margin;
        // margin also decides whether the page drives the parent's top bar, since only margin 0
        // reaches dealTop, the header callback and the parent refresh path.
        if (margin > 0) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = margin;
            decorationSmartRefresh.setLayoutParams(layoutParams);
        }
        // Waits for the first layout so getHeight is measured; the listener removes itself, so the
        // height is recorded only once.
        decorationSmartRefresh.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                decorationSmartRefresh.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Picks the height slot: margin > 0 goes to the fold height; otherwise the first
                // MainActivity page, another MainActivity page and any other activity each have
                // their own setter. isAdded guards requireActivity, which throws once the fragment
                // is detached.
                if (margin > 0) {
                    Decoration.setCalculateDecorationRealHeightOfFlod(decorationSmartRefresh.getHeight());
                } else if (isAdded()) {
                    if (requireActivity() instanceof MainActivity) {
                        if (((MainActivity) requireActivity()).getIsFirstPage()) {
                            Decoration.setCalculateDecorationRealHeightOfExpansion(decorationSmartRefresh.getHeight());
                        } else {
                            Decoration.setCalculateInterestingLifePageHeight(decorationSmartRefresh.getHeight());
                        }
                    } else {
                        Decoration.setNotMainPageCalculateDecorationRealHeight(decorationSmartRefresh.getHeight());
                    }
                }
            }
        });
        decorationSmartRefresh.setOnRefreshListener(this);
        decorationSmartRefresh.setEnableLoadMore(false);
        DecorationAnimHeader decorationAnimHeader = new DecorationAnimHeader(getContext());
        // Header movement reaches a parent StoreHomeFragment only for margin 0 pages: dealLicence
        // gets f while b is true and 0f otherwise.
        decorationAnimHeader.setOnMoving((b, f) -> {
                    Fragment parentFragment = getParentFragment();
                    if (null != parentFragment && parentFragment instanceof StoreHomeFragment && margin == 0) {
                        if (b) {
                            ((StoreHomeFragment) parentFragment).dealLicence(f);
                        } else {
                            ((StoreHomeFragment) parentFragment).dealLicence(0f);
                        }
                    }
                }
        );
        decorationSmartRefresh.setRefreshHeader(decorationAnimHeader);
        decorationSmartRefresh.setRefreshFooter(new DecorationFooter(getContext()));

        // The presenter is given iv_move and bound to the list, the refresh layout and the child
        // fragment manager; later calls go through this instance.
        decorationPresenter = new DecorationPresenter(this, getActivity(), iv_move);
        decorationPresenter.bind(recyclerView, decorationSmartRefresh).withFragmentManager(getChildFragmentManager());
        heightPixels = getResources().getDisplayMetrics().heightPixels;

        recyclerView.setCanDrag(true);
        // Used only for the go-top hide timer started and cancelled in onScrollStateChanged.
        recycleViewTopHelper = new RecycleViewScrollToTopHelper(null, null, false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (margin == 0) {
                    dealTop(dy);
                }
                // Starts the slide animation on the first movement of a gesture only.
                if (dy != 0 && canAnimateMove) {
                    AnimUtil.clickToJavaTranslate(iv_move);
                    canAnimateMove = false;
                }
                mmRvScrollY += dy;
                // Inside a StoreHomeFragment, posts 2 once when the offset rises above one screen
                // and 3 once when it falls back below. With heightPixels 2000, reaching 2100 posts
                // 2, further scrolling posts nothing and 1900 posts 3; exactly 2000 changes
                // nothing. Second activities toggle iv_go_top at the same threshold instead.
                boolean isDecorationSecond = (getActivity() instanceof DecorationSecondActivity || getActivity() instanceof SolitaireSecondActivity);
                if (getParentFragment() != null && getParentFragment() instanceof StoreHomeFragment) {
                    if (mmRvScrollY > heightPixels && !isShowRefresh) {
                        AppEventBus.getInstance().post(2);
                        isShowRefresh = true;
                    } else if (mmRvScrollY < heightPixels && isShowRefresh) {
                        AppEventBus.getInstance().post(3);
                        isShowRefresh = false;
                    }
                } else if (isDecorationSecond) {
                    if (mmRvScrollY > heightPixels) {
                        if (iv_go_top.getVisibility() != View.VISIBLE)
                            iv_go_top.setVisibility(View.VISIBLE);
                    } else if (mmRvScrollY < heightPixels) {
                        if (iv_go_top.getVisibility() != View.GONE)
                            iv_go_top.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When idle, the move button slides back and the go-top hide timer starts. In any
                // other state the timer is cancelled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AnimUtil.clickToJavaTranslateToLeft(iv_move);
                    canAnimateMove = true;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    recycleViewTopHelper.dealGoTopViewGone(iv_go_top);
                else recycleViewTopHelper.cancelTimer();
            }
        });
        // Stops the change cross-fade on item updates; the cast expects a SimpleItemAnimator,
        // which the default animator is.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // Adds no offset; it only invalidates the list each time a child's offsets are measured.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                recyclerView.invalidate();
            }
        });
        bindVideoStatus();
        dealScrollerToTop();

        // Solitaire pages never show the move button.
        if (getActivity() instanceof SolitaireSecondActivity) {
            iv_move.setVisibility(View.GONE);
        }
    }

    /**
     * When a child holding a video view detaches and its source is the one playing, all videos are
     * released unless the current player's currentScreen is 2.
     */
    private void bindVideoStatus() {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                MyDecorationJZVideo myDecorationJZVideo = view.findViewById(R.id.video);
                if (myDecorationJZVideo != null) {
                    if (JZUtils.dataSourceObjectsContainsUri(myDecorationJZVideo.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                        JZVideoPlayer jvcd = JZVideoPlayerManager.getCurrentJzvd();
                        if (jvcd != null && jvcd.currentScreen != 2) {
                            JZVideoPlayer.releaseAllVideos();
                        }
                    }
                }
            }
        });
    }

    /**
     * Resets the offset tracking as well as the position, then hides the button.
     */
    private void dealScrollerToTop() {
        iv_go_top.setOnClickListener(v -> {
            setScrollToTopState();
            iv_go_top.setVisibility(View.GONE);
        });
    }

    /**
     * Zeroing mmRvScrollY is needed because scrollToPosition reports no real dy to onScrolled, so
     * the running sum would stay above the threshold.
     */
    private void setScrollToTopState() {
        mmRvScrollY = 0;
        recyclerView.scrollToPosition(0);
        recyclerView.resetDispatch();
    }

    /**
     * Event code 4 scrolls to top only on the page visible to the user; code 6 re-runs checkNew
     * with the current hint; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter center) {
        if (center.getEventCode() == 4) {
            if (!getUserVisibleHint()) {
                return;
            }
            setScrollToTopState();

        } else if (center.getEventCode() == 6) {
            checkNew(getUserVisibleHint());
        }
    }

    /**
     * Only pauses when Glide is not already paused; does nothing without an activity.
     */
    private void pauseRequest() {
        if (getActivity() != null && !Glide.with(getActivity()).isPaused()) {
            Glide.with(getActivity()).pauseRequests();
        }
    }

    /**
     * Mirror of pauseRequest: resumes only when Glide is paused.
     */
    private void resumeRequest() {
        if (getActivity() != null && Glide.with(getActivity()).isPaused()) {
            Glide.with(getActivity()).resumeRequests();
        }
    }

    /**
     * Returns -1 until initData has run.
     */
    public int getTagIndex() {
        return tagIndex;
    }

    /**
     * Keeps NumHelper.currentDy within 0..maxDy while scrolledDy sums all dy. Upward scrolling
     * moves currentDy only once scrolledDy is back at or below maxDy. From 0: down 150 gives
     * 150/150; down 100 gives 200 (clamped)/250; up 30 gives 200/220; up 50 gives 170/170. A fully
     * visible first item resets currentDy to 0 first. Other layout managers skip everything.
     */
    private void dealTop(int dy) {
        LinearLayoutManager linearLayoutManager;
        int firstVisibleItemPosition = 0;

        if ((recyclerView.getLayoutManager()) instanceof LinearLayoutManager) {
            //获取第一个完全显示的ItemPosition
            linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();

            if (firstVisibleItemPosition == 0) {
                NumHelper.currentDy = 0;
            }
            if (dy < 0) {
                NumHelper.scrolledDy += dy;
                if (NumHelper.scrolledDy <= maxDy) {
                    NumHelper.currentDy = NumHelper.scrolledDy;
                }

                if (NumHelper.currentDy < 0) NumHelper.currentDy = 0;
            }
            if (dy > 0) {
                NumHelper.currentDy += dy;
                NumHelper.scrolledDy += dy;

                if (NumHelper.currentDy > maxDy) {
                    NumHelper.currentDy = maxDy;
                }
            }


            Fragment parentFragment = getParentFragment();
            // Factor example: currentDy 170 gives 85 / 100 = 0.85, rounded up to two places.
            if (parentFragment instanceof StoreHomeFragment) {
                ((StoreHomeFragment) parentFragment).changeTopShow(true, firstVisibleItemPosition == 0 ? true : false, (new BigDecimal(NumHelper.currentDy / 2).divide(new BigDecimal(100), 2, RoundingMode.UP)).floatValue());
            }
            // DecorationSecondActivity gets the raw per-event dy, not the clamped value.
            if (getActivity() instanceof DecorationSecondActivity) {
                ((DecorationSecondActivity) getActivity()).setDecorationScrollListener(dy);
            }
        }
    }

    @Override
    protected void initPrepare(View contentView) {
    }

    @Override
    protected void initData() {
        // The tag is created here, not in onViewCreated, and passed to the list; onDestroy
        // unregisters it.
        tagIndex = NestScrollHelper.getInstance().createTag();
        if (recyclerView != null) {
            recyclerView.init(tagIndex);
        }

        if (getArguments() != null) {
            pageId = getArguments().getInt(PAGE_ID);
            boolean hasData = getArguments().getBoolean(HAS_DATA, false);

            if (decorationPresenter != null) {
                // Cached data skips the request; otherwise the page is fetched by id with true,
                // where a refresh passes false.
                if (hasData) decorationPresenter.startDecoration(CacheHelper.getInstance().getPageDecoration());
                else decorationPresenter.getDecorationData(pageId, true);
            }
        }
    }

    @Override
    public void showLoadingDialog() {
        // Both loading methods skip the animation while MainActivity.isClassify is set; hiding
        // also ends any running pull refresh.
        if (!MainActivity.isClassify)
            showAnimLoading();
    }

    @Override
    public void hintLoadingDialog() {
        if (!MainActivity.isClassify)
            hideAnimLoading();
        finishReFresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isLoad = true;
        recyclerView.resetDispatch();

        Fragment parentFragment = getParentFragment();
        // A margin 0 page inside StoreHomeFragment hands the refresh to the parent's
        // firstPageRefresh instead of asking the presenter.
        if (null != parentFragment && parentFragment instanceof StoreHomeFragment && margin == 0) {
            ((StoreHomeFragment) parentFragment).firstPageRefresh();
        } else {
            decorationPresenter.getDecorationData(pageId, false);
        }


    }

    public void onRefreshFromOutSide(){
        // Runs the same refresh path without a pull gesture; the header state is not changed here.
        onRefresh(decorationSmartRefresh);
    }

    @Override
    public void finishReFresh() {
        // Only a running refresh is finished, so calling this at other times has no effect.
        if (decorationSmartRefresh.getState() == RefreshState.Refreshing) {
            decorationSmartRefresh.finishRefresh();
        }
    }

    @Override
    public void decorationError() {
        // An error during a pull refresh only ends the refresh and keeps the current content;
        // otherwise the presenter builds error content sized to the screen width and list height.
        if (decorationSmartRefresh.getState() == RefreshState.Refreshing) {
            finishReFresh();
            return;
        }
        if (decorationPresenter != null) {
            decorationPresenter.dealDecorationError(Decoration.screenWidth(), recyclerView.getHeight());
        }
        if (decorationSmartRefresh != null) {
            decorationSmartRefresh.setEnableLoadMore(false);
        }
    }

    @Override
    public boolean isUserCache() {
        // True only when the adapter exists and is empty; a missing list or adapter gives false.
        return recyclerView != null && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 0;
    }

    @Override
    public void onNeedfresh() {

    }

    @Override
    protected void onInvisible() {
    }

    @Override
    public void setTitle(String title) {
        if (getActivity() != null && getActivity() instanceof DecorationSecondActivity) {
            ((DecorationSecondActivity) getActivity()).setTitle(title);
        }
        if (getActivity() != null && getActivity() instanceof SolitaireSecondActivity) {
            ((SolitaireSecondActivity) getActivity()).setTitle(title);
        }
        if (null != title) {
            this.title.setText(title);
        }
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void setShareConfig(ShareConfig config) {
        if (getActivity() != null && getActivity() instanceof DecorationSecondActivity) {
            ((DecorationSecondActivity) getActivity()).setShareConfig(config);
        }
        if (getActivity() != null && getActivity() instanceof SolitaireSecondActivity) {
            ((SolitaireSecondActivity) getActivity()).setShareConfig(config);
        }
    }

    @Override
    public void setDecorationEntity(DecorationEntity decorationEntity) {
        if (getActivity() != null && getActivity() instanceof SolitaireSecondActivity) {
            ((SolitaireSecondActivity) getActivity()).setDecorationEntity(decorationEntity);
        }
    }

    @Override
    public void setFirstIsAdvert(boolean isAdvert) {
        if (getActivity() != null && getActivity() instanceof DecorationSecondActivity) {
            ((DecorationSecondActivity) getActivity()).setFirstIsAdvert(isAdvert);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts 5 and marks isShowRefresh only when the page is scrolled past one screen; otherwise
     * does nothing.
     */
    public void checkIsShow() {
        if (mmRvScrollY > heightPixels) {
            AppEventBus.getInstance().post(5);
            isShowRefresh = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // checkNew touches no views, so this can run before onViewCreated.
        checkNew(isVisibleToUser);
    }

    /**
     * Acts only inside a StoreHomeFragment that is not hidden: past one screen it posts 5 and sets
     * isShowRefresh, otherwise it posts 3.
     */
    private void checkNew(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            Fragment parentFragment = getParentFragment();
            if (null != parentFragment && parentFragment instanceof StoreHomeFragment) {
                if(((StoreHomeFragment) parentFragment).isHidden())return;
                if (mmRvScrollY > heightPixels) {
                    AppEventBus.getInstance().post(5);
                    isShowRefresh = true;
                } else {
                    AppEventBus.getInstance().post(3);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (decorationPresenter != null) {
            decorationPresenter.detachView();
        }
        AppEventBus.getInstance().unregister(this);
        NestScrollHelper.getInstance().unRegist(tagIndex);
        if (null != recycleViewTopHelper)
            recycleViewTopHelper.cancelTimer();
    }

    public DecorationPresenter getDecorationPresenter() {
        return decorationPresenter;
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    private boolean isNeedFresh=false;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()&&isNeedFresh) {
            onNeedfresh();
            isNeedFresh=false;
        }
    }
}
