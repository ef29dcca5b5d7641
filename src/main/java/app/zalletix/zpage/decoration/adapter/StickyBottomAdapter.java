/*
 * Builds one DecorationAnchorFragment per anchor tab in the constructor. On the first bind it
 * sizes a ViewPager to the space left under the tab bar, links it to the anchor tabs and pages
 * through those fragments. Tab ads come from DecorationExtendEntity, which holds one ad list per
 * tab index. setStyle has to be called before that first bind, because style 8 changes both the
 * top offset and the way the tabs attach. getItemCount is fixed at 1, and once anchorPagerAdapter
 * is set, later binds do nothing.
 */
package app.zalletix.zpage.decoration.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.MainActivity;
import app.zalletix.R;
import app.zalletix.common.ext.ListExtKt;
import app.zalletix.entity.resulte.BigPicEntity;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.NewAdvertiseBean;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationAnchorFragment;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StickyBottomAdapter extends DelegateAdapter.Adapter<StickyBottomAdapter.StickyBottomHolder> {

    private StickyAnchorAdapter anchorAdapter;
    private AnchorPagerAdapter anchorPagerAdapter;
    private List<Fragment> fragmentList;
    private LayoutHelper layoutHelper;
    private FragmentManager fragmentManager;
    /**
     * -1 means no style has been set. Only the value 8 is checked.
     */
    private int style = -1;
    private DecorationEntity.DecorationModule decorationModule;

    /**
     * If anchorAdapter is null, the fragment list stays empty and the pager is never set up.
     * indexCount goes up by one before each fragment is made, so a start of 3 with two tabs gives
     * the fragments indexes 4 and 5.
     */
    public StickyBottomAdapter(LayoutHelper layoutHelper, StickyAnchorAdapter anchorAdapter, boolean isFirstPage, FragmentManager fragmentManager, int indexCount, boolean isMiddle
            , DecorationEntity.DecorationModule decorationModule, DecorationExtendEntity module, int startIndex, String storeId, int decorateType) {
        //isMiddle 是否在中间
        this.layoutHelper = layoutHelper;
        this.anchorAdapter = anchorAdapter;
        this.fragmentManager = fragmentManager;
        this.decorationModule = decorationModule;
        fragmentList = new ArrayList<>();
        if (anchorAdapter != null) {
            for (int itemCount = 0; itemCount < anchorAdapter.getStickTitleEntityList().size(); itemCount++) {
                indexCount = indexCount + 1;
                DecorationAnchorFragment fragment = DecorationAnchorFragment.newInstance(anchorAdapter.getIndexIdStrs(itemCount)
                        , isFirstPage, indexCount, isMiddle, startIndex, storeId, anchorAdapter.getIndexGroupType(itemCount));
                fragment.setModule(decorationModule);
                dealAdvertise(fragment, module, itemCount);
                fragment.setExtendEntity(module);
                fragment.setPageType(decorateType);
                List<BigPicEntity> indexCommodities = anchorAdapter.getIndexCommodities(itemCount);
                // Commodities are keyed by commodity number, so a repeated number keeps the last
                // entity. An empty or null list sets no map.
                if (!ListUtils.isEmpty(indexCommodities)) {
                    HashMap<String, BigPicEntity> picEntityHashMap = new HashMap<>();
                    for (BigPicEntity picEntity : indexCommodities) {
                        picEntityHashMap.put(picEntity.getCommodityNo(), picEntity);
                    }
                    fragment.setBigPicEntityHashMap(picEntityHashMap);
                }
                fragmentList.add(fragment);

            }
        }

    }

    /**
     * Created on first use by dealAdvertise and reused for every tab.
     */
    private Gson gson;

    /**
     * 处理TAB广告样式
     */
    private void dealAdvertise(DecorationAnchorFragment fragment, DecorationExtendEntity module, int index) {
        try {
            if (gson == null)
                gson = new Gson();
            // The ad list is written to JSON and read back so it can be turned into a typed list
            // of per-tab ad lists.
            List<List<NewAdvertiseBean>> lists = gson.fromJson(gson.toJson(module.getAnchorAdList()), new TypeToken<List<List<NewAdvertiseBean>>>() {
            }.getType());
            //防止后台没有数据 广告和Tab内容的数量不一致
            if (ListExtKt.kotIsNullOrEmpty(lists) || lists.size() <= index) {

                return;
            }
            List<NewAdvertiseBean> newAdvertiseBeans = lists.get(index);
            List<NewAdvertiseBean> filter = new ArrayList<>();
            if (!ListExtKt.kotIsNullOrEmpty(newAdvertiseBeans)) {

                for (NewAdvertiseBean bean : newAdvertiseBeans) {
                    // Ads with an empty image list are dropped. If all of them are dropped, an
                    // empty list is still set. A null or empty group sets nothing.
                    if (ListUtils.isEmpty(bean.getImgList()))
                        continue;
                    filter.add(bean);
                }
                fragment.setAdvertiseBeans(filter);
            }
        } catch (Exception e) {
            // Any failure, such as a null module, is printed and swallowed, so that tab simply
            // shows no ads.
            e.printStackTrace();

        }
    }

    /**
     * 设置样式
     *
     * @param style
     */
    public void setStyle(int style) {
        this.style = style;
    }

    @NonNull
    @Override
    public StickyBottomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickyBottomHolder(Decoration.createView(parent.getContext(), R.layout.view_decoration_stick_bottom));
    }

    @Override
    public void onBindViewHolder(@NonNull StickyBottomHolder holder, int position) {
        if (anchorPagerAdapter == null) {
            ViewPager viewPager = holder.viewPager;
            // The cast requires the item view's context to be an Activity.
            Activity context = (Activity) holder.itemView.getContext();

            // Style 8 reserves dp_91 for the top area instead of dp_62.
            int topHeight = Decoration.getDistance(R.dimen.dp_62);
            if (style == 8) {
                topHeight = Decoration.getDistance(R.dimen.dp_91);
            }
            // This default height is overridden by the checks below, and later checks win. On
            // MainActivity, a non-first page uses the interesting-life height whatever the child
            // tab is. A first page with the first child tab uses the expansion height minus the
            // top margin. A first page with another child tab uses the fold height. Any other
            // activity uses the not-main-page height.
            int height = Decoration.getCalculateDecorationRealHeightOfFlod() - topHeight;
            if (context instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) context;
                if (mainActivity.getChildTabIsFirst()) {
                    height = Decoration.getCalculateDecorationRealHeightOfExpansion() - topHeight - Decoration.getTopMargin();
                }
                if (!mainActivity.getChildTabIsFirst() && mainActivity.getIsFirstPage()) {
                    height = Decoration.getCalculateDecorationRealHeightOfFlod() - topHeight;
                }
                if (!mainActivity.getIsFirstPage()) {
                    //趣味生活计算使用不同尺寸
                    height = Decoration.getCalculateInterestingLifePageHeight() - topHeight;
                }
            } else {
                height = Decoration.getNotMainPageCalculateDecorationRealHeight() - topHeight;
            }


            // The parameters are ConstraintLayout ones, so the pager's parent is expected to be a
            // ConstraintLayout.
            viewPager.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            try {
                if (anchorAdapter != null) {
                    if (style == 8) {
                        // Style 8 uses the anchor adapter's own pager binding. Other styles bind
                        // through its tab proxy.
                        anchorAdapter.bindViewPager(viewPager);
                    } else {
                        anchorAdapter.getTabProxy().bind(viewPager);
                    }
                    // The offscreen limit equals the number of tabs, so the pager keeps every
                    // tab's fragment alive instead of recreating it on swipe.
                    int offLimit = anchorAdapter.getStickTitleEntityList().size();
                    anchorPagerAdapter = new AnchorPagerAdapter(fragmentManager, fragmentList);
                    viewPager.setOffscreenPageLimit(offLimit);
                    viewPager.setAdapter(anchorPagerAdapter);

                }
            } catch (Exception e) {
                // Any exception here is printed, and anchorPagerAdapter may stay null, so the next
                // bind tries the setup again.
                e.printStackTrace();

            }
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // This is the helper passed to the constructor, which is returned without change.
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    class StickyBottomHolder extends RecyclerView.ViewHolder {

        @BindView(app.zalletix.draleria.R.id.viewPager)
        ViewPager viewPager;

        public StickyBottomHolder(@NonNull View itemView) {
            super(itemView);
            // Fills viewPager from itemView before onBindViewHolder reads it.
            ButterKnife.bind(this, itemView);
        }
    }

}
