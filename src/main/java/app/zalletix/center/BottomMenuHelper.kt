/*
 * Fetches the bottom-menu configuration, keeps one icon folder per tab on external storage, and
 * serves tab titles, text colors, icons and a page id. loadRemoteConfigMenu reads the first module
 * of the response, parses its text settings and each detail's JSON, records titles, and asks
 * checkLocalConfigMenu whether each index and version still needs a folder; if so, loadAndSaveFile
 * runs MenuIconFunction and MenuMapFunction on an io thread. The getters read this object's shared
 * fields and the folders, so they show defaults until a load has filled them.
 */
package app.zalletix.center

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.TypedValue
import app.zalletix.common.App
import app.zalletix.common.Constants
import app.zalletix.common.base.BaseObserver
import app.zalletix.entity.resulte.DecorationEntity
import app.zalletix.entity.resulte.MenuEntity
import app.zalletix.entity.resulte.MenuTextEntity
import app.zalletix.zpage.decoration.CommodityRequest
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream

/**
 * desc   :首页底部菜单helper
 */
object BottomMenuHelper {
    private val TAG = javaClass.simpleName
    private val gson = Gson()
    private var menuTextEntity: MenuTextEntity? = null
    /**
     * Keyed by the detail's position in the menu list. Entries are only overwritten here and never
     * removed, so a title from an earlier, longer menu stays for indexes the new menu lacks.
     */
    private var mutableTitle = linkedMapOf<Int, String>()
    private var interestingLifePageId: String = ""

    /**
     * 默认的菜单title
     */
    private val defaultTitle = mapOf(
        0 to "首页",
        1 to "分类",
        2 to "购物车",
        3 to "我的",
        4 to "趣生活"
    )

    /**
     * 默认的最小宽高，单位dp
     */
    private const val minPicWh = 30

    /**
     * 创建本地菜单的目录
     */
    fun menuPath(context: Context): File {
        // If getExternalFilesDir returns null, the !! throws a NullPointerException instead of
        // returning a folder.
        return context.getExternalFilesDir("menu")?.apply {
            mkdirs()
        }!!
    }


    @JvmStatic
    fun checkRemoteConfigMenu(activity: Activity) {
        Log.e(TAG, "开始检测底部菜单配置")
        loadRemoteConfigMenu(activity)
    }

    fun loadRemoteConfigMenu(activity: Activity) {
        CommodityRequest().getAdPage(
            Constants.getChannelId(),
            "30",
            object : BaseObserver<DecorationEntity>() {
                override fun onNext(t: DecorationEntity) {
                    super.onNext(t)
                    val moduleDatas = t.moduleDatas
                    // True when moduleDatas is null or empty, so the check on the following branch
                    // is always true once reached.
                    if (moduleDatas?.isEmpty() != false) {
                        //没有配置,清除本地
                        clearConfigFile(activity)
                        return
                    }
                    if (moduleDatas.isNotEmpty()) {
                        //配置了菜单
                        moduleDatas[0].run {
                            //菜单文字
                            menuTextEntity = gson.fromJson(extend, MenuTextEntity::class.java)
                            val menuList = moduleDatas[0].details
                            if (menuList.isNotEmpty()) {
                                //菜单配置
                                val lastDetail = menuList.last()
                                // The page id is taken only from the last detail and only when its
                                // linkType equals 42; otherwise the earlier value stays.
                                if (lastDetail.linkType == 42) {
                                    interestingLifePageId = lastDetail.linkValue
                                }

                                menuList.forEachIndexed { index, detailsEntity ->
                                    val menuEntity =
                                        gson.fromJson(detailsEntity?.value, MenuEntity::class.java)
                                    mutableTitle[index] = menuEntity.title
                                    // Returns null when the folder for this index and version
                                    // already exists, so a version that is already present is not
                                    // downloaded again.
                                    val local =
                                        checkLocalConfigMenu(index, menuEntity.version, activity)
                                    Log.e(TAG, "走到这里 local =$local")
                                    if (local != null) {
                                        loadAndSaveFile(activity, menuEntity, local)
                                    }
                                }
                            } else {
                                //没有配置,清除本地
                                clearConfigFile(activity)
                            }
                        }
                    } else {
                        //没有配置菜单
                        clearConfigFile(activity)
                    }

                }
            })
    }

    /**
     * 清除文件
     */
    fun clearConfigFile(context: Context) {
        Log.e(TAG, "走到这里 没配置，清空本地文件")
        clearFile(menuPath(context))
    }

    /**
     * 清除文件
     */
    fun clearFile(file: File) {
        if (!file.exists()) return
        val filesArr: Array<File>?
        if (file.isFile) {
            file.delete()
            return
        } else if (file.isDirectory) {
            filesArr = file.listFiles()
            filesArr?.forEach {
                clearFile(it)
            }
            file.delete()
            return
        }
    }

