/*
 * Shows a single article-header row in a vlayout list: titles, author avatar and name, publish
 * date, a collapsible introduction and a like button with its count. Until setTitleEntity supplies
 * an entity, getItemCount returns 0 and onBindViewHolder draws nothing. A like tap goes through
 * DecorationLikePresenter; on success it flips the module's like flag, stores the returned count
 * and posts RefreshEatMoreEvent on RxBus. After every reply, success or not, dealLikeStyle redraws
 * the like area from the module. The module is shared by the listener and dealLikeStyle, and
 * isExpand is shared by every toggle listener this adapter sets.
 */
package app.zalletix.zpage.decoration.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.PictureDealCenter;
import app.zalletix.center.ShopPriceCenter;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.EatEntity;
import app.zalletix.more.eat.event.RefreshEatMoreEvent;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationLikePresenter;
import app.zalletix.zpage.decoration.help.TimerHelper;
import app.draleria.bussinessutils.rxbus.RxBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.request.RequestOptions;

public class ProdetailTitleAdapter extends DelegateAdapter.Adapter<ProdetailTitleAdapter.ProDetailTitleViewHolder> {


    /**
     * When null, the adapter reports zero items.
     */
    private EatEntity titleEntity;
    private RequestOptions headRequestOptions;
    /**
     * Tracks whether the introduction is fully shown. Only the toggle listener reads it, and
     * onBindViewHolder does not re-apply it to the view.
     */
    private boolean isExpand = false;
    private DecorationEntity.DecorationModule module;
    private DecorationLikePresenter decorationLikePresenter;

