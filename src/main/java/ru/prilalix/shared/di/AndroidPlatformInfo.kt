package ru.prilalix.shared.di

import android.app.Activity
import android.content.Context

/**
 * Global state; each field stays null until platform code assigns it.
 */
object AndroidPlatformInfo {
    var activity: Activity? = null
    var applicationContext: Context? = null
    var installationId: String? = null
    var appVersion: String? = null

    /** Requests the notification permission and passes the result to the callback. */
    var requestPostNotificationsPermission: ((onResult: (Boolean) -> Unit) -> Unit)? = null
}
