/*
 * Pages the news feed from BackendApi into one state flow. Only the latest load job is tracked.
 * nextPage holds the page after the last successful load, so onLoadMore continues from there.
 */
package ru.prilalix.shared.presentation.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.prilalix.shared.data.remote.backend.BackendApi
import java.io.IOException

class NewsFeedViewModel(
    private val api: BackendApi,
) : ViewModel() {

    private val _state = MutableStateFlow(NewsFeedUiState())
    val state: StateFlow<NewsFeedUiState> = _state.asStateFlow()

    private var loadJob: Job? = null
    private var nextPage = 0

    fun onRefresh() {
        // Cancelling first keeps an older page from landing after the list is reset.
        loadJob?.cancel()
        loadPage(0)
    }

    /** Ignored while a load runs or after an empty page ended paging. */
    fun onLoadMore() {
        // isActive != true also holds before any load has started.
        if (loadJob?.isActive != true && _state.value.canLoadMore) loadPage(nextPage)
    }

    fun onItemClick(id: String) = _state.update { state -> state.copy(selectedItem = state.items.find { it.id == id }) }

    fun onDetailDismissed() = _state.update { it.copy(selectedItem = null) }

    fun onListScrollOffset(offset: Int) = _state.update { it.copy(scrollOffset = offset) }

    fun onScreenHidden() = onDetailDismissed()

    private fun loadPage(page: Int) {
        _state.update { it.copy(isRefreshing = page == 0) }
        loadJob = viewModelScope.launch {
            val items = try {
                api.news(page)
            } catch (e: IOException) {
                _state.update { it.copy(isRefreshing = false, error = "Не удалось загрузить новости") }
                return@launch
            }
            // Reached only on success. A failure leaves nextPage and items as they were, so the
            // same page is tried again.
            nextPage = page + 1
            _state.update {
                val all = if (page == 0) items else it.items + items
                // An empty page, which news returns for a 404, stops paging. For example, pages 0
                // and 1 with one item each and no page 2 leave canLoadMore false.
                it.copy(items = all, isRefreshing = false, canLoadMore = items.isNotEmpty(), error = null)
            }
        }
    }
}
