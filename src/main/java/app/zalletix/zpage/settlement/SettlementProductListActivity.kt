/*
 * Turns one order module into a display list and shows it on its own screen. start builds the
 * list, stores it in SettlementJumpDataHelper and launches the activity. initView reads the list
 * back from that helper, so start has to run first. The title counts units rather than rows.
 */
package app.zalletix.zpage.settlement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.common.base.BaseActivity
import app.zalletix.entity.resulte.Item
import app.zalletix.entity.resulte.Module
import app.zalletix.entity.resulte.ShoppingCartBean
import app.zalletix.zpage.settlement.adapter.SettlementProductListAdapter
import app.zalletix.zpage.settlement.helper.SettlementJumpDataHelper

/**
 * 结算页"查看全部"：一个订单模块的全部商品清单。普通商品后面跟着它的赠品，
 * 同一套餐（combinationId 相同且不为 0）的商品合成一组。数据经 SettlementJumpDataHelper 传入。
 */
class SettlementProductListActivity : BaseActivity() {

    companion object {
        fun start(activity: Activity, module: Module) {
            val list = mutableListOf<Any>()
            // A linked map keeps the combos in the order in which their first item appeared.
            val combos = linkedMapOf<Int, MutableList<Item>>()
            module.items.forEach { item ->
                if (item.combinationId != 0) {
                    combos.getOrPut(item.combinationId) { mutableListOf() }.add(item)
                } else {
                    list.add(item)
                    list.addAll(item.giftDetailVos)
                }
            }
            // Each combo becomes a single List element after all single items, e.g. items A(0),
            // B(7), C(0), D(7) give [A, A's gifts, C, C's gifts, [B, D]].
            combos.values.forEach { list.add(it) }
            SettlementJumpDataHelper.getInstance().setProductList(list)
            activity.startActivity(Intent(activity, SettlementProductListActivity::class.java))
        }
    }

    private val adapter = SettlementProductListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, R.layout.activity_settlement_product_list, R.layout.title_default)
    }

    override fun initView() {
        super.initView()
        val products = SettlementJumpDataHelper.getInstance().getProductList()
        findViewById<TextView>(R.id.tv_title).text = "商品清单（${count(products)}件）"
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // toMutableList hands the adapter a copy, so edits in the adapter do not change the
        // helper's list.
        adapter.list = products.toMutableList()
    }

    /**
     * Counts units: an item or gift adds its quantity, and a combo item adds quantity times
     * combinationQuantity, with values below 1 taken as 1. E.g. a combo item with quantity 2 and
     * combinationQuantity 3 adds 6, and with combinationQuantity 0 it adds 2.
     */
    private fun count(products: List<Any>): Int {
        var total = 0
        products.forEach { any ->
            when (any) {
                is Item -> total += any.quantity
                is ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean -> total += any.quantity
                is List<*> -> any.filterIsInstance<Item>().forEach { total += it.quantity * maxOf(1, it.combinationQuantity) }
            }
        }
        return total
    }
}
