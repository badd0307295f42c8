/*
 * Handles RuStore push callbacks: a refreshed token is passed to the app's pushTokenManager, and
 * each message is parsed into a NewsPushPayload that, unless the system tray will display it, is
 * shown as a text notification and then handed to NewsPushImageWorker.
 */
package ru.prilalix.app.push

import android.util.Log
import ru.rustore.sdk.pushclient.messaging.model.RemoteMessage
import ru.rustore.sdk.pushclient.messaging.service.RuStoreMessagingService
import ru.prilalix.app.LeningradetsApp
import ru.prilalix.shared.push.NewsPushDisplay
import ru.prilalix.shared.push.NewsPushPayload

class RuStorePushMessagingService : RuStoreMessagingService() {

    /**
     * The safe cast means a refresh is ignored when the application is not a LeningradetsApp.
     */
    override fun onNewToken(token: String) {
        (application as? LeningradetsApp)?.pushTokenManager?.onTokenRefreshed()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val notificationTitle = message.getNotification()?.title
        val payload = NewsPushPayload.fromData(
            data = message.data,
            notificationTitle = notificationTitle,
            notificationBody = message.getNotification()?.body,
        )
        // Only the data keys and two flags are logged, not the message contents.
        Log.i(
            TAG,
            "onMessageReceived dataKeys=${message.data.keys} " +
            "notificationTitleBlank=${notificationTitle.isNullOrBlank()} parsed=${payload != null}",
        )
        if (payload == null) {
            Log.w(TAG, "skip: payload missing title")
            return
        }
        // App-side display is skipped whenever systemTrayWillShow returns true for the
        // notification title.
        if (NewsPushDisplay.systemTrayWillShow(notificationTitle)) return
        NewsPushNotificationPresenter(this).showTextOnly(payload)
        NewsPushImageWorker.enqueue(this, payload)
    }

    companion object {
        private const val TAG = "RuStorePushService"
    }
}
