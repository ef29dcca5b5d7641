/*
 * Shows three fixed delivery-way choices and tracks the selected one. The list is filled from
 * allDeliveryWay in init, so row positions match that array's indexes. A selection made by a row
 * click or by reset() goes through the currentDeliveryWay setter, which refreshes the old and the
 * new row; only a click then notifies listener.
 */
package app.zalletix.zpage.store.adapter

import app.zalletix.R
import app.zalletix.common.ext.findColor
import app.zalletix.entity.resulte.ClassifyDeliveryWayBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ClassifyDeliveryWayAdapter : BaseQuickAdapter<ClassifyDeliveryWayBean, BaseViewHolder>(R.layout.item_classify_delivery_way) {


    /**
     * Entries are located with indexOf and compared by type, so each type here is distinct; index
     * 0 is the default.
     */
    private val allDeliveryWay = arrayOf(ClassifyDeliveryWayBean("全部时效", 0),
            ClassifyDeliveryWayBean("同城配送", 1),
            ClassifyDeliveryWayBean("快递配送", 2))

    /**
     * The setter is private, so outside code changes the selection only through reset().
     */
    var currentDeliveryWay: ClassifyDeliveryWayBean = allDeliveryWay[0]
        private set(value) {
            // Refresh the previously and the newly selected item with a payload
            notifyItemChanged(allDeliveryWay.indexOf(field), -1)
            field = value
            notifyItemChanged(allDeliveryWay.indexOf(field), -1)
        }


    /**
     * Called after a row click with the clicked entry, once the selection has already moved to it.
     */
    var listener: ((ClassifyDeliveryWayBean) -> Unit)? = null

    init {
        setNewData(allDeliveryWay.toMutableList())
    }

    /**
     * Returns to the first entry without invoking listener.
     */
    fun reset() {
        currentDeliveryWay = allDeliveryWay[0]
    }

    override fun convert(helper: BaseViewHolder?, item: ClassifyDeliveryWayBean?) {
        if (helper != null && item != null) {
            // The indicator compares the beans with equals, while the text color compares type.
            if (currentDeliveryWay == item) {
                helper.setVisible(R.id.status, true)
            } else {
                helper.setGone(R.id.status, false)
            }

            if (item.type == currentDeliveryWay.type) {
                helper.setTextColor(R.id.content, findColor(helper.itemView.context, R.color.tv_color_222_two))
            } else {
                helper.setTextColor(R.id.content, findColor(helper.itemView.context, R.color.tv_color_999))
            }
            helper.setText(R.id.content, item.way)

            // The handler is set again on every bind, so it captures the item now in this row.
            helper.itemView.setOnClickListener {
                currentDeliveryWay = item
                listener?.invoke(item)
            }
        }

    }

    /**
     * After the base bind, re-applies the indicator and color, reading the item from
     * allDeliveryWay by position; this relies on the list order set in init.
     */
    override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        val item = allDeliveryWay[position]

        if (currentDeliveryWay == item) {
            holder.setVisible(R.id.status, true)
        } else {
            holder.setGone(R.id.status, false)
        }

        if (item.type == currentDeliveryWay.type) {
            holder.setTextColor(R.id.content, findColor(holder.itemView.context, R.color.tv_color_222_two))
        } else {
            holder.setTextColor(R.id.content, findColor(holder.itemView.context, R.color.tv_color_999))
        }
    }
}
