/*
 * Shows integral rules as a grid of cards and reacts to taps on them. Each card has a name looked
 * up by integralWay in the static map, a tip, a "+value" text and an icon. setList stores the
 * config entity together with the rule list, and must run before rows are bound, since binding and
 * taps read configEntity. For ways 1 to 4, a tap either opens a tip dialog, opens the profile
 * screen or shows a toast, or tracks an event and starts the share or assessment screen.
 */
package app.zalletix.zpage.integral.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.dialog.TipDialog;
import app.zalletix.entity.resulte.IntegralConfigEntity;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.me.activity.AssessmentCenterActivity;
import app.zalletix.zpage.me.activity.PersonInfoActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.buried.point.BPSDK;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class IntegralItemRaidersAdapter extends RecyclerView.Adapter<IntegralItemRaidersAdapter.IntegralItemRaidersViewHolder> {

    /**
     * Null until setList runs, and while it is null getItemCount reports zero rows.
     */
    private List<IntegralConfigEntity.IntegralRule> list;
    /**
     * Created on the first tap of a way-1 card and reused after that. Its data is set only when it
     * is created, so later taps show the text and value that were given on that first tap.
     */
    private TipDialog tipDialog;

    /**
     * Set together with list in setList. Binding and click handling call its getters without a
     * null check.
     */
    private IntegralConfigEntity configEntity;

    /**
     * Keys are integralWay codes. A rule whose way is not a key gets no name, tip or value text
     * set in onBindViewHolder.
     */
    public static final HashMap<Integer, String> map = new HashMap<Integer, String>() {
        {
            put(0, "签到积分");
            put(1, "购买商品");
            put(2, "完善资料");
            put(3, "邀请好友");
            put(4, "订单评价");
            put(5, "退款积分");
            put(26, "兑换订单");
            put(27, "取消/退积分兑换订单");
        }
    };

    public void setList(List<IntegralConfigEntity.IntegralRule> list, IntegralConfigEntity configEntity) {
        this.configEntity = configEntity;

        // When getShowComplete() is 0, rules with integralWay 2 are removed. For example, ways [0,
        // 2, 3] become [0, 3]. Any other value keeps the list as given, and configEntity must not
        // be null here.
        if (configEntity.getShowComplete() == 0) {
            this.list = CollectionsKt.filter(list, rule -> rule.getIntegralWay() != 2);
        } else {
            this.list = list;
        }

        // The whole list may have changed, so every row is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public IntegralItemRaidersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IntegralItemRaidersViewHolder(Decoration.createView(parent.getContext(), R.layout.item_intergral_raiders_item, parent, false));
    }

    @Override
    public void onBindViewHolder(IntegralItemRaidersViewHolder holder, int position) {
        if (list == null) {
            return;
        }

        Context context = holder.itemView.getContext();

        // Example: a screen width of 1080 and a dp15 of 45 give 1080 - 90 = 990, so the width set
        // below is 495 per card.
        int screenWidth = Decoration.screenWidth() - (Decoration.getDp15() * 2);

        // The cast only succeeds when item's layout params are GridLayoutManager.LayoutParams. A
        // null result leaves the width unchanged.
        final GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) holder.item.getLayoutParams();
        if (lp != null) {
            lp.width = screenWidth / 2;

            holder.item.setLayoutParams(lp);
        }

        // The divider is hidden at even positions and shown at odd ones. For example, positions 0
        // and 2 hide it and positions 1 and 3 show it.
        holder.dividerLine.setVisibility(position % 2 == 0 ? View.GONE : View.VISIBLE);

        IntegralConfigEntity.IntegralRule o = list.get(position);

        // A null rule returns before the icon and the click listener are set.
        if (o == null) {
            return;
        }

        int integralWay = o.getIntegralWay();

        if (map.get(integralWay) != null) {
            holder.raidersName.setText(map.get(integralWay));

            // 是否已经完善信息
            if (integralWay == 2 && configEntity.getShowComplete() == 1) {
                holder.raidersTip.setText("已完成");
                holder.raidersValue.setText("");
                holder.integralIcon.setVisibility(View.GONE);
                holder.arrow.setVisibility(View.GONE);
                holder.raidersName.setTextColor(ContextCompat.getColor(holder.item.getContext(), R.color.gray_999999));
            } else {
                // These lines restore the tip, icons and name colour that the completed branch
                // above changes, because holders are reused for other rows.
                holder.raidersTip.setText(o.getText());
                holder.integralIcon.setVisibility(View.VISIBLE);
                holder.arrow.setVisibility(View.VISIBLE);
                holder.raidersName.setTextColor(ContextCompat.getColor(holder.item.getContext(), R.color.black_333333));

                // A null or empty value clears the text, while a value of "5" shows "+5".
                if (!TextUtils.isEmpty(o.getValue())) {
                    holder.raidersValue.setText("+" + o.getValue());
                } else {
                    holder.raidersValue.setText("");
                }
            }
        }

        // The icon is set for every rule, even one whose way is not in the map.
        dealIcon(integralWay, holder);

        // The listener keeps this row's rule o and integralWay. Ways other than 1 to 4 do nothing
        // on tap.
        holder.item.setOnClickListener(v -> {
            switch (integralWay) {
                case 1:
                    if (tipDialog == null) {
                        tipDialog = new TipDialog(context);
                        // The dialog data comes from the rule tapped when the dialog is created.
                        // The empty-string concatenation turns getText() into a String.
                        tipDialog.setData(configEntity.isHasPromotionRule(), "" + o.getText(), o.getValue());
                    }
                    // The check keeps a dialog that is already showing from being shown again.
                    if (!tipDialog.isShowing())
                        tipDialog.show();
                    return;
                case 2:
                    // The profile screen opens only when showComplete is 2. Other values show a
                    // toast, and a value of 0 means way-2 rules were already filtered out in
                    // setList.
                    if (configEntity.getShowComplete() == 2) {
                        PersonInfoActivity.startFormIntegral(context, o);
                    } else {
                        ToastCenter.init().showCenter("您已完善信息~");
                        return;
                    }
                    return;
                case 3:
                    // The tap is tracked before the share screen starts. The same order is used
                    // for the assessment screen below.
                    BPSDK.getInstance().track(context, "points_invite_click");
                    UIHelper.startToAppShareActivity(context, true);
                    return;
                case 4:
                    BPSDK.getInstance().track(context, "points_comment_click");
                    context.startActivity(new Intent(context, AssessmentCenterActivity.class));
                    return;
            }

        });
    }

    private void dealIcon(int integralWay, IntegralItemRaidersViewHolder holder) {
        switch (integralWay) {
            case 1:
                // Way 1 has its own icon, and every other way uses one shared default.
                holder.icon.setImageResource(R.drawable.icon_trolley_comment);
                break;
            default:
                holder.icon.setImageResource(R.drawable.icon_comment_integral);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor. The item id comes from
     * app.zalletix.draleria.R.
     */
    public class IntegralItemRaidersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.raidersName)
        TextView raidersName;
        @BindView(R.id.raidersTip)
        TextView raidersTip;
        @BindView(R.id.raidersValue)
        TextView raidersValue;
        @BindView(app.zalletix.draleria.R.id.item)
        ConstraintLayout item;
        @BindView(R.id.dividerLine)
        View dividerLine;
        @BindView(R.id.integralIcon)
        ImageView integralIcon;
        @BindView(R.id.arrow)
        ImageView arrow;

        public IntegralItemRaidersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
