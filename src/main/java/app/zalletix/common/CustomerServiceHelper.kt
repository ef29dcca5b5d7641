/*
 * Declares an empty class with no members and no behaviour.
 */
package app.zalletix.common

class CustomerServiceHelper {
}
