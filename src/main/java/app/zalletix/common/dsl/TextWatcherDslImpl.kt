/*
 * Lets a caller add a TextWatcher to a TextView by giving only an after-change block.
 * addTextChangeListenerDsl creates the watcher, runs the init block to store that block, registers
 * the watcher and returns it so it can be removed later. The before- and on-change callbacks do
 * nothing.
 */
package app.zalletix.common.dsl

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * 以 DSL 形式给输入框添加 TextWatcher：
 * ```
 * editText.addTextChangeListenerDsl {
 *     afterTextChanged { text -> ... }
 * }
 * ```
 * afterTextChanged 的代码块中 this 和 it 都是变化后的文字。
 */
class TextWatcherDslImpl : TextWatcher {

    private var afterTextChanged: (Editable?.(Editable?) -> Unit)? = null

    /**
     * A later call replaces the stored block. If no block is set, afterTextChanged does nothing.
     */
    fun afterTextChanged(action: Editable?.(Editable?) -> Unit) {
        afterTextChanged = action
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        afterTextChanged?.invoke(s, s)
    }

    companion object {
        fun TextView.addTextChangeListenerDsl(init: TextWatcherDslImpl.() -> Unit): TextWatcher {
            val watcher = TextWatcherDslImpl().apply(init)
            addTextChangedListener(watcher)
            return watcher
        }
    }
}
