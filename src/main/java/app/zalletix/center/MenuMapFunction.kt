package app.zalletix.center

import io.reactivex.functions.Function
import java.io.File
import java.io.IOException

/**
 * 检查 MenuIconFunction 保存的图标：map 中该序号对应的文件必须存在且不为空，否则抛出异常。
 */
class MenuMapFunction(private val map: MutableMap<Any, Any>) : Function<Int, File> {

    override fun apply(index: Int): File {
        val file = synchronized(map) { map[index] } as? File
        if (file == null || !file.exists() || file.length() == 0L) {
            throw IOException("第 $index 张菜单图标没有保存成功")
        }
        return file
    }
}
