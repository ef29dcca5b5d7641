package app.zalletix.entity.resulte

import app.zalletix.R
import app.zalletix.common.utils.DisplayUtils
import app.zalletix.dialog.SimpleTipDialog

/**
 * SimpleTipDialog 的配置：标题、提示内容、取消/确认按钮的文字、颜色和回调，以及点击、点外部、返回键
 * 是否关闭。Defaults match Context.showSimpleTipDialog: a "温馨提示" title, both buttons, and every way
 * of closing allowed. Colours are colour resource ids; the content margins are pixels.
 */
data class SimpleTipDialogParams(
    var tipContent: String,
    var tipContentColor: Int = R.color.tv_color_666,
    var showTitle: Boolean = true,
    var titleContent: String = "温馨提示",
    var showCancel: Boolean = true,
    var cancelContent: String = "取消",
    var cancelContentColor: Int = R.color.tv_color_222_two,
    var cancelCallback: ((SimpleTipDialog) -> Unit)? = null,
    var showConfirm: Boolean = true,
    var confirmContent: String = "确认",
    var confirmContentColor: Int = R.color.color_ff5400,
    var confirmCallback: ((SimpleTipDialog) -> Unit)? = null,
    var viewClickCancel: Boolean = true,
    var outSideTouchCancel: Boolean = true,
    var keyCancel: Boolean = true,
    var contentMarginLeft: Int = DisplayUtils.dip2px(20f),
    var contentMarginTop: Int = DisplayUtils.dip2px(20f),
    var contentMarginRight: Int = DisplayUtils.dip2px(20f),
    var contentMarginBottom: Int = DisplayUtils.dip2px(20f)
)
