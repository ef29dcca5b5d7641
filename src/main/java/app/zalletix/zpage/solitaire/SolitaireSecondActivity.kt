/*
 * Shows the second decoration layer of a solitaire (接龙) activity page for the page id passed in
 * the intent, hosting a DecorationFragment for that page. It shares state with the
 * SolitaireSecondCommDataHelper singleton: it registers as that page's cart listener, pushes its
 * ShareConfig into it, and clears it on destroy. The presenters call back into setTitle,
 * setShareConfig and setDecorationEntity; setShareConfig then toggles the share icon and cart bar,
 * requests the QR bitmap and starts the countdown helper. The cart pop's confirm goes through
 * SolitairePresenter.confirmOrder, and onCommitOrderSuccess opens settlement. The click listeners
 * use presenters created in initData, so they assume it has run.
 */
package app.zalletix.zpage.solitaire

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.zalletix.R
import app.zalletix.common.BarrageHandler
import app.zalletix.common.base.BaseNetDataBindingActivity
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.utils.PhoneUtils
import app.zalletix.databinding.ActivitySolitaireSecondBinding
import app.zalletix.entity.resulte.DecorationEntity
import app.zalletix.entity.resulte.NewConfirmShopEntity
import app.zalletix.entity.resulte.ShareConfig
import app.zalletix.entity.resulte.SolInfoEntity
import app.zalletix.entity.resulte.SolOrder
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule
import app.zalletix.presenter.store.SharePresenter
import app.zalletix.presenter.store.ShareView
import app.zalletix.center.ToastCenter
import app.zalletix.zpage.decoration.CommodityRequest
import app.zalletix.zpage.decoration.DecorationContract
import app.zalletix.zpage.decoration.DecorationFragment
import app.zalletix.zpage.decoration.DecorationSecondPresenter
import app.zalletix.zpage.settlement.SettlementActivity
import app.draleria.bussinessutils.utils.ListUtils
import app.draleria.bussinessutils.utils.StringUtils

import cn.jzvd.JZVideoPlayer

import java.util.ArrayList

/**
 * 接龙活动 装修第二层
 **/