    /**
     * 下载保存底部菜单
     */
    fun loadAndSaveFile(
        activity: Activity,
        menuEntity: MenuEntity,
        local: String
    ) {
        val map = mutableMapOf<Any, Any>()
        // Converts the 30 dp minimum to pixels; at density 3.0 this gives 90 px.
        val minPx = (minPicWh * App.context.resources.displayMetrics.density).toInt()
        var observable =
            Observable.just(0, 1)
        // Emits 0 and 1 by default, and adds 2 only when other is set; these match the 0.png,
        // 1.png and 2.png names that getIndexFile reads.
        if (!menuEntity.other.isNullOrEmpty()) {
            //如果有3个
            observable = Observable.just(
                0,
                1,
                2
            )
        }
        observable.map(
            MenuIconFunction(
                activity,
                menuEntity,
                minPx, map, local
            )
        )
            .map(MenuMapFunction(map))
            .subscribeOn(Schedulers.io())
            .doOnError(
                MenuErrorConsumer(
                    local
                )
            )
            .subscribe({}, {})
    }

    fun checkLocalConfigMenu(index: Int, version: Long, activity: Activity): String? {
        val menuPath = menuPath(activity)
        // For index 2 and version 7 this is "<menu dir>/2_7".
        val currentPath = menuPath.path + File.separator + "${index}_${version}"
        val menuFile = createMenuFile(activity)
        val file = File(currentPath)

        //需要删除的旧文件
        val oldFiles = menuFile.listFiles { _, name ->
            return@listFiles name?.run {
                val split = split("_")
                // With index 2 and version 7, a folder named "2_6" matches and is cleared, while
                // "2_7" and names without "_" are kept. A second part that is not numeric makes
                // toLong throw.
                if (split.size > 1 && split[0] == index.toString() && split[1].toLong() != version) {
                    return@run true
                }
                return@run false
            } ?: false
        }

        oldFiles?.forEach {
            Log.e(TAG, "需要删除的文件：${it.name}")
            clearFile(it)
        }

        if (file.exists()) {
            //如果文件存在，则是最新配置
            return null
        }
        // An empty folder is created before any download. While it exists, later checks treat this
        // version as current.
        file.mkdir()
        return currentPath
    }

    fun createMenuFile(context: Context): File {
        val menuPath = menuPath(context)
        if (!menuPath.exists()) {
            if (!menuPath.parentFile.exists()) {
                menuPath.parentFile.mkdir()
            }
            menuPath.mkdir()
        }
        return menuPath
    }

    /**
     * 拿到对位置的选中未选中的文件
     * @param index 对应位置
     * @param isCheck 是否选中
     */
    @JvmStatic
    fun getIndexFile(
        context: Context,
        index: Int,
        isCheck: Boolean,
        isOther: Boolean = false
    ): Drawable? {
        val menuFile = createMenuFile(context)
        var drawable: Drawable? = null
        if (menuFile.exists()) {
            // Every folder whose prefix matches the index is tried, so when several match, the
            // last one listed that holds the file decides the result.
            menuFile.listFiles()?.forEach {
                val split = it.name.split("_")
                if (split[0] == index.toString()) {
                    val match = "1.png"
                    val unMatch = "0.png"
                    val other = "2.png"
                    val filePath = it.absolutePath + File.separator +
                            if (isOther) other else if (isCheck) match else unMatch
                    val file = File(filePath)
                    if (file.exists()) {
                        FileInputStream(file).use { fileInputStream ->
                        val value = TypedValue().apply {
                            // DENSITY_NONE keeps the decoded bitmap at its pixel size instead of
                            // scaling it for the screen density.
                            density = TypedValue.DENSITY_NONE
                        }
                        drawable = Drawable.createFromResourceStream(
                            App.context.resources,
                            value,
                            fileInputStream,
                            ""
                        )
                        }
                    }
                }
            }
        }
        return drawable
    }

    @JvmStatic
    fun getConfigTextColor(isCheck: Boolean): String {
        menuTextEntity?.also {
            return if (isCheck) it.checkedColor else it.defaultColor
        }
        // Fallback colors are used until a load has parsed menuTextEntity.
        return if (isCheck) "#222222" else "#999999"
    }

    @JvmStatic
    fun getConfigTitle(index: Int): String {
        // Titles from the remote menu are used for indexes below its size, and defaultTitle fills
        // the rest. For example, with four remote titles, index 4 gives the default entry for 4,
        // and an unknown index gives "".
        return kotlin.runCatching {
            (if (index < mutableTitle.size) mutableTitle[index] else null) ?: defaultTitle[index] ?: ""
        }.getOrDefault("")
    }

    @JvmStatic
    fun getInterestingLifePageId(): String {
        return interestingLifePageId
    }

}
