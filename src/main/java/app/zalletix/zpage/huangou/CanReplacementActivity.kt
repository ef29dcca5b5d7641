package app.zalletix.zpage.huangou

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.common.Constants
import app.zalletix.common.base.BaseActivity
import app.zalletix.common.observable.BDialogObserver
import app.zalletix.common.base.BaseNPresenter
import app.zalletix.common.utils.ProductStockUtils
import app.zalletix.entity.ExchangeBuyCommodity
import app.draleria.bussinessutils.utils.MapFactory
import app.zalletix.remote.NetFactory
import app.zalletix.zpage.huangou.adapter.CanReplaceCommodityAdapter

/**
 * 可换购商品: all exchange-buy goods of one cart group, each with its add-to-cart state.
 */
class CanReplacementActivity : BaseActivity() {

    private var cartGroupCode: String = ""
    private val adapter = CanReplaceCommodityAdapter()
    private val requests = BaseNPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cartGroupCode = intent.getStringExtra(CART_GROUP_CODE) ?: ""
        onCreate(savedInstanceState, R.layout.activity_can_replacement, R.layout.title_default)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).text = "换购商品"
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        lifecycle.addObserver(requests)
    }

    override fun initData() {
        super.initData()
        val map = MapFactory.ofObjectMap()
        map["storeId"] = Constants.getStoreId()
        map["cartType"] = 1
        map["cartGroupCode"] = cartGroupCode
        map["itemIds"] = ProductStockUtils.getInstance().getCurCartGroupAllCommodity(cartGroupCode)
        NetFactory.SERVICE_API.getExchangeBuyCommodity(map)
                .subscribe(object : BDialogObserver<List<ExchangeBuyCommodity>>(requests, this) {
                    override fun onSuccess(data: List<ExchangeBuyCommodity>?) {
                        showData(data)
                    }
                })
    }

    private fun showData(data: List<ExchangeBuyCommodity>?) {
        val empty = findViewById<View>(R.id.tv_empty)
        if (data.isNullOrEmpty()) {
            empty.visibility = View.VISIBLE
            return
        }
        empty.visibility = View.GONE
        val first = data[0]
        adapter.setData(cartGroupCode, first.needCollectPrice, first.maxExchangeNum,
                TransformExchangeBuyCommodity.transformData(data))
    }

    companion object {
        private const val CART_GROUP_CODE = "cartGroupCode"

        fun canReplacementActivity(context: Context, cartGroupCode: String?) {
            val intent = Intent(context, CanReplacementActivity::class.java)
            intent.putExtra(CART_GROUP_CODE, cartGroupCode)
            context.startActivity(intent)
        }
    }
}
