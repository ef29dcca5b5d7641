/*
 * Shows suppliers in place of goods on the goods-class tab. It reuses the parent fragment,
 * disables its left indicator and swaps the goods list for a supplier grid. The grid's view helper
 * also receives the "type top" action.
 */
package app.zalletix.view.productList;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.view.productList.supplier.GoodsClassSupplierView;

public class SupplierShowFragment extends NewTabGoodsClassFragment {
    private  String TAG="SupplierShowFragment";

    private   GoodsClassSupplierView supplierView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before calling super so the value is already in place while the parent builds the
        // view.
        classifyTypeShow="supplier" ;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initLeftIndicator() {

    }

    @Override
    protected void typeTopListener() {
        supplierView.onTypeTop();
    }


    /**
     * Swaps the goods list and first row for the supplier grid; the supplier view is created once
     * per view.
     */
    @Override
    protected void initShowGoodsView() {
        mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.GONE);
        firstRl.setVisibility(View.GONE);
        mSupplierGv.setVisibility(View.VISIBLE);
        if(supplierView==null){
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
                int columnWidth=mSupplierGv.getColumnWidth();
                supplierView=new GoodsClassSupplierView(this,mSupplierGv);
            }else{
                supplierView=new GoodsClassSupplierView(this,mSupplierGv);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the helper makes initShowGoodsView build a new one for the grid in the next
        // view.
        supplierView = null;
    }

}
