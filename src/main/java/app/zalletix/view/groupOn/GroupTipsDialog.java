/*
 * A tip dialog whose layout is set up in the constructor and whose content is filled by
 * setProData. setProData picks the message by type, parses the server result for a group to open,
 * wires the two buttons and shows the dialog. Both buttons dismiss the dialog first and then
 * navigate through CenterNavigator with the hosting Activity.
 */
package app.zalletix.view.groupOn;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.u1city.androidframe.common.image.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.model.javabean.productDetail.ProDetailBean;

/**
 * 购买拼团商品前的提示框（购买检查返回 005–008 时）：按 type 显示
 * 0 已参加该商品的拼团、1 有未支付的拼团订单、2 该团已满员、3 已开过团。
 * "查看拼团"打开服务端结果里的拼团（groupDetailId、groupStatus），"继续购买"按 buyParams 打开下单页。
 */
public class GroupTipsDialog extends Dialog {

    /**
     * Indexed by type after clamping into 0 to 3, so -1 shows the first message and 9 the last;
     * reordering the entries changes what each type shows.
     */
    private static final String[] TIPS = {
            "您已参加过该商品的拼团，可以去看看拼团进度",
            "您有该商品未支付的拼团订单，请先完成支付",
            "该团已满员，可以继续购买或开一个新团",
            "您已开过该商品的团，快去邀请好友参团吧"};

    private final Activity activity;

    public GroupTipsDialog(Activity activity) {
        super(activity, R.style.dialog_common);
        this.activity = activity;
        // requestWindowFeature must run before setContentView, or Android rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_group_tips);
        findViewById(R.id.dialog_group_tips_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 填入商品和提示并显示。result 为服务端 Result 的 JSON 文本（可为空）。
     */
    public GroupTipsDialog setProData(ProDetailBean pro, int type, final String buyParams, String result) {
        if (pro != null) {
            ImageLoader.getInstance().displayImage(pro.getPicUrl(), R.drawable.ic_default_square,
                    (ImageView) findViewById(R.id.dialog_group_tips_pic_iv));
            ((TextView) findViewById(R.id.dialog_group_tips_title_tv)).setText(pro.getTitle());
        }
        ((TextView) findViewById(R.id.dialog_group_tips_content_tv)).setText(TIPS[Math.max(0, Math.min(TIPS.length - 1, type))]);

        String groupDetailId = null;
        int groupStatus = 0;
        // An empty or unparsable result leaves groupDetailId null, which hides the view-group
        // button, and groupStatus stays 0.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                // The null fallback keeps a missing key as null rather than an empty string.
                groupDetailId = json.optString("groupDetailId", null);
                groupStatus = json.optInt("groupStatus");
            } catch (JSONException ignored) {
                groupDetailId = null;
            }
        }
        TextView groupTv = (TextView) findViewById(R.id.dialog_group_tips_group_tv);
        // Copied into final locals because the anonymous listeners cannot capture variables that
        // are reassigned.
        final String finalGroupDetailId = groupDetailId;
        final int finalGroupStatus = groupStatus;
        groupTv.setVisibility(TextUtils.isEmpty(groupDetailId) ? View.GONE : View.VISIBLE);
        groupTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                CenterNavigator.openGroupDetail(activity, finalGroupDetailId, finalGroupStatus);
            }
        });
        TextView buyTv = (TextView) findViewById(R.id.dialog_group_tips_buy_tv);
        // 有未支付的拼团订单时不能再买
        buyTv.setVisibility(type == 1 || TextUtils.isEmpty(buyParams) ? View.GONE : View.VISIBLE);
        buyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                CenterNavigator.startBuyPage(activity, buyParams);
            }
        });
        // Showing the dialog on a finishing activity can fail, so it is skipped; the dialog is
        // still returned either way.
        if (!activity.isFinishing()) {
            show();
        }
        return this;
    }
}
