/*
 * Contract for a pickable child item's validity, texts and optional message.
 */
package app.zalletix.view.controls.pick.base

interface IPickChildData {
    fun isValid():Boolean
    fun strategyContent():String
    fun realContent():String
    fun getMsg():String?
}
