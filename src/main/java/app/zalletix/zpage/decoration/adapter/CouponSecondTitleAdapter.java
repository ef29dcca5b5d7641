/*
 * Supplies the header row of a coupon decoration section to a vlayout DelegateAdapter: a title, a
 * subtitle and an optional "all" link. The row exists only while a decoration was given and show
 * has been called; show and hide flip that flag and redraw. onCreateLayoutHelper paints the
 * section background from the decoration's color, and onBindViewHolder fills the texts and wires
 * the link. setModule should be called before a click so the jump receives the module.
 */
package app.zalletix.zpage.decoration.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.CouponSecondDecoration;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.buried.point.BPSDK;

public class CouponSecondTitleAdapter extends DelegateAdapter.Adapter<CouponSecondTitleAdapter.CouponSecondTitleViewHolder> {

    /**
     * Starts false, so the header stays hidden until show is called.
     */
    private boolean isShow = false;
    private CouponSecondDecoration secondDecoration;

    public CouponSecondTitleAdapter(CouponSecondDecoration secondDecoration) {
        this.secondDecoration = secondDecoration;
    }

    public void show() {
        isShow = true;
        notifyDataSetChanged();
    }

    public void hide() {
        isShow = false;
        notifyDataSetChanged();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        final SingleLayoutHelper helper = new SingleLayoutHelper();
        if (secondDecoration != null) {
            // Color.parseColor throws on a string it cannot read, so the decoration's color must
            // be a valid color value such as "#FF0000".
            helper.setBgColor(Color.parseColor(secondDecoration.getColor()));
        }
        return helper;
    }


    private DecorationEntity.DecorationModule module;

    public void setModule(DecorationEntity.DecorationModule module) {
        this.module = module;
    }

    @Override
    public CouponSecondTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponSecondTitleViewHolder(Decoration.createView(parent.getContext(), R.layout.view_decoration_coupon_second_title, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponSecondTitleViewHolder holder, int position) {
        if (secondDecoration != null) {
            final Context context = holder.itemView.getContext();
            holder.title.setText(secondDecoration.getTitle());
            holder.subTitle.setText(secondDecoration.getSubtitle());
            DecorationEntity.DecorationDetail detail = secondDecoration.getDetail();
            if (detail != null) {
                // The link is shown for every link type except 1, and hidden when there is no
                // detail; for example, link type 2 shows it.
                if (detail.getLinkType() != 1) {
                    holder.all.setVisibility(View.VISIBLE);
                } else {
                    holder.all.setVisibility(View.GONE);
                }
            } else {
                holder.all.setVisibility(View.GONE);
            }
            // The listener reads the detail and the module at click time, so later changes to
            // either are used by the jump; the tracking event is sent before the jump.
            holder.all.setOnClickListener(v -> {
                BPSDK.getInstance().track(context, "module_all_click");
                DecorationClickProxy.getInstance().jumpByLinkType(context, secondDecoration.getDetail(), module);
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 only when a decoration exists and show was called; otherwise the section is
        // empty, for example 0 right after construction.
        if (secondDecoration == null || !isShow) {
            return 0;
        }
        return 1;
    }

    class CouponSecondTitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(butterknife.R.id.title)
        TextView title;
        @BindView(R.id.subTitle)
        TextView subTitle;
        @BindView(R.id.all)
        TextView all;

        public CouponSecondTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
