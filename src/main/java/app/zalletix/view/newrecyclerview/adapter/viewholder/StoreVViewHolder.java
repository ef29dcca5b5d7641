/*
 * Shows a module of brand stores in a RecyclerView item: a title, an optional "more" link and a
 * list of store rows. The constructor binds the views and attaches one inner adapter to the list.
 * setData then hands the module's store list to that adapter, which redraws, and sets the title
 * and the link. Each row shows a store's banner, name, address and distance, and opens that
 * store's detail page when tapped. mContext is cast to BaseActivity and to Activity in the click
 * handlers, so it must be an activity of that kind.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.customizedView.BrandStoreBean;
import app.zalletix.model.logic.helper.ActivityContextHelper;
import app.zalletix.utils.LoginChecker;
import app.zalletix.view.found.MoreSubbranchActivity;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.image.ImageLoaderHelper;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.customView.ExactlyListView;
import com.u1city.businessframe.framework.model.cache.image.DisplayOptions;
import com.u1city.module.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.List;

public class StoreVViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.rl_listview)
    ExactlyListView expandableListView;
    @Bind(R.id.module_title_tv)
    TextView module_title_tv;
    @Bind(R.id.module_more_tv)
    TextView module_more_tv;
    /**
     * Formats kilometre distances with exactly two decimals.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    DisplayImageOptions option = DisplayOptions.build(R.drawable.list_loading_goods2);
    private Context mContext;
    private LayoutInflater mInflater;
    StoreVViewAdapter multitudeGoodsGvAdapter;
    private BrandStoreBean mBean;

    public StoreVViewHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        ButterKnife.bind(this, itemView);
        // initView must run after binding, because it uses expandableListView.
        initView();
    }

    public void initView() {
        multitudeGoodsGvAdapter = new StoreVViewAdapter();
        expandableListView.setAdapter(multitudeGoodsGvAdapter);
    }

    public void setData(BaseDataBean<BrandStoreBean> dataBean) {
        mBean = dataBean.getData();
        multitudeGoodsGvAdapter.setData(mBean.getModularDataList());
        module_title_tv.setText(""+mBean.getModularTitle());
        // Only the exact value "0" hides the link; any other value shows it and attaches the click
        // handler.
        if(mBean.getIsShowMore().equals("0")){
            module_more_tv.setVisibility(View.GONE);
        }else{
            module_more_tv.setVisibility(View.VISIBLE);
            module_more_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The more-branches page opens only when LoginChecker reports that the user is
                    // logged in.
                    if(LoginChecker.isLogin(ActivityContextHelper.getActivity(mContext))){
                        ((BaseActivity)mContext).startActivity(new Intent(mContext, MoreSubbranchActivity.class),false);
                    }

                }
            });
        }
    }

    /**
     * A single adapter is kept for the holder's lifetime; each bind swaps its data through setData
     * instead of creating a new adapter.
     */
    class StoreVViewAdapter extends BaseAdapter {
        private List<BrandStoreBean.BrandStoreModular> data;

        public void setData(List<BrandStoreBean.BrandStoreModular> data) {
            // notifyDataSetChanged makes the list redraw for the new data; a null list gives zero
            // rows through getCount.
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data != null ? data.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A row view is inflated, with a null parent, only when there is none to reuse;
                // otherwise the old view is filled again.
                mInflater = LayoutInflater.from(mContext);
                convertView = mInflater.inflate(R.layout.item_fragment_store_info, null);
            }
            // position comes from the list and stays below getCount, so data is non-null here.
            final BrandStoreBean.BrandStoreModular store = data.get(position);
            LinearLayout llLayout = (LinearLayout) convertView.findViewById(R.id.ll_to);
            ImageView ivBg = (ImageView) convertView.findViewById(R.id.iv_bg);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
            // For example, a distance of "1500" is divided by 1000.0 to give 1.5, which df formats
            // so the text reads 距离1.50km.
            TextView tvDistance = (TextView) convertView.findViewById(R.id.tv_distance);
            // An empty banner URL leaves ivBg as it was.
            if (!StringUtils2.isEmpty(store.getBannerUrl())) {
                ImageLoaderHelper.getInstance().loadImage(store.getBannerUrl(), R.drawable.list_loading_goods2, ivBg);
            }
            tvName.setText(store.getStoreName());
            tvAddress.setText(store.getAddress());
            // Distance is given in metres and shown in kilometres
            tvDistance.setText("距离" + df.format(NumberParser.parseNumber(store.getDistance()) / 1000.0) + "km");
            llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The store id string is parsed into an id before the detail page opens.
                    ActivityContextHelper.openStoreDetail((Activity) mContext, NumberParser.parseId(store.getStoreId()));
                }
            });
            return convertView;
        }
    }

}
