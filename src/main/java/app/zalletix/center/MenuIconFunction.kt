/*
 * Serves as an RxJava map step over icon indexes and blocks the calling thread on each Glide
 * download. Writes to the shared map are synchronized so that several calls can fill one map.
 */
package app.zalletix.center

import android.app.Activity
import android.graphics.Bitmap
import app.zalletix.entity.resulte.MenuEntity
import com.bumptech.glide.Glide
import io.reactivex.functions.Function
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 下载底部菜单的一张图标并存到本地菜单目录：0 为未选中图（0.png），1 为选中图（1.png），2 为额外图（2.png）。
 * 图标的短边小于 minPx 时等比放大到 minPx。保存的文件放入 map（键为序号），返回序号。
 * 下载或保存失败时抛出异常，由 MenuErrorConsumer 清理本次的目录。
 */
class MenuIconFunction(
    private val activity: Activity,
    private val menuEntity: MenuEntity,
    private val minPx: Int,
    private val map: MutableMap<Any, Any>,
    private val local: String
) : Function<Int, Int> {

    override fun apply(index: Int): Int {
        val url = when (index) {
            0 -> menuEntity.defaultIcon
            1 -> menuEntity.checkedIcon
            else -> menuEntity.other
        }
        if (url.isNullOrEmpty()) {
            throw IOException("菜单 ${menuEntity.title} 缺少第 $index 张图标")
        }
        // submit().get() waits for the full-size bitmap; a failed load comes out as an exception
        // that ends the chain.
        val source: Bitmap = Glide.with(activity.applicationContext).asBitmap().load(url).submit().get()
        val bitmap = scaleToMin(source)
        val file = File(local, "$index.png")
        FileOutputStream(file).use { out ->
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw IOException("保存菜单图标失败: ${file.path}")
            }
        }
        synchronized(map) {
            map[index] = file
        }
        return index
    }

    private fun scaleToMin(source: Bitmap): Bitmap {
        val minSide = minOf(source.width, source.height)
        // Example: a 24x48 icon with minPx 36 has a short side of 24, a scale of 1.5, and becomes
        // 36x72. A zero-sized bitmap, or one whose short side already reaches minPx, is returned
        // unchanged.
        if (minSide <= 0 || minSide >= minPx) return source
        val scale = minPx.toFloat() / minSide
        return Bitmap.createScaledBitmap(source, (source.width * scale).toInt(), (source.height * scale).toInt(), true)
    }
}
