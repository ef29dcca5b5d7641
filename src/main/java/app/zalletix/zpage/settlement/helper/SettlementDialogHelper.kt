/*
 * Builds and shows the settlement page's pick and warning dialogs, each created on first use and
 * then reused, so data and listeners are set again on every show. Choices made in a dialog are
 * written into the adapter's module at the given position, and that row is refreshed with
 * notifyItemChanged. After a delivery way change or a module removal, the adapter's list is copied
 * into settlementControl.entity.modules. The address buttons open AddressManagementActivity for a
 * result with request code 3, so the host activity must handle that code.
 */
package app.zalletix.zpage.settlement.helper

import android.app.Activity
import android.content.Intent

import app.zalletix.center.UIHelper
import app.zalletix.dialog.LimitingDialog
import app.zalletix.view.controls.abnormal.AddressRangeOutDialog
import app.zalletix.view.controls.abnormal.CommodityExpiredAllDialog
import app.zalletix.view.controls.pick.base.MultiplePickDialog
import app.zalletix.view.controls.pick.base.SimplePickDialog
import app.zalletix.zpage.address.AddressManagementActivity
import app.zalletix.zpage.confirmorder.ConfirmHelp
import app.zalletix.zpage.settlement.SettlementControl
import app.zalletix.zpage.settlement.adapter.SettlementAdapter

/**
 * Holds at most one instance of each dialog kind, all using the given activity as context; every
 * position argument must be a valid index into settlementAdapter.adapterData.
 */
class SettlementDialogHelper(private val activity: Activity, private val settlementControl: SettlementControl, private val settlementAdapter: SettlementAdapter) {
    //选择配送方式
    private var selectDeliveryWayDialog: SimplePickDialog? = null
    //选择配送时间
    private var selectPickTimeZoneDialog: MultiplePickDialog? = null
    //超出配送范围的弹窗
    private var addressRangeOutDialog: AddressRangeOutDialog? = null
    //选择如遇缺货的弹窗
    private var outStockDealWayDialog: SimplePickDialog? = null
    //限购弹窗
    private var limitDialog: LimitingDialog? = null
    //商品失效弹窗
    private var commodityExpiredDialog: CommodityExpiredAllDialog? = null


    /**
     * 展示商品失效弹窗
     */
    fun showCommodityExpiredDialog() {
        if (commodityExpiredDialog == null) {
            commodityExpiredDialog = CommodityExpiredAllDialog(activity)
        }
        // The listener is set again on each call, replacing the one from the previous show.
        commodityExpiredDialog?.setOnOKClickListener(object : CommodityExpiredAllDialog.OnOKClickListener {
            //选购
            override fun onGuangClick() {
                UIHelper.startHome(activity)
                // The dialog is dismissed only after the home screen has been started.
                commodityExpiredDialog!!.dismiss()
            }

            //更改地址
            override fun onChangeAddressClick() {
                settlementControl.addressAdapter.isChangeCurrentAddressInSwitchReceiveAddress()
                val intent = Intent(activity, AddressManagementActivity::class.java)
                intent.putExtra("confirmOrder", true)
                intent.putExtra("isSelect", true)
                // The chosen address comes back through the activity's onActivityResult with
                // request code 3; the two extras flag the list as opened for selection from order
                // confirmation.
                activity.startActivityForResult(intent, 3)
                commodityExpiredDialog!!.dismiss()
            }

        })
        commodityExpiredDialog?.show()
    }

    /**
     * 展示超出配送范围dialog
     * @param isOnlyDelivery 仅支持配送方式
     * @param position 如果是多模块 超出配送范围 点击 去掉这些商品,需要移除的商品位置index
     * @param isSingleModule 是否为单模块
     */
    fun showAddressRangeOutDialog(isOnlyDelivery: Boolean = false, isSingleModule: Boolean = false, position: Int = -1) {
        if (addressRangeOutDialog == null) {
            addressRangeOutDialog = AddressRangeOutDialog(activity)
        }

        // Data is set on every call because the same dialog instance serves both single and
        // multiple module layouts.
        addressRangeOutDialog!!.setData(isOnlyDelivery, isSingleModule)

        // The listener is replaced on each call so the remove action uses this call's position.
        addressRangeOutDialog?.setOnOKClickListener(object : AddressRangeOutDialog.OnOKClickListener {

            //更换收货地址
            override fun onChangeAddressClick() {
                settlementControl.addressAdapter.isChangeCurrentAddressInSwitchReceiveAddress()
                val intent = Intent(activity, AddressManagementActivity::class.java)
                intent.putExtra("confirmOrder", true)
                intent.putExtra("isSelect", true)
                activity.startActivityForResult(intent, 3)
                addressRangeOutDialog!!.dismiss()
            }

            //逛一逛
            override fun onGuangClick() {
                // Unlike the expired-goods dialog, this path leaves the dialog open.
                UIHelper.startHome(activity)
            }

            //去掉这些商品
            override fun onRemoveCommidityClick() {
                // With the default position of -1 there is nothing to remove, so the button does
                // nothing and the dialog stays open.
                if (position != -1) {
                    settlementAdapter.removeOrderModule(position)
                    // The entity is refreshed from the adapter so both hold the same module list
                    // after the removal.
                    settlementControl.entity.modules = settlementAdapter.adapterData.toMutableList()
                    addressRangeOutDialog!!.dismiss()
                }
            }
        })

        addressRangeOutDialog?.show()
    }

