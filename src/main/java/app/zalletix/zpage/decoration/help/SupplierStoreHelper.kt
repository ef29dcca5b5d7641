/*
 * Appends one sticky-bottom supplier adapter to the page's adapter list, built with the fragment
 * manager given at construction; the module and extend data are not read.
 */
package app.zalletix.zpage.decoration.help

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.common.base.BaseDecorationHelper
import app.zalletix.entity.resulte.DecorationEntity
import app.zalletix.entity.resulte.DecorationExtendEntity
import app.zalletix.zpage.supplier.adapter.SupplierStickBottomAdapter

import com.alibaba.android.vlayout.DelegateAdapter

/**
 * The fragment manager is kept only to build the adapter when startDecoration runs.
 */
class SupplierStoreHelper(var fragmentManager: FragmentManager):BaseDecorationHelper{
    override fun startDecoration(adapters: MutableList<DelegateAdapter.Adapter<RecyclerView.ViewHolder>>, module: DecorationEntity.DecorationModule, extendEntity: DecorationExtendEntity) {
        adapters.add(SupplierStickBottomAdapter(fragmentManager))
    }
}
