/*
 * Provides a lazily created, app-wide singleton holding one main-thread CoroutineScope for
 * launching work.
 */
package app.zalletix.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class GlobalScope private constructor() {

    companion object {
        val INSTANCE by lazy { GlobalScope() }
    }

    val mainScope: CoroutineScope = MainScope()
}
