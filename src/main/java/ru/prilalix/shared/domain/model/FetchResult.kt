package ru.prilalix.shared.domain.model

/** isStale: the fetch failed and value is the last fetched copy. */
data class FetchResult<T>(
    val value: T?,
    val isStale: Boolean = false,
)
