// Stand-in for the RuStore push SDK's message: its data and optional notification.
package ru.rustore.sdk.pushclient.messaging.model

class RemoteMessage(
    val data: Map<String, String> = emptyMap(),
    private val notification: Notification? = null,
) {
    fun getNotification(): Notification? = notification

    class Notification(val title: String? = null, val body: String? = null)
}
