/*
 * Supplies a single vlayout row that shows IntegralRule entries in a two-column grid. setList
 * drops rules whose integralWay is 0 and keeps the config entity, and the row exists only while
 * some rules remain. The first bind creates the grid, the nested IntegralItemRaidersAdapter and a
 * spacing decoration; later binds only push the current rules and config into that nested adapter.
 */
package app.zalletix.zpage.integral.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.IntegralConfigEntity;
import app.zalletix.zpage.decoration.Decoration;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class IntegralRaidersAdapter extends DelegateAdapter.Adapter<IntegralRaidersAdapter.IntegralRaidersViewHolder> {

    /**
     * Rules with a non-zero integralWay, in input order.
     */
    private List<IntegralConfigEntity.IntegralRule> list;
    /**
     * Created on the first bind and reused after that; being non-null marks that the grid is
     * already set up.
     */
    private IntegralItemRaidersAdapter itemRaidersAdapter;
    private IntegralConfigEntity configEntity;

    public IntegralRaidersAdapter() {
    }

    /**
     * A null list returns at once and keeps the earlier rules. For example, integralWay values 1,
     * 0 and 2 leave two rules, which fill one grid row.
     */
    public void setList(List<IntegralConfigEntity.IntegralRule> list, IntegralConfigEntity configEntity) {
        if (list == null) {
            return;
        }
        //过滤掉 integralWay 为 0 的规则
        List<IntegralConfigEntity.IntegralRule> lists = new ArrayList<>();
        for (IntegralConfigEntity.IntegralRule rule : list) {
            if (rule.getIntegralWay() != 0) {
                lists.add(rule);
            }
        }

        this.configEntity = configEntity;
        this.list = lists;
        notifyDataSetChanged();
    }

    @Override
    public IntegralRaidersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IntegralRaidersViewHolder(Decoration.createView(parent.getContext(), R.layout.item_intergral_raiders, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull IntegralRaidersViewHolder holder, int position) {
        // Setting up only once keeps the decoration from being added again on each bind, which
        // would stack the offsets.
        if (this.itemRaidersAdapter == null) {
            Context context = holder.itemView.getContext();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);

            holder.raidersRecyclerView.setLayoutManager(gridLayoutManager);
            itemRaidersAdapter = new IntegralItemRaidersAdapter();
            itemRaidersAdapter.setList(list, configEntity);
            holder.raidersRecyclerView.setAdapter(itemRaidersAdapter);

            holder.raidersRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                    if (layoutParams != null) {
                        // With two spans, positions 0 and 1 form the first row. From position 2
                        // onward each cell gets a dp10 top gap, so positions 2 and 3 both open the
                        // second row with that gap.
                        if (layoutParams.getViewAdapterPosition() > 1) {
                            outRect.top = Decoration.getDp10();
                        }
                    }
                }
            });
        } else {
            // Same holder and nested adapter, so only the data is refreshed.
            itemRaidersAdapter.setList(list, configEntity);
        }
    }

    /**
     * One row while filtered rules exist and none otherwise, so a list in which every rule has
     * integralWay 0 hides the section.
     */
    @Override
    public int getItemCount() {
        if (!ListUtils.isEmpty(list)) {
            return 1;
        }
        return 0;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    /**
     * ButterKnife.bind fills raidersRecyclerView from the item view.
     */
    public class IntegralRaidersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.raidersRecyclerView)
        RecyclerView raidersRecyclerView;

        public IntegralRaidersViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
