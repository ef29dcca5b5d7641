package app.zalletix.zpage.zhuli

import android.view.View

/**
 * The "发起助力" button of a running boost whose coupons are all gone: tells the customer so
 * (the shorter sold-out toast of SnatchedShortToastListener) instead of starting a boost.
 */
internal class ActiveStartedClickListener : View.OnClickListener by SnatchedShortToastListener
