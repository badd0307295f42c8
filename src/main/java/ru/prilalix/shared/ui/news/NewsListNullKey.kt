/*
 * Shared function object that returns null whatever argument it gets.
 */
package ru.prilalix.shared.ui.news

private object NewsListNullKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
