package app.zalletix.zpage.zhuli

import android.view.View

/**
 * The button of a boost that has not started yet: tells the customer it has not started.
 */
internal class NotStartAddCartClickListener : View.OnClickListener by DealActiveNotStartListener2
