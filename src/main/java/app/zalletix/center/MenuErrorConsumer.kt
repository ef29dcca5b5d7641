/*
 * Keeps the directory path given at construction so that a failed download chain can log the error
 * and remove that directory.
 */
package app.zalletix.center

import android.util.Log
import io.reactivex.functions.Consumer
import java.io.File

/**
 * 底部菜单图标下载失败：删除本次的版本目录，下次检测时重新下载（不留下不完整的图标）。
 */
class MenuErrorConsumer(private val local: String) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Log.e("BottomMenuHelper", "底部菜单图标下载失败，删除 $local", t)
        BottomMenuHelper.clearFile(File(local))
    }
}
