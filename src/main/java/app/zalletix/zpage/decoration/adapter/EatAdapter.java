/*
 * Feeds one section of a vlayout DelegateAdapter page with food article cards in a two-lane
 * staggered grid, or with a single empty-state row. A shared type field decides both the item
 * count and the view type of every position, so setDataList and empty switch the mode and then
 * refresh. Binding fills each card from an EatEntity and sizes its cover from the column width
 * computed in the constructor. It also wires the detail click with a tracking event, and draws and
 * toggles the like state through DecorationLikePresenter.
 */
package app.zalletix.zpage.decoration.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.PictureDealCenter;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.EatEntity;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.zalletix.zpage.decoration.DecorationLikePresenter;
import app.draleria.bussinessutils.utils.MapFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.buried.point.BPSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EatAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing data, null until data is set; getItemCount caps how much of it is shown by maxSize.
     */
    private List<EatEntity> list;

    /**
     * Returns a fresh empty list while nothing is set, so callers adding to that result do not
     * change the adapter.
     */
    public List<EatEntity> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Switches to DEFAULT mode before refreshing; a null list keeps the old data and triggers no
     * refresh.
     */
    public void setDataList(List<EatEntity> list) {
        setType(DEFAULT);
        if (list != null) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    /**
     * In EMPTY mode getItemCount reports one row, and every position changes view type, so
     * everything is redrawn.
     */
    public void empty() {
        setType(EMPTY);
        notifyDataSetChanged();
    }

    /**
     * Only stores the mode; the caller must refresh the adapter for the change to show.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Counts are taken through getItemCount, so only rows that become visible under the maxSize
     * cap are announced. With maxSize 0 and 4 items, adding 3 inserts 3 rows at position 4; with
     * maxSize 4 the count stays 4 and nothing is announced.
     */
    public void addDataList(List<EatEntity> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        int oldCount = getItemCount();
        this.list.addAll(list);
        int newCount = getItemCount();
        if (newCount > oldCount) {
            notifyItemRangeInserted(oldCount, newCount - oldCount);
        }
    }

    private int dp15 = Decoration.getDp15();
    private int dp10 = Decoration.getDp10();
    /**
     * Number of staggered columns, used by both the layout helper and calculatePictureHw so each
     * cover fits one column.
     */
    private int lane = 2;

    /**
     * hw is derived from the lane count, the dp_7 gap and dp10 on each side, the same values
     * onCreateLayoutHelper applies.
     */
    public EatAdapter(int maxSize) {
        this.maxSize = maxSize;
        hw = DecorationCommodityAdapter.calculatePictureHw(lane, Decoration.getDistance(R.dimen.dp_7), dp10, dp10);
    }

    /**
     * Also creates the like presenter that setLikeListener calls.
     */
    public EatAdapter(int maxSize, boolean isShowClickLike) {
        this.maxSize = maxSize;
        this.isShowClickLike = isShowClickLike;
        hw = DecorationCommodityAdapter.calculatePictureHw(lane, Decoration.getDistance(R.dimen.dp_7), dp10, dp10);
        this.decorationLikePresenter = new DecorationLikePresenter();
    }
    /**
     * Also keeps the extend entity whose background colour the layout helper applies.
     */
    public EatAdapter(int maxSize, boolean isShowClickLike,DecorationExtendEntity extendEntity) {
        this.maxSize = maxSize;
        this.isShowClickLike = isShowClickLike;
        hw = DecorationCommodityAdapter.calculatePictureHw(lane, Decoration.getDistance(R.dimen.dp_7), dp10, dp10);
        this.decorationLikePresenter = new DecorationLikePresenter();
        this.mExtendEntity=extendEntity;
    }

    /**
     * Cover width in pixels for one column, fixed at construction.
     */
    private int hw;
    /**
     * Both option sets are built lazily on the first card bind and then reused for every card.
     */
    private RequestOptions requestOptions;
    private RequestOptions headRequestOptions;

    /**
     * Set by bindMore; showBottomMore shows it when there are more items than maxSize.
     */
    private SeeMoreAdapter middleAdapter;

    private DecorationLikePresenter decorationLikePresenter;

    private DecorationExtendEntity mExtendEntity;

    public void setExtendEntity(DecorationExtendEntity ExtendEntity) {
        mExtendEntity = ExtendEntity;
    }

    /**
     * 默认 加载数据，空空如也的数据
     */
    private static final int DEFAULT = 0;
    public static final int EMPTY = 1;
    /**
     * Upper bound on cards shown in DEFAULT mode; zero or less means no limit.
     */
    private int maxSize;

    /**
     * 是否显示点击喜欢
     */
    private boolean isShowClickLike;

    /**
     * Starts in DEFAULT mode.
     */
    private int type = 0;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        StaggeredGridLayoutHelper helper = new StaggeredGridLayoutHelper();
        helper.setPaddingLeft(dp10);
        helper.setPaddingRight(dp10);
        helper.setLane(lane);
        helper.setGap(Decoration.getDistance(R.dimen.dp_7));
        if (mExtendEntity!=null) {
            helper.setBgColor(mExtendEntity.getBackgroundColorInt());
        }
        return helper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder kind follows viewType, which getItemViewType takes from the adapter-wide
        // type, so a type change must be followed by a full refresh.
        if (viewType == EMPTY) {
            return new EmptyViewHolder(Decoration.createView(parent.getContext(), R.layout.empty_common_nothing, parent, false));
        }
        return new EatViewHolder(Decoration.createView(parent.getContext(), R.layout.view_decoration_eat, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EatViewHolder) {
            EatViewHolder eatViewHolder = (EatViewHolder) holder;
            // With no list the card is left as inflated.
            if (list == null) {
                return;
            }
            if (headRequestOptions == null) {
                headRequestOptions = PictureDealCenter.createCircle();
            }
            if (requestOptions == null) {
                requestOptions = new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(Decoration.getDistance(R.dimen.dp_6)));
            }
            EatEntity eatEntity = list.get(position);
            final Context context = eatViewHolder.itemView.getContext();
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width = hw;
            // Type 9 gets a 3:4 portrait box, any other type a square; with hw 300 the height is
            // 400 or 300. Multiplying before dividing keeps precision, so hw 301 gives 401.
            if (eatEntity.getType() == 9) {
                layoutParams.height = hw * 4 / 3;
            } else {
                layoutParams.height = hw;
            }
            eatViewHolder.eatImage.setLayoutParams(layoutParams);
            eatViewHolder.eatDes.setText(eatEntity.getMainhead());
            eatViewHolder.personName.setText(eatEntity.getComposer());
            // Set on every bind, so a recycled card does not keep the mark from an earlier type 8
            // item.
            eatViewHolder.videoMark.setVisibility(eatEntity.getType() == 8 ? View.VISIBLE : View.GONE);
            String url = eatEntity.getCoverPicture();
            Decoration.dealPic(context, url, eatViewHolder.eatImage, 336, 336, requestOptions, null);
            Decoration.dealPic(context, eatEntity.getComposerPortrait(), eatViewHolder.personHead, 0, 0, headRequestOptions, null);


            // Opens the article detail by page id, then reports a recipe_recommend_click event
            // carrying the title and page id.
            eatViewHolder.eatParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DecorationClickProxy.getInstance().jumpEatProDetail(context, eatEntity.getPageId(), 1);
                    //美食好文 点击
                    HashMap<String, Object> objectMap = MapFactory.ofObjectMap();
                    objectMap.put("文章主标题", eatEntity.getMainhead());
                    objectMap.put("pageId", eatEntity.getPageId());
                    BPSDK.getInstance().track(context, "recipe_recommend_click", objectMap);
                }
            });

            // The current like state is drawn first; the listener redraws it after each like
            // request.
            dealLikeStyle(eatViewHolder, eatEntity);

            setLikeListener(eatViewHolder, eatEntity);
        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            // Gives the empty row's container the full screen width and the parent's height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Decoration.screenWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            emptyViewHolder.parent.setLayoutParams(layoutParams);
        }
    }

    /**
     * Like UI shows only when isShowClickLike. A null or "0" count hides the number and shows the
     * unliked icon whatever isCustomerLike says. Otherwise the number is shown, and isCustomerLike
     * "0" picks the unliked icon with light text, while any other value picks the liked icon with
     * color_f23d3d text.
     */
    private void dealLikeStyle(EatViewHolder holder, EatEntity entity) {
        if (isShowClickLike) {
            holder.like.setVisibility(View.VISIBLE);
            if (entity.getLikeCount() == null || entity.getLikeCount().equals("0")) {
                holder.likeNum.setVisibility(View.GONE);
                holder.like.setImageResource(R.drawable.img_video_un_like);
            } else {
                holder.likeNum.setVisibility(View.VISIBLE);
                holder.likeNum.setText(entity.getLikeCount());
                if (entity.getIsCustomerLike().equals("0")) {
                    holder.like.setImageResource(R.drawable.img_video_un_like);
                    holder.likeNum.setTextColor(holder.likeNum.getContext().getResources().getColor(R.color.light_text_color));
                } else {
                    holder.like.setImageResource(R.drawable.img_video_like);
                    holder.likeNum.setTextColor(holder.likeNum.getContext().getResources().getColor(R.color.color_f23d3d));
                }
            }
        } else {
            holder.like.setVisibility(View.GONE);
            holder.likeNum.setVisibility(View.GONE);
        }

    }

    /**
     * Tapping the count forwards to the like icon, so both share one handler. The icon stays
     * disabled until the presenter answers, which stops repeated requests for the same page.
     */
    private void setLikeListener(EatViewHolder holder, EatEntity entity) {
        holder.likeNum.setOnClickListener(v -> holder.like.performClick());
        holder.like.setOnClickListener(v -> {
            holder.like.setEnabled(false);
            decorationLikePresenter.setContentMarketingLike("" + entity.getPageId(), (like, currentLikeNum) -> {
                holder.like.setEnabled(true);
                // Only a successful answer changes the entity: the flag flips between "0" and "1"
                // and the count takes the returned number. On failure the old state is simply
                // redrawn.
                if (like) {
                    if (entity.getIsCustomerLike().equals("0")) {
                        entity.setIsCustomerLike("1");
                    } else {
                        entity.setIsCustomerLike("0");
                    }
                    entity.setLikeCount(currentLikeNum);
                }
                dealLikeStyle(holder, entity);
                return null;
            });
        });
    }

    public int getType() {
        return type;
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public int getItemCount() {
        if (type == DEFAULT) {
            if (this.maxSize > 0) {
                if (list != null) {
                    if (list.size() > maxSize) {
                        return maxSize;
                    } else {
                        return list.size();
                    }
                } else {
                    return 0;
                }
            } else {
                return list == null ? 0 : list.size();
            }
        } else {
            return 1;
        }
    }

    /**
     * Holds the views of one card, bound by ButterKnife on construction.
     */
    class EatViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.eatImage)
        ImageView eatImage;
        @BindView(R.id.videoMark)
        ImageView videoMark;
        @BindView(R.id.eatDes)
        TextView eatDes;
        @BindView(R.id.personHead)
        ImageView personHead;
        @BindView(R.id.personName)
        TextView personName;
        @BindView(R.id.like)
        ImageView like;
        @BindView(R.id.likeNum)
        TextView likeNum;
        @BindView(R.id.eatParent)
        ConstraintLayout eatParent;

        public EatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Links the see-more adapter that showBottomMore controls.
     */
    public void bindMore(SeeMoreAdapter adapter) {
        this.middleAdapter = adapter;
    }

    /**
     * Acts only in DEFAULT mode with a linked see-more adapter. It replaces maxSize without
     * refreshing, then shows the see-more row when size exceeds it, as with size 10 and maxSize 6;
     * it does not hide it otherwise.
     */
    public void showBottomMore(int size, int maxSize) {

        if (middleAdapter != null && type == DEFAULT) {
            this.maxSize = maxSize;
            if (size > maxSize) {
                middleAdapter.show();
            }
        }
    }

    /**
     * Holds the empty-state views; parent is resized on bind.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(app.zalletix.draleria.R.id.iv_empty)
        ImageView ivEmpty;
        @BindView(app.zalletix.draleria.R.id.tv_empty)
        TextView tvEmpty;
        @BindView(R.id.parent)
        LinearLayout parent;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
