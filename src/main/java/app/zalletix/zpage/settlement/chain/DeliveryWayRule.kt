/*
 * Chooses the module's delivery method and the matching time zone as one step of a rule chain,
 * then always hands on with chain.proceed(). O2O and otherCompany modules keep a method that is
 * already chosen and only refresh its time zone. Without one, the selectable methods are sorted, a
 * default is picked and a bracketed tip naming the supported ways is built. C2M and SC2M modules
 * get a fixed express method of type 1. Selections in the O2O branch go through
 * byDeliveryTypeSetPickTime, so myTimeZone follows the chosen type.
 */
package app.zalletix.zpage.settlement.chain

import app.zalletix.entity.resulte.Module
import app.zalletix.entity.resulte.SelectableDeliveryMethod
import app.zalletix.zpage.settlement.pick.TimeZoneHelper

class DeliveryWayRule : Rule{
    /**
     * moduleBaseInfo and moduleGroupType are asserted non-null, so a module without them throws. A
     * module with none of the four group flags is left unchanged.
     */
    override fun executeRule(chain: Rule.Chain, module: Module,extraInfo: Any?) {
        val tempTip = ""
        val sbSupportDeliveryWayTip = StringBuilder(tempTip)
        val moduleGroupType = module.moduleBaseInfo!!.moduleGroupType
        if (moduleGroupType!!.o2O || moduleGroupType.otherCompany) {
            // A method chosen on an earlier pass is kept, and mySupportDeliveryWayTip keeps its
            // earlier value.
            if (module.mySelectableDeliveryMethod != null) {
                val deliveryMethod = module.mySelectableDeliveryMethod!!
                byDeliveryTypeSetPickTime(deliveryMethod.type, module)
            } else {
                // Sorting by type ascending fixes both the order of the tip words and which method
                // the loop offers first as the default.
                module.moduleBaseInfo!!.selectableDeliveryMethods =
                    module.moduleBaseInfo!!.selectableDeliveryMethods.sortedBy { it.type }

                for (method in module.moduleBaseInfo!!.selectableDeliveryMethods) {
                    if (method.type == 1) {//快递
                        sbSupportDeliveryWayTip.append("可快递")
                    }
                    if (method.type == 2) {//到店配送
                        sbSupportDeliveryWayTip.append("可配送")
                    }
                    if (method.type == 3) {//到店自提
                        if (moduleGroupType.onlyToStore) {
                            sbSupportDeliveryWayTip.append("")
                        } else {
                            sbSupportDeliveryWayTip.append("可自提")
                        }
                    }
                    if (module.mySelectableDeliveryMethod == null) {
                        if (moduleGroupType.otherCompany) {
                            // For otherCompany, when any method has type 1, the first method is
                            // taken without checking isEnable. Once a method is set, later
                            // iterations only add tip words.
                            if (module.moduleBaseInfo!!.selectableDeliveryMethods
                                    .map { it.type }
                                    .contains(1)) {//快递优先
                                module.mySelectableDeliveryMethod = method
                                byDeliveryTypeSetPickTime(method.type,module)
                            } else if (method.isEnable) {
                                module.mySelectableDeliveryMethod = method
                                byDeliveryTypeSetPickTime(method.type,module)
                            }
                        } else if (method.isEnable) {
                            module.mySelectableDeliveryMethod = method
                            byDeliveryTypeSetPickTime(method.type,module)
                        }
                        // A single selectable method is always chosen, even when it is not
                        // enabled.
                        if (module.moduleBaseInfo!!.selectableDeliveryMethods.size == 1) {
                            module.mySelectableDeliveryMethod = method
                            byDeliveryTypeSetPickTime(method.type,module)
                        }
                    }
                }
                // Example: types 2 and 1 sort to 1, 2 and give "(可快递可配送)". A tip that is empty or
                // only "可自提" becomes "".
                module.mySupportDeliveryWayTip = if (sbSupportDeliveryWayTip.isEmpty() || sbSupportDeliveryWayTip.toString() == "可自提") {
                    ""
                } else {
                    "($sbSupportDeliveryWayTip)"
                }
            }
        } else if (moduleGroupType.c2M) {
            module.mySelectableDeliveryMethod = SelectableDeliveryMethod("快递", true, 1)
        } else if (moduleGroupType.sc2M) {
            module.mySelectableDeliveryMethod = SelectableDeliveryMethod("快递", true, 1)
        }
        chain.proceed()
    }

    /**
     * Type 2 reads the delivery zones together with nowArriveStatus, type 3 reads the to-store
     * zones, and any other type clears myTimeZone to null. For type 2 the default position is
     * derived afterwards from the new zone, so it must run after the assignment.
     */
    private fun byDeliveryTypeSetPickTime(type:Int,module: Module){
        module.myTimeZone = when(type){
            //配送
            2 -> TimeZoneHelper.dealPickTimeZone(
                        module.moduleBaseInfo!!.deliverySelectableTimeZones, module.nowArriveStatus)
            //自提
            3 -> TimeZoneHelper.dealPickTimeZone(
                        module.moduleBaseInfo!!.toStoreSelectableTimeZones)
            else -> null
        }

        if (type == 2){
            TimeZoneHelper.dealDeliveryDefaultPosition(module,  module.myTimeZone)
        }
    }

}
