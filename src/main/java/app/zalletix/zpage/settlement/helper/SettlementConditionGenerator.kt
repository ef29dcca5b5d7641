/*
 * Answers delivery-method questions for the settlement page by reading the adapter's current
 * module list on every call, so nothing is cached between calls. The chosen-way queries look at
 * each module's selected method, while isOnlyDelivery and isOnlyExpress look at what each module
 * is allowed to choose.
 */
package app.zalletix.zpage.settlement.helper

import app.zalletix.entity.resulte.Module
import app.zalletix.zpage.settlement.adapter.SettlementAdapter

/**
 * 根据结算页各模块当前选择的配送方式（1 快递，2 门店配送，3 自提）回答页面需要的条件判断。
 * 读的是列表里的模块，所以页面上改过的配送方式也算在内。
 */
class SettlementConditionGenerator(private val settlementAdapter: SettlementAdapter) {

    private val modules: List<Module>
        get() = settlementAdapter.getAdapterData()

    /** 各模块已选配送方式的类型，去重，按出现顺序 */
    fun getAllSpecifyPickWay(): List<Int> {
        val ways = linkedSetOf<Int>()
        // Modules with no chosen method add nothing; for example, chosen types 1, 3, 1 give [1,
        // 3].
        modules.forEach { module ->
            module.mySelectableDeliveryMethod?.let { ways.add(it.type) }
        }
        return ways.toList()
    }

    /** 是否有模块选择了这种配送方式 */
    fun isContainsSpecifyAllPickWay(type: Int): Boolean = getAllSpecifyPickWay().contains(type)

    /** 所有模块都只能门店配送（可选配送方式只有类型 2） */
    val isOnlyDelivery: Boolean
        get() = modules.isNotEmpty() && modules.all { module ->
            val methods = module.moduleBaseInfo.selectableDeliveryMethods
            // A module whose list of selectable methods is empty makes the whole answer false.
            methods.isNotEmpty() && methods.all { it.type == 2 }
        }

    /** 所有模块都只能快递（C2M、仅快递模块，或可选配送方式只有快递） */
    fun isOnlyExpress(): Boolean = modules.isNotEmpty() && modules.all { module ->
        val groupType = module.moduleBaseInfo.moduleGroupType
        val methods = module.moduleBaseInfo.selectableDeliveryMethods
        // Group flags take precedence over the method list, so a C2M module counts as express-only
        // whatever types its list holds; an empty page answers false.
        groupType.c2M || groupType.sc2M || groupType.onlyExpress ||
                (methods.isNotEmpty() && methods.all { it.type == 1 })
    }
}
