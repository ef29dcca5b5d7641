/*
 * Holds a mutable set of permission strings; duplicates collapse and it is Java-serializable.
 */
package app.zalletix.entity

import java.io.Serializable

data class RejectPermission(var permissions: MutableSet<String> = mutableSetOf()) : Serializable
