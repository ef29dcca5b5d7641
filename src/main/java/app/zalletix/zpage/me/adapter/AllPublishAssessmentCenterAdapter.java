/*
 * Binds review entries to two row layouts, type 0 with an image strip and type 1 without, chosen
 * by the type each ListBean reports. convert fills avatar, name, star score and time for every
 * row, hides the content, description and seller-reply views when their text is empty, and for
 * type 0 fills a horizontal image list through AccountAddrlistQryAdapter. Anonymous reviews show a
 * fixed masked name and never get the VIP badge.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.AllPublishResult;
import app.zalletix.view.controls.RatingBar;
import app.draleria.bussinessutils.utils.PicassoUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AllPublishAssessmentCenterAdapter extends BaseMultiItemQuickAdapter<AllPublishResult.ListBean, BaseViewHolder> {

    public AllPublishAssessmentCenterAdapter(List<AllPublishResult.ListBean> data) {
        super(data);

        // Type 0 uses the layout with the image strip and type 1 the one without; only type 0
        // looks up the image list view.
        addItemType(0,R.layout.item_comment);
        addItemType(1,R.layout.item_comment_no_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllPublishResult.ListBean item) {
        int type = helper.getItemViewType();
        // These views are looked up for both types, so both layouts must contain these ids.
        ImageView ivPhone = helper.getView(R.id.iv_item_all_publish_center_phone);
        TextView tvName = helper.getView(R.id.tv_item_all_publish_center_name);
        RatingBar rtGrade = helper.getView(R.id.rt_item_all_publish_center_grade);
        TextView tvTime = helper.getView(R.id.tv_item_all_publish_center_time);
        TextView tvContent = helper.getView(R.id.tv_item_all_publish_center_content);
        TextView tvDepict = helper.getView(R.id.tv_item_all_publish_center_depict);
        TextView tvReply = helper.getView(R.id.tv_item_all_publish_center_reply);

        if (type == 0) {
            RecyclerView rvImgList = helper.getView(R.id.rv_item_all_publish_center_imgList);
            // Visibility is set in both branches because rows are recycled and may keep the state
            // of an earlier item.
            if (item.getImgList() != null&&item.getImgList().size()>0) {
                rvImgList.setVisibility(View.VISIBLE);
                rvImgList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // A new nested adapter is made on each bind; the cast requires this adapter's
                // context to be an Activity.
                rvImgList.setAdapter(new AccountAddrlistQryAdapter((Activity) mContext, item.getImgList()));
            } else {
                rvImgList.setVisibility(View.GONE);
            }
        }

        if (!StringUtils.isEmpty(item.getSellerReply())) {
            // The prefix 商家回复： is five characters, so the spans over 0 to 5 style only it; for a
            // reply of 谢谢 the text has 7 characters and the last 2 keep the default style.
            SpannableString spannableString = new SpannableString("商家回复：" + item.getSellerReply());
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 5, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            tvReply.setText(spannableString);
            tvReply.setVisibility(View.VISIBLE);
        } else {
            tvReply.setVisibility(View.GONE);
        }

        // 頭像
        PicassoUtils.loadCircleImage(mContext, item.getCustomerLogo(), R.drawable.center_icon_moren_touxiang, ivPhone);

        // 名稱
        tvName.setText(item.isAnonymity() ? "匿名用户****" : item.getCustomerName());

        // 評星
        rtGrade.setStar(item.getScore());

        // 時間
        tvTime.setText(item.getCreateTime());

        // 內容
        if (StringUtils.isEmpty(item.getContent())) {
            // Empty content hides the view; the other branch shows it again for recycled rows.
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(item.getContent());
        }

        // 輔助描述
        if (StringUtils.isEmpty(item.getDepict())) {
            tvDepict.setVisibility(View.GONE);
        } else {
            tvDepict.setVisibility(View.VISIBLE);
            tvDepict.setText(item.getDepict());
        }

        // Cleared first so a recycled row does not keep the badge of an earlier VIP item.
        tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // vipType 2 and 3 both get the same badge, and only for non-anonymous reviews; any other
        // value leaves the name without a drawable.
        if(item.getVipType() ==2){
            if(!item.isAnonymity()){
                tvName.setCompoundDrawablesWithIntrinsicBounds(null,null,mContext.getResources().getDrawable(R.drawable.icon_vip_white_user), null);
            }
        }else if(item.getVipType() ==3){
            if(!item.isAnonymity()){
                tvName.setCompoundDrawablesWithIntrinsicBounds(null,null,mContext.getResources().getDrawable(R.drawable.icon_vip_white_user), null);
            }

        }
    }
}
