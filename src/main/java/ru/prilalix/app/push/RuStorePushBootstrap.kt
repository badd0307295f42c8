/*
 * Sets up RuStore push: configure records the app version, initializes the RuStore client and
 * installs AndroidPushBridge hooks, whose tokenProvider calls fetchToken to turn the client's
 * callback token request into a suspending call returning a PushToken.
 */
package ru.prilalix.app.push

import android.app.Application
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.rustore.sdk.pushclient.RuStorePushClient
import ru.prilalix.shared.data.remote.backend.PushProvider
import ru.prilalix.shared.di.AndroidPlatformInfo
import ru.prilalix.shared.push.AndroidPushBridge
import ru.prilalix.shared.push.PushToken
import kotlin.coroutines.resume

class RuStorePushBootstrap : PushBootstrap {

    override fun configure(app: Application) {
        // Set before the project id check, so the version is recorded even when push setup stops
        // early.
        AndroidPlatformInfo.appVersion = "1.0.6"

        val projectId = "YOUR_RUSTORE_PUSH_PROJECT_ID"
        // A blank id returns before the client is initialized, leaving the bridge hooks unset.
        if (projectId.isBlank()) {
            return
        }

        RuStorePushClient.init(app, projectId)
        AndroidPushBridge.initializer = {}
        AndroidPushBridge.tokenProvider = { fetchToken() }
    }

    private suspend fun fetchToken(): PushToken? {
        // A failed token request yields no token instead of an error.
        val token = suspendCancellableCoroutine<String?> { continuation ->
            RuStorePushClient.getToken()
                .addOnSuccessListener { continuation.resume(it) }
                .addOnFailureListener { continuation.resume(null) }
        }
        // The raw token string is tagged with the RUSTORE provider.
        return token?.let { PushToken(PushProvider.RUSTORE, it) }
    }
}
