/*
 * Fills a list row for each store in a WriteStoreVo result: name, address, a distance label, a
 * call button and a check box. A row's box starts checked only when its store id equals the id
 * given at construction. When selection is allowed, tapping a row flips its box and passes that
 * store to the listener set through setOnChildClickListener.
 */
package app.zalletix.zpage.prodetails.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.utils.CallServiceUtils;
import app.zalletix.entity.resulte.WriteStoreVo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;

public class ChooseStoreAdapter extends BaseQuickAdapter<WriteStoreVo.ListBean, BaseViewHolder> {
    private boolean isCanSelect;
    private Activity mActivity;
    private OnChildClickListener mlistener;
    private String storeId;
    private int showType;

    public interface OnChildClickListener {
        void onChildClick(WriteStoreVo.ListBean listBean);
    }

    public ChooseStoreAdapter(Activity activity, boolean isCanSelect, String checkStoreId, int showType) {
        super(R.layout.item_chose_store);
        this.isCanSelect = false;
        this.mActivity = activity;
        this.isCanSelect = isCanSelect;
        this.storeId = checkStoreId;
        this.showType = showType;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.mlistener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final WriteStoreVo.ListBean item) {
        holder.setText(app.zalletix.draleria.R.id.tv_name, item.getStoreName());
        holder.setText(app.zalletix.draleria.R.id.tv_address, item.getStoreAddress());
        // Distance is read as a number of metres. Below 1000 it is shown as given, so "850" reads
        // "850m". Otherwise it is divided by 1000 to one decimal place, rounding up, so "1234"
        // gives 1.234 and is shown as "1.3km". A non-numeric value makes parseDouble throw.
        if (Double.parseDouble(item.getDistance()) < 1000.0d) {
            holder.setText(R.id.tv_distance, item.getDistance() + "m");
        } else {
            holder.setText(R.id.tv_distance, new BigDecimal(item.getDistance()).divide(new BigDecimal(1000), 1, BigDecimal.ROUND_UP) + "km");
        }
        TextView tv_recent = (TextView) holder.getView(R.id.tv_recent);
        TextView tv_current = (TextView) holder.getView(R.id.tv_current);
        // Both labels are reset first because row views are reused. Only the row at layout
        // position 0 then shows the recent label, and tv_current stays hidden in every row.
        tv_recent.setVisibility(View.GONE);
        tv_current.setVisibility(View.GONE);
        if (holder.getLayoutPosition() == 0) {
            tv_recent.setVisibility(View.VISIBLE);
        } else {
            tv_recent.setVisibility(View.GONE);
        }
        View ll_item = holder.getView(R.id.ll_item);
        final CheckBox cb_check = (CheckBox) holder.getView(R.id.cb_check);
        // An empty or null storeId leaves every box unchecked.
        cb_check.setChecked(!TextUtils.isEmpty(this.storeId) && item.getStoreId().equals(this.storeId));
        // The call button dials the contact number of this row's store, whether or not selection
        // is allowed.
        holder.getView(R.id.tv_service).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                CallServiceUtils.getInstance().startCallPhone(ChooseStoreAdapter.this.mActivity, item.getContactMobile());
            }
        });
        if (this.isCanSelect) {
            cb_check.setVisibility(View.VISIBLE);
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    // The toggle changes only the view. storeId stays the same, so rebinding the
                    // row sets the box from storeId again.
                    cb_check.setChecked(!cb_check.isChecked());
                    if (ChooseStoreAdapter.this.mlistener != null) {
                        ChooseStoreAdapter.this.mlistener.onChildClick(item);
                    }
                }
            });
        } else {
            cb_check.setVisibility(View.GONE);
        }
        // The box itself takes no clicks. Its state changes only through the row listener or when
        // the row is bound again.
        cb_check.setClickable(false);
    }
}
