package app.zalletix.common.ext

/**
 * 集合为 null 或没有元素
 */
fun <T> Collection<T>?.kotIsNullOrEmpty(): Boolean = this == null || this.isEmpty()

/**
 * 过滤出满足条件的元素（新列表）；null 返回空列表
 */
fun <T> List<T>?.kotFilter(predicate: (T) -> Boolean): List<T> = this?.filter(predicate) ?: emptyList()

/**
 * 以 separator 连接各元素的字符串形式；null 返回空串
 */
fun <T> List<T>?.join(separator: String): String = this?.joinToString(separator) ?: ""
