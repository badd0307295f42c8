/*
 * Provider hooks that the token flow calls: an optional setup step, then the token fetch.
 */
package ru.prilalix.shared.push

object AndroidPushBridge {
    var initializer: (() -> Unit)? = null
    var tokenProvider: (suspend () -> PushToken?)? = null
}
