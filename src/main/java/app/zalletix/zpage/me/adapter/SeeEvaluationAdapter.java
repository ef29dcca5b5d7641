/*
 * Shows submitted product reviews read-only: product image and name, score with its hint, comment
 * text, up to five review photos, the seller's reply and an anonymity marker. Each bind sets the
 * visibility of every optional view explicitly, because recycled rows may still carry an earlier
 * item's state.
 */
package app.zalletix.zpage.me.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.entity.resulte.CommodityEvaluateResult;
import app.zalletix.view.controls.RatingBar;
import app.zalletix.zpage.me.view.RatingCenterView;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.PicassoUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/*
 * 多条目查看总评论
 * */
public class SeeEvaluationAdapter extends BaseMultiItemQuickAdapter<CommodityEvaluateResult.CommodityCommentsEntity, BaseViewHolder> {


    public SeeEvaluationAdapter(List<CommodityEvaluateResult.CommodityCommentsEntity> data) {
        super(data);
        // Only type 0 has a layout registered, so every comment entity is expected to report that
        // type.
        addItemType(0, R.layout.item_evaluation);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityEvaluateResult.CommodityCommentsEntity item) {
        ImageView iv_activity_see_evaluation_center_img = helper.getView(R.id.ivImg);
        TextView tv_activity_see_evaluation_center_content = helper.getView(app.zalletix.draleria.R.id.tvName);
        RatingBar rt_activity_publish_shop = helper.getView(R.id.rt_activity_publish_shop);
        TextView tv_activity_publish_shop_hint = helper.getView(R.id.tv_activity_publish_shop_hint);
        TextView tvContent = helper.getView(R.id.tvContent);

        //多图 展示部分
        ImageView imgPicOne = helper.getView(R.id.imgPicOne);
        ImageView imgPicTwo = helper.getView(R.id.imgPicTwo);
        ImageView imgPicThree = helper.getView(R.id.imgPicThree);
        ImageView imgPicFour = helper.getView(R.id.imgPicFour);
        ImageView imgPicFive = helper.getView(R.id.imgPicFive);

        View evaluation_line = helper.getView(R.id.evaluation_line);

        //匿名
        CheckBox ck_anonymous = helper.getView(R.id.ck_anonymous);

        TextView tvReply = helper.getView(R.id.tvReply);

        PicassoUtils.loadImage(mContext, item.getPicUrl(), iv_activity_see_evaluation_center_img);
        // Empty content hides the text view, but the text is still set below so a recycled view
        // never keeps old content.
        if (StringUtils.isEmpty(item.getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
        }
        tvContent.setText(item.getContent());
        tv_activity_see_evaluation_center_content.setText(item.getCommodityName());
        // mContext is cast to Activity, so this adapter must be bound with an Activity context or
        // the cast throws ClassCastException.
        RatingCenterView ratingCenterView = new RatingCenterView();
        ratingCenterView.dealRating((Activity) mContext, item.getScore(), rt_activity_publish_shop, tv_activity_publish_shop_hint);
        // The star count is set after dealRating, so it is applied on top of whatever that call
        // set up.
        rt_activity_publish_shop.setStar(item.getScore());
        if (!ListUtils.isEmpty(item.getImgList())) {
            // Photo count n fills the first n of the five fixed slots and hides the rest. For
            // example, 3 photos show imgPicOne to imgPicThree and hide Four and Five.
            switch (item.getImgList().size()) {
                case 1:
                    PicassoUtils.loadImage(mContext, item.getImgList().get(0), imgPicOne);
                    imgPicOne.setVisibility(View.VISIBLE);

                    imgPicTwo.setVisibility(View.GONE);
                    imgPicThree.setVisibility(View.GONE);
                    imgPicThree.setVisibility(View.GONE);
                    imgPicFour.setVisibility(View.GONE);
                    imgPicFive.setVisibility(View.GONE);
                    break;
                case 2:
                    PicassoUtils.loadImage(mContext, item.getImgList().get(0), imgPicOne);
                    PicassoUtils.loadImage(mContext, item.getImgList().get(1), imgPicTwo);
                    imgPicOne.setVisibility(View.VISIBLE);
                    imgPicTwo.setVisibility(View.VISIBLE);

                    imgPicThree.setVisibility(View.GONE);
                    imgPicFour.setVisibility(View.GONE);
                    imgPicFive.setVisibility(View.GONE);
                    break;
                case 3:
                    PicassoUtils.loadImage(mContext, item.getImgList().get(0), imgPicOne);
                    PicassoUtils.loadImage(mContext, item.getImgList().get(1), imgPicTwo);
                    PicassoUtils.loadImage(mContext, item.getImgList().get(2), imgPicThree);
                    imgPicOne.setVisibility(View.VISIBLE);
                    imgPicTwo.setVisibility(View.VISIBLE);
                    imgPicThree.setVisibility(View.VISIBLE);

                    imgPicFour.setVisibility(View.GONE);
                    imgPicFive.setVisibility(View.GONE);
                    break;
                case 4:
                    PicassoUtils.loadImage(mContext, item.getImgList().get(0), imgPicOne);
                    PicassoUtils.loadImage(mContext, item.getImgList().get(1), imgPicTwo);
                    PicassoUtils.loadImage(mContext, item.getImgList().get(2), imgPicThree);
                    PicassoUtils.loadImage(mContext, item.getImgList().get(3), imgPicFour);
                    imgPicOne.setVisibility(View.VISIBLE);
                    imgPicTwo.setVisibility(View.VISIBLE);
                    imgPicThree.setVisibility(View.VISIBLE);
                    imgPicFour.setVisibility(View.VISIBLE);

                    imgPicFive.setVisibility(View.GONE);
                    break;
                case 5:
                    PicassoUtils.loadImage(mContext, item.getImgList().get(0), imgPicOne);
                    PicassoUtils.loadImage(mContext, item.getImgList().get(1), imgPicTwo);
                    PicassoUtils.loadImage(mContext, item.getImgList().get(2), imgPicThree);
                    PicassoUtils.loadImage(mContext, item.getImgList().get(3), imgPicFour);
                    PicassoUtils.loadImage(mContext, item.getImgList().get(4), imgPicFive);
                    imgPicOne.setVisibility(View.VISIBLE);
                    imgPicTwo.setVisibility(View.VISIBLE);
                    imgPicThree.setVisibility(View.VISIBLE);
                    imgPicFour.setVisibility(View.VISIBLE);
                    imgPicFive.setVisibility(View.VISIBLE);
                    break;
                // A list longer than five reaches this branch and hides all five slots.
                default:
                    imgPicOne.setVisibility(View.GONE);
                    imgPicTwo.setVisibility(View.GONE);
                    imgPicThree.setVisibility(View.GONE);
                    imgPicFour.setVisibility(View.GONE);
                    imgPicFive.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Without photos, all five slots are hidden so a recycled row shows none of an earlier
            // item's images.
            imgPicOne.setVisibility(View.GONE);
            imgPicTwo.setVisibility(View.GONE);
            imgPicThree.setVisibility(View.GONE);
            imgPicFour.setVisibility(View.GONE);
            imgPicFive.setVisibility(View.GONE);
        }

        // 商家回复
        if (StringUtils.isEmpty(item.getSellerReply())) {
            tvReply.setVisibility(View.GONE);
        } else {
            tvReply.setVisibility(View.VISIBLE);
            // The label "商家回复：" is five characters long, so spans over 0 to 5 style exactly the
            // label and leave the reply text plain.
            SpannableString spannableString = new SpannableString("商家回复：" + item.getSellerReply());
            // EXCLUSIVE_EXCLUSIVE keeps the spans from spreading to text inserted at their edges.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvReply.setText(spannableString);
        }

        // 分割线显示：商家回复与评论多图都为空时隐藏，反之显示
        if (StringUtils.isEmpty(item.getSellerReply()) && ListUtils.isEmpty(item.getImgList())) {
            // INVISIBLE keeps the divider's space, so the row height stays the same when there is
            // neither a reply nor any photos.
            evaluation_line.setVisibility(View.INVISIBLE);
        } else {
            evaluation_line.setVisibility(View.VISIBLE);
        }

        //匿名评价
        if (item.isAnonymity()) {
            // The checkbox is only a marker: it is shown checked and disabled so the user can't
            // toggle it.
            ck_anonymous.setVisibility(View.VISIBLE);
            ck_anonymous.setChecked(true);
            ck_anonymous.setEnabled(false);
        } else {
            // The checkbox is hidden outright for non-anonymous reviews, so a recycled row never
            // keeps an earlier anonymous marker.
            ck_anonymous.setVisibility(View.GONE);
        }


    }
}
