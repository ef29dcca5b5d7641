/*
 * Shows real-name records in a RecyclerView. A record with both ID card image URLs gets a
 * checkable row; any other record gets a fill-in row that opens RealNameActivity for it. setList
 * installs the data and preselects only the first row. A cardId given through setCardId overrides
 * that flag until the next tap. Taps on a checkable row report position and name to the Listener,
 * then resetSelect toggles the per-row flags, records pos and rebinds every row. The Listener and
 * DismissClose must be set before rows are tapped, because both are called without a null check.
 */
package app.zalletix.dialog.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.RealNameResult;
import app.zalletix.zpage.confirmorder.RealNameActivity;
import app.zalletix.zpage.decoration.Decoration;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class RealNameAdapter extends RecyclerView.Adapter<RealNameAdapter.RealNameAdapterViewHolder> {
    private List<RealNameResult> list;
    private Listener listener;
    /**
     * Holds one selection flag per row. setList keeps it the same length as list, and
     * onBindViewHolder indexes it by position.
     */
    private ArrayList<Boolean> isSelected = new ArrayList<>();
    private Activity activity;
    private DismissClose dismissClose;
    /**
     * Holds the selected row as its index plus one, or -1 after the selected row is tapped again.
     * The starting value 1 matches the first row being preselected.
     */
    private int pos = 1;
    /**
     * When this ID card number is non-empty, it decides which checkable row shows as checked,
     * ahead of isSelected. Any tap clears it through resetSelect.
     */
    private String cardId;

    public void setList(List<RealNameResult> list,
                        Activity activity) {
        this.list = list;
        this.activity = activity;

        // Rebuilds the flags so only index 0 is true. A list of three gives [true, false, false].
        // A null list throws here, because list.size() is called.
        isSelected.clear();
        for (int i = 0; i < list.size(); i++) {
            isSelected.add(i == 0 ? true : false);
        }
        notifyDataSetChanged();
    }

    public List<RealNameResult> getData() {
        return list;
    }

    @NonNull
    @Override
    public RealNameAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new RealNameAdapterViewHolder(
                Decoration.createView(viewGroup.getContext(), R.layout.view_real_name, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RealNameAdapterViewHolder viewHolder, final int position) {
        if (null != list) {
            RealNameResult p = list.get(position);
            Drawable drawable;
            // The listeners below capture this bind-time flag. resetSelect rebinds every row, so
            // after each tap the listeners get the current value.
            final Boolean selected = isSelected.get(position);
            // A null front or back image URL sends the record to the fill-in layout.
            if (p.getIdCardFrontUrl() != null && p.getIdCardBackUrl() != null) {
                viewHolder.constraintLack.setVisibility(View.GONE);
                viewHolder.constraintAll.setVisibility(View.VISIBLE);
                viewHolder.tvName.setText(p.getName() + "  " + p.getIdCardNo());
                //初始化checkbox
                if (!StringUtils.isEmpty(cardId)) {
                    Log.e("111111111111111", "-----RealNameAdapter------");
                    if (cardId.equals(p.getIdCardNo())) {
                        viewHolder.checkView.setChecked(true);
                    } else {
                        viewHolder.checkView.setChecked(false);
                    }
                } else {
                    viewHolder.checkView.setChecked(selected);
                }

                // The icon and text colour follow the checkbox state set just above, so they must
                // be applied after that branch.
                drawable = activity.getResources().getDrawable(viewHolder.checkView.isChecked() ? R.drawable.realname_icon_name_selected
                        : R.drawable.realname_icon_name_unselected);
                // A compound drawable needs explicit bounds to be drawn. Its minimum size is used
                // here.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.tvName.setCompoundDrawables(drawable, null, null, null);
                viewHolder.tvName.setTextColor(viewHolder.checkView.isChecked() ? activity.getResources().getColor(R.color.color_get_coupon) : activity.getResources().getColor(R.color.tv_color_666));
                // The row and its checkbox behave the same way on a tap: report it first, then
                // toggle the selection.
                viewHolder.parent.setOnClickListener(view -> {
                    listener.item(position, p.getName());
                    resetSelect(selected, position);
                });
                viewHolder.checkView.setOnClickListener(view -> {
                    listener.item(position, p.getName());
                    resetSelect(selected, position);
                });
            } else {
                viewHolder.constraintLack.setVisibility(View.VISIBLE);
                viewHolder.constraintAll.setVisibility(View.GONE);
                viewHolder.tvFillName.setText(p.getName() + " \n" + p.getIdCardNo());
                viewHolder.fillCheckView.setOnClickListener(view -> resetSelect(selected, position));
                viewHolder.fillCheckView.setEnabled(false);
                viewHolder.fillCheckView.setVisibility(View.GONE);
                drawable = activity.getResources().getDrawable(R.drawable.realname_icon_name_unselected);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.tvFillName.setCompoundDrawables(drawable, null, null, null);
                viewHolder.tvFillName.setTextColor(activity.getResources().getColor(R.color.tv_color_e0e0e0));
                // Tapping an incomplete row opens RealNameActivity with the record as the
                // REAL_NAME_ID extra, then asks the host to close through DismissClose.
                viewHolder.constraintLack.setOnClickListener(view -> {
                    Intent intent = new Intent(activity, RealNameActivity.class);
                    intent.putExtra(RealNameActivity.REAL_NAME_ID, p);
                    activity.startActivity(intent);
                    dismissClose.dismissClose();
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * The views are bound from the item view by ButterKnife.bind. tvName takes its id from
     * app.zalletix.draleria.R.
     */
    class RealNameAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parent)
        ConstraintLayout parent;
        @BindView(R.id.constraintAll)
        ConstraintLayout constraintAll;
        @BindView(R.id.constraintLack)
        ConstraintLayout constraintLack;
        @BindView(app.zalletix.draleria.R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvArrows)
        TextView tvArrows;
        @BindView(R.id.tvFillName)
        TextView tvFillName;
        @BindView(R.id.checkView)
        CheckBox checkView;
        @BindView(R.id.fillCheckView)
        CheckBox fillCheckView;

        public RealNameAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void resetSelect(Boolean p, int i) {
        if (!p) {
            // Tapping an unselected row makes it the only selected row. For example, tapping index
            // 2 sets pos to 3 and clears every other flag.
            pos = i + 1;
            isSelected.set(i, true);
            for (int x = 0; x < isSelected.size(); x++) {
                if (x != i) {
                    isSelected.set(x, false);
                }
            }
        } else {
            // Tapping the selected row deselects it, leaving no row selected, and marks pos as -1.
            pos = -1;
            isSelected.set(i, false);
        }
        // Dropping cardId lets the flags alone decide the checked state on the rebind that
        // follows.
        cardId = null;
        notifyDataSetChanged();
    }

    /**
     * 回调接口
     */
    public interface Listener {
        void item(int pos, String name);
    }

    /**
     * Returns the one-based selected row, or -1 when the selection was cleared by a tap.
     */
    public int getPosition() {
        return pos;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setItemListener(Listener listener) {
        this.listener = listener;
    }

    public void setDismissClose(DismissClose dismissClose) {
        this.dismissClose = dismissClose;
    }

    public interface DismissClose {
        void dismissClose();
    }
}
