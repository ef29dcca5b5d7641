/*
 * Shows the points header of the integral page as the only item of a vlayout section: the point
 * total, a check-in button, links to the goods and order pages, and a horizontal strip of daily
 * sign-in entries. setModel stores the day list and finds today's entry, setConfigEntity stores
 * the page config, and each call refreshes the item. On the first bind with a config, it creates
 * the strip's layout manager and SignItemAdapter and smooth-scrolls today's entry to the centre.
 * After a config replacement, binds only refresh the strip's data and the button label.
 */
package app.zalletix.zpage.integral.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.TimeCenter;
import app.zalletix.common.ext.CommonExtKt;
import app.zalletix.dialog.IntegralSignDialog;
import app.zalletix.dialog.ShareResultToast;
import app.zalletix.entity.resulte.IntegralConfigEntity;
import app.zalletix.entity.resulte.IntegralSignEntity;
import app.zalletix.view.customeview.NumAnimTextView;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.help.TimerHelper;
import app.zalletix.zpage.integral.IntegralOrderListActivity;
import app.zalletix.zpage.integral.presenter.IntegralPresenter;
import app.zalletix.zpage.integral.signin.IntegralSignInCalendarActivity;
import app.zalletix.zpage.me.activity.IntegralGoodsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import java.util.List;

public class IntegralSignAdapter extends DelegateAdapter.Adapter<IntegralSignAdapter.IntegralSignViewHolder> {
    private Typeface typeface;
    private List<IntegralSignEntity> model;
    private IntegralConfigEntity configEntity;
    private LinearLayoutManager linearLayoutManager;
    private SignItemAdapter itemAdapter;
    private IntegralSignDialog signDialog;
    private IntegralPresenter presenter;
    private ShareResultToast shareResultToast;
    /**
     * Index in model of today's entry, or -1 when none matches; read by changeSignStatus.
     */
    private int signPosition = -1;
    private String integralValue = "0";
    /**
     * True until a config replaces an earlier one; while true, each bind rebuilds the strip and
     * scrolls it.
     */
    private boolean isNeedScroll = true;


    public void setConfigEntity(IntegralConfigEntity configEntity) {
        // A replacement config keeps the strip as already built, so later binds only refresh the
        // text, visibility, strip data and listeners.
        if (this.configEntity != null) isNeedScroll = false;
        this.configEntity = configEntity;
        // The first rule whose integralWay is 0 supplies integralValue; if no rule matches or the
        // list is null, the earlier value stays, starting at "0".
        if (configEntity != null) {
            List<IntegralConfigEntity.IntegralRule> integralRules = configEntity.getIntegralRules();
            if (integralRules != null)
                for (IntegralConfigEntity.IntegralRule rule : integralRules) {
                    if (rule.getIntegralWay() == 0) {
                        integralValue = rule.getValue();
                        break;
                    }
                }
        }
        notifyDataSetChanged();
    }

    public void bindPresenter(IntegralPresenter presenter) {
        this.presenter = presenter;
    }

