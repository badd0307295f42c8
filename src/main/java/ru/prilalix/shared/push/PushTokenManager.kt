/*
 * Uploads the current push token for this installation on its own IO scope. Callers don't wait,
 * and one failed send doesn't cancel later ones.
 */
package ru.prilalix.shared.push

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.prilalix.shared.data.remote.backend.BackendApi
import java.io.IOException

class PushTokenManager(
    private val api: BackendApi,
    private val installationId: String,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** A failed send waits for the next refresh. */
    fun onTokenRefreshed() {
        scope.launch {
            // The initializer runs on every refresh, before the token is requested. With no
            // tokenProvider or a null token, nothing is sent.
            AndroidPushBridge.initializer?.invoke()
            val token = AndroidPushBridge.tokenProvider?.invoke() ?: return@launch
            try {
                api.registerPushToken(installationId, token)
            } catch (e: IOException) {
                Log.w("PushTokenManager", "push token not registered", e)
            }
        }
    }
}
