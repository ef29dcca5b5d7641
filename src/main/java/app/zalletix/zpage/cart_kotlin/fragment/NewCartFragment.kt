/*
 * Hosts the cart and often-buy pages in a ViewPager2 under a two-tab title bar, with swiping off.
 * onViewCreated must look up the views before the other setup steps use the lateinit fields. Any
 * page change recolours the tabs and shows the edit button only on the cart page. Hide and show
 * changes are forwarded to the page in view.
 */
package app.zalletix.zpage.cart_kotlin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import app.zalletix.R
import app.zalletix.common.base.BaseFragment

//购物车
class NewCartFragment : BaseFragment() {

    private lateinit var viewPager: ViewPager2
    private lateinit var btnBack: ImageButton
    private lateinit var cart: TextView
    private lateinit var oftenBuy: TextView
    private lateinit var cartEdit: CheckedTextView
    private lateinit var titleContainer: RelativeLayout
    /**
     * Page order matters. Index 0 is the cart and index 1 is often-buy, matching changeTitleView
     * and the tab clicks. createFragment hands back these same instances, or new ones in their
     * place when they are already added.
     */
    val fragmentItems = mutableListOf<Fragment>(CartFragment.newInstance(), OftenBuyFragment.newInstance())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(
            inflater,
            container,
            R.layout.fragment_cart_compose,
            false,
            true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews()
        initTitleView()
        initViewPager()
        changeTitleView(0)
        initListener()
    }

    override fun onRefresh() {}

    private fun findViews() {
        // The pager id comes from app.zalletix.draleria.R, not this module's R.
        viewPager = requireView().findViewById(app.zalletix.draleria.R.id.viewPager)
        titleContainer = requireView().findViewById(R.id.title_container)
        btnBack = requireView().findViewById(R.id.btn_back)
        cart = requireView().findViewById(R.id.tv_cart_title)
        oftenBuy = requireView().findViewById(R.id.tv_cart_buy)
        cartEdit = requireView().findViewById(R.id.tv_cart_edit)
    }

    private fun initListener() {
        btnBack?.setOnClickListener {
            activity?.finish()
        }
    }

    private fun initTitleView() {
        arguments?.let {
            // The back button is shown only when the arguments hold extra_data as true; otherwise
            // it keeps its visibility from the layout.
            if(it.getBoolean("extra_data", false)){
                btnBack?.visibility = View.VISIBLE
            }
        }
        // A tap recolours the tabs, then moves the pager, whose callback recolours them again.
        cart.setOnClickListener {
            changeTitleView(0)
            viewPager.currentItem = 0
        }
        oftenBuy.setOnClickListener {
            changeTitleView(1)
            viewPager.currentItem = 1
        }
    }

    /**
     * Only 0 and 1 are handled; any other index leaves the title as it is.
     */
    private fun changeTitleView(curIndex: Int) {
        if (curIndex == 0) {//购物车
            cart.setTextColor(resources.getColor(R.color.tv_color_black))
            oftenBuy.setTextColor(resources.getColor(R.color.tv_color_b2))
            cartEdit.visibility = View.VISIBLE
        } else if (curIndex == 1) {//常用采购
            cart.setTextColor(resources.getColor(R.color.tv_color_b2))
            oftenBuy.setTextColor(resources.getColor(R.color.tv_color_black))
            cartEdit.visibility = View.GONE
        }
    }

    private fun initViewPager() {
        viewPager.apply {
            // The page beside the current one is kept alive, and with user input off the tabs are
            // the only way to switch.
            offscreenPageLimit = 1
            isUserInputEnabled = false
            // Pages are hosted by this fragment's child manager and follow its view lifecycle.
            childFragmentManager.let {
                this.adapter =
                    object : FragmentStateAdapter(it, viewLifecycleOwner.lifecycle) {
                        override fun getItemCount(): Int = fragmentItems.size

                        // If the stored instance is already added, a new one of the same type
                        // replaces it in fragmentItems. The list then points at the page actually
                        // shown, which onHiddenChanged relies on.
                        override fun createFragment(position: Int): Fragment {
                            var fragment = fragmentItems[position]
                            if (fragment.isAdded) {
                                fragment = if (fragment is CartFragment) CartFragment.newInstance() else OftenBuyFragment.newInstance()
                                fragmentItems[position] = fragment
                            }
                            setViewToCartFragment(fragment)
                            return fragment
                        }
                    }
            }
            // Keeps the tabs in step with every page change, including currentItem set in code.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    changeTitleView(position)
                }
            })
            currentItem = 0
        }
    }

   /**
    * Only a CartFragment is given the edit toggle and title container; other types are ignored.
    */
   internal fun setViewToCartFragment(fragment: Fragment) {
       when (fragment) {
           is CartFragment -> {
               fragment.setViewToCart(cartEdit, titleContainer)

           }
       }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This can run before onViewCreated sets viewPager, so the call returns early then.
        if(!this::viewPager.isInitialized){
            return
        }
        // Only the page in view hears the change, and it is given isHidden rather than the hidden
        // argument.
        viewPager.currentItem.let {
            fragmentItems[it].onHiddenChanged(isHidden)
        }
    }
}
