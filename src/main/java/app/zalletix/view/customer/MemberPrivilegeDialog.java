/*
 * Builds a privilege dialog with a close button, then fills it from one level's bean through
 * setAllPrivilegeBean, which can be called again to show another level.
 */
package app.zalletix.view.customer;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.u1city.androidframe.common.image.ImageLoader;

import app.zalletix.R;
import app.zalletix.model.javabean.customer.AllPrivilegeBean;

/**
 * 某个会员等级的特权说明框：特权卡图片、等级和名称、升级所需成长值，以及可用积分兑换时所需的积分。
 */
public class MemberPrivilegeDialog extends Dialog {

    private final ImageView picIv;
    private final TextView levelTv;
    private final TextView growthTv;
    private final TextView pointTv;

    public MemberPrivilegeDialog(Activity activity) {
        super(activity, R.style.dialog_common);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_member_privilege);
        picIv = (ImageView) findViewById(R.id.dialog_member_privilege_iv);
        levelTv = (TextView) findViewById(R.id.dialog_member_privilege_level_tv);
        growthTv = (TextView) findViewById(R.id.dialog_member_privilege_growth_tv);
        pointTv = (TextView) findViewById(R.id.dialog_member_privilege_point_tv);
        findViewById(R.id.dialog_member_privilege_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setAllPrivilegeBean(AllPrivilegeBean bean) {
        // A null bean leaves whatever the dialog showed before.
        if (bean == null) {
            return;
        }
        ImageLoader.getInstance().displayImage(bean.getPicUrl(), R.drawable.bg_member_card2, picIv);
        // Example: level 3 named "Gold" shows "Lv3 Gold", while a null name gives just "Lv3".
        String name = bean.getPrivilegeVIPLevelName() == null ? "" : " " + bean.getPrivilegeVIPLevelName();
        levelTv.setText("Lv" + bean.getPrivilegeVIPLevel() + name);
        // The growth value is printed as returned, with no formatting.
        growthTv.setText("升级所需成长值：" + bean.getReachGrowthValue());
        // Only the value 1 shows the points line; any other value hides it, so a reused dialog
        // does not keep an old points text visible.
        if (bean.getIsEnabledUpdate() == 1) {
            pointTv.setVisibility(View.VISIBLE);
            pointTv.setText("可用" + bean.getReachConsumptionPoint() + "积分兑换");
        } else {
            pointTv.setVisibility(View.GONE);
        }
    }
}
