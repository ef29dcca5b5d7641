/*
 * Binds one review form per purchased commodity: product image, star rating with a text hint, up
 * to five attached photos, an anonymity checkbox and a comment of at most 140 characters. Edits go
 * straight back into the bound CommodityInfo: score, anonymity and trimmed content. Photo adding
 * and deleting are only reported to the host through the two listener interfaces, and the host
 * changes the path list. When the item is already evaluated, the same row becomes read-only: no
 * photo area, no delete buttons, and the comment is shown as plain text.
 */
package app.zalletix.zpage.me.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.entity.resulte.CommodityInfo;
import app.zalletix.view.controls.RatingBar;
import app.zalletix.zpage.login.imagesafe.util.DisplayUtil;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.PicassoUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/*
 * 多条目评价适配器
 * */
public class PublishShopAdapter extends BaseMultiItemQuickAdapter<CommodityInfo, BaseViewHolder> {

    /**
     * Set by setOpen; convert uses it only to show or hide the anonymity checkbox. Changes show up
     * on the next rebind.
     */
    private boolean open; //是否是匿名评价
    /**
     * Receives the adapter position when the add-photo area is clicked. It must be set before such
     * a click, because convert calls it without a null check.
     */
    private onListener listener;//选择多张图片点击事件

    /**
     * Receives the row index and the photo index when a photo's delete icon is tapped.
     */
    private OnClickDeleteListener mListener;

    /**
     * Only view type 0 has a layout registered, so every item is expected to report that type.
     */
    public PublishShopAdapter(List<CommodityInfo> data) {
        super(data);
        addItemType(0, R.layout.item_publish_shop);
    }

