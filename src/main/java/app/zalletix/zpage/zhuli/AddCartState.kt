/*
 * Mutable holder for a boost status starting at 1 and a support flag.
 */
package app.zalletix.zpage.zhuli

class AddCartState {

    var promotionBoostStatus = 1

    var isSupportFromMe = false
}
