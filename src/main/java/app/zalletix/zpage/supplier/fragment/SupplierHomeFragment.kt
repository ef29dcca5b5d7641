/*
 * Shows fragment_supplier_main, inflated without attaching it to the container, and logs each
 * creation; newInstance returns a bare instance with no arguments.
 */
package app.zalletix.zpage.supplier.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.zalletix.R

class SupplierHomeFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("devlog", "onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_supplier_main, container, false)

    }

    companion object {
        fun newInstance(): Fragment {
            return SupplierHomeFragment()
        }
    }

}
