// Stand-in for the RuStore push SDK client, which no registry serves: init makes a random token.
package ru.rustore.sdk.pushclient

import android.app.Application
import java.util.UUID

object RuStorePushClient {
    private var token: String? = null

    fun init(application: Application, projectId: String) {
        token = UUID.randomUUID().toString()
    }

    fun getToken(): PushTask<String> = PushTask(runCatching { checkNotNull(token) { "init was not called" } })
}
