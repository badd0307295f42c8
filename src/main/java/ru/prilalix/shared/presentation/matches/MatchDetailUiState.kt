/*
 * Three states of one match's detail screen; Content also flags whether the match is stale and
 * whether a refresh is running.
 */
package ru.prilalix.shared.presentation.matches

import ru.prilalix.shared.domain.model.Match

sealed interface MatchDetailUiState {
    data object Loading : MatchDetailUiState
    data class Content(
        val match: Match,
        val isStale: Boolean = false,
        val isRefreshing: Boolean = false,
    ) : MatchDetailUiState
    data class Error(val message: String) : MatchDetailUiState
}
