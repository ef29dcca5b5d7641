package app.zalletix.zpage.groupbuy.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.entity.resulte.GroupBuyInfoBean;

/**
 * One place in a group: the member's avatar (an empty place shows "?"), and the "团长" mark for
 * the one who opened the group.
 */
public class GroupImgLayout extends FrameLayout {

    private ImageView ivHead;
    private TextView tvTuan;
    private TextView tvEmpty;

    public GroupImgLayout(Context context) {
        this(context, null);
    }

    public GroupImgLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupImgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_group_img, this, true);
        ivHead = findViewById(R.id.iv_head);
        tvTuan = findViewById(R.id.tv_tuan);
        tvEmpty = findViewById(R.id.tv_empty);
        tvTuan.setVisibility(GONE);
        tvEmpty.setVisibility(VISIBLE);
    }

    /**
     * Marks this place as the group leader's.
     */
    public void showTuan() {
        tvTuan.setVisibility(VISIBLE);
    }

    public void bindData(GroupBuyInfoBean.ListBean.DataListBean member) {
        if (member == null) {
            tvEmpty.setVisibility(VISIBLE);
            return;
        }
        tvEmpty.setVisibility(GONE);
        if (TextUtils.isEmpty(member.getCustomerLogo())) {
            ivHead.setImageResource(R.drawable.center_icon_moren_touxiang);
        } else {
            GlideNUtils.loadIcon(ivHead, member.getCustomerLogo());
        }
        ivHead.setContentDescription(member.getCustomerName());
    }
}
