/*
 * Supplies a single placeholder row, an image with optional text, to a vlayout DelegateAdapter.
 * onCreateViewHolder creates the row from the empty_common_nothing layout. The holder's
 * constructor then binds its views through ButterKnife. onBindViewHolder sizes the row and fills
 * it from the values given to the constructor.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.ext.CommonExtKt;
import app.zalletix.zpage.decoration.Decoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

public class DecorationErrorAdapter extends DelegateAdapter.Adapter<DecorationErrorAdapter.ErrorViewHolder> {

    /**
     * Text for tvEmpty. When null, the text from the layout stays as it is.
     */
    private String tips;

    private int height;

    private int width;

    /**
     * Drawable resource id shown in ivEmpty. The four-argument constructor replaces this default.
     */
    private int defaultSrc = R.drawable.img_default_network;

    public DecorationErrorAdapter(String tips, int width, int height) {
        this.tips = tips;
        this.width = width;
        this.height = height;

    }

    public DecorationErrorAdapter(String tips, int width, int height, int defaultSrc) {
        this.tips = tips;
        this.width = width;
        this.height = height;
        this.defaultSrc = defaultSrc;

    }

    @Override
    public ErrorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Decoration.createView receives the parent's context and the layout id. The returned view
        // must contain parent, iv_empty and tv_empty, or the holder's binding throws.
        return new ErrorViewHolder(Decoration.createView(parent.getContext(), R.layout.empty_common_nothing));
    }

    @Override
    public void onBindViewHolder(ErrorViewHolder holder, int position) {
        // full width, height as given
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)));

        if (tips != null) {
            holder.tvEmpty.setText(tips);
        }

        // The drawable is resolved against the item's own context on every bind.
        holder.ivEmpty.setImageDrawable(CommonExtKt.findDrawable(holder.itemView.getContext(), defaultSrc));

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        // A SingleLayoutHelper lays out one item, which matches getItemCount.
        return new SingleLayoutHelper();

    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the tips or size.
        return 1;
    }

    class ErrorViewHolder extends RecyclerView.ViewHolder {

        public ErrorViewHolder(View itemView) {
            super(itemView);
            // Fills parent, ivEmpty and tvEmpty through the matching _ViewBinding class, so these
            // fields are set before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.parent)
        LinearLayout parent;
        @BindView(app.zalletix.draleria.R.id.iv_empty)
        ImageView ivEmpty;
        @BindView(app.zalletix.draleria.R.id.tv_empty)
        TextView tvEmpty;
    }

}
