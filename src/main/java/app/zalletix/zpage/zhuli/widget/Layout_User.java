/*
 * A FrameLayout that inflates layout_user into itself and shows one helper slot in one of two
 * modes. The first is a single avatar with a nickname and an optional new-user tag, set by
 * bindData. The second is a two-avatar group panel, set by showCentreMore. The modes switch
 * ll_normal and rl_center_more between VISIBLE and INVISIBLE, so both keep their space and the
 * slot does not change size, and isShowCenter reports which mode was set last.
 */
package app.zalletix.zpage.zhuli.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.zpage.login.imagesafe.util.DisplayUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

public class Layout_User extends FrameLayout {



    /**
     * ButterKnife fills these fields in init. They are null until the inflate and bind there have
     * run.
     */
    @BindView(R.id.ci_user)
    CircleImageView ci_user;
    @BindView(R.id.iv_center_1)
    CircleImageView iv_center_1;
    @BindView(R.id.iv_center_2)
    CircleImageView iv_center_2;
    @BindView(R.id.tv_isnewuser)
    TextView tv_isnewuser;
    @BindView(R.id.ll_normal)
    LinearLayout ll_normal;
    @BindView(R.id.rl_center_more)
    RelativeLayout rl_center_more;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.iv_center_clicksee)
    TextView iv_center_clicksee;



    /**
     * Every constructor ends in init, so the child views exist whether the view is created in code
     * or from XML.
     */
    public Layout_User(Context context) {
        super(context);
        init();
    }

    public Layout_User(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Layout_User(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing true for attachToRoot adds the layout's content under this FrameLayout. The
        // returned view is this layout itself, which ButterKnife then searches for the ids.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_user, this,true);
        ButterKnife.bind(this,view);
    }

    public void bindData(String icon, String name, boolean isNewUser){
        ll_normal.setVisibility(VISIBLE);
        rl_center_more.setVisibility(INVISIBLE);
        // A null or empty icon means the slot is not filled. It gets the placeholder portrait, a
        // zero border and grey 待邀请 text, and name is ignored.
        if (TextUtils.isEmpty(icon)){
            ci_user.setImageResource(R.drawable.img_help_portrait_none);
            ci_user.setBorderWidth(DisplayUtil.dip2px(getContext(), 0));
            tv_nick.setText("待邀请");
            tv_nick.setTextColor(getResources().getColor(R.color.tv_color_e0e0e0));
        }else {
            GlideNUtils.loadIcon(ci_user, icon);
            ci_user.setBorderWidth(DisplayUtil.dip2px(getContext(), 1));
            tv_nick.setText(name);
            tv_nick.setTextColor(getResources().getColor(R.color.color_222));
        }
        // GONE here, unlike the INVISIBLE used between the two modes, lets the tag free its space
        // when the user is not new.
        tv_isnewuser.setVisibility(isNewUser?VISIBLE:GONE);
    }

    /**
     * These return the CircleImageView fields typed as ImageView, which is their base class.
     */
    public ImageView getCiUser(){
        return ci_user;
    }

    public ImageView getCenterImage(){
        return iv_center_1;
    }


    /**
     * Starts by resetting the panel to empty: placeholder images, zero borders, a hidden click-see
     * label and grey 待邀请 text. It then overwrites only the parts whose argument is non-empty. For
     * example, center "a" with an empty centerRight loads the left icon with a 1dp border and
     * shows click-see, while the right side stays a placeholder.
     */
    public void showCentreMore(String center, String centerRight,String name){
        rl_center_more.setVisibility(VISIBLE);
        ll_normal.setVisibility(INVISIBLE);

        iv_center_1.setImageResource(R.drawable.item_help_white);
        iv_center_2.setImageResource(R.drawable.img_help_portrait_none);
        iv_center_1.setBorderWidth(DisplayUtil.dip2px(getContext(), 0));
        iv_center_2.setBorderWidth(DisplayUtil.dip2px(getContext(), 0));
        iv_center_clicksee.setVisibility(GONE);
        tv_nick.setText("待邀请");
        tv_nick.setTextColor(getResources().getColor(R.color.tv_color_e0e0e0));

        if (!TextUtils.isEmpty(center)) {
            GlideNUtils.loadIcon(iv_center_1, center);
            iv_center_1.setBorderWidth(DisplayUtil.dip2px(getContext(), 1));
            iv_center_clicksee.setVisibility(VISIBLE);
        }

        if (!TextUtils.isEmpty(centerRight)) {
            GlideNUtils.loadIcon(iv_center_2, centerRight);
            iv_center_2.setBorderWidth(DisplayUtil.dip2px(getContext(), 1));
        }
        // The group's label is dark once helpers fill it (a centre icon), and stays grey like
        // 待邀请 while the group is still empty.
        if (!TextUtils.isEmpty(name)) {
            tv_nick.setText(name);
            tv_nick.setTextColor(getResources().getColor(TextUtils.isEmpty(center) ? R.color.tv_color_e0e0e0 : R.color.color_222));
        }
    }

    /**
     * True after showCentreMore and false after bindData, because each method makes only its own
     * panel visible.
     */
    public boolean isShowCenter(){
        return rl_center_more.getVisibility()==VISIBLE;
    }

}
