package app.zalletix.view.controls.pick.base

/**
 * Left-column row of the two-column pick dialog (for example a date); its rows in the right
 * column (the time slots of that date) come from getChildList.
 */
interface IPickParentData : IPickChildData {
    fun getChildList(): List<IPickChildData>
}