    /**
     * Each call replaces both the module and the entity and creates a new presenter. Nothing here
     * notifies the adapter, so the list is not refreshed by this call.
     */
    public void setTitleEntity(DecorationEntity.DecorationModule module, EatEntity eatEntity) {
        this.module = module;
        this.titleEntity = eatEntity;
        decorationLikePresenter = new DecorationLikePresenter();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout places the single item with this helper.
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public ProDetailTitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view_prodetail_title must contain every id the holder binds, or binding throws when the
        // holder is built.
        return new ProDetailTitleViewHolder(Decoration.createView(parent.getContext(), R.layout.view_prodetail_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProDetailTitleViewHolder holder, int position) {
        if (titleEntity != null) {
            // The circle-crop options are built once, on the first bind, and reused for every
            // avatar load after that.
            if (headRequestOptions == null)
                headRequestOptions = PictureDealCenter.createCircle();
            final Context context = holder.itemView.getContext();
            holder.mainTitle.setText(titleEntity.getMainhead());
            holder.subTitle.setText(titleEntity.getSubhead());
            holder.name.setText(titleEntity.getComposer());
            Decoration.dealPic(holder.itemView.getContext(), titleEntity.getComposerPortrait(), holder.head, 0, 0, headRequestOptions, null);
            //展开和收起
            String description = titleEntity.getIntroductory();
            if (TextUtils.isEmpty(description)) {
                holder.description.setVisibility(View.GONE);
            } else {
                holder.description.setVisibility(View.VISIBLE);
                holder.description.setText(description);
            }
            holder.description.post(() -> {
                Layout layout = holder.description.getLayout();
                int lines = layout == null ? 0 : layout.getLineCount();
                if (lines > 2 || (lines > 0 && layout.getEllipsisCount(lines - 1) > 0)) {
                    holder.expandOrClose.setVisibility(View.VISIBLE);
                } else
                    holder.expandOrClose.setVisibility(View.GONE);
            });

            //时间
            if (!TextUtils.isEmpty(titleEntity.getPublicTime())) {
                // The date is formatted by TimerHelper.getYmd only when a publish time is present.
                holder.time.setText(
                        TimerHelper.getInstance().getYmd(titleEntity.getPublicTime())
                );
            }
            //展开收起
            holder.expandOrClose.setOnClickListener(v -> {
                //收起展开图片
                int image = isExpand ? R.drawable.icon_arrow_expand : R.drawable.icon_arrow_close;
                // The icon is chosen from the state before the toggle: icon_arrow_close when
                // expanding, icon_arrow_expand when collapsing.
                Drawable drawable = ShopPriceCenter.getInstance().getDrawable(context, image);
                if (!isExpand) {
                    isExpand = true;
                    // Integer.MAX_VALUE lifts the line cap so the whole introduction shows.
                    holder.description.setMaxLines(Integer.MAX_VALUE);
                    holder.expandOrClose.setText("收起");
                    holder.expandOrClose.setCompoundDrawables(null, null, drawable, null);
                } else {
                    isExpand = false;
                    // Two lines is the collapsed height that the lines > 2 check in the posted
                    // layout check compares against.
                    holder.description.setMaxLines(2);
                    holder.expandOrClose.setText("展开");
                    holder.expandOrClose.setCompoundDrawables(null, null, drawable, null);
                }
            });
            //点赞样式
            dealLikeStyle(holder, false);
            //监听
            setLikeListener(holder);
        }
    }

    /*
    点赞 文章样式
     */
    private void dealLikeStyle(@NonNull final ProDetailTitleViewHolder holder, boolean isClick) {
        // A count that is null or "0" hides the number and shows the unliked image, whatever the
        // like flag says. Otherwise a flag of "0" means not liked. Only a liked state reached from
        // a tap (isClick true) plays the Lottie animation; every other case sets a static image.
        holder.likeLayout.setVisibility(View.VISIBLE);
        if (module.getLikeCount() != null && !module.getLikeCount().equals("0")) {
            holder.likeNum.setVisibility(View.VISIBLE);
            holder.likeNum.setText(module.getLikeCount());

            if (module.getIsCustomerLike().equals("0")) {
                holder.like.setImageResource(R.drawable.img_video_un_like);
                holder.likeNum.setTextColor(holder.likeNum.getContext().getResources().getColor(R.color.light_text_color));
            } else {
                if (isClick) {
                    holder.like.setImageAssetsFolder("like");
                    // fromFileSync reads video_like.json from assets on the calling thread. Its
                    // images come from the "like" assets folder set just above.
                    LottieComposition composition = LottieComposition.Factory.fromFileSync(holder.like.getContext(), "video_like.json");
                    holder.like.setComposition(composition);
                    holder.like.playAnimation();
                } else {
                    holder.like.setImageResource(R.drawable.img_video_like);
                }
                holder.likeNum.setTextColor(holder.likeNum.getContext().getResources().getColor(R.color.color_f23d3d));
            }

        } else {
            holder.likeNum.setVisibility(View.GONE);
            holder.like.setImageResource(R.drawable.img_video_un_like);
        }
    }


    /*
    点赞监听
     */
    private void setLikeListener(@NonNull final ProDetailTitleViewHolder holder) {
        // The button is disabled while the request runs so repeated taps do not send parallel
        // requests. The callback re-enables it whether or not the request succeeded.
        holder.like.setOnClickListener(v -> {
            holder.like.setEnabled(false);
            // The numeric page id is turned into a string by concatenating it with an empty
            // string.
            decorationLikePresenter.setContentMarketingLike(module.getPageId() + "", (isSuccess, likeCount) -> {
                holder.like.setEnabled(true);
                if (isSuccess) {
                    // Any value other than "0" is treated as liked, so a success flips "1" to "0"
                    // and anything else to "1".
                    if (module.getIsCustomerLike().equals("0"))
                        module.setIsCustomerLike("1");
                    else
                        module.setIsCustomerLike("0");
                    // The count comes from the server reply, not from adding or subtracting one
                    // locally.
                    module.setLikeCount(likeCount);
                    //通知刷新
                    RxBus.getDefault().post(new RefreshEatMoreEvent());

                }
                // On failure the module is unchanged, but this still runs with isClick true, so a
                // liked item plays the like animation again.
                dealLikeStyle(holder, true);
                return null;
            });
        });
    }

    @Override
    public int getItemCount() {
        // The count is either 0 or 1.
        return titleEntity != null ? 1 : 0;
    }

    /**
     * Fields are filled by ButterKnife. The head and name ids come from the
     * app.zalletix.draleria R class, and the rest from app.zalletix.R.
     */
    class ProDetailTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainTitle)
        TextView mainTitle;
        @BindView(R.id.subTitle)
        TextView subTitle;
        @BindView(app.zalletix.draleria.R.id.head)
        ImageView head;
        @BindView(app.zalletix.draleria.R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.expandOrClose)
        TextView expandOrClose;
        @BindView(R.id.likeLayout)
        LinearLayout likeLayout;
        @BindView(R.id.like)
        LottieAnimationView like;
        @BindView(R.id.likeNum)
        TextView likeNum;


        public ProDetailTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView. It must run before onBindViewHolder
            // touches any field.
            ButterKnife.bind(this, itemView);
        }
    }
}
