/*
 * Polls one match every 10 seconds as a cold flow and emits each fetched copy.
 */
package ru.prilalix.shared.usecase

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.prilalix.shared.data.remote.backend.BackendApi
import ru.prilalix.shared.domain.model.Match
import ru.prilalix.shared.domain.model.MatchStatus
import java.io.IOException

private const val POLL_INTERVAL_MS = 10_000L

class ObserveLiveMatchUseCase(
    private val api: BackendApi,
) {
    /** Ends once the match is no longer LIVE; a failed poll is skipped. */
    operator fun invoke(id: String): Flow<Match> = flow {
        var status = MatchStatus.LIVE
        while (status == MatchStatus.LIVE) {
            // The first fetch comes only after a full interval. A 404 or I/O error skips that
            // round, and a copy that is not LIVE is emitted before the flow ends.
            delay(POLL_INTERVAL_MS)
            val match = try {
                api.match(id)
            } catch (e: IOException) {
                null
            } ?: continue
            emit(match)
            status = match.status
        }
    }
}
