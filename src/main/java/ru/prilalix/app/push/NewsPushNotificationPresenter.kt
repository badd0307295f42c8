/*
 * Posts a news notification on the "news" channel, creating that channel on first use, with an
 * optional big picture.
 */
package ru.prilalix.app.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import ru.prilalix.shared.push.NewsPushPayload

class NewsPushNotificationPresenter(private val context: Context) {
    private val manager = context.getSystemService(NotificationManager::class.java)!!

    fun showTextOnly(payload: NewsPushPayload) = show(payload, null)

    fun show(payload: NewsPushPayload, picture: Bitmap?) {
        if (manager.getNotificationChannel("news") == null) {
            manager.createNotificationChannel(NotificationChannel("news", "Новости", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = Notification.Builder(context, "news")
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(payload.title)
            .setContentText(payload.body)
        picture?.let { notification.setStyle(Notification.BigPictureStyle().bigPicture(it)) }
        // The id comes from newsId, so a later show for the same news replaces the text-only
        // notification with the picture version. A null newsId hashes to 0, so all such pushes
        // share one slot.
        manager.notify(payload.newsId.hashCode(), notification.build())
    }
}