    /**
     * Views are recycled, so every visibility, listener and text set here first clears what an
     * earlier binding of another item left behind.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final CommodityInfo item) {
        RatingBar ratingBar = helper.getView(R.id.rt_activity_publish_shop);
        ImageView iv_activity_publish_assessment_center_img = helper.getView(R.id.iv_activity_publish_assessment_center_img);
        TextView tv_activity_publish_shop_hint = helper.getView(R.id.tv_activity_publish_shop_hint);
        // 添加图片部分：
        LinearLayout layout = helper.getView(R.id.layout_imageView);
        // 添加图片显示
        ImageView iv_item_publish_center_camera = helper.getView(R.id.iv_item_publish_center_camera);
        //已经选择图片数量
        TextView tv_item_publish_center_select_number = helper.getView(R.id.tv_item_publish_center_select_number);
        //拍照背景
        LinearLayout ll_item_publish_center_bg = helper.getView(R.id.ll_item_publish_center_bg);
        //是否匿名
        final CheckBox checkBox = helper.getView(R.id.ck_item_fragment_collect_content_ck);
        //内容
        EditText ed_Assessment_Center_content = helper.getView(R.id.ed_item_fragment_content);
        //评论部分的
        RelativeLayout contentContainer = helper.getView(R.id.contentContainer);
        TextView tvNumber = helper.getView(app.zalletix.draleria.R.id.tvNumber);
        TextView tvContent = helper.getView(R.id.tvContent);

        LinearLayout rootParent = helper.getView(app.zalletix.draleria.R.id.rootParent);

        // INVISIBLE rather than GONE keeps the checkbox's space, so the row layout does not shift.
        checkBox.setVisibility(open ? View.VISIBLE : View.INVISIBLE);
        // Five photos is the cap: with five attached the add area disappears, otherwise it shows a
        // count such as "3/5" or the add-photo label.
        if (item.getPathList().size() == 5) {
            ll_item_publish_center_bg.setVisibility(View.GONE);
        } else {
            ll_item_publish_center_bg.setVisibility(View.VISIBLE);
            if (!ListUtils.isEmpty(item.getPathList())) {
                tv_item_publish_center_select_number.setText(item.getPathList().size() + "/5");
            } else {
                tv_item_publish_center_select_number.setText("添加图片");
            }
        }
        // The row index is taken at bind time, and each delete icon reports it together with the
        // photo index.
        addImg(layout, item, helper.getAdapterPosition());
        PicassoUtils.loadImage(mContext, item.getPicUrl(), iv_activity_publish_assessment_center_img);
        //设置评分的点击事件
        ratingBar.setOnRatingChangeListener(rating -> {
            // Once evaluated, rating changes are ignored, so the stored score stays as submitted.
            if (item.isHasEvaluated()) {
                return;
            }
            // The score is stored as an int, so a rating of 4.0 is saved as 4.
            item.setScore((int) rating);
            // Rating 1 and 2 share one star image, and 4 and any other value such as 5 share
            // another. For example, rating 2 gives icon_star_1_2_big and "差".
            if (rating == 3) {
                ratingBar.setStarFillDrawable(mContext.getResources().getDrawable(R.drawable.icon_star_3_big));
                tv_activity_publish_shop_hint.setText("一般");
            } else if (rating == 2) {
                ratingBar.setStarFillDrawable(mContext.getResources().getDrawable(R.drawable.icon_star_1_2_big));
                tv_activity_publish_shop_hint.setText("差");
            } else if (rating == 1) {
                ratingBar.setStarFillDrawable(mContext.getResources().getDrawable(R.drawable.icon_star_1_2_big));
                tv_activity_publish_shop_hint.setText("非常差");
            } else if (rating == 4) {
                ratingBar.setStarFillDrawable(mContext.getResources().getDrawable(R.drawable.icon_star_4_5_big));
                tv_activity_publish_shop_hint.setText("棒");
            } else if (rating == 0) {
                // A zero rating only changes the hint and leaves the star image unchanged.
                tv_activity_publish_shop_hint.setText("满意请给五星好评哦");
            } else {
                ratingBar.setStarFillDrawable(mContext.getResources().getDrawable(R.drawable.icon_star_4_5_big));
                tv_activity_publish_shop_hint.setText("非常棒");
            }
        });

        // The tap only does something on evaluated items, where it tells the user the review can't
        // be changed.
        rootParent.setOnClickListener(v -> {
            if (item.isHasEvaluated()) {
                ToastCenter.init().showCenter("已评价不可修改");
            }
        });
        //默认是显示的
        contentContainer.setVisibility(View.VISIBLE);
        // Restores the default editable layout before branching, because a recycled row may still
        // have these views hidden from an evaluated item.
        ll_item_publish_center_bg.setVisibility(View.VISIBLE);
        ed_Assessment_Center_content.setVisibility(View.VISIBLE);
        tvNumber.setVisibility(View.VISIBLE);
        tvContent.setVisibility(View.GONE);
        // Clears the old checkbox listener so that setChecked further down can't write into an
        // item bound earlier.
        checkBox.setOnCheckedChangeListener(null);
        // The previous TextWatcher is kept as a tag on the EditText. Removing it here leaves
        // exactly one watcher on the field after each bind.
        Object oldWatcher = ed_Assessment_Center_content.getTag(R.id.ed_item_fragment_content);
        if (oldWatcher instanceof TextWatcher) {
            ed_Assessment_Center_content.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Read-only mode: the rating can't be clicked, the photo area is hidden, and the content
        // is shown through tvContent.
        if (item.isHasEvaluated()) {
            //如果已经评价
            ratingBar.setClickable(false);
            String content = item.getContent();
            // Content that is empty or only whitespace hides the whole comment container instead
            // of showing an empty text.
            if (!StringUtils.isEmpty(content) && (content == null || !StringUtils.isEmpty(content.trim()))) {
                tvContent.setText(item.getContent());
                contentContainer.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.VISIBLE);
                ed_Assessment_Center_content.setVisibility(View.GONE);
                tvNumber.setVisibility(View.GONE);
            } else {
                contentContainer.setVisibility(View.GONE);
            }
            ratingBar.setStar(item.getScore());
            ll_item_publish_center_bg.setVisibility(View.GONE);
        } else {
            ratingBar.setClickable(true);
            // The add area is hidden only when all five photos are attached.
            ll_item_publish_center_bg.setVisibility(item.getPathList().size() == 5 ? View.GONE : View.VISIBLE);
            // The checked state maps to anonymity 1 or 0 on the item.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> item.setAnonymity(isChecked ? 1 : 0));
            // The text is filled in before the new watcher is attached, so prefilling does not go
            // through it.
            ed_Assessment_Center_content.setText(item.getContent());
            ed_Assessment_Center_content.setSelection(ed_Assessment_Center_content.length());
            // Input is capped at 140 characters, which matches the limit in the toasts below.
            ed_Assessment_Center_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // The counter view is hidden as soon as any edit starts.
                    tvNumber.setVisibility(View.GONE);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Toasts only when the item already has stored content that differs from the
                    // new text. Lengths 135 to 139 give the first toast, and at exactly 140 both
                    // checks pass.
                    if (getData().get(helper.getAdapterPosition()).getContent() != null && !getData().get(helper.getAdapterPosition()).getContent().equals(s.toString())) {
                        if (s.toString().length() >= 135) {
                            ToastCenter.init().showCenter("最多可以输入140字");
                        }
                        if (s.toString().length() == 140) {
                            ToastCenter.init().showCenter("字数已达上限");
                        }

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes through the holder's current position rather than the captured item,
                    // so the text follows the row's current place in the data. The text is
                    // trimmed, so "ok " is stored as "ok".
                    getData().get(helper.getAdapterPosition()).setContent(s.toString().trim());
                }
            };
            ed_Assessment_Center_content.addTextChangedListener(watcher);
            ed_Assessment_Center_content.setTag(R.id.ed_item_fragment_content, watcher);
        }
        // In the editable branch this fires the listener set above and writes the same anonymity
        // value back.
        checkBox.setChecked(item.getAnonymity() == 1);
        ratingBar.setStar(item.getScore());
        // Reports the current adapter position, not the bind-time one, so the host knows which row
        // should get new photos.
        ll_item_publish_center_bg.setOnClickListener(v -> listener.OnListener(helper.getAdapterPosition()));
    }

    /**
     * 多图添加
     */
    private void addImg(LinearLayout layout, CommodityInfo dataPublishCenter, int index) {
        // The container is recycled, so old thumbnails and delete icons are removed before the
        // current path list is added.
        layout.removeAllViews();
        for (int i = 0; i < dataPublishCenter.getPathList().size(); i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            PicassoUtils.loadImage(mContext, dataPublishCenter.getPathList().get(i), imageView);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DisplayUtil.dip2px(mContext, 50f), DisplayUtil.dip2px(mContext, 50f));
            layout.addView(imageView, layoutParams);
            final int currentPosition = i;
            // Each thumbnail gets a delete icon right after it, but only while the review is still
            // editable.
            if (!dataPublishCenter.isHasEvaluated()) {
                ImageView delete = new ImageView(mContext);
                delete.setBackgroundResource(R.drawable.btn_picture_delete);
                LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(40, 40);
                linearLayout.gravity = Gravity.RIGHT;
                // The negative margin pulls the icon 10 px back over the right edge of its
                // thumbnail.
                linearLayout.leftMargin = -10;
                // currentPosition is copied into a final local so that each icon reports its own
                // photo index.
                delete.setOnClickListener(v -> mListener.onClick(index, currentPosition));
                layout.addView(delete, linearLayout);
            }
        }
    }

    /**
     * Affects only later binds, so the caller refreshes the list to apply the change.
     */
    public void setOpen(boolean open) {
        this.open = open;
    }


    /**
     * index is the row position, and position is the photo's index in that row's path list.
     */
    public interface OnClickDeleteListener {
        void onClick(int index, int position);
    }

    public void setOnClickDeleteListener(OnClickDeleteListener listener) {
        this.mListener = listener;
    }

    /**
     * Called with the adapter position of the row whose add-photo area was tapped.
     */
    public interface onListener {
        void OnListener(int position);
    }

    public void setListener(onListener listener) {
        this.listener = listener;
    }
}
