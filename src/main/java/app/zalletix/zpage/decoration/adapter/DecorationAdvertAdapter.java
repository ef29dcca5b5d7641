/*
 * Renders one decoration advert row inside a vlayout DelegateAdapter as a rotating banner, a
 * horizontally scrolling list or a one-plus-N grid, chosen by viewStyle. The setters configure the
 * row and should run before the first bind: the grid view and the inner horizontal adapter read
 * most settings only once. onBindViewHolder applies the row's layout params, lazily builds a
 * shared placeholder drawable, then dispatches on the holder type. In every variant a tap calls
 * DecorationClickProxy.jumpByLinkType with the tapped detail, the module and the index.
 */
package app.zalletix.zpage.decoration.adapter;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.zalletix.DefaultImageLoader;
import app.zalletix.R;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.view.customeview.CustomerIndicator;
import app.zalletix.view.customeview.DecorationOnePlusNView;
import app.zalletix.view.customeview.PlaceholderDrawable;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.youth.banner.Banner;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;

/**
 * Single-item adapter: the whole advert group is drawn inside one holder whose kind follows
 * viewStyle.
 */
@SuppressWarnings("FieldCanBeLocal")
public class DecorationAdvertAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned unchanged from onCreateLayoutHelper, so it decides how vlayout places this row.
     */
    private LayoutHelper layoutHelper;

    /**
     * Also serves as the view type: 1 gives the banner, 8 the horizontal list, and any other value
     * the one-plus-N view, which also receives it through setViewType.
     */
    private int viewStyle;

    /**
     * Copied into VirtualLayoutManager.LayoutParams on each bind; its height also sizes the
     * one-plus-N view and the inner horizontal adapter.
     */
    private RecyclerView.LayoutParams layoutParams;

    /**
     * May be null, in which case binding stops right after the layout params and placeholder are
     * set.
     */
    private List<DecorationEntity.DecorationDetail> list;

    /**
     * Gap to the right of each horizontal item except the last, applied only when
     * isNeedItemDecoration is true.
     */
    private int horizontalDivide = Decoration.getDistance(R.dimen.dp_10);

    private int marginLeft = 0;

    private int marginRight = 0;

    /**
     * Shared by the banner image loader, the one-plus-N view and the inner adapter; when above 0
     * with the ignore flag set, the outer edge gaps of the horizontal list become 0.
     */
    private int roundCorner = 0;

    private DecorationEntity.DecorationModule decorationModule;

    private SnapHelper snapHelper;

    /**
     * Handed to the inner horizontal adapter only when that adapter is first created.
     */
    private int width = 0;

    private boolean isNeedItemDecoration = false;

    private boolean ignoreHorizontalMarginOfRoundCorner = true;

    /**
     * Start empty; the setters store copies, so later edits to the caller's arrays do not reach
     * this adapter.
     */
    private int[] colWights = new int[0];

    private int[]  rowWights = new int[0];

    private int[] colDivideMargins = new int[0];

    private int[] rowDivideMargins = new int[0];

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHorizontalDivide(int horizontalDivide) {
        this.horizontalDivide = horizontalDivide;
    }

    public void setNeedItemDecoration(boolean needItemDecoration) {
        isNeedItemDecoration = needItemDecoration;
    }

    public void setDecorationModule(DecorationEntity.DecorationModule decorationModule) {
        this.decorationModule = decorationModule;
    }

    public DecorationAdvertAdapter(LayoutHelper layoutHelper, int viewStyle, RecyclerView.LayoutParams layoutParams, List<DecorationEntity.DecorationDetail> list) {
        this.layoutHelper = layoutHelper;
        this.list = list;
        this.viewStyle = viewStyle;
        this.layoutParams = layoutParams;
    }

    public DecorationAdvertAdapter(LayoutHelper layoutHelper, int viewStyle, int height, List<DecorationEntity.DecorationDetail> list) {
        this.layoutHelper = layoutHelper;
        this.list = list;
        this.viewStyle = viewStyle;
        // This row spans the parent with the given height.
        this.layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    /**
     * A null argument keeps the current value, but the varargs divides default to an empty array:
     * setColWights(new int[]{1, 2}) sets colDivideMargins to length 0.
     */
    public void setColWights(int[] wights, int... divides) {
        if (wights != null) {
            colWights = Arrays.copyOf(wights, wights.length);
        }
        if (divides != null) {
            colDivideMargins = Arrays.copyOf(divides, divides.length);
        }
    }

    /**
     * 设置左右的边距
     */
    public void setMargins(int left, int right) {
        this.marginLeft = left;
        this.marginRight = right;
    }

    /**
     * 设置4边圆角
     */
    public void setRoundCorner(int roundCorner) {
        this.roundCorner = roundCorner;
    }

    /**
     * Same rules as setColWights, applied to rows: null keeps the old array, omitted divides clear
     * the margins.
     */
    public void setRowWights(int[] wights, int... divides) {
        if (wights != null) {
            rowWights = Arrays.copyOf(wights, wights.length);
        }
        if (divides != null) {
            rowDivideMargins = Arrays.copyOf(divides, divides.length);
        }
    }

    /**
     * 设置有圆角时是否忽略首尾的左右margin
     *
     * @param ignoreHorizontalMarginOfRoundCorner 是否忽略
     */
    public void setIgnoreHorizontalMarginOfRoundCorner(boolean ignoreHorizontalMarginOfRoundCorner) {
        this.ignoreHorizontalMarginOfRoundCorner = ignoreHorizontalMarginOfRoundCorner;
    }

    public void setSnapHelper(SnapHelper snapHelper) {
        this.snapHelper = snapHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Always one item, regardless of the size of list.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns viewStyle.
        if (viewType == 1) {
            View bannerView = Decoration.createView(parent.getContext(), R.layout.view_decoration_banner);
            return new AdvertBannerViewHolder(bannerView);
        }else if(viewType == 8){
            View horizontalView = Decoration.createView(parent.getContext(),R.layout.view_decoration_horizontal);
            return  new HorizontalScrollAdvertViewHolder(horizontalView);
        }
        View advertOne24 = Decoration.createView(parent.getContext(), R.layout.view_decoration_one_plusn);
        return new advertOnePiusNViewHolder(advertOne24);
    }

    /**
     * Built on the first bind and then reused by every image loader this adapter creates.
     */
    private PlaceholderDrawable placeholderDrawable;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Wrapped on each bind so vlayout always receives its own LayoutParams type.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(layoutParams));
        if (placeholderDrawable == null) {
            placeholderDrawable = Decoration.createPlaceholderDrawable(holder.itemView.getContext());
        }
        if (list == null) {
            return;
        }
        if (holder instanceof advertOnePiusNViewHolder) {
            DecorationOnePlusNView advertOnePiusN = ((advertOnePiusNViewHolder) holder).advertOnePiusN;

            // Once the view is built it is not rebuilt, so setter changes made after the first
            // bind do not reach it.
            if (advertOnePiusN.isCreated()) {
                return;
            }

            advertOnePiusN.setRoundCorner(roundCorner);
            advertOnePiusN.setDetailList(list);
            advertOnePiusN.setViewType(viewStyle);
            advertOnePiusN.setMarginLeft(marginLeft);
            advertOnePiusN.setMarginRight(marginRight);
            advertOnePiusN.setColWights(colWights, colDivideMargins);
            advertOnePiusN.setRowWights(rowWights, rowDivideMargins);
            // The view lays out its cells inside the row height taken from layoutParams.
            advertOnePiusN.create(layoutParams.height);
            // The callback index is used directly as the position in list.
            advertOnePiusN.setOnOnePlusClickListener(index -> {
                DecorationClickProxy.getInstance().jumpByLinkType(holder.itemView.getContext(), list.get(index), decorationModule, index);
            });
        } else if (holder instanceof AdvertBannerViewHolder) {
            // fromIterable with no scheduler runs synchronously, so the URL list (each detail's
            // getValue) is built and the banner started before the listener line below runs.
            Observable.fromIterable(list)
                    .map(DecorationEntity.DecorationDetail::getValue)
                    .toList()
                    .subscribe(imageUrls -> {
                        AdvertBannerViewHolder advertBannerViewHolder = (AdvertBannerViewHolder) holder;
                        // Passes 750 for both w and h; init forwards them to the image loader only
                        // when there are two or more images.
                        init(advertBannerViewHolder.advertBanner, imageUrls, advertBannerViewHolder.advertIndicator, 750, 750);
                    });
            ((AdvertBannerViewHolder) holder).advertBanner.setOnBannerListener(position1 -> DecorationClickProxy.getInstance().jumpByLinkType(holder.itemView.getContext(), list.get(position1), decorationModule, position1));
        } else if (holder instanceof HorizontalScrollAdvertViewHolder) {
            dealHorizontalScrollAdvert((HorizontalScrollAdvertViewHolder) holder, position);
        }
    }

    /**
     * Sets a 2000 ms rotation delay and banner style 0, then loads images with FIT_XY scaling, the
     * shared placeholder and roundCorner.
     */
    private void init(Banner advertBanner, List<String> imageUrls, CustomerIndicator advertIndicator, int w, int h) {
        advertBanner.setDelayTime(2000);
        advertBanner.setBannerStyle(0);
        DefaultImageLoader imageLoader = new DefaultImageLoader(ImageView.ScaleType.FIT_XY, placeholderDrawable, roundCorner);
        // The width and height values are only applied when the banner has more than one image.
        if (imageUrls.size() > 1) {
            imageLoader.setHwArray(w, h);
        }
        advertBanner.setImageLoader(imageLoader);
        // Auto-play needs at least two URLs; an empty or single-image banner stays still, while
        // three URLs give true.
        advertBanner.isAutoPlay((!ListUtils.isEmpty(imageUrls)) && (imageUrls.size() != 1));
        advertBanner.setImages(imageUrls);
        advertBanner.start();
        advertBanner.start();
        // The indicator is told the image count so it draws one mark per image.
        advertIndicator.attachToBanner(advertBanner, imageUrls.size());
    }

    @Override
    public int getItemViewType(int position) {
        return viewStyle;
    }

    class AdvertBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.advertBanner)
        Banner advertBanner;
        @BindView(R.id.advertIndicator)
        CustomerIndicator advertIndicator;

        public AdvertBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class advertOnePiusNViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.advertOnePiusN)
        DecorationOnePlusNView advertOnePiusN;

        public advertOnePiusNViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class HorizontalScrollAdvertViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.horizontalRecycle)
        RecyclerView horizontalAdvert;

        public HorizontalScrollAdvertViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds the horizontal list, lets snapHelper control snapping if one is set, and points the
     * list at one inner adapter kept for the whole life of this adapter.
     */
    private void dealHorizontalScrollAdvert(HorizontalScrollAdvertViewHolder itemviewHolder, int position) {
        // The layout manager and spacing are set up only on the first bind of each holder's list.
        if (itemviewHolder.horizontalAdvert.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemviewHolder.itemView.getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            itemviewHolder.horizontalAdvert.setLayoutManager(linearLayoutManager);
            itemviewHolder.horizontalAdvert.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // With the flag off, items keep the zero offsets from super, so they touch
                    // each other.
                    if (isNeedItemDecoration) {
                        int childPosition = parent.getChildAdapterPosition(view);
                        int totalCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
                        int landscapeDivide = Decoration.getDp10();
                        if (childPosition == 0) {
                            // The first item gets a dp10 left gap unless rounded corners with the
                            // ignore flag set make it 0. With a single item this branch runs, so
                            // its right gap is horizontalDivide, not the edge gap.
                            outRect.left = (roundCorner > 0 && ignoreHorizontalMarginOfRoundCorner) ? 0 : landscapeDivide;
                            outRect.right = horizontalDivide;
                        } else if (childPosition == (totalCount - 1)) {
                            outRect.left = 0;
                            outRect.right = (roundCorner > 0 && ignoreHorizontalMarginOfRoundCorner) ? 0 : landscapeDivide;
                        } else {
                            outRect.left = 0;
                            outRect.right = horizontalDivide;
                        }
                    }
                }
            });
        }
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(itemviewHolder.horizontalAdvert);
        }
        // Height, width and roundCorner are taken once, when the inner adapter is created; later
        // changes to these fields do not reach it.
        if (horizontalAdvertAdapter == null) {
            horizontalAdvertAdapter = new HorizontalAdvertAdapter();
            horizontalAdvertAdapter.setHeight(layoutParams.height);
            horizontalAdvertAdapter.setWidth(width);
            horizontalAdvertAdapter.setRoundCorner(roundCorner);
        }
        // The adapter is set only when the holder shows a different one, so a rebind does not
        // reset the list.
        if (itemviewHolder.horizontalAdvert.getAdapter() != horizontalAdvertAdapter) {
            itemviewHolder.horizontalAdvert.setAdapter(horizontalAdvertAdapter);
        }
        // Module and list are pushed on every bind, so the inner adapter shows the latest data.
        horizontalAdvertAdapter.setDecorationModule(decorationModule);
        horizontalAdvertAdapter.setList(list);
    }

    private HorizontalAdvertAdapter horizontalAdvertAdapter;
}
