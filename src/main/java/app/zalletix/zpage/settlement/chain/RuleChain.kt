/*
 * Walks a list of rules over one module by keeping a cursor into the list; the first proceed()
 * call starts the first rule, and each rule's own proceed() call advances to the next.
 */
package app.zalletix.zpage.settlement.chain

import app.zalletix.entity.resulte.Module

/**
 * 按顺序对一个模块执行规则；最后一条规则也调用了 proceed() 时回调 onComplete。
 * 某条规则中途不调用 proceed()，后面的规则和 onComplete 都不会执行。
 */
class RuleChain(private val rules: List<Rule>,
                private val module: Module,
                override val ordersType: Int = 0,
                private val extraInfo: Any? = null,
                private val onComplete: (() -> Unit)? = null) : Rule.Chain {

    private var index = 0

    override fun proceed() {
        if (index < rules.size) {
            val rule = rules[index]
            // The cursor moves before the rule runs, so a proceed() call made inside executeRule
            // reaches the next rule instead of repeating this one.
            index++
            rule.executeRule(this, module, extraInfo)
        } else {
            onComplete?.invoke()
        }
    }
}
