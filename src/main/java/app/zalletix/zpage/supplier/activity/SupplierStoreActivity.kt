/*
 * Shows a supplier's storefront: a header with the supplier's logo, name and introduction, a
 * follow button, a search entry, a cart badge, and a bottom tab bar whose tabs swap fragments
 * inside flContent. onCreate reads the supplier and page ids from the launch extras before
 * anything else, because the first tab's content and the cached supplier id depend on them. The
 * first tab holds either a decoration page or a commodity list, chosen by whether the decoration
 * request for the page id succeeds. Following and unfollowing go through SupplierPresenter, which
 * reports back through the SupplierContact.IView callbacks that update the follow button. The
 * height available to the commodity page is estimated once from a default title bar height, and
 * again after the search bar is laid out, and is passed to Decoration each time.
 */
package app.zalletix.zpage.supplier.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.zalletix.R
import app.zalletix.common.App
import app.zalletix.common.base.BaseActivity
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.utils.DisplayUtils
import app.zalletix.entity.SupplierInfo
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.DecorationEntity
import app.zalletix.entity.resulte.MerHomeFramePageResult
import app.zalletix.h5.presenter.WebPageHandlePresenter
import app.zalletix.remote.NetFactory
import app.zalletix.view.controls.StatusBarUtil
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.decoration.DecorationFragment
import app.zalletix.zpage.decoration.help.NumHelper
import app.zalletix.zpage.search.NewSearchActivity
import app.zalletix.zpage.supplier.SupplierFocusDialog
import app.zalletix.zpage.supplier.contact.SupplierContact
import app.zalletix.zpage.supplier.fragment.SupplierCommodityFragment
import app.zalletix.zpage.supplier.presenter.SupplierPresenter
import app.zalletix.zpage.supplier.view.SupplierBottomTableView
import app.draleria.bussinessutils.utils.StringUtils
import app.draleria.bussinessutils.utils.ToastUtils

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class SupplierStoreActivity : BaseActivity(), NumHelper.OnShopNumChangeListener, SupplierContact.IView {

    /**
     * The fragment now shown in flContent; switchToHeadInnerFragment compares against it to ignore
     * reselecting the same tab, and hides it before showing the next one.
     */
    private var currentFragment: Fragment? = null
    /**
     * Kept so that opening a second unfollow prompt dismisses the earlier one before a new dialog
     * is created.
     */
    private var mFocusDialog: SupplierFocusDialog? = null
    private var mPresenter: SupplierPresenter? = null
    /**
     * Follow state as last reported by onGetCustomerIsFocus; decides whether tapping tvFocus
     * follows at once or asks for confirmation first.
     */
    private var mIsFollow = false
    private var mSupplierId: String = ""
    /**
     * Decoration page id from the launch extras; an empty or non-numeric value makes the first tab
     * show the commodity list.
     */
    private var mPageId: String = ""
    private var mSupplierInfo: SupplierInfo? = null

    /**
     * Glide options that center-crop the supplier logo and round its corners by the dp_8 distance.
     */
    var requestOptions: RequestOptions =
            RequestOptions().transform(CenterCrop(),
                    RoundedCorners(Decoration.getDistance(R.dimen.dp_8)))

    //非列表状态下，标题栏的内容高度
    private var defaultTitleBarHeight: Int = Decoration.getDistance(R.dimen.dp_80)

    /**
     * The extras must be read before initBottom and before the supplier id is cached, since both
     * use the ids; the first height estimate uses the dp_80 default until the search bar is
     * measured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        onCreate(savedInstanceState, R.layout.activity_supplier_store, 0)
        Decoration.cacheSupplierId(mSupplierId)
        initBottom()
        initListener()
        calculateTitleBarHeight()
        // Initial estimate, which calculateTitleBarHeight replaces once the real title bar height
        // is known.
        Decoration.setCalculateSupplierCommodityContentH(calculateCommodityPageHeight())
        getSupplierInfo()

    }

    /**
     * Loads the supplier's summary, stores it and fills the header; the stored info also supplies
     * kfUrl for the contact tab.
     */
    private fun getSupplierInfo() {
        mSupplierId?.let {

            NetFactory.SERVICE_API.getSupplierPartInfo(mSupplierId!!)
                    .subscribe(object : BaseObserver<SupplierInfo>() {
                        override fun onNext(t: SupplierInfo?) {
                            super.onNext(t)
                            mSupplierInfo = t
                            initSupplierInfoView()
                        }

                    })
        }
    }

    private fun initSupplierInfoView() {
        // Leaves the header untouched when the response has no supplier info; the displayed name
        // falls back to the full name when shortName is empty.
        mSupplierInfo?.let {
            Decoration.dealPic(this, it.logoUrl, findViewById<ImageView>(R.id.ivSupplier), 0, 0,
                    requestOptions, null,
                    resources.getDrawable(R.drawable.img_c2m_default_icon))
            findViewById<TextView>(R.id.tvSupplierName).text = if (StringUtils.isEmpty(it.shortName)) it.name else it.shortName
            findViewById<TextView>(R.id.tvTntroduction).text = it.introduction
        }
    }

    private fun initListener() {
        // Cart count changes arrive in onResult; onDestroy removes this registration.
        NumHelper.getInstance().registShopNumChangeListener(this)
        // Follows at once when not followed, but asks for confirmation through SupplierFocusDialog
        // before unfollowing; the outcome returns through onPutCustomerFollow.
        findViewById<TextView>(R.id.tvFocus).setOnClickListener {
            if (mIsFollow) {
                showCancelFocusDialog()
            } else {
                mPresenter?.customerFocusonSupplier(true, mSupplierId)
            }
        }
    }

    /**
     * Waits for a layout pass, when ll_search has a measured height, removes itself so it runs
     * only once, then republishes the commodity page height.
     */
    private fun calculateTitleBarHeight() {
        findViewById<LinearLayout>(R.id.ll_search).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                findViewById<LinearLayout>(R.id.ll_search).viewTreeObserver.removeOnGlobalLayoutListener(this)
                defaultTitleBarHeight = findViewById<LinearLayout>(R.id.ll_search).measuredHeight
                Decoration.setCalculateSupplierCommodityContentH( calculateCommodityPageHeight())
            }
        })
    }

    /**
     * Screen height minus the title bar and the dp_60 and dp_50 sizes; for example, a 2000 px
     * screen with a 240 px bar and sizes of 180 px and 150 px gives 1430 px.
     */
    private fun calculateCommodityPageHeight(): Int {
        return DisplayUtils.getScreenH(App.context) -
                defaultTitleBarHeight - App.context!!.resources.getDimensionPixelSize(R.dimen.dp_60) - App.context!!.resources.getDimensionPixelSize(R.dimen.dp_50)
    }

    /**
     * Replaces any open prompt with a new one whose confirm action sends the unfollow request.
     */
    private fun showCancelFocusDialog() {
        mFocusDialog?.dismiss()
        mFocusDialog = SupplierFocusDialog(this).apply {
            show()
            mClickListener = {
                mPresenter?.customerFocusonSupplier(false, mSupplierId)
            }
        }
    }


    /**
     * Puts either a DecorationFragment for the page id or a SupplierCommodityFragment into the
     * first tab's entity, then switches to it so that it becomes the visible tab.
     */
    private fun createHomeFragment(isShowDecoration: Boolean) {
        if (isShowDecoration) {
            findViewById<SupplierBottomTableView>(R.id.supplierBottomTableView).firstItemEntity
                    .fragment = DecorationFragment.newInstance(mPageId!!.toInt(), 0, false)
        } else {
            findViewById<SupplierBottomTableView>(R.id.supplierBottomTableView).firstItemEntity
                    .fragment = SupplierCommodityFragment.newInstance(mSupplierId,true)
        }
        switchToHeadInnerFragment(findViewById<SupplierBottomTableView>(R.id.supplierBottomTableView).firstItemEntity.fragmentTag,
                findViewById<SupplierBottomTableView>(R.id.supplierBottomTableView).firstItemEntity.fragment)
    }

    /**
     * Any decoration response shows the decoration page in the first tab, and an error falls back
     * to the supplier commodity list, as does a missing or non-numeric page id, without a request.
     */
    private fun initBottom() {
        // A page id of "12" requests decoration 12, while "" or "abc" gives null and goes straight
        // to the commodity list.
        val pageId = mPageId.toIntOrNull()
        if (pageId == null) createHomeFragment(false)
        else NetFactory.SERVICE_API.getDecoration(pageId)
                .subscribe(object : BaseObserver<DecorationEntity>() {
                    override fun onNext(t: DecorationEntity?) {
                        super.onNext(t)
                        createHomeFragment(true)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        createHomeFragment(false)
                    }
                })

        // Tabs that have no fragment act as actions: the contact tab opens the supplier's kfUrl as
        // a web page once supplier info has loaded. Tabs that have a fragment switch the content.
        findViewById<SupplierBottomTableView>(R.id.supplierBottomTableView).setItemClickListener({
            it?.let {
                if (it?.fragment == null) {
                    if (it?.fragmentTag == "contact") {
                       mSupplierInfo?.kfUrl?.let {
                           WebPageHandlePresenter(this).startPage(it)
                       }
                    }
                } else {
                    switchToHeadInnerFragment(it!!.fragmentTag, it!!.fragment)
                }
            }
        })
    }

    /**
     * @desc :设置 切换到首页内部的fragment
     */
    private fun switchToHeadInnerFragment(fragmentTag: String?, newCurFragment: Fragment?) {
        // Hides the previous fragment rather than removing it, so each tab keeps its state; a
        // fragment is added once under its tag and is only shown afterwards.
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Reselecting the fragment already shown returns early, without committing and without
        // changing the tab selection.
        if (newCurFragment == currentFragment) {
            return
        }
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }
        currentFragment = newCurFragment
        if (currentFragment != null) {
            if (!currentFragment!!.isAdded) {
                transaction.add(R.id.flContent, currentFragment!!, fragmentTag)
            } else {
                transaction.show(currentFragment!!)
            }
            // Allows the switch to run after state has been saved, as can happen when it comes
            // from an asynchronous decoration response.
            transaction.commitAllowingStateLoss()
        }
        findViewById<SupplierBottomTableView>(R.id.supplierBottomTableView).setSelectState(fragmentTag)
    }

    override fun initView() {
        // Shows the current cart count; clicking the search bar opens search scoped to this
        // supplier, passing tvHot's text as name.
        findViewById<TextView>(R.id.shopping_cart_num).setText(NumHelper.getInstance().getFinalShopNum())
        findViewById<LinearLayout>(R.id.ll_search).setOnClickListener({
            val intent = Intent(this, NewSearchActivity::class.java)
            intent.putExtra("FORM_CONTEXT", 3)
            intent.putExtra("name", (findViewById<TextView>(R.id.tvHot) as TextView).text.toString())
            intent.putExtra("supplier_id", mSupplierId)
            startActivity(intent)
        })
    }

    override fun showLoadingDialog() {
        showLoading()
    }

    override fun hintLoadingDialog() {
        hintLoading()
    }

    override fun onError(msg: String) {
    }

    /**
     * Syncs mIsFollow, the button's selected state and its label with the reported result; a toast
     * appears only for the refresh that follows a successful change.
     */
    override fun onGetCustomerIsFocus(isFollow: Boolean, isShowToast: Boolean) {
        mIsFollow = isFollow
        findViewById<TextView>(R.id.tvFocus).isSelected = mIsFollow
        findViewById<TextView>(R.id.tvFocus).text = if (mIsFollow) "已关注" else "+ 关注"
        if (isShowToast) {
            ToastUtils.init().show(if (mIsFollow) "店铺关注成功！\n 在 \"我的关注\"中可快速抵达店铺首页~" else "已取消")
        }
    }

    /**
     * After a successful follow or unfollow, queries the follow state again with the toast
     * enabled; a failure changes nothing.
     */
    override fun onPutCustomerFollow(success: Boolean) {
        if (success) {
            mPresenter?.getCustomerIsFocusSupplier(mSupplierId, true)
        }
    }

    /**
     * Without extras both ids keep their current values; a missing pageId becomes an empty string.
     */
    private fun getIntentData() {
        intent?.extras?.let {
            mSupplierId = it.getString("supplierId")
            mPageId = it.getString("pageId") ?: ""
        }
    }

    /**
     * Reads the extras again on each resume; views already built from them are not rebuilt.
     */
    override fun onResume() {
        super.onResume()
        getIntentData()
    }

    /**
     * Creates the presenter once, attaches it to the activity lifecycle, and asks for the initial
     * follow state without a toast.
     */
    override fun initData() {
        super.initData()
        if (mPresenter == null) {
            mPresenter = SupplierPresenter(this, this)
        }
        if (mPresenter != null) {
            lifecycle.addObserver(mPresenter!!)
            mPresenter?.getCustomerIsFocusSupplier(mSupplierId, false)
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null)
    }

    override fun setStatusBarMode() {
        super.setStatusBarMode()
        StatusBarUtil.setLightMode(this, true)
    }

    /**
     * Cart count changes from NumHelper replace the badge text; defaultMax is not used here.
     */
    override fun onResult(num: String, defaultMax: String) {
        findViewById<TextView>(R.id.shopping_cart_num).setText(num)
    }

    /**
     * Removes the cart listener added in initListener, so NumHelper no longer calls into this
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        NumHelper.getInstance().unRegistShopNumChangeListener(this)
    }

    companion object {
        /**
         * Opens the store for a supplier and decoration page; the bundle keys match the ones
         * getIntentData reads.
         */
        fun Context.supplierStoreActivity(supplierId: String, pageId: String) {
            val intent = Intent(this, SupplierStoreActivity::class.java)
            val bundle = Bundle()
            bundle.putString("supplierId", supplierId)
            bundle.putString("pageId", pageId)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun onGetCommodities(commoditiesResult: CategoryCommoditiesResult?) {
    }

    override fun onGetHotResult(resultEntity: MerHomeFramePageResult) {
    }


}