class SolitaireSecondActivity :
    BaseNetDataBindingActivity<ActivitySolitaireSecondBinding>(R.layout.activity_solitaire_second),
    DecorationContract.SecondView, ShareView, SolitaireSecondCommDataHelper.SolitaireCartChangeListener,
    SolitaireView{
    private var pageId:Int = 0
    private lateinit var ivShare: ImageView

    private lateinit var secondPresenter:DecorationSecondPresenter

    private lateinit var sharePresenter: SharePresenter


    lateinit var solitairePresenter:SolitairePresenter

    lateinit var fragment:DecorationFragment

    private var barrageHandler: BarrageHandler?=null

    /**
     * The isInitialized check avoids an UninitializedPropertyAccessException if a new intent
     * arrives before initData has assigned the fragment.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // 通知一层 更新
        if(this::fragment.isInitialized)
            fragment.onRefreshFromOutSide()
    }
    override fun initView() {
        super.initView()
        initListener()
    }

    private fun initListener() {
        // An empty ShareConfig is assigned here so a share tap or onResume before setShareConfig
        // still has a non-null config to pass on.
        shareConfig=ShareConfig()
        ivShare=findViewById(app.zalletix.draleria.R.id.iv_share)
        ivShare.visibility=View.VISIBLE
        ivShare.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                secondPresenter.showSolitaireSharePop(binding.parent,shareConfig,pageId)
                sharePresenter.userSharing(this@SolitaireSecondActivity)
            }
        })

        binding.solitaireBtn.setOnClickListener {
            // Delegates to the cart's click handler, so both buttons share the empty-cart check
            // below.
            binding.shop.performClick()
        }


        binding.shop.setOnClickListener {
            // The badge text is the count last written by onSolitaireCartCountChange, so "0" means
            // the cart is empty even while the badge is invisible.
            val shopNum=binding.shop.findViewById<TextView>(R.id.shopNum)!!.text.toString()
            if(shopNum=="0")
            {
                ToastCenter.init().showCenter("请选择商品")
                return@setOnClickListener
            }
            // 3.接龙结算页面
            SolitaireCartCommodityPop(this@SolitaireSecondActivity){
                solitairePresenter.confirmOrder(it)
            }.showAtLocation(binding.parent,Gravity.BOTTOM,0,0)

        }
    }

    override fun onLimitingError() {
    }
    override fun initData() {
        super.initData()
        secondPresenter= DecorationSecondPresenter()
        sharePresenter=SharePresenter(this)
        solitairePresenter=SolitairePresenter(this,this)
        if(intent.hasExtra("pageId")){
            // A missing value falls back to "0"; for example "12" gives 12, while non-numeric text
            // makes toInt throw NumberFormatException.
            pageId=(intent.getStringExtra("pageId") ?: "0").toInt()
            SolitaireSecondCommDataHelper.getInstance().run {
                initPageId(pageId)
                // 注册监听
                addCartDbChangeListener(pageId,this@SolitaireSecondActivity)
                notifySolitaireCartSize()
            }
        }
        // Reuses a fragment the FragmentManager restored after recreation instead of adding a
        // second one into the container.
        fragment= supportFragmentManager.findFragmentById(R.id.container) as? DecorationFragment
                ?: DecorationFragment.newInstance(pageId,0,false).also {
                    supportFragmentManager.beginTransaction().add(R.id.container,it).commit()
                }

        requestBarrage()
    }

    private fun requestBarrage() {
        // Uses the helper's current page id rather than the local field; initPageId sets it only
        // when the intent carries "pageId".
        CommodityRequest().getSlo(
            SolitaireSecondCommDataHelper.getInstance().getCurrentPageId().toString(),
            object : BaseObserver<SolInfoEntity>() {
                override fun onNext(t: SolInfoEntity) {
                    super.onNext(t)
                    t.list?.run{
                        // 设置弹幕展示
                        addBarrage(this)
                    }

                }
            })
    }

    override fun setTitle(title: String?) {
        setTitleContent(title?:"")
    }


    private lateinit var shareConfig: ShareConfig
    override fun setShareConfig(shareConfig: ShareConfig?) {
        // 设置页面的分享

        ivShare.visibility=if(StringUtils.isEmpty(shareConfig!!.shareContent)&&StringUtils.isEmpty(shareConfig.shareUrl)) View.GONE else View.VISIBLE
       // Kept for the share click and for re-syncing the helper in onResume.
       this.shareConfig=shareConfig

        SolitaireSecondCommDataHelper.getInstance().run {
            this.shareConfig = this@SolitaireSecondActivity.shareConfig
        }
        // 设置购物车的隐藏现实
        shareConfig.showShopCart?.run {
            binding.bottom.visibility=if(this) View.VISIBLE else View.GONE
        }
        // 拼接参数 生成二维码
        secondPresenter.getSolitaireBmp(this,shareConfig.shareUrl,true)

        // 设置接龙的 活动时间
        // 初始化时间状态
        solitaireCountDownTimerHelper=SolitaireCountDownTimerHelper(binding.solitaireBtn,binding.timer).run {
            initActiveState(shareConfig)
            this
        }


    }

    lateinit var solitaireCountDownTimerHelper:SolitaireCountDownTimerHelper

    override fun setDecorationEntity(entity: DecorationEntity?) {
        SolitaireSecondCommDataHelper.getInstance().run {
            // A null entity or type falls back to page type 0.
            initPageType(entity?.type?:0)

        }
    }

    override fun setFirstIsAdvert(firstIsAdvert: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * 添加弹幕
     */
    fun addBarrage(list: List<SolOrder>) {
        // An empty list hides the tip bar; a non-empty list whose entries are all skipped still
        // reaches the handler as an empty list.
        if (!ListUtils.isEmpty(list)) {
            var barrageDataList = ArrayList<BarrageHandler.BarrageData>()
            for (order in list) {
                // 如果参数不完整 则不显示弹幕
                if(order?.customerPhone.isNullOrEmpty() || order?.msg.isNullOrEmpty()) continue
                // The phone is masked by PhoneUtils.blurPhone, then joined as phone + " 在" + msg +
                // "接龙啦！".
                var tip = PhoneUtils.blurPhone(order.customerPhone) + " 在" + order.msg + "接龙啦！"
                barrageDataList.add(BarrageHandler.BarrageData(tip, null))
            }
            initBarrageHandler(barrageDataList)
        }else{
            binding.fightTogetherTips.visibility=View.GONE
        }
    }

    /**
     * 初始化滚动接龙
     */
    private fun initBarrageHandler(barrageDataList: java.util.ArrayList<BarrageHandler.BarrageData>) {
        // The handler is kept in a field so onDestroy can clear its state.
        barrageHandler=BarrageHandler(binding.fightTogetherTips, binding!!.tip, binding!!.head).run {
            initBarrage(barrageDataList)
            this
        }

    }

    override fun onCommitOrderSuccess(
        form: ConfirmSubmitModule,
        entity: NewConfirmShopEntity,
        tip: String
    ) {
        // with(SettlementActivity) brings its startSettlementPagerFromSolitaire extension into
        // scope and passes it the submitted form and this page id.
        with(SettlementActivity) { this@SolitaireSecondActivity.startSettlementPagerFromSolitaire(form, pageId) }
    }

    override fun onSolitaireCartCountChange(solitaireCartSize: Long) {
        binding.shop.findViewById<TextView>(R.id.shopNum).text=solitaireCartSize.toString()
        solitaireCartSize.run {

            // INVISIBLE rather than GONE hides a zero badge but keeps its space in the layout.
            if(solitaireCartSize==0L){
                binding.shop.findViewById<TextView>(R.id.shopNum).visibility=View.INVISIBLE
            }else{
                binding.shop.findViewById<TextView>(R.id.shopNum).visibility=View.VISIBLE
            }


        }
    }

    override fun userSharing(b: Boolean?) {
    }

    override fun onResume() {
        super.onResume()
       // 通知第三层 更新信息
        SolitaireSecondCommDataHelper.getInstance().run {
            // Pushes this page's share config back into the shared helper each time the activity
            // resumes.
            this.shareConfig = this@SolitaireSecondActivity.shareConfig
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The barrage and countdown are stopped before the shared helper's own onDestroy.
        barrageHandler?.clearState()
        if(this::solitaireCountDownTimerHelper.isInitialized)
        solitaireCountDownTimerHelper.onDestroy()
        // Activity销毁状态
        SolitaireSecondCommDataHelper.getInstance().onDestroy()
    }
    fun getShopCart(): View {
        return binding.shop
    }

    /*jz停止当前视频 释放内存*/
    override fun onPause() {
        super.onPause()
        // Releases every player on pause so no video keeps playing in the background.
        JZVideoPlayer.releaseAllVideos()
    }
    /*返回键先交给视频播放器处理*/
    override fun onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return
        }
        super.onBackPressed()
        }
}
