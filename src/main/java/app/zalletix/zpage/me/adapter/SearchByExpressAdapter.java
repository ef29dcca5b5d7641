/*
 * Lists express companies by name. The caller supplies the row layout, which must contain a
 * tv_name TextView.
 */
package app.zalletix.zpage.me.adapter;

import android.widget.TextView;

import app.zalletix.entity.resulte.ExpressBean;
import app.zalletix.draleria.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchByExpressAdapter extends BaseQuickAdapter<ExpressBean, BaseViewHolder> {

    /**
     * The layout id comes from the caller, unlike the multi-item adapters nearby that fix their
     * layout inside the constructor.
     */
    public SearchByExpressAdapter(int layoutResId, List<ExpressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
    }
}
