package app.zalletix.zpage.settlement.chain

import app.zalletix.entity.resulte.Module

/**
 * 结算模块的一条计算规则（配送方式、起售、运费、起送、总金额）。
 * 规则处理完 module 后调用 chain.proceed() 交给下一条规则；不调用则后面的规则不再执行。
 */
interface Rule {

    /**
     * @param extraInfo 附加信息，结算页传的是整单的 DeliveryInfo，可能为空
     */
    fun executeRule(chain: Chain, module: Module, extraInfo: Any?)

    interface Chain {
        /** 0：计算整单金额，1：绑定列表 */
        val ordersType: Int

        fun proceed()
    }
}
