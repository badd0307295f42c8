/*
 * Robolectric tests of the shared layer, using a real BackendApi and a fresh file-backed backend
 * for each test. server.stop turns later requests into I/O errors. The tests cover match detail
 * with live polling and a stale fallback, ticket PDF caching, news paging and AppUpdateInfo
 * decoding.
 */
package ru.prilalix.shared

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilalix.TestBackend
import ru.prilalix.awaitUntil
import ru.prilalix.shared.data.remote.backend.BackendApi
import ru.prilalix.shared.domain.model.AppUpdateInfo
import ru.prilalix.shared.domain.model.Match
import ru.prilalix.shared.domain.model.MatchStatus.FINISHED
import ru.prilalix.shared.domain.model.MatchStatus.LIVE
import ru.prilalix.shared.domain.model.NewsItem
import ru.prilalix.shared.presentation.fansecret.FanSecretViewModel
import ru.prilalix.shared.presentation.matches.MatchDetailUiState.Content
import ru.prilalix.shared.presentation.matches.MatchDetailUiState.Error
import ru.prilalix.shared.presentation.matches.MatchDetailViewModel
import ru.prilalix.shared.presentation.news.NewsFeedViewModel
import ru.prilalix.shared.usecase.GetMatchByIdUseCase
import ru.prilalix.shared.usecase.ObserveLiveMatchUseCase

@RunWith(RobolectricTestRunner::class)
class SharedJobsTest {
    private val backend = TestBackend()
    private val api = BackendApi(backend.url)

    @Test
    fun matchDetailFollowsLiveMatchAndShowsStaleCopyWhenBackendIsDown() {
        val viewModel = MatchDetailViewModel(GetMatchByIdUseCase(api), ObserveLiveMatchUseCase(api))
        fun awaitState(expected: Any) = awaitUntil { viewModel.state.value == expected }
        // The extra score key checks that decoding ignores unknown fields.
        fun save(match: Match) = backend.put("matches/${match.id}", """{"id":"${match.id}","status":"${match.status}","score":"2:1"}""")

        viewModel.load("none")
        // A missing match is a 404, so the use case gets null and the view model is expected to
        // show an error.
        awaitState(Error("Матч не найден"))
        save(Match("m1", FINISHED))
        save(Match("m2", LIVE))
        // Two loads in a row; the test expects the later load of m1 to win over m2.
        viewModel.load("m2")
        viewModel.load("m1")
        var seconds = 0
        // Each step idles the looper for a second, so this covers two 10-second poll intervals.
        awaitUntil { ++seconds > 20 } // m2's load ends unseen
        awaitState(Content(Match("m1", FINISHED)))
        viewModel.load("m2")
        awaitState(Content(Match("m2", LIVE)))
        // Only the live poll can pick this change up, after its 10-second interval.
        save(Match("m2", FINISHED))
        awaitState(Content(Match("m2", FINISHED)))

        backend.server.stop(0)
        // With the server stopped, the fetch fails with an I/O error, and the copy cached by the
        // earlier fetch comes back as stale.
        viewModel.load("m1")
        awaitState(Content(Match("m1", FINISHED), isStale = true))
    }

    @Test
    fun fanSecretCachesPdfsOfOwnedActiveTicketsOnly() {
        // Each row is id, owned, active. missing has no PDF, other is not owned and old is
        // inactive, so only own qualifies.
        val tickets = listOf("missing,true,true", "own,true,true", "other,false,true", "old,true,false").joinToString {
            val (id, owned, active) = it.split(",")
            if (id != "missing") backend.put("fan/i1/tickets/$id.pdf", "%PDF-1.4")
            """{"id":"$id","ownedByCaller":$owned,"active":$active}"""
        }
        // ticketGroups asks for the fan/i1/tickets folder, and the backend answers a folder with
        // its index file.
        backend.put("fan/i1/tickets/index", """[{"tickets":[$tickets]}]""")
        val viewModel = FanSecretViewModel(api)

        viewModel.load("i1")

        awaitUntil { viewModel.state.value.cachedPdfState.isNotEmpty() }
        // The groups keep all four tickets; only the cache is filtered.
        assertEquals(4, viewModel.state.value.groups.single().tickets.size)
        assertEquals(setOf("own"), viewModel.state.value.cachedPdfState)
    }

    @Test
    fun newsFeedPagesToTheEndOpensDetailAndKeepsItemsOnFailure() {
        backend.put("news/0", """[{"id":"a","title":"Победа"}]""")
        backend.put("news/1", """[{"id":"b","title":"Трансфер"}]""")
        val viewModel = NewsFeedViewModel(api)
        val state = viewModel.state
        val all = listOf(NewsItem("a", "Победа"), NewsItem("b", "Трансфер"))

        viewModel.onRefresh()
        awaitUntil { state.value.items == all.take(1) && !state.value.isRefreshing }
        viewModel.onLoadMore()
        awaitUntil { state.value.items == all }
        // Page 2 has no file, so news returns an empty list, and that ends paging.
        viewModel.onLoadMore()
        awaitUntil { !state.value.canLoadMore }

        viewModel.onItemClick("b")
        assertEquals(all[1], state.value.selectedItem)
        viewModel.onDetailDismissed()
        assertNull(state.value.selectedItem)

        backend.server.stop(0)
        // This refresh fails, so the error is set while both earlier items stay.
        viewModel.onRefresh()
        awaitUntil { state.value.error != null }
        assertEquals(all, state.value.items)
    }

    @Test
    fun appUpdateInfoNeedsOnlyLatestVersion() {
        // The test expects latestVersion to be the one required key.
        assertEquals(AppUpdateInfo("1.0.7"), Json.decodeFromString<AppUpdateInfo>("""{"latestVersion":"1.0.7"}"""))
        assertThrows(SerializationException::class.java) { Json.decodeFromString<AppUpdateInfo>("{}") }
    }
}