    public void setModel(List<IntegralSignEntity> model) {
        // A null list is ignored, so the previous model and signPosition are kept.
        if (model == null) return;
        // Today's date from the real current time, matched against each entry's time by string
        // equality.
        String ymd = TimerHelper.getInstance().getYmd(TimeCenter.getRealCurrentTime());
        signPosition = -1;
        for (int i = 0; i < model.size(); i++) {
            IntegralSignEntity entity = model.get(i);
            if (entity.getTime().equals(ymd)) {
                // Entries of the caller's list are changed in place: today's entry gets the label
                // 今天 ("today") and the today flag.
                entity.setTime("今天");
                entity.setToday(true);
                // If several entries match, the last one is used. With no match, signPosition
                // stays -1.
                signPosition = i;
            }
        }
        this.model = model;
        notifyDataSetChanged();

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public IntegralSignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IntegralSignViewHolder(Decoration.createView(parent.getContext(), R.layout.item_intergral_sign, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final IntegralSignViewHolder holder, int position) {
        if (configEntity != null) {
            try {
                final Context context = holder.itemView.getContext();
                // Loaded from the context of the first bind and reused afterwards.
                if (typeface == null) typeface = SignItemAdapter.getIntegralTypeFace(context);
                holder.integralValue.setAnimText(configEntity.getShowIntegralNum());
                holder.integralValue.setTypeface(typeface);
                holder.signLayout.setVisibility(configEntity.isOpenCheckIn() ? View.VISIBLE : View.GONE);
                if (isNeedScroll) {
                    // smoothScrollToPosition is overridden so scrolling uses CenterSmoothScroller
                    // and stops with the target entry centred, not just brought into view.
                    linearLayoutManager = new LinearLayoutManager(context) {
                        @Override
                        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                            LinearSmoothScroller scroller = new CenterSmoothScroller(recyclerView.getContext());
                            scroller.setTargetPosition(position);
                            startSmoothScroll(scroller);

                        }
                    };
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.signRecyclerView.setLayoutManager(linearLayoutManager);
                    itemAdapter = new SignItemAdapter();
                    holder.signRecyclerView.setAdapter(itemAdapter);
                    itemAdapter.setList(model);
                    changeSignStatus(holder, true);
                } else if (itemAdapter != null) {
                    itemAdapter.setList(model);
                    changeSignStatus(holder, false);
                }

                //签到
                holder.sign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (model == null) return;
                        // The calendar page gets true only when the config's continuous check-in
                        // flag is 1.
                        IntegralSignInCalendarActivity.startIntegralCalendarPage(holder.sign.getContext(), configEntity.getHasContinueCheckIn() == 1);
                    }
                });

                holder.detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, IntegralGoodsActivity.class);
                        context.startActivity(intent);
                    }
                });
                holder.record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntegralOrderListActivity.start(context);
                    }
                });
                // The award title follows the same flag: shown for 1, hidden for any other value.
                if (configEntity.getHasContinueCheckIn() == 1){
                    holder.awardTitle.setVisibility(View.VISIBLE);
                }else{
                    holder.awardTitle.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Sets the sign button label from today's entry: 已签到 (signed) when isSign is true, otherwise
     * 签到 (sign in). Does nothing without a today entry or a model. isSmoothScroller is true only
     * on a first build, so later refreshes leave the strip's scroll position alone.
     */
    private void changeSignStatus(IntegralSignViewHolder holder, boolean isSmoothScroller) {
        if (signPosition < 0 || model == null) return;
        IntegralSignEntity entity = model.get(signPosition);
        if (entity.isSign()) {
            holder.sign.setText("已签到");
            holder.sign.setBackground(CommonExtKt.findDrawable(holder.sign.getContext(),R.drawable.bg_big_pic));
        } else {
            holder.sign.setText("签到");
            holder.sign.setBackground(CommonExtKt.findDrawable(holder.sign.getContext(),R.drawable.bg_big_pic));
        }
        if (linearLayoutManager != null && isSmoothScroller) {
            // A fresh State is passed because the overridden smoothScrollToPosition above ignores
            // it and uses only the position.
            linearLayoutManager.smoothScrollToPosition(holder.signRecyclerView, new RecyclerView.State(), signPosition);
        }

    }

    @Override
    public int getItemCount() {
        // The section always holds exactly one item, matching the SingleLayoutHelper.
        return 1;
    }

    class IntegralSignViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.integralValue)
        NumAnimTextView integralValue;
        @BindView(R.id.integralIcon)
        ImageView integralIcon;
        @BindView(R.id.awardTitle)
        TextView awardTitle;
        @BindView(R.id.detail)
        TextView detail;
        @BindView(R.id.record)
        TextView record;
        @BindView(R.id.sign)
        TextView sign;
        @BindView(R.id.signRecyclerView)
        RecyclerView signRecyclerView;
        @BindView(R.id.signLayout)
        ConstraintLayout signLayout;


        public IntegralSignViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated
            // IntegralSignAdapter$IntegralSignViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Scroller that ends with the target view centred in the list instead of aligned to an edge.
     */
    private class CenterSmoothScroller extends LinearSmoothScroller {
        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            int boxSpace = (boxEnd - boxStart);
            int vSpace = (viewEnd - viewStart);
            int dt = boxStart + boxSpace / 2 - (viewStart + vSpace / 2);
            return dt;

        }
    }


}
