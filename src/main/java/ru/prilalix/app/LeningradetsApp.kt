/*
 * Sets up the app at startup. It keeps one installation id, runs the RuStore push bootstrap and
 * reads the backend_url meta-data. When that meta-data is present, it builds a PushTokenManager
 * and sends the current token at once. Without it, pushTokenManager stays null and no token is
 * registered.
 */
package ru.prilalix.app

import android.app.Application
import android.content.pm.PackageManager
import ru.prilalix.app.push.RuStorePushBootstrap
import ru.prilalix.shared.data.remote.backend.BackendApi
import ru.prilalix.shared.di.AndroidPlatformInfo
import ru.prilalix.shared.push.PushTokenManager
import java.util.UUID

class LeningradetsApp : Application() {

    var pushTokenManager: PushTokenManager? = null
        private set

    override fun onCreate() {
        super.onCreate()
        AndroidPlatformInfo.applicationContext = this
        val prefs = getSharedPreferences("app", MODE_PRIVATE)
        // The id is made only once and saved in SharedPreferences, so every later launch reads
        // back the same value.
        val installationId = prefs.getString("installation_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("installation_id", it).apply() }
        AndroidPlatformInfo.installationId = installationId

        RuStorePushBootstrap().configure(this)

        val metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
        pushTokenManager = metaData?.getString("backend_url")?.let { PushTokenManager(BackendApi(it), installationId) }
        pushTokenManager?.onTokenRefreshed()
    }
}
