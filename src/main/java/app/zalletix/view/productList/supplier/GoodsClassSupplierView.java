/*
 * Fills a grid with the current customer's suppliers fetched from the API, and sends a tap on a
 * cell either to that supplier's detail screen or, at one fixed position, to the full supplier
 * list. The three-argument constructor, reload() and show() each send the same supplier-list
 * request. Its shared callback empties the adapter, then either adds the returned suppliers or
 * asks the owning fragment to show its empty view. The inner adapter reads the outer fragment and
 * itemSize to start activities and size logos. initAdapter must have run before a response is
 * handled, since onSuccess uses supplierAdapter directly.
 */
package app.zalletix.view.productList.supplier;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.center.CenterNavigator;
import app.zalletix.center.ViewStyler;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.productList.GoodsSupplierBean;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.productList.GoodsClassFragment;
import app.zalletix.view.productList.SupplierShowFragment;

import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.JsonParser;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.util.ViewHolderUtil;

import java.util.List;

public class GoodsClassSupplierView {
    private static final String TAG = "GoodsClassSupplierView";
    private GridView gridView;
    private Fragment fragment;
    private SupplierAdapter supplierAdapter;
    /**
     * A value of -1 leaves logos at their layout size; any other value becomes both the width and
     * the height, in pixels, of every logo.
     */
    private int itemSize = -1;

    public GoodsClassSupplierView(Fragment fragment, GridView gridView) {
        this.fragment = fragment;
        this.gridView = gridView;
    }

    /**
     * The request is sent and then the adapter is created and attached. The response handler
     * relies on supplierAdapter being set when it runs.
     */
    public GoodsClassSupplierView(GoodsClassFragment fragment, GridView gridView, int itemSize) {
        this.fragment = fragment;
        this.gridView = gridView;
        this.itemSize =itemSize;
        ApiManager.getInstance().requestSupplierList("" + AppSession.getCustomerId(), "0", requestCallback);
        initAdapter();
    }

    /**
     * One callback instance serves every request made by this view.
     */
    private HttpCallback requestCallback= new HttpCallback(this.fragment, false, false) {
        @Override
        public void onFailure(int status) {
        }

        @Override
        public void onSuccess(ApiResponse apiResponse) throws Exception {
            // The response result is parsed as GoodsSupplierBean, and only its supplier list is
            // kept.
            List<GoodsSupplierBean.GoodsSubSupplier> supplierList=new JsonParser<GoodsSupplierBean>().fromJson(apiResponse.getResult(),GoodsSupplierBean.class).getSupplierList();
            // Clearing first makes a repeated request replace the grid contents instead of
            // appending to them.
            if(supplierAdapter.getCount()>0){supplierAdapter.clear();}
            if(supplierList.size()==0){
                // An empty result requires the owning fragment to be a SupplierShowFragment; any
                // other fragment type makes this cast throw ClassCastException.
                SupplierShowFragment fragment =      (SupplierShowFragment) GoodsClassSupplierView.this.fragment;
                fragment.setEmptyView();
            }else {
                supplierAdapter.addData(supplierList);
                supplierAdapter.notifyDataSetChanged();
            }

        }
    };

    /**
     * Each call builds a fresh adapter and attaches it to the grid, so reload() empties the grid
     * at once, before the new response arrives.
     */
    private void initAdapter() {
        supplierAdapter = new SupplierAdapter();
        gridView.setAdapter(supplierAdapter);
    }

    private class SupplierAdapter extends U1CityAdapter {

        public SupplierAdapter() {
            super(fragment.getActivity());
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final GoodsSupplierBean.GoodsSubSupplier supplier = (GoodsSupplierBean.GoodsSubSupplier) getItem(position);
            if (convertView == null) {
                // When a recycled view is passed in, it is reused, and its children are looked up
                // again through ViewHolderUtil.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_supplier, null);
            }
            final View evtLayout = ViewHolderUtil.get(convertView, R.id.item_goods_sub_evt_ll);
            ImageView logoImage = (ImageView) ViewHolderUtil.get(convertView, R.id.item_goods_sub_logo_iv);
            TextView nameText = (TextView) ViewHolderUtil.get(convertView, R.id.item_goods_sub_name_tv);
            StringUtils2.setText(nameText,supplier.getSupplierName());

            ViewStyler.getInstance().applyImageStyle(logoImage);
            // For example, itemSize 200 sets the logo's layout params to 200 by 200; with -1 this
            // block is skipped.
            if (itemSize != -1) {
                ViewGroup.LayoutParams layoutParams = logoImage.getLayoutParams();
                layoutParams.height = itemSize;
                layoutParams.width = itemSize;
                logoImage.setLayoutParams(layoutParams);
            }
            // the cell at position 15 is the "more" entry
            if (position == 15) {
                // The item at this position is still read above, but its logo and name are
                // replaced by a fixed icon and an empty label, so it shows as the sixteenth cell
                // of the grid.
                logoImage.setImageResource(R.drawable.goods_ic_more);
                StringUtils2.setText(nameText,"");
            }else {
                // The logo URL is passed through ImageUrlBuilder together with the value 400, and
                // a loading drawable is shown until the image arrives.
                ImageLoader.getInstance().display(ImageUrlBuilder.build(fragment.getActivity(), supplier.getSupplierLogo(), 400), R.drawable.list_loading_goods2, logoImage);
            }
            // A new listener is set on every bind so that it captures the current position and
            // supplier, and a recycled cell never keeps an earlier target.
            evtLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if(position ==15){
                        Intent goalIntent = new Intent(fragment.getActivity(), AllSupplierActivity.class);
                        fragment.startActivity(goalIntent);
                    }else {
                        // The store id is read from StoreUtils and passed as a string together
                        // with the supplier id.
                        CenterNavigator.openSupplierDetail(fragment.getActivity(), supplier.getSupplierId(), ""+StoreUtils.getStoreId(fragment.getActivity()));
                    }
                }
            });

            return convertView;
        }
    }

    /**
     * The supplier tab is shown: the grid is made visible, and the suppliers are requested when
     * none are loaded yet (the two-argument constructor loads nothing).
     */
    public void show() {
        gridView.setVisibility(View.VISIBLE);
        if (supplierAdapter == null || supplierAdapter.getCount() == 0) {
            reload();
        }
    }

    /**
     * The supplier tab was tapped again at the top: the suppliers are requested afresh.
     */
    public void onTypeTop() {
        reload();
    }

    public void release() {

    }

    /**
     * This follows the constructor's order: the request first, then a new empty adapter attached
     * to the grid.
     */
    public void reload() {
        ApiManager.getInstance().requestSupplierList("" + AppSession.getCustomerId(), "0", requestCallback);
        initAdapter();
    }
}
