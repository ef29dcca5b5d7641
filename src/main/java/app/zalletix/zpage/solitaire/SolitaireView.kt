/*
 * Callbacks a view implements to hear that an order was committed or that a limiting error
 * occurred.
 */
package app.zalletix.zpage.solitaire

import app.zalletix.entity.resulte.NewConfirmShopEntity
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule

interface SolitaireView {
    /**下单成功回调*/
    fun onCommitOrderSuccess(
        form: ConfirmSubmitModule,
        entity: NewConfirmShopEntity,
        tip: String
    )

    fun onLimitingError()
}
