/*
 * Loads one match by id into a StateFlow of MatchDetailUiState and, when the match is live, keeps
 * updating it from a live stream. Each load call cancels the previous job, so only the latest id
 * writes state. onRetry repeats the last requested id.
 */
package ru.prilalix.shared.presentation.matches

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.prilalix.shared.domain.model.MatchStatus
import ru.prilalix.shared.usecase.GetMatchByIdUseCase
import ru.prilalix.shared.usecase.ObserveLiveMatchUseCase

class MatchDetailViewModel(
    private val getMatchById: GetMatchByIdUseCase,
    private val observeLiveMatch: ObserveLiveMatchUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow<MatchDetailUiState>(MatchDetailUiState.Loading)
    val state: StateFlow<MatchDetailUiState> = _state.asStateFlow()

    /**
     * The live collector is launched as a child of this job, so one cancel stops both the fetch
     * and the subscription.
     */
    private var loadJob: Job? = null
    private var currentId: String? = null

    fun load(id: String) {
        currentId = id
        // Stops the previous load and its live subscription so they cannot overwrite state for the
        // new id.
        loadJob?.cancel()

        loadJob = viewModelScope.launch {
            // Keep showing the same match while it refreshes; otherwise fall back to Loading.
            val current = (_state.value as? MatchDetailUiState.Content)
                ?.takeIf { it.match.id == id }

            _state.value = current
                ?.copy(isRefreshing = true)
                ?: MatchDetailUiState.Loading

            val result = getMatchById(id)
            val match = result.value

            // A null value means the match was not found; the Error state replaces any Content
            // that was shown while refreshing.
            if (match == null) {
                _state.value = MatchDetailUiState.Error("Матч не найден")
                return@launch
            }

            _state.value = MatchDetailUiState.Content(
                match = match,
                isStale = result.isStale,
                isRefreshing = false
            )

            if (match.status == MatchStatus.LIVE) {
                // Runs as a child of loadJob; each live emission replaces the whole Content and
                // clears isStale.
                launch {
                    observeLiveMatch(id).collect { liveMatch ->
                        _state.value = MatchDetailUiState.Content(liveMatch, isStale = false, isRefreshing = false)
                    }
                }
            }
        }
    }

    fun onRetry() {
        // Before the first load there is no id, so retry does nothing.
        val id = currentId ?: return
        load(id)
    }
}
