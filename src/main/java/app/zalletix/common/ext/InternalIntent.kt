/*
 * Builds explicit intents for the app's own screens and starts them, turning each (name to value)
 * pair into an extra. Both internalStartActivity overloads and the Context extension go through
 * createIntent and then withNewTask, so a non-activity context can start a screen too.
 * fillIntentArguments picks the putExtra overload from the value's runtime type. It throws
 * IllegalArgumentException for a type it cannot store.
 */
package app.zalletix.common.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * 应用内页面跳转：按 (名称 to 值) 组装 Intent 的 extra 并启动页面。
 * 值支持基本类型、字符串、Serializable、Parcelable、Bundle 及它们的数组，null 以空值放入。
 */
object InternalIntent {

    /**
     * With no pairs the intent carries only the target class. Otherwise each pair is added in
     * order, and a repeated name keeps the last value.
     */
    fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>> = emptyArray()): Intent {
        val intent = Intent(ctx, clazz)
        if (params.isNotEmpty()) fillIntentArguments(intent, params)
        return intent
    }

    /**
     * An Array parameter and a vararg parameter compile to the same JVM signature, so this
     * overload needs its own JVM name to sit beside the vararg one.
     */
    @JvmName("internalStartActivityWithArray")
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        ctx.startActivity(withNewTask(ctx, createIntent(ctx, activity, params)))
    }

    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, vararg params: Pair<String, Any?>) {
        ctx.startActivity(withNewTask(ctx, createIntent(ctx, activity, params)))
    }

    /**
     * 从非 Activity 的 Context 启动页面时需要新任务标志
     */
    private fun withNewTask(ctx: Context, intent: Intent): Intent {
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    private fun fillIntentArguments(intent: Intent, params: Array<out Pair<String, Any?>>) {
        params.forEach {
            val value = it.second
            when (value) {
                // The cast picks the Serializable overload of putExtra, since a bare null would
                // match several overloads and not compile. The extra is then present with a null
                // value.
                null -> intent.putExtra(it.first, null as Serializable?)
                is Int -> intent.putExtra(it.first, value)
                is Long -> intent.putExtra(it.first, value)
                is CharSequence -> intent.putExtra(it.first, value)
                is String -> intent.putExtra(it.first, value)
                is Float -> intent.putExtra(it.first, value)
                is Double -> intent.putExtra(it.first, value)
                is Char -> intent.putExtra(it.first, value)
                is Short -> intent.putExtra(it.first, value)
                is Boolean -> intent.putExtra(it.first, value)
                is Byte -> intent.putExtra(it.first, value)
                is Bundle -> intent.putExtra(it.first, value)
                is Parcelable -> intent.putExtra(it.first, value)
                is Array<*> -> when {
                    // Object arrays are tested here, before the Serializable branch below, because
                    // object arrays are Serializable too. isArrayOf checks the array's runtime
                    // element type, so arrayOf(1, 2), an Integer array, matches none of these and
                    // throws.
                    value.isArrayOf<CharSequence>() -> intent.putExtra(it.first, value)
                    value.isArrayOf<String>() -> intent.putExtra(it.first, value)
                    value.isArrayOf<Parcelable>() -> intent.putExtra(it.first, value)
                    else -> throw IllegalArgumentException("Intent extra ${it.first} has wrong type ${value.javaClass.name}")
                }
                is Serializable -> intent.putExtra(it.first, value)
                is IntArray -> intent.putExtra(it.first, value)
                is LongArray -> intent.putExtra(it.first, value)
                is FloatArray -> intent.putExtra(it.first, value)
                is DoubleArray -> intent.putExtra(it.first, value)
                is CharArray -> intent.putExtra(it.first, value)
                is ShortArray -> intent.putExtra(it.first, value)
                is BooleanArray -> intent.putExtra(it.first, value)
                is ByteArray -> intent.putExtra(it.first, value)
                else -> throw IllegalArgumentException("Intent extra ${it.first} has wrong type ${value.javaClass.name}")
            }
        }
    }
}

/**
 * 启动页面，extra 为 (名称 to 值)
 */
fun Context.internalStartActivity(activity: Class<out Activity>, vararg params: Pair<String, Any?>) {
    // The spread operator passes the pairs on as the vararg of the object's method.
    InternalIntent.internalStartActivity(this, activity, *params)
}

/**
 * 目标页面在栈顶时不新建
 */
fun Intent.singleTop(): Intent = apply { addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) }

/**
 * 目标页面已在栈中时关闭它上面的页面
 */
fun Intent.clearTop(): Intent = apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
