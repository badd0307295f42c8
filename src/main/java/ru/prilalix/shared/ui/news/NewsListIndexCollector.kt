/*
 * Flow collector that passes every emitted index straight to the onIndex callback.
 */
package ru.prilalix.shared.ui.news

import kotlinx.coroutines.flow.FlowCollector

private class NewsListIndexCollector(
    private val onIndex: (Int) -> Unit,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onIndex(value)
    }
}
