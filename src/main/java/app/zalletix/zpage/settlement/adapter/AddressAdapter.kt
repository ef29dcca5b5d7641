/*
 * Renders the single address row of the settlement screen inside a vlayout DelegateAdapter. The
 * row switches between a delivery address, a self-pick store with picker details, a C2M express
 * address and a cross-border real-name strip. setData stores the order entity. Each bind hides
 * every section, recomputes the C2M and sea-mail flags, and then shows sections based on the pick
 * ways that the activity's condition generator reports. Click handlers open the address,
 * store-list or navigation screens, or forward to the listener and sea-mail callbacks.
 * updatePickAddress, setAddressListData and refreshPriorityUI change the held entity or address
 * count and then trigger a rebind.
 */
package app.zalletix.zpage.settlement.adapter

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import app.zalletix.R
import app.zalletix.common.App
import app.zalletix.common.SpManager
import app.zalletix.common.utils.DialogUtils
import app.zalletix.entity.resulte.CustomerIdentities
import app.zalletix.entity.resulte.NewConfirmShopEntity
import app.zalletix.entity.resulte.SelfPickConfig
import app.zalletix.zpage.address.AddressManagementActivity
import app.zalletix.zpage.address.BuildAddressActivity
import app.zalletix.zpage.confirmorder.PickListNActivity
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.settlement.SettlementActivity
import app.zalletix.zpage.settlement.adapter.help.BaseViewHolder
import app.zalletix.zpage.settlement.adapter.help.ViewHolderClickHelper
import app.zalletix.zpage.settlement.helper.SettlementJumpDataHelper

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.buried.point.BPSDK
import com.tencent.map.geolocation.TencentLocationUtils

import java.math.BigDecimal

/**
 * Keeps the settlement activity so it can read its settlementControl condition generator and
 * launch screens or dialogs from it. There is exactly one item, so every field here describes that
 * one row.
 */
class AddressAdapter(activity: SettlementActivity) : DelegateAdapter.Adapter<AddressAdapter.AddressViewHolder>() {
    /**
     * Recomputed from scratch on every bind, so it only reflects the current entity after the row
     * has been bound at least once; outside code reads it through the getters at the bottom.
     */
    var isC2m: Boolean = false
        private set
    var isSeaMail: Boolean = false
        private set
    private val mActivity = activity
    private var entity: NewConfirmShopEntity? = null
    private var hasAddress = false
    /**
     * A value of -1 means no saved-address count has been supplied yet, and in that case the
     * empty-address prompt keeps its current text. Otherwise a count above zero selects "请切换收货地址"
     * and zero or less selects "请新建收货地址".
     */
    private var addressListTotal = -1
    private val viewHolderClickProxy: ViewHolderClickHelper by lazy {
        ViewHolderClickHelper()
    }
    /**
     * Assigning the listener also hands it to the click helper and registers the child click ids
     * there. The picker add/change button invokes it directly with the holder's adapter position.
     */
    var listener: ((View, Int) -> Unit)? = null
        set(value) {
            field = value
            viewHolderClickProxy.setOnItemChildClick(value)
            viewHolderClickProxy.addChildClickViewIds()
        }

    private var mlistener: OnSeaMailCLickListener? = null