    /**
     * 切换配送方式
     */
    fun switchDeliveryWay(position: Int, selectListener: () -> Unit) {

        if (selectDeliveryWayDialog == null) {
            selectDeliveryWayDialog = SimplePickDialog(activity, "配送方式")
        }

        val modules = settlementAdapter.adapterData
        // The cached method, if any, is used only to preselect an entry in the picker.
        val selectDM = modules[position].mySelectableDeliveryMethod //本地缓存的配送方式
        val list = modules[position].moduleBaseInfo.selectableDeliveryMethods
        if (selectDeliveryWayDialog == null) return

        // A module without selectable methods gets no dialog at all.
        if (list == null || list.isEmpty()) return


        selectDeliveryWayDialog!!.apply {
            setData(list)
            selectDM?.let { setSelectByAny(it) }
            setListener {
                // Checked on every pick before anything is stored: if the module is out of range,
                // any choice opens the range-out dialog and the current method stays.
                val rangeOut = modules[position].exceptionConfig
                if (rangeOut?.isRangeOut == true) {//切换配送范围 如果超出配送范围
                    //弹出地址超出配送范围弹窗
                    showAddressRangeOutDialog(isOnlyDelivery = false, isSingleModule = (settlementAdapter.adapterData.size == 1), position = position)
                    return@setListener
                }

                // A disabled option of type 2 also opens the range-out dialog instead of being
                // stored.
                if (!list[it].isEnable && list[it].type == 2) {
                    //弹出地址超出配送范围弹窗
                    showAddressRangeOutDialog(isOnlyDelivery = false, isSingleModule = (settlementAdapter.adapterData.size == 1), position = position)
                    return@setListener
                }

                modules[position].also { data ->
                    data.selectTimeZone_DataPosition = 0//置为初始值
                    data.selectTimeZone_TimePosition = 0//置为初始值
                    data.deliverySelectTimeIsShow = true
                    data.mySelectableDeliveryMethod = list[it]
                }
                //选择类型了，更新配送方式
                settlementAdapter.notifyItemChanged(position, position)
                //选择完配送方式，需要根据得到配送方式重新设置选择时间
                settlementAdapter.byDeliveryTypeSetPickTime(list[it].type, modules[position])
                settlementControl.entity.modules = settlementAdapter.adapterData.toList()
                selectListener()
            }
            show()
        }
    }


    /**
     * 展示配送时间
     */

    fun selectDeliveryTime(position: Int) {
        //没有时间区间，不显示这个选择器
        if (settlementAdapter.adapterData[position].myTimeZone.isNullOrEmpty()) return

        if (selectPickTimeZoneDialog == null) {
            selectPickTimeZoneDialog = MultiplePickDialog(activity)
        }
        val modules = settlementAdapter.adapterData

        if (selectPickTimeZoneDialog == null || modules == null) {
            return
        }
        //记录选中的日期和时间段
        selectPickTimeZoneDialog!!.listener = { dataPosition, timePosition ->
            modules[position].selectTimeZone_DataPosition = dataPosition
            modules[position].selectTimeZone_TimePosition = timePosition
            settlementAdapter.notifyItemChanged(position, position)
        }

        // Only delivery type 2 reads the module's flag; type 3 and all other cases pass true.
        var isDeliverySelectTimeIsShow = true

        //选择时间区域
        val selectedDeliveryMethod = modules[position].mySelectableDeliveryMethod
        if (null != selectedDeliveryMethod) {
            val deliveryType = selectedDeliveryMethod.type
            // For any other type, or when no method is chosen, no title is set here, so the reused
            // dialog keeps the title it had last.
            if (deliveryType == 2) {
                isDeliverySelectTimeIsShow = modules[position].deliverySelectTimeIsShow
                selectPickTimeZoneDialog!!.setTitle("选择预计送达时间")
            } else if (deliveryType == 3) {
                selectPickTimeZoneDialog!!.setTitle("选择自提时间")
            }
        }


        // The saved indexes reopen the picker on the previous choice; the empty-list fallback is
        // never reached because of the check at the top.
        selectPickTimeZoneDialog!!.setData(modules[position].myTimeZone ?: ArrayList(), modules[position].selectTimeZone_DataPosition, modules[position].selectTimeZone_TimePosition, isDeliverySelectTimeIsShow)
        //弹出属性框
        selectPickTimeZoneDialog!!.show()
    }

    /**
     * 选择缺货处理方式
     */
    fun selectOutStockDealWay(position: Int) {

        if (outStockDealWayDialog == null) {
            outStockDealWayDialog = SimplePickDialog(activity, "如遇缺货")
        }
        // The same stock option list feeds the picker, the preselection and the listener, so
        // indexes match across them.
        val stock = ConfirmHelp.getInstance().stock
        val modules = settlementAdapter.adapterData

        if (outStockDealWayDialog == null) return

        outStockDealWayDialog?.run {
            setData(stock)
            modules[position].outStockDealWay?.apply {
                // The saved way is stored as a name, so it is matched by name; if no option
                // matches, the result is -1 and nothing is preselected.
                val defaultIndex = stock.indexOfFirst { it.name == this }
                if (defaultIndex != -1)
                    setSelectByPosition(defaultIndex)
            }
            //记录选中的缺货处理方式
            setListener {
                // The name is stored rather than the index, which is why preselection searches by
                // name.
                modules[position].outStockDealWay = stock[it].name
                settlementAdapter.notifyItemChanged(position, position)
            }
            show()
        }
    }

    /**
     * The limit dialog is created once and shown as is; no data or listener is set on it here.
     */
    fun showLimitDialog() {
        if (limitDialog == null) {
            limitDialog = LimitingDialog(activity)
        }
        limitDialog?.show()
    }
}
