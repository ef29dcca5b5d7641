/*
 * Shows the promotions returned by CommodityRequest as tabs in a ViewPager, with one
 * BuyGiftsListFragment per promotion. onCreateView binds the views, onViewCreated builds the
 * TabProxy and adapter, and initData reads the arguments and starts loadData, so the tab and pager
 * objects exist before the response fills them. Only for promotion type 8 is a BuyGiftsPresenter
 * created. It is asked for person data, and its showHasFightTogether callback starts a looping
 * banner. Two runnables share showIndex and the handler for this loop: showRunnable fills and
 * shows the tip, then schedules hideRunnable, which hides it, advances the index and schedules
 * showRunnable again.
 */
package app.zalletix.zpage.but_gifts;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.center.PictureDealCenter;
import app.zalletix.center.ToastCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.common.base.BaseLazyFragment;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.FightTogetherEntity;
import app.zalletix.entity.resulte.PromotionEntity;
import app.zalletix.proxy.TabProxy;
import app.zalletix.view.customeview.CustomerLinePagerIndicator;
import app.zalletix.view.customeview.FightTogetherBottomView;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.spike.SpikeFragmentAdapter;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class BuyGiftsFragment extends BaseLazyFragment implements BuyGiftsConstract.View {
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.fightTogetherTips)
    LinearLayout fightTogetherTips;
    @BindView(R.id.noPromotionLayout)
    LinearLayout noPromotionLayout;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.bottomView)
    FightTogetherBottomView bottomView;
    @BindView(R.id.saveLayout)
    RelativeLayout topLayout;

    private SpikeFragmentAdapter fragmentAdapter;
    private TabProxy tabProxy;
    private Handler handler = new Handler();
    private BuyGiftsPresenter presenter;
    private List<FightTogetherEntity> hasFightTogether;
    /**
     * Index into hasFightTogether of the entry the banner shows next; reset to 0 on each new list
     * and wrapped to 0 past the end.
     */
    private int showIndex = 0;
    /**
     * Milliseconds a tip stays visible before hideRunnable runs.
     */
    private long showTime = 5000;
    /**
     * Milliseconds of delay before each tip appears, both on start and between tips. With 3000 and
     * 5000, the first tip shows at 3 s, hides at 8 s, and the next shows at 11 s.
     */
    private long preTime = 3000;
    Unbinder unbinder;
    private String promotionId = "";
    private int promotionType;
    private CommodityRequest commodityRequest;
    private RequestOptions requestOptions;
    private boolean isShowAll;

    /**
     * Packs the four values into the argument Bundle so they survive fragment recreation; initData
     * reads them back under the same keys.
     */
    public static BuyGiftsFragment newInstance(String promotionId, int promotionType, boolean isShowAll, int groupType) {
        Bundle args = new Bundle();
        args.putString("buy_gifts_data", promotionId);
        args.putInt("type", promotionType);
        args.putBoolean("show_all", isShowAll);
        args.putInt("group_type", groupType);
        BuyGiftsFragment fragment = new BuyGiftsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buy_gifts, container, false);
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(getContext());
        pagerTitleView.setNormalColor(Color.parseColor("#ccffffff"));
        pagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
        // COMPLEX_UNIT_PX makes this 16 raw pixels, not scaled sp.
        pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16F);
        pagerTitleView.setPadding(Decoration.getDp15(), 0, Decoration.getDp15(), 0);


        // 配置指示器
        CustomerLinePagerIndicator indicator = new CustomerLinePagerIndicator(getContext());
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setColors(getResources().getColor(R.color.white));
        indicator.setRoundRadius(getResources().getDimension(R.dimen.dp_2_5));
        indicator.setYOffset(Decoration.getDistance(R.dimen.dp_11));
        indicator.setLineHeight(Decoration.getDistance(R.dimen.dp_3_5));
        indicator.setLineWidth(Decoration.getDistance(R.dimen.dp_18));

        tabProxy = new TabProxy.Builder().addContext(getContext())
                .addMagicIndicator(this.indicator)
                .addIPagerTitleView(pagerTitleView)
                .addIPagerIndicator(indicator)
                .addViewPager(viewpager)
                .build();
        // The child fragment manager ties the page fragments to this fragment's lifecycle; the
        // adapter starts empty until loadData supplies fragments.
        fragmentAdapter = new SpikeFragmentAdapter(getChildFragmentManager());
        viewpager.setAdapter(fragmentAdapter);
    }

    @Override
    protected void initData() {
        // The fallback values apply only when a key is absent, which newInstance never leaves.
        promotionId = getArguments().getString("buy_gifts_data");
        promotionType = getArguments().getInt("type", 7);
        isShowAll = getArguments().getBoolean("show_all", false);
        int groupType = getArguments().getInt("group_type", 0);


        // For any other type presenter stays null, so neither getPerson nor the fight-together
        // banner ever runs.
        if (promotionType == 8) {
            presenter = new BuyGiftsPresenter(this);
            bottomView.setVisibility(isShowAll ? View.VISIBLE : View.GONE);
        }
        loadData(groupType, promotionType);
    }

    @Override
    protected void initPrepare(android.view.View rootView) {

    }

    @Override
    protected void onInvisible() {

    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here, and unbinding in onDestroyView, is why the response and runnable code
        // null-checks the views: ButterKnife's unbind clears the bound fields, and a late callback
        // would otherwise touch views that are gone.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void loadData(int groupType, int promotionType) {
        if (commodityRequest == null) {
            commodityRequest = new CommodityRequest();
        }
        //根据商品进入进来,展示该商品的购买有礼界面，否者显示所有
        String promotionCode = "";
        int requestType;
        // Chooses between listing all promotions and one promotion. Type 8 with isShowAll false
        // sends promotionId with request type 3. Any other case, for example type 7, sends an
        // empty code with type 4.
        if (isShowAll || this.promotionType != 8) {
            requestType = 4;
        } else {
            promotionCode = promotionId;
            requestType = 3;
        }
        showLoading();
        commodityRequest.getPromotionList(getActivity(),
                groupType,
                promotionCode,
                1,
                100,
                requestType,
                2,
                promotionType,
                new BaseObserver<List<PromotionEntity>>() {
                    @Override
                    public void onNext(List<PromotionEntity> promotionEntities) {
                        super.onNext(promotionEntities);
                        hintLoading();
                        // An empty or null list shows noPromotionLayout instead of building tabs.
                        if (!ListUtils.isEmpty(promotionEntities)) {
                            if (noPromotionLayout != null) {
                                noPromotionLayout.setVisibility(View.GONE);
                            }
                            if (presenter != null) {
                                presenter.getPerson(100);
                            }
                            List<String> tabs = new ArrayList<>();
                            List<Fragment> fragments = new ArrayList<>();
                            for (PromotionEntity promotionEntity : promotionEntities) {
                                // Type 7 labels tabs by tag, and every other type labels them by
                                // name. The two lists are filled in the same loop, so tab i always
                                // matches fragment i.
                                if (BuyGiftsFragment.this.promotionType == 7) {
                                    tabs.add(promotionEntity.getTag());
                                } else {
                                    tabs.add(promotionEntity.getName());
                                }
                                fragments.add(BuyGiftsListFragment.newInstance(promotionEntity.getPromotionId(), promotionType));
                            }
                            // The tab bar is shown only when there are at least two promotions;
                            // with one, this code leaves its visibility unchanged.
                            if (promotionEntities.size() > 1 && topLayout != null) {
                                topLayout.setVisibility(View.VISIBLE);
                            }
                            if (tabProxy != null) {
                                tabProxy.setTitleList(tabs);
                            }
                            if (fragmentAdapter != null) {
                                fragmentAdapter.setFragments(fragments);
                            }
                            if (viewpager != null) {
                                // Setting the offscreen limit to the page count keeps every page
                                // fragment alive, so switching tabs does not recreate or reload
                                // them.
                                viewpager.setOffscreenPageLimit(promotionEntities.size());
                            }
                        } else if (noPromotionLayout != null) {
                            noPromotionLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hintLoading();
                        // A failed request only shows the exception message; the no-promotion
                        // layout is not shown in this case.
                        ToastCenter.init().showCenter(e.getMessage());
                    }
                });
    }

    @Override
    public void showHasFightTogether(List<FightTogetherEntity> hasFightTogether) {
        // An empty list leaves any running banner cycle untouched.
        if (ListUtils.isEmpty(hasFightTogether)) return;
        this.hasFightTogether = hasFightTogether;
        showIndex = 0;
        if (handler == null) {
            handler = new Handler();
        }
        // Clearing both pending runnables before posting prevents two interleaved cycles when a
        // new list arrives mid-cycle.
        removeCallBack();
        handler.postDelayed(showRunnable, preTime);
    }

    private Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            // These guards make the runnable a no-op when no list has been set or the index is out
            // of range.
            if (hasFightTogether == null) return;
            if (showIndex >= hasFightTogether.size()) return;
            if (fightTogetherTips != null) {
                fightTogetherTips.setVisibility(android.view.View.VISIBLE);
            }
            if (tip != null) {
                tip.setText(hasFightTogether.get(showIndex).getName());
            }
            // Glide needs a live activity; the circle-crop options are built once and reused for
            // every tip.
            if (head != null && getActivity() != null) {
                if (requestOptions == null) {
                    requestOptions = PictureDealCenter.createCircle();
                }
                Glide.with(getActivity()).load(hasFightTogether.get(showIndex).getImageUrl())
                        .apply(requestOptions).into(head);
            }
            if (handler != null) {
                // Each show schedules its own hide, which keeps the loop alternating show and
                // hide.
                handler.postDelayed(hideRunnable, showTime);
            }
        }
    };

    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // A null tip view means the views were unbound, so the loop stops here without
            // rescheduling.
            if (fightTogetherTips != null) {
                fightTogetherTips.setVisibility(android.view.View.GONE);
            } else {
                return;
            }
            if (handler != null) {
                // With three entries, index 2 becomes 3, wraps to 0, and the cycle starts over
                // from the first entry.
                showIndex++;
                if (hasFightTogether != null && showIndex >= hasFightTogether.size()) {
                    showIndex = 0;
                }
                handler.postDelayed(showRunnable, preTime);
            }
        }
    };

    @OnClick({R.id.goMainPage})
    public void onClick(View v) {
        if (v.getId() == R.id.goMainPage && getActivity() != null) {
            UIHelper.startHome(getActivity());
        }
    }

    private void removeCallBack() {
        if (handler != null && showRunnable != null) {
            handler.removeCallbacks(showRunnable);
        }
        if (handler != null && hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing both runnables on destroy ends the banner loop so no delayed callback runs
        // against the destroyed fragment.
        removeCallBack();
    }
}