    /**
     * hasAddress is cleared before the rebind so a true value left by an earlier entity cannot
     * survive; showDelivery sets it again if the new entity has an address.
     */
    fun setData(entity: NewConfirmShopEntity) {
        this.entity = entity
        hasAddress = false;
        notifyDataSetChanged()
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AddressViewHolder {
        return AddressViewHolder(Decoration.createView(viewGroup.context, R.layout.item_settlement_address, viewGroup, false))
    }

    /**
     * The holder is reused, so every section is hidden and both flags are cleared first. Each show
     * method below only turns its own sections on.
     */
    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.ll_pick_address.visibility = View.GONE
        holder.rl_new_address.visibility = View.GONE
        holder.ll_receipt_address.visibility = View.GONE
        holder.ll_c2m_express_address.visibility = View.GONE
        holder.ll_pickInfo.visibility = View.GONE
        holder.rl_direct_mail.visibility = View.GONE
        isC2m = false
        isSeaMail = false
        entity?.let {
            // Example: ways [1,3] show delivery and pick; [3] alone shows pick plus the picker
            // info row; [1] or an empty list shows delivery only. The picker info row appears only
            // when 3 is the sole way.
            val allSpecifyPickWay = mActivity.settlementControl.conditionGenerator.getAllSpecifyPickWay()
//                包含方式 3 时展示自提信息
            if (allSpecifyPickWay.size > 1) {
                if (allSpecifyPickWay.contains(3)) {
                    showDelivery(holder)
                    showPick(holder)
                } else {
                    showDelivery(holder)
                }
            } else if (allSpecifyPickWay.contains(3)) {
                showPick(holder)
                showPickPeopleInfo(holder)
            } else {
                showDelivery(holder)
            }

            //是否为c2m商品，是c2m流程做单独处理
            val data = entity?.modules
            // showC2mExpressAddress hides the delivery and pick blocks shown above, so a C2M
            // module overrides the earlier choice. With several C2M modules it runs once per
            // module and renders the same result each time.
            data?.forEach {
                if (it.moduleBaseInfo.moduleGroupType.c2M) {
                    // isC2m is reset at the start of each bind, so it reflects only the bound
                    // entity.
                    isC2m = true
                    showC2mExpressAddress(holder)
                }
            }

            //是否海淘邮物品
            entity?.modules?.let {
                // The row is marked sea-mail if any item in any module has commodityType 1 or 2.
                // The break leaves only the inner item loop; the outer loop continues but the flag
                // is already set.
                if (it.isEmpty()) {
                    holder.rl_direct_mail.visibility = View.GONE
                } else {
                    it.forEach {
                        for (item in it.items) {
                            if (item.commodityType == 1 || item.commodityType == 2) {
                                isSeaMail = true
                                break
                            }
                        }
                    }
                }

            }

            // isSeaMail is reset at the start of each bind, so the real-name block shows only for
            // the bound entity.
            if (isSeaMail) {
                holder.rl_direct_mail.visibility = View.VISIBLE
                // Only the first identity is displayed. The button reads "切换" when there are
                // several identities; with a single identity it reads "修改" if that identity's
                // idCardBackUrl is empty and "新增" otherwise.
                entity?.customerInfo?.customerIdentities?.let {
                    if (it.isNotEmpty()) {
                        holder.tvRealName.text = "${it[0].name}  ${it[0].idCard}"
                        if (it.size > 1) {
                            holder.tvClose.text = "切换"
                        } else {
                            if (it[0].idCardBackUrl.isEmpty()) {
                                holder.tvClose.text = "修改"
                            } else {
                                holder.tvClose.text = "新增"
                            }
                        }
                        // The replenish hint shows only while the first identity has no back-side
                        // image URL.
                        holder.tvReplenish.visibility = if (it[0].idCardBackUrl.isEmpty()) View.VISIBLE else View.GONE
                    } else {
                        holder.tvRealName.text = "填写实名信息"
                        holder.tvDescribe.text = "购买跨境商品需提供收货人身份证信息以办理清关手续"
                        holder.tvClose.text = ""
                    }
                    // The callback receives the first identity's idCard, or an empty string when
                    // the list is empty.
                    holder.rl_direct_mail.setOnClickListener { _ ->
                        mlistener?.onSeaMailSwitchClick(if (it.isNotEmpty()) it[0].idCard else "")
                    }
                }
            }

            //点击导航
            holder.tv_nav.setOnClickListener {
                entity?.let {
                    val deliveryInfo = entity!!.deliveryInfo
                    if (deliveryInfo != null) {
                        val selfPickConfigs = deliveryInfo.selfPickConfigs
                        if (selfPickConfigs != null && selfPickConfigs.isNotEmpty()) {
                            DialogUtils.getInstance()
                                    .getNaviDialog(selfPickConfigs[0].lat, selfPickConfigs[0].lng)
                                    .show(mActivity.supportFragmentManager, null)
                        }
                    }
                }
            }
            //                点击快递地址
            holder.tv_express_address.setOnClickListener {
                // Records whether the order is express-only before opening address management in
                // selection mode; the change-address click does the same and also sends a tracking
                // event.
                isChangeCurrentAddressInSwitchReceiveAddress()
                AddressManagementActivity.start(mActivity, true)
            }

//                点击切换地址
            holder.tv_change_address.setOnClickListener {
                isChangeCurrentAddressInSwitchReceiveAddress()
                AddressManagementActivity.start(mActivity, true)
                BPSDK.getInstance().track(mActivity, "order-confirm_address_click")
            }

//                点击提货点 切换
            holder.tv_change_pickstore.setOnClickListener {
                // The store list is opened with the first config's location, name and station
                // count, the same entry that updatePickAddress replaces.
                entity?.let {
                    val deliveryInfo = entity!!.deliveryInfo
                    if (deliveryInfo != null) {
                        val selfPickConfigs = deliveryInfo.selfPickConfigs
                        if (selfPickConfigs != null && selfPickConfigs.isNotEmpty()) {
                            PickListNActivity.start(mActivity, selfPickConfigs[0].lat, selfPickConfigs[0].lng, selfPickConfigs[0].name, selfPickConfigs[0].selfPickStationCount)
                        }
                    }
                }
            }

//              添加新地址点击
            holder.rl_new_address.setOnClickListener {
                // The branch is chosen by the label text that showDelivery or
                // showC2mExpressAddress set. The request codes 3 and 1 let the activity tell the
                // two results apart when they return.
                if (holder.tv_new_address.text.toString() == "请切换收货地址") {
                    isChangeCurrentAddressInSwitchReceiveAddress()
                    val intent = Intent(mActivity, AddressManagementActivity::class.java)
                    intent.putExtra("confirmOrder", true)
                    mActivity.startActivityForResult(intent, 3)
                    BPSDK.getInstance().track(mActivity, "order-confirm_address_click")
                } else {
//                        新增收货地址
                    val intent = Intent(mActivity, BuildAddressActivity::class.java)
                    intent.putExtra("mark", 1)
                    intent.putExtra("confirmOrder", true)
                    mActivity.startActivityForResult(intent, 1)
                    BPSDK.getInstance().track(mActivity, "order-confirm_new-address_click")
                }
            }
            // tv_pickpeople is filled only in showPickPeopleInfo; here it is bold when it holds
            // text and regular when it is empty.
            if (holder.tv_pickpeople.text.isNotEmpty()){
                holder.tv_pickpeople.typeface = Typeface.DEFAULT_BOLD
            }else{
                holder.tv_pickpeople.typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * 展示配送地址
     */
    private fun showDelivery(holder: AddressViewHolder) {
        // Fills the delivery block when the entity carries an address; otherwise it shows the
        // new-address prompt. Also sets hasAddress to match.
        if (entity?.customerInfo?.address != null) {
            //        地址存在
            holder.ll_receipt_address.visibility = View.VISIBLE
            holder.rl_new_address.visibility = View.GONE
            holder.tv_name_phone.text = entity?.customerInfo?.address?.name + " " + entity?.customerInfo?.address?.mobile
            val address = entity?.customerInfo?.address
            // Equal parts are shown once. For example, province "A" with city "A" gives "A", while
            // "A" with "B" gives "AB"; district and area are handled the same way.
            val province = if (address?.province == address?.city) address?.province else address?.province + address?.city
            val area = if (address?.district == address?.area) address?.district else address?.district + address?.area
            holder.tv_address.text = "$province$area" + "   " + entity?.customerInfo?.address?.houseNumber
            hasAddress = true
            //计算
            if (entity!!.deliveryInfo.channelDistance == null) {
                holder.tvTooFarAway.visibility = View.GONE
            } else {
              // The absolute distance from the address to the app's current location is divided by
              // 1000 and rounded up to one decimal place. For example, 2345 becomes 2.4.
              val userLocationDistance =  Math.abs(TencentLocationUtils.distanceBetween(address!!.lat, address.lng, App.getContext().current_lat, App.getContext().current_lng)).toInt()
            val BDUserLocationDistance=  BigDecimal(userLocationDistance)
                    .divide(BigDecimal(1000), 1, BigDecimal.ROUND_UP)
                // compareTo returns 1 only when the distance is strictly greater. For example, 2.4
                // against a channelDistance of 2 shows the warning, and exactly 2.0 hides it.
                if (BDUserLocationDistance.compareTo(BigDecimal(entity!!.deliveryInfo.channelDistance)) == 1) {
                    holder.tvTooFarAway.visibility = View.VISIBLE
                } else {
                    holder.tvTooFarAway.visibility = View.GONE
                }
            }
        } else {
            //        地址为空
            holder.rl_new_address.visibility = View.VISIBLE
            holder.ll_receipt_address.visibility = View.GONE
            if (addressListTotal != -1) {
                if (addressListTotal > 0) {
                    holder.tv_new_address.text = "请切换收货地址"
                } else {
                    holder.tv_new_address.text = "请新建收货地址"
                }
            }
            hasAddress = false;
        }
    }

    /**
     * 只供c2m 品类使用
     */
    private fun showC2mExpressAddress(holder: AddressViewHolder) {
        // Replaces the delivery and pick blocks with the express block. hasAddress is not touched
        // here, so it keeps whatever showDelivery or setData last set.
        holder.ll_receipt_address.visibility = View.GONE
        holder.ll_pick_address.visibility = View.GONE
        holder.ll_c2m_express_address.visibility = View.VISIBLE
        if (entity?.customerInfo?.address != null) {
//        地址存在
            holder.rl_new_address.visibility = View.GONE
            holder.tv_express_name_phone.visibility = View.VISIBLE
            holder.tv_express_address.visibility = View.VISIBLE
            holder.tv_express_name_phone.text = entity?.customerInfo?.address?.name + " " + entity?.customerInfo?.address?.mobile
            // Joins the parts without removing duplicates and without houseNumber, unlike the
            // delivery block.
            holder.tv_express_address.text = entity?.customerInfo?.address?.province + entity?.customerInfo?.address?.city + entity?.customerInfo?.address?.district + entity?.customerInfo?.address?.area
        } else {
//        地址为空
            holder.rl_new_address.visibility = View.VISIBLE
            holder.tv_express_name_phone.visibility = View.GONE
            holder.tv_express_address.visibility = View.GONE
            if (addressListTotal != -1) {
                if (addressListTotal > 0) {
                    holder.tv_new_address.text = "请切换收货地址"
                } else {
                    holder.tv_new_address.text = "请新建收货地址"
                }
            }
        }
    }

    /**
     * 展示自提
     */
    private fun showPick(holder: AddressViewHolder) {
        // The store info strip starts hidden. It is shown only when the entity is not isAllYiYe
        // and isSelectedO2OSelfPickExcludeYiYe returns true.
        holder.ll_pick_address.visibility = View.VISIBLE
        holder.llPickStoreInfo.visibility = View.GONE
        entity?.let {
            val deliveryInfo = entity!!.deliveryInfo
            if (deliveryInfo != null) {
                val selfPickConfigs = deliveryInfo.selfPickConfigs
                if (selfPickConfigs != null && selfPickConfigs.isNotEmpty()) {
                    //                    自提
                    if (entity!!.isAllYiYe()) {
                        holder.llPickStoreInfo.visibility = View.GONE
                    } else if (entity!!.isSelectedO2OSelfPickExcludeYiYe()) {
                        holder.llPickStoreInfo.visibility = View.VISIBLE
                    } else {
                        holder.llPickStoreInfo.visibility = View.GONE
                    }
                    //选择提货点
                    holder.tv_pick_store.text = "提货点: " + selfPickConfigs[0].name
                    holder.tv_pick_address.text = selfPickConfigs[0].address
                    // INVISIBLE keeps the change link's space in the layout. The link becomes
                    // visible only when more than one station exists.
                    holder.tv_change_pickstore.visibility = if (selfPickConfigs[0].selfPickStationCount > 1) View.VISIBLE else View.INVISIBLE
                }
            }
        }
        //设置自提人信息显示
        setLocalPickPeopleInfo()
    }

    /**
     * 自提人信息显示
     */
    private fun showPickPeopleInfo(holder: AddressViewHolder) {
        // A customer address takes precedence over the picker stored in SpManager. When neither
        // exists, the text is left unchanged, the colour is set to tv_color_b2, and the button
        // reads "添加".
        holder.ll_pickInfo.visibility = View.VISIBLE
        val customerInfo = entity?.customerInfo
        val address = customerInfo?.address
        //不存在，本地获取
        if (address != null) {
            holder.tv_pickpeople.text = address.name + " " + address.mobile
            holder.tv_pick_addchange.text = "修改"
        } else {
            val localPickPeopleEntity = SpManager.getInstance().settlementPickPeopleInfo
            if (localPickPeopleEntity == null) {
                holder.tv_pickpeople.setTextColor(mActivity.resources.getColor(R.color.tv_color_b2))
                holder.tv_pick_addchange.text = "添加"
            } else {
                holder.tv_pickpeople.text = localPickPeopleEntity.pickPeopleName + " " + localPickPeopleEntity.pickPeoplePhone
                holder.tv_pick_addchange.text = "修改"
            }
        }
        setLocalPickPeopleInfo()

        // Forwards the click through listener, which the setter also registered with the click
        // helper.
        holder.tv_pick_addchange.setOnClickListener {
            listener?.invoke(it, holder.adapterPosition)
        }
    }

    /**
     * 本地自提人信息设置
     */
    private fun setLocalPickPeopleInfo() {
        // Writes into the same customerInfo object that was passed in through setData, so the
        // caller sees these picker values. The address wins over the stored picker; with neither,
        // the fields are left as they were.
        val customerInfo = entity?.customerInfo
        val address = customerInfo?.address
        //不存在，本地获取
        if (address != null) {
            //传值下单使用
            entity?.customerInfo?.pickPeopleName = address.name
            entity?.customerInfo?.pickPeoplePhone = address.mobile
        } else {
            val localPickPeopleEntity = SpManager.getInstance().settlementPickPeopleInfo
            if (localPickPeopleEntity != null) {
                //传值下单使用
                entity?.customerInfo?.pickPeopleName = localPickPeopleEntity.pickPeopleName
                entity?.customerInfo?.pickPeoplePhone = localPickPeopleEntity.pickPeoplePhone
            }
        }
    }

//   替换首个提货点并刷新页面
    fun updatePickAddress(selfPickConfig: SelfPickConfig) {
        entity?.let {
            val selfPickConfigs = it.deliveryInfo?.selfPickConfigs
            selfPickConfigs?.let {
                if (selfPickConfigs.isNotEmpty()) {
                    (selfPickConfigs as ArrayList<SelfPickConfig>)[0] = selfPickConfig
                }
                notifyDataSetChanged()
            }

        }
    }


    /**
     * total must be non-null, because the !! throws on null. The value then drives the prompt text
     * chosen in showDelivery and showC2mExpressAddress.
     */
    fun setAddressListData(total: Int?) {
        addressListTotal = total!!
        notifyDataSetChanged()
    }

    //    刷新UI偏向
    fun refreshPriorityUI(realNameResultName: String?, idCardNo: String?, idCardBackUrl: String?, idCardFrontUrl: String?) {
        entity?.let {
            val customerInfo = entity!!.customerInfo
            if (customerInfo != null) {
                val identities = CustomerIdentities("", realNameResultName!!, idCardNo!!, idCardFrontUrl!!, idCardBackUrl!!)
                val customerIdentities = customerInfo.customerIdentities
                if (customerIdentities != null) {
                    val identitiesList = customerIdentities as ArrayList<CustomerIdentities>
                    identitiesList.clear()
                    identitiesList.add(0, identities)
                } else {
                    val list = ArrayList<CustomerIdentities>()
                    list.add(identities)
                    customerInfo.customerIdentities = list
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Looks up every child view once when the holder is created. A few ids come from
     * app.zalletix.draleria.R rather than the app's own R.
     */
    inner class AddressViewHolder constructor(itemView: View) : BaseViewHolder(itemView) {
        var ll_c2m_express_address = getView<LinearLayout>(R.id.ll_c2m_express_address)
        var tv_express_address = getView<TextView>(R.id.tv_express_address)
        var tv_express_name_phone = getView<TextView>(R.id.tv_express_name_phone)
        var rl_new_address = getView<RelativeLayout>(R.id.rl_new_address)
        var tv_new_address = getView<TextView>(R.id.tv_new_address)
        var ll_receipt_address = getView<LinearLayout>(R.id.ll_receipt_address)

        var tv_name_phone = getView<TextView>(R.id.tv_name_phone)
        var tv_address = getView<TextView>(app.zalletix.draleria.R.id.tv_address)
        var tv_change_address = getView<TextView>(app.zalletix.draleria.R.id.tv_change_address)
        var tvTooFarAway = getView<TextView>(R.id.tvTooFarAway)

        var ll_pick_address = getView<LinearLayout>(R.id.ll_pick_address)
        var tv_pick_store = getView<TextView>(R.id.tv_pick_store)
        var tv_change_pickstore = getView<TextView>(R.id.tv_change_pickstore)
        var tv_pick_address = getView<TextView>(app.zalletix.draleria.R.id.tv_pick_address)
        var tv_nav = getView<TextView>(R.id.tv_nav)
        val tvPickPeopleTip = getView<TextView>(R.id.tvPickPeopleTip)

        val llPickStoreInfo = getView<LinearLayout>(R.id.llPickStoreInfo)
        var ll_pickInfo = getView<LinearLayout>(R.id.ll_pickInfo)
        var tv_pickpeople = getView<TextView>(R.id.tv_pickpeople)
        var tv_pick_addchange = getView<TextView>(R.id.tv_pick_addchange)
        var rl_direct_mail = getView<RelativeLayout>(R.id.rl_direct_mail)

        var tvRealName = getView<TextView>(R.id.tvRealName)
        var tvDescribe = getView<TextView>(R.id.tvDescribe)
        var tvReplenish = getView<TextView>(R.id.tvReplenish)
        var tvClose = getView<TextView>(R.id.tvClose)
    }

    /**
     * The sea-mail strip's click calls this listener if one is set; a null listener makes the
     * click do nothing.
     */
    fun setOnSeaMailCLickListener(listener: OnSeaMailCLickListener?){
        this.mlistener = listener
    }

    interface OnSeaMailCLickListener {
        fun onSeaMailSwitchClick(idCard: String)
    }

    /**
     * Stores the activity's isOnlyExpress result in SettlementJumpDataHelper. Every click path
     * here that opens address management calls this first.
     */
    fun isChangeCurrentAddressInSwitchReceiveAddress() {
        SettlementJumpDataHelper.getInstance().setOnlyExpressDeliveryForSettlement(mActivity.settlementControl.conditionGenerator.isOnlyExpress())
    }

    /**
     * Returns the flag computed during the last bind, so it reads false until the row has been
     * bound.
     */
    fun getIsSeaMail(): Boolean {
        return isSeaMail
    }

    fun getIsC2m(): Boolean {
        return isC2m
    }

    /**
     * Reflects the last showDelivery run or setData reset; C2M and pick-only binds do not change
     * it.
     */
    fun hasAddress(): Boolean {
        return hasAddress
    }
}
