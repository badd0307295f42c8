/*
 * Push service that issued a token, serialized by name inside PushToken.
 */
package ru.prilalix.shared.data.remote.backend

enum class PushProvider {
    RUSTORE,
}
