/*
 * Fetches a match and remembers each successful result by id, separately for each instance.
 */
package ru.prilalix.shared.usecase

import ru.prilalix.shared.data.remote.backend.BackendApi
import ru.prilalix.shared.domain.model.FetchResult
import ru.prilalix.shared.domain.model.Match
import java.io.IOException

class GetMatchByIdUseCase(
    private val api: BackendApi,
) {
    private val lastFetched = mutableMapOf<String, Match>()

    /** A failed fetch gives the last fetched copy as stale. */
    suspend operator fun invoke(id: String): FetchResult<Match> = try {
        FetchResult(api.match(id)?.also { lastFetched[id] = it })
    } catch (e: IOException) {
        val cached = lastFetched[id]
        // A 404 returns null and leaves the cache alone. Only I/O errors fall back to the cache,
        // marked stale only when a copy exists.
        FetchResult(cached, isStale = cached != null)
    }
}
