package app.zalletix.zpage.zhuli

import android.view.View

/**
 * The row of a boost that has not started yet: tells the customer it has not started.
 */
internal class NotStartItemClickListener : View.OnClickListener by DealActiveNotStartListener1
