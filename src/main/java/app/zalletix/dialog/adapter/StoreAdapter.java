/*
 * Lists matching stores to pick from. TYPE_POP uses a compact layout with at most three rows;
 * TYPE_PAGE uses a full-page layout with all rows. setData marks the store whose id equals
 * Constants.getStoreId() as selected, moves it to the front and keeps the full list as oldData.
 * matchStore switches the shown rows between oldData and a name-filtered matchData. Checking a row
 * calls dealSelect, which hands the store to the BaseObserver, makes it the only selected store in
 * both lists and rebinds.
 */
package app.zalletix.dialog.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.MacthedStoreEntity;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.help.TimerHelper;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe
 * 选择门店列表
 */

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreViewHolder> {

    /**
     * The rows being shown, which is either the full list or the filtered matchData.
     */
    private List<MacthedStoreEntity> data;
    /**
     * Receives the store picked in dealSelect. When it is null, a pick only updates the selected
     * flags.
     */
    private BaseObserver<MacthedStoreEntity> observer;
    public static final int TYPE_POP = 0;
    public static final int TYPE_PAGE = 1;
    /**
     * Set once by the constructor and returned for every row by getItemViewType. It chooses the
     * layout and, for TYPE_POP, caps the row count.
     */
    private int type = TYPE_POP;

    //保存原并且经过处理的完整列表数据
    private List<MacthedStoreEntity> oldData = new ArrayList<>();
    //保存过滤后的列表数据
    private List<MacthedStoreEntity> matchData = new ArrayList<>();

    public StoreAdapter(int type) {
        this.type = type;
    }

    public void setData(List<MacthedStoreEntity> data) {
        // A null or empty list is ignored, so the rows shown before stay in place.
        if (!ListUtils.isEmpty(data)) {
            //默认选中已选的门店
            String storeId = Constants.getStoreId();
            MacthedStoreEntity checkedEntity = null;
            int position = 0;
            if (!TextUtils.isEmpty(storeId)) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getStoreId().equals(storeId)) {
                        data.get(i).setSelected(true);
                        checkedEntity = data.get(i);
                        position = i;
                    } else {
                        data.get(i).setSelected(false);
                    }
                }
            }
            // Moves the saved store to index 0. For example, [A, B, C] with B saved becomes [B, A,
            // C]. This reorders the caller's own list.
            if (checkedEntity != null) {
                data.remove(position);
                data.add(0, checkedEntity);
            }

            this.data = data;
            // data and oldData are the same list object here, so a flag set through one is seen
            // through the other.
            oldData = data;
            notifyDataSetChanged();
        }
    }

    public int[] getStoreData() {
        // Counts over the full list. Index 0 holds stores offering home delivery and index 1 holds
        // stores offering self pickup; a store offering both is counted in each. Both stay 0 when
        // oldData is empty.
        int[] ints = new int[2];
        if (!ListUtils.isEmpty(oldData)) {
            int home = 0;
            int take = 0;
            for (int i = 0; i < oldData.size(); i++) {
                if (oldData.get(i).isHomeDeliveryEnable()) {
                    home++;
                }
                if (oldData.get(i).isSelfPickEnable()) {
                    take++;
                }
            }
            ints[0] = home;
            ints[1] = take;
        }
        return ints;
    }

    public void matchStore(String keyWord) {
        // An empty keyword restores the full list.
        if (TextUtils.isEmpty(keyWord)) {
            this.data = oldData;
            notifyDataSetChanged();
            return;
        }
        // Keeps stores whose name contains the keyword as a case-sensitive substring. matchData is
        // reused, so it is cleared first and only this call's matches remain.
        if (data != null && matchData != null) {
            matchData.clear();
            for (MacthedStoreEntity entity : oldData) {
                if (entity.getStoreName().contains(keyWord)) {
                    matchData.add(entity);
                }
            }
            this.data = matchData;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public StoreViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // The type here comes from getItemViewType, which always returns the adapter's own type.
        return new StoreViewHolder(Decoration.createView(viewGroup.getContext(), type == TYPE_PAGE ? R.layout.item_store_information_two
                : R.layout.item_store_information, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StoreViewHolder storeViewHolder, int i) {
        if (data != null) {
            MacthedStoreEntity store = data.get(i);
            storeViewHolder.storeName.setText(store.getStoreName());
            storeViewHolder.storeAddress.setText(store.getStoreAddress());
            // Tapping the row only checks the box; the change listener below does the selecting.
            // Tapping an already checked row changes nothing.
            storeViewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!storeViewHolder.storeCheck.isChecked()) {
                        storeViewHolder.storeCheck.setChecked(true);
                    }
                }
            });
            // This listener is attached before the setChecked below, so binding can fire it too.
            // The isSelected guard stops that from calling dealSelect, because the box is set to
            // the store's own flag.
            storeViewHolder.storeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (!data.get(i).isSelected()) {
                            dealSelect(i);
                        }
                    }
                    storeViewHolder.item.setSelected(isChecked);
                }
            });
            storeViewHolder.storeCheck.setChecked(store.isSelected());

            // Shows the distance formatted by dealDistance.
            storeViewHolder.storeDistance.setText(dealDistance(store.getDistance()));

            // Builds 配送 (delivery), 自提 (pickup) or both joined as 配送/自提, depending on the two
            // flags.
            StringBuilder way = new StringBuilder();
            if (store.isHomeDeliveryEnable()) {
                way.append("配送");
            }
            if (store.isSelfPickEnable()) {
                if (store.isHomeDeliveryEnable()) {
                    way.append("/");
                }
                way.append("自提");
            }
            String name = way.toString();
            if (!TextUtils.isEmpty(name)) {
                storeViewHolder.way.setVisibility(View.VISIBLE);
                storeViewHolder.way.setText(name);
                try {
                    // Any store offering delivery shows the expected minutes, falling back to
                    // getOptionalTimeInterval when that text is empty. Only pickup-only stores
                    // show opening hours formatted by TimerHelper. Any exception leaves the tip
                    // blank.
                    if (name.contains("配送")) {
                        if (!TextUtils.isEmpty(store.getExpectedDeliveryTime())) {
                            storeViewHolder.storeTip.setText("预计" + store.getExpectedDeliveryTime() + "分钟送达");
                        } else {
                            storeViewHolder.storeTip.setText("预计" + store.getOptionalTimeInterval() + "分钟送达");
                        }

                    } else if (name.contains("自提")) {
                        //自提营业时间
                        String startTime = TimerHelper.getInstance().getHourAndMinute(store.getBusinessStartTime());
                        String endTime = TimerHelper.getInstance().getHourAndMinute(store.getBusinessEndTime());
                        storeViewHolder.storeTip.setText("营业时间" + startTime + "至" + endTime);
                    } else {
                        storeViewHolder.storeTip.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    storeViewHolder.storeTip.setText("");
                }
            } else {
                storeViewHolder.way.setVisibility(View.GONE);
                storeViewHolder.storeTip.setText("");
            }
            // The nearest tag takes precedence over the last-used tag when a store has both.
            if (store.isNearest()) {
                storeViewHolder.nearest.setText("离你最近");
                storeViewHolder.nearest.setVisibility(View.VISIBLE);
            } else if (store.isLastTimeOrder()) {
                storeViewHolder.nearest.setText("上次使用");
                storeViewHolder.nearest.setVisibility(View.VISIBLE);
            } else {
                storeViewHolder.nearest.setVisibility(View.GONE);
            }

        }
    }

    public void setObserver(BaseObserver<MacthedStoreEntity> observer) {
        this.observer = observer;
    }


    /**
     * 格式化距离显示
     */
    private String dealDistance(String input) {
        // The input is a whole number of metres. Below 1000 it shows as, say, 850m. Otherwise it
        // is divided by 1000 to two decimals rounding up, so 1234 gives 1.24km and 2000 gives
        // 2.00km. Empty input returns an empty string. Non-integer text makes Integer.valueOf
        // throw NumberFormatException, which nothing in this method catches.
        String distance = "";
        if (!TextUtils.isEmpty(input)) {
            int ft = Integer.valueOf(input);
            if (ft < 1000) {
                distance = ft + "m";
            } else {
                BigDecimal a = new BigDecimal(ft);
                BigDecimal b = new BigDecimal(1000);
                distance = a.divide(b, 2, BigDecimal.ROUND_UP).toString() + "km";
            }
        }
        return distance;
    }

    /**
     * 处理item选中事件
     */
    private void dealSelect(int position) {
        // Marks only the given position as selected in the shown rows and passes that store to the
        // observer, then rebinds.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (position == i) {
                    if (observer != null) {
                        observer.onNext(data.get(i));
                    }
                }
                data.get(i).setSelected(position == i);
            }
            notifyDataSetChanged();

            // Copies the choice into the full list by storeId, so a pick made in a filtered view
            // stays selected when matchStore restores oldData. For example, picking C at filtered
            // position 0 selects only the entry with C's id in oldData.
            for (int i = 0; i < oldData.size(); i++) {
                oldData.get(i).setSelected(data.get(position).getStoreId().equals(oldData.get(i).getStoreId()));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            // In the compact layout at most three rows show. For example, five stores give 3 rows,
            // while two give 2.
            if (type == TYPE_POP) {
                if (data.size() > 3) {
                    return 3;
                } else {
                    return data.size();
                }

            } else {
                return data.size();
            }
        } else {
            return 0;
        }
    }

    /**
     * The views are bound from the item view by ButterKnife.bind. item takes its id from
     * app.zalletix.draleria.R, and the item view's selected state tracks the checkbox.
     */
    class StoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.storeName)
        TextView storeName;
        @BindView(R.id.way)
        TextView way;
        @BindView(R.id.nearest)
        TextView nearest;
        @BindView(R.id.storeCheck)
        CheckBox storeCheck;
        @BindView(R.id.storeAddress)
        TextView storeAddress;
        @BindView(R.id.storeDistance)
        TextView storeDistance;
        @BindView(R.id.storeTip)
        TextView storeTip;

        @BindView(app.zalletix.draleria.R.id.item)
        ConstraintLayout item;

        public StoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
