/*
 * Shows one EatMoreFragment page per group in a ViewPager, with optional category tabs and a share
 * button. Intent extras read in dealIntent drive everything later: whether tab groups are fetched
 * first, which ids or channel the pages and share link use, and the tab colours. initData either
 * fetches the tab list and replaces groupList with the returned groups before building pages, or
 * builds them straight from the single placeholder group. groupList, fragments and tabProxy are
 * shared state read by the tabs, the pager adapter, refresh events and onDestroy.
 */
package app.zalletix.more.eat

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import app.zalletix.R
import app.zalletix.center.ToastCenter
import app.zalletix.common.Constants
import app.zalletix.common.LoginManager
import app.zalletix.common.base.BaseActivity
import app.zalletix.common.base.BaseObserver
import app.zalletix.entity.resulte.EatGroupEntity
import app.zalletix.entity.resulte.EatTabEntity
import app.zalletix.more.eat.event.RefreshEatMoreEvent
import app.zalletix.proxy.TabProxy
import app.zalletix.sdk.ShareResponseCallBack
import app.zalletix.sdk.WXProxy
import app.zalletix.sdk.WxReqHelper
import app.zalletix.zpage.decoration.CommodityRequest
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.me.adapter.MeFragmentAdapter
import app.draleria.bussinessutils.rxbus.RxBus
import app.draleria.bussinessutils.rxbus.Subscribe
import app.draleria.bussinessutils.rxbus.ThreadMode

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class EatMoreTabActivity : BaseActivity() {
    private var isShowCategory = false
    private var fromProDetail = false
    private lateinit var fragments: MutableList<Fragment>
    /**
     * Starts with one placeholder group so that, when no tab data is requested, initFragments
     * still builds exactly one page.
     */
    private val groupList: ArrayList<EatGroupEntity> = arrayListOf(
            EatGroupEntity(0, "", 0)
    )
    private var ids: String ?= null
    private var isGetDataFromChannel = false
    private lateinit var normalColor: String
    private lateinit var selectedColor: String
    private lateinit var tabProxy: TabProxy
    private val wxReqHelper: WxReqHelper = WxReqHelper()
    private val commodityRequest: CommodityRequest = CommodityRequest()

    private var bitmap: Bitmap ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, R.layout.activity_eat_more_tab, R.layout.title_default)
    }

    override fun initView() {
        super.initView()
        // Registered here and unregistered in onDestroy, so onEvent receives RefreshEatMoreEvent
        // only while the screen exists.
        RxBus.getDefault().register(this)
        findViewById<TextView>(R.id.tv_title).text = "吃什么"

        // dealIntent has to run before initData, which reads the flags it sets.
        dealIntent()

        initShare()
    }

    private fun dealIntent() {
        intent.run {
            isShowCategory = getBooleanExtra("eat_more_is_show_category", false)
            fromProDetail = getBooleanExtra("eat_more_from_pro_detail", false)
            ids = getStringExtra("eat")
            isGetDataFromChannel = getBooleanExtra("EAT_IS_GET_DATA_FROM_CHANNEL", false)
            // Both colours fall back to resource strings when the extras are absent, and both are
            // later passed through Color.parseColor in initTab.
            normalColor = getStringExtra("eat_more_tab_text_color") ?: resources.getString(R.string.color_666)
            selectedColor = getStringExtra("eat_more_tab_text_checked_color") ?: resources.getString(R.string.tv_color_222)
        }

        // The indicator stays visible whenever categories are requested; getTabData can make it
        // visible again for the product-detail case.
        if (!isShowCategory) {
            findViewById<MagicIndicator>(R.id.magic_indicator).visibility = View.GONE
        }

    }

    private fun initShare() {
        findViewById<ImageView>(R.id.iv_share).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_share).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The share image is decoded on the first click and reused for later clicks;
                // onDestroy recycles it.
                if (bitmap == null)
                    bitmap = BitmapFactory.decodeResource(resources, R.drawable.img_eat_share)

                // The query carries either the channel id or the page ids, then the user's
                // customerId. For example, with isGetDataFromChannel false and ids "12,15", the
                // path becomes
                // "/pages/stores-list/stores-list?marketingPageIds=12,15&shareCustomerId="
                // followed by the customerId.
                val path = "/pages/stores-list/stores-list?${if (isGetDataFromChannel) "marketingChannelId=${Constants.getChannelId()}" else "marketingPageIds=$ids"}&shareCustomerId=${LoginManager.getInstance().userInfo.customerId}"
                WXProxy.getInstance().sendReq(wxReqHelper.buildWXminiProgramObj(null, path, "", bitmap))
            }
        })
        WXProxy.getInstance().registerShareResponseCallBack(object : ShareResponseCallBack {
            override fun onShareSuccess() {
            }

            override fun onShareFailed() {
            }
        })
    }

    override fun initData() {
        super.initData()
        // Tab data is fetched when categories are shown or when the screen was opened from product
        // detail. Otherwise the pages come from the placeholder group alone.
        if (isShowCategory || fromProDetail) getTabData() else initFragments()
    }

    private fun initFragments() {
        fragments = ArrayList()
        for (e in groupList) {
            fragments.add(EatMoreFragment.newInstance(ids, isGetDataFromChannel, isShowCategory, e.groupId.toString(), fromProDetail))
        }

        initTab(findViewById(R.id.magic_indicator), findViewById(R.id.vp))

        // Setting the limit to the page count keeps every fragment alive while swiping, so no page
        // reloads when revisited.
        findViewById<ViewPager>(R.id.vp).offscreenPageLimit = fragments.size
        findViewById<ViewPager>(R.id.vp).adapter = MeFragmentAdapter(supportFragmentManager, fragments, groupList.map { it.groupName })
    }

    private fun initTab(magicIndicator: MagicIndicator, vp: ViewPager) {
        val simplePagerTitleView = ColorTransitionPagerTitleView(this)
        simplePagerTitleView.normalColor = Color.parseColor(normalColor)
        simplePagerTitleView.selectedColor = Color.parseColor(selectedColor)
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16f)
        simplePagerTitleView.setPadding(Decoration.getDp10(), 0, Decoration.getDp10(), 0)

        val indicator = LinePagerIndicator(this)
        indicator.mode = LinePagerIndicator.MODE_EXACTLY

        indicator.lineWidth = 50f
        indicator.yOffset = 22f

        indicator.setColors(Color.parseColor(selectedColor))
        indicator.roundRadius = 5f

        tabProxy = TabProxy.Builder()
                .addContext(this)
                .addMagicIndicator(magicIndicator)
                .addViewPager(vp)
                .addIPagerTitleView(simplePagerTitleView)
                .addIPagerIndicator(indicator)
                .build()
        // The titles come from the same groupList as the adapter's titles, so tabs and pages line
        // up by index.
        tabProxy.titleList = groupList.map { it.groupName }
    }

    fun getTabData() {
        showLoading()
        commodityRequest.getMarketingTabList(ids, isGetDataFromChannel, 1, 0, isShowCategory, null,
                CommodityRequest.pageSize, fromProDetail, object : BaseObserver<HashMap<Int, EatTabEntity>>() {
            override fun onNext(data: HashMap<Int, EatTabEntity>?) {
                super.onNext(data)
                hintLoading()
                data?.run {
                    // Only the entry under key 0 is used. If that entry or its groupList is null,
                    // the placeholder group stays and one page is still built.
                    this[0]?.run {
                        groupList?.let {
                            this@EatMoreTabActivity.groupList.run {
                                clear()
                                addAll(it)
                            }
                        }

                        // For product detail, tabs appear only when there is more than one group
                        // to switch between.
                        if (fromProDetail && this@EatMoreTabActivity.groupList.size > 1) {
                            findViewById<MagicIndicator>(R.id.magic_indicator).visibility = View.VISIBLE
                        }
                    }
                }

                // This runs even when data is null, so every successful response ends with the
                // pager built.
                initFragments()
            }

            // On error no fragments are built, which is why onEvent checks that fragments is
            // initialized before using it.
            override fun onError(e: Throwable) {
                super.onError(e)
                hintLoading()
                ToastCenter.init().showCenter(e.message)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // tabs are only built once the tab data has arrived
        if (::tabProxy.isInitialized) tabProxy.destroy()
        bitmap?.recycle()

        RxBus.getDefault().unRegister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshEatMoreEvent) {
        // Only the page currently shown is refreshed. The cast holds because initFragments fills
        // the list with EatMoreFragment instances alone.
        if (!::fragments.isInitialized) return
        (fragments[findViewById<ViewPager>(R.id.vp).currentItem] as EatMoreFragment).onRefresh()
    }
}
