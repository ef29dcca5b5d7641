/*
 * Builds a bottom sheet that lists cities under letter headers and reports the tapped city. The
 * constructor flattens the beans into one mixed row list of header strings and beans. The adapter
 * renders that list by checking each row's runtime type. Tapping a city calls the listener, if one
 * is set, and then closes the sheet.
 */
package app.zalletix.view.customeview.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.CityListBean;
import app.draleria.bussinessutils.base.BaseDialog;

/**
 * 城市选择弹框（从底部弹出，占屏高四分之三）：按首字母分组的城市列表，点一个城市回调
 * OnUpdateListener 并关闭。The list is shown in the order given (the callers sort it by initial);
 * a letter row goes before the first city of each initial.
 */
public class CityListDialog extends BaseDialog {

    /**
     * Row view types; a row is a city exactly when it is a CityListBean, and every other row is a
     * header string.
     */
    private static final int TYPE_LETTER = 0;
    private static final int TYPE_CITY = 1;

    /**
     * Holds header Strings and CityListBean objects side by side; it is filled once in the
     * constructor and never changed after.
     */
    private final List<Object> rows = new ArrayList<>();
    private OnUpdateListener onUpdateListener;

    public CityListDialog(BaseActivity context, List<CityListBean> dataList) {
        super(context, R.style.dialog_bottom);
        contentView(R.layout.dialog_city_list);
        layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().heightPixels * 3 / 4));
        gravity(Gravity.BOTTOM);
        canceledOnTouchOutside(true);
        findViewById(R.id.iv_city_list_close).setOnClickListener(v -> dismiss());

        // Starts as null so the first city always gets a header row.
        String lastInitial = null;
        if (dataList != null) {
            for (CityListBean bean : dataList) {
                // Null entries are dropped, so they produce neither a header nor a row.
                if (bean == null) {
                    continue;
                }
                // Uses the upper-cased first character of the initial, so "beijing" gives "B"; a
                // null or empty initial falls under "#".
                String initial = TextUtils.isEmpty(bean.getInitial()) ? "#" : bean.getInitial().substring(0, 1).toUpperCase();
                // Only adjacent duplicates are merged, so unsorted input such as B, C, B produces
                // two "B" headers.
                if (!initial.equals(lastInitial)) {
                    rows.add(initial);
                    lastInitial = initial;
                }
                rows.add(bean);
            }
        }
        RecyclerView recyclerView = findViewById(R.id.rv_city_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new CityAdapter());
    }

    public void setOnUpdateListener(OnUpdateListener listener) {
        this.onUpdateListener = listener;
    }

    public interface OnUpdateListener {
        void onUpdate(CityListBean data);
    }

    private class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // The type follows from the row object itself, so the rows list must keep headers as
            // Strings.
            return rows.get(position) instanceof CityListBean ? TYPE_CITY : TYPE_LETTER;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both item layouts must have a TextView as their root view, because onBindViewHolder
            // casts itemView to TextView.
            int layout = viewType == TYPE_CITY ? R.layout.item_city_list_city : R.layout.item_city_list_letter;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            // Uses an empty anonymous holder because binding reads the view from itemView and
            // keeps no other state.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            TextView text = (TextView) holder.itemView;
            if (row instanceof CityListBean) {
                CityListBean bean = (CityListBean) row;
                text.setText(bean.getName());
                text.setOnClickListener(v -> {
                    if (onUpdateListener != null) {
                        onUpdateListener.onUpdate(bean);
                    }
                    // Dismisses after the callback, so the listener runs while the dialog is still
                    // showing.
                    dismiss();
                });
            } else {
                text.setText((String) row);
                // Holders are recycled between rows, so a header must drop any click listener left
                // over from a city row.
                text.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
