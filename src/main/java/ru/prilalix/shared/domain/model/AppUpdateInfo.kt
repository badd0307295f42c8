/*
 * Holds app update details: the latest version string, plus an optional message and store links.
 */
package ru.prilalix.shared.domain.model

import kotlinx.serialization.Serializable

/**
 * Fields with null defaults may be absent from serialized input.
 */
@Serializable
data class AppUpdateInfo(
    val latestVersion: String,
    val message: String? = null,
    val androidStoreUrl: String? = null,
    val iosStoreUrl: String? = null,
)
