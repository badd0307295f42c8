/*
 * Downloads a news push's image on a plain background thread and, when it decodes, posts the
 * notification again with the picture.
 */
package ru.prilalix.app.push

import android.content.Context
import android.graphics.BitmapFactory
import ru.prilalix.shared.push.NewsPushPayload
import java.net.URL
import kotlin.concurrent.thread

/** Loads the news picture off the main thread; the text notification stays when that fails. */
object NewsPushImageWorker {
    fun enqueue(context: Context, payload: NewsPushPayload) {
        val imageUrl = payload.imageUrl ?: return
        val presenter = NewsPushNotificationPresenter(context.applicationContext)
        thread {
            // A failed download, or a bitmap that decodes to null, posts nothing, so the earlier
            // notification stays as it is.
            runCatching { URL(imageUrl).openStream().use { BitmapFactory.decodeStream(it) } }
                .getOrNull()?.let { presenter.show(payload, it) }
        }
    }
}
