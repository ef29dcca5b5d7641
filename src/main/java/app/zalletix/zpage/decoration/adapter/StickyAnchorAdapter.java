/*
 * Supplies one sticky anchor row to a vlayout DelegateAdapter. The row is either a horizontal
 * RecyclerView of titles (style 8) or a MagicIndicator tab strip. Anchor colours and the title
 * list come from the extend entity and the entity list, read in the constructor and again in
 * setStickTitleEntityList, which also rebinds the row. Binding builds the style-8 child adapter,
 * or builds a TabProxy once for the tab strip. Both are tied to the ViewPager passed to
 * bindViewPager. The index getters let callers read the id string, commodities and group type of
 * the entity at a tab position.
 */
package app.zalletix.zpage.decoration.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.entity.resulte.BigPicEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.DecorationStickTitleEntity;
import app.zalletix.proxy.TabProxy;
import app.zalletix.view.customeview.CustomerLinePagerIndicator;
import app.zalletix.zpage.decoration.Decoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class StickyAnchorAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned unchanged by onCreateLayoutHelper, so the caller's helper decides where the row is
     * placed.
     */
    private LayoutHelper layoutHelper;
    private ViewPager viewPager;

    private List<DecorationStickTitleEntity> stickTitleEntityList;
    private List<String> titles;
    private DecorationExtendEntity extendEntity;

    /**
     * Running sum of title view widths in pixels, reset to 0 at the start of dealTabAdjustMode.
     */
    private int width = 0;
    private int backgroundColor;
    private int normalColor;
    private int selectedColor;

    /**
     * Built on the first bind of the default holder and reused afterwards, so getTabProxy returns
     * null until the row has been bound.
     */
    private TabProxy tabProxy;

    /**
     * Replaced on every style-8 bind; bindViewPager forwards the pager to the latest instance.
     */
    private AnchorStyle8Adapter anchorStyle8Adapter;
    /**
     * Any value other than 8, including the default -1, selects the tab strip layout; it must be
     * set before onCreateViewHolder runs, because the layout is chosen there.
     */
    private int style = -1;

    public StickyAnchorAdapter(LayoutHelper layoutHelper,
                               List<DecorationStickTitleEntity> stickTitleEntityList,
                               DecorationExtendEntity extendEntity) {
        this.layoutHelper = layoutHelper;
        this.stickTitleEntityList = stickTitleEntityList;
        this.extendEntity = extendEntity;
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so all
        // three anchor colours in the extend entity must be valid colour strings.
        backgroundColor = Color.parseColor(extendEntity.getAnchorBackgroundColor());
        normalColor = Color.parseColor(extendEntity.getAnchorTextColor());
        selectedColor = Color.parseColor(extendEntity.getAnchorCheckedTextColor());
        titles = new ArrayList<>();
        // No scheduler is given, so the subscription runs synchronously and titles is filled in
        // list order before the constructor returns.
        Observable.fromIterable(stickTitleEntityList)
                .map(DecorationStickTitleEntity::getName)
                .subscribe(s -> {
                    if (s != null) {
                        titles.add(s);
                    }
                });
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Replaces the entities and colours and rebuilds titles the same way as the constructor.
     * notifyDataSetChanged then rebinds the row, so an existing TabProxy receives the new titles.
     */
    public void setStickTitleEntityList(List<DecorationStickTitleEntity> stickTitleEntityList, DecorationExtendEntity extendEntity) {
        this.stickTitleEntityList = stickTitleEntityList;
        this.extendEntity = extendEntity;
        backgroundColor = Color.parseColor(extendEntity.getAnchorBackgroundColor());
        normalColor = Color.parseColor(extendEntity.getAnchorTextColor());
        selectedColor = Color.parseColor(extendEntity.getAnchorCheckedTextColor());
        titles = new ArrayList<>();
        Observable.fromIterable(stickTitleEntityList)
                .map(DecorationStickTitleEntity::getName)
                .subscribe(s -> {
                    if (s != null) {
                        titles.add(s);
                    }
                });
        notifyDataSetChanged();
    }

    public static int DEFAULT_ANCHOR = -1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Style 8 inflates the layout holding a RecyclerView; every other style inflates the
        // MagicIndicator layout.
        switch (style) {
            case 8:
                return new StickyAnchorHolderStyle8(Decoration.createView(viewGroup.getContext(), R.layout.view_decoration_stick_style8));
            default:
                return new StickyAnchorHolder(Decoration.createView(viewGroup.getContext(), R.layout.view_decoration_stick));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // New match-parent, wrap-content params on each bind make the row span the full width and
        // take the height of its content.
        viewHolder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)));
        Context context = viewHolder.itemView.getContext();
        if (viewHolder instanceof StickyAnchorHolderStyle8) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            StickyAnchorHolderStyle8 holderStyle8 = (StickyAnchorHolderStyle8) viewHolder;
            holderStyle8.recyclerView.setLayoutManager(linearLayoutManager);
            holderStyle8.recyclerView.setBackgroundColor(backgroundColor);
            // A new child adapter on each bind picks up the current entities, extend entity and
            // ViewPager. viewPager is still null here if bindViewPager has not been called;
            // bindViewPager passes it on later.
            anchorStyle8Adapter = new AnchorStyle8Adapter();
            anchorStyle8Adapter.setList(stickTitleEntityList, extendEntity);
            anchorStyle8Adapter.bindRecyclerLayoutManager(linearLayoutManager);
            anchorStyle8Adapter.bindViewPager(viewPager);
            holderStyle8.recyclerView.setAdapter(anchorStyle8Adapter);
            // The holder can be rebound, so the decoration is added only when none exists; without
            // this check the offsets would stack on every bind.
            if (holderStyle8.recyclerView.getItemDecorationCount() == 0) {
                holderStyle8.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Example: the first title gets 17dp on its left and 23dp on its right,
                        // and each later title gets 0 left and 23dp right, so titles sit 23dp
                        // apart.
                        if (parent.getLayoutManager().getPosition(view) == 0) {
                            outRect.left = Decoration.getDistance(R.dimen.dp_17);
                        } else {
                            outRect.left = 0;
                        }
                        outRect.right = Decoration.getDistance(R.dimen.dp_23);
                    }
                });
            }
        } else if (viewHolder instanceof StickyAnchorHolder) {
            StickyAnchorHolder stickyAnchorHolder = (StickyAnchorHolder) viewHolder;
            // Styling and the TabProxy are set up only on the first bind; later binds reuse it and
            // only push the current titles.
            if (tabProxy == null) {
                stickyAnchorHolder.indicator.setBackgroundColor(backgroundColor);

                // The colour moves from normalColor to selectedColor as its tab becomes selected.
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(normalColor);
                simplePagerTitleView.setSelectedColor(selectedColor);
                // This is 16 raw pixels, not sp.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16.0F);
                simplePagerTitleView.setPadding(Decoration.getDp10(), 0, Decoration.getDp10(), 0);

                CustomerLinePagerIndicator customerLinePagerIndicator = new CustomerLinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 18dp lineWidth rather than the title
                // width; the line is 4dp high, has 2dp rounding and is offset 15dp from the
                // bottom.
                customerLinePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                customerLinePagerIndicator.setGradientColor(selectedColor);
                customerLinePagerIndicator.setRoundRadius(context.getResources().getDimension(R.dimen.dp_2));
                customerLinePagerIndicator.setYOffset(Decoration.getDistance(R.dimen.dp_15));
                customerLinePagerIndicator.setLineHeight(Decoration.getDistance(R.dimen.dp_4));
                customerLinePagerIndicator.setLineWidth(Decoration.getDistance(R.dimen.dp_18));
                tabProxy = new TabProxy.Builder()
                        .addContext(context)
                        .addMagicIndicator(stickyAnchorHolder.indicator)
                        .addIPagerTitleView(simplePagerTitleView)
                        .addIPagerIndicator(customerLinePagerIndicator)
                        .build();
                if (titles != null) {
                    tabProxy.setTitleList(titles);
                }
            } else {
                if (titles != null) {
                    tabProxy.setTitleList(titles);
                }
            }
        }
    }

    class StickyAnchorHolder extends RecyclerView.ViewHolder {
        @BindView(app.zalletix.draleria.R.id.indicator)
        MagicIndicator indicator;

        public StickyAnchorHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class StickyAnchorHolderStyle8 extends RecyclerView.ViewHolder {
        @BindView(com.luck.picture.lib.R.id.recyclerView)
        RecyclerView recyclerView;

        public StickyAnchorHolderStyle8(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Waits for each title view to be laid out and adds its width to width. On the callback for
     * the last index, it turns on adjust mode, which spreads tabs across the strip, only when the
     * total fits the screen. Example: widths of 300, 320 and 280 give 900, so on a 1080-pixel
     * screen adjust mode is on; a fourth 300-pixel title gives 1200 and leaves it off. tabProxy
     * must already be built.
     */
    private void dealTabAdjustMode() {
        width = 0;
        CommonNavigator commonNavigator = tabProxy.getCommonNavigator();
        for (int i = 0; i < titles.size(); i++) {
            ColorTransitionPagerTitleView titleView = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(i);
            int position = i;
            titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes each callback run once, so a width is not
                    // added again on later layouts.
                    titleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    width += titleView.getWidth();
                    if (position == titles.size() - 1) {
                        commonNavigator.setAdjustMode(width > Decoration.screenWidth() ? false : true);
                        commonNavigator.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Stores the pager for later style-8 binds and passes it at once to the current child adapter,
     * if one has been created.
     */
    void bindViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (anchorStyle8Adapter != null) {
            anchorStyle8Adapter.bindViewPager(viewPager);
        }
    }

    List<DecorationStickTitleEntity> getStickTitleEntityList() {
        return stickTitleEntityList;
    }

    TabProxy getTabProxy() {
        return tabProxy;
    }

    /**
     * position must be a valid index into the entity list, or get throws; a null list gives ""
     * here, null for commodities and 0 for group type.
     */
    String getIndexIdStrs(int position) {
        if (stickTitleEntityList != null) {
            return stickTitleEntityList.get(position).getIdStr();
        }
        return "";
    }


    public List<BigPicEntity> getIndexCommodities(int position) {
        if (stickTitleEntityList != null) {
            return stickTitleEntityList.get(position).getCommodities();
        }
        return null;
    }

    public int getIndexGroupType(int position) {
        if (stickTitleEntityList != null) {
            return stickTitleEntityList.get(position).getGroupType();
        }
        return 0;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Always one row: the sticky anchor bar itself.
     */
    @Override
    public int getItemCount() {
        return 1;
    }
}
