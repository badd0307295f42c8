/*
 * Robolectric tests of the token upload at startup and of news pushes through
 * RuStorePushMessagingService. Each test gets a fresh LeningradetsApp whose onCreate sends the
 * token to the class-wide backend on port 8765. That backend stores POST bodies as files under
 * target/backend.
 */
package ru.prilalix.app

import android.app.Notification.EXTRA_PICTURE
import android.app.Notification.EXTRA_TEXT
import android.app.Notification.EXTRA_TITLE
import android.app.NotificationManager
import android.graphics.Bitmap
import backend.startBackend
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.prilalix.TestBackend
import ru.prilalix.app.push.RuStorePushMessagingService
import ru.prilalix.awaitUntil
import ru.prilalix.shared.data.remote.backend.PushProvider
import ru.prilalix.shared.di.AndroidPlatformInfo
import ru.prilalix.shared.push.NewsPushPayload
import ru.prilalix.shared.push.PushToken
import ru.rustore.sdk.pushclient.messaging.model.RemoteMessage
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LeningradetsAppTest {
    private val service = Robolectric.setupService(RuStorePushMessagingService::class.java)
    private val notifications get() = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun registersRuStoreTokenOnStartAndOnNewToken() {
        // The app POSTs to push/<installationId>, and the backend saves the body as this file.
        val file = File(DATA, "push/${AndroidPlatformInfo.installationId}")
        awaitUntil { file.isFile }
        assertEquals(PushProvider.RUSTORE, Json.decodeFromString<PushToken>(file.readText()).provider)

        // Deleting the file first shows that onNewToken causes a second upload.
        file.delete()
        service.onNewToken("new")
        awaitUntil { file.isFile }
    }

    @Test
    fun newsPushShowsTextThenPicture() {
        val backend = TestBackend()
        File(backend.folder, "n1.png").outputStream().use {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val data = mapOf("title" to "Гол!", "body" to "1:0", "news_id" to "n1", "image_url" to backend.url + "n1.png")

        service.onMessageReceived(RemoteMessage(data))

        // Calling single() right after onMessageReceived expects the text notification to be
        // posted at once, before the image thread ends.
        val text = notifications.single().extras
        assertEquals(listOf("Гол!", "1:0", false), listOf(text.getString(EXTRA_TITLE), text.getString(EXTRA_TEXT), text.containsKey(EXTRA_PICTURE)))
        // The picture version reuses the id taken from newsId, so it replaces the text one and the
        // count stays at one.
        awaitUntil { notifications.single().extras.containsKey(EXTRA_PICTURE) }
    }

    @Test
    fun newsPushWithoutTitleIsSkippedAndOneWithNotificationTitleLeftToTheTray() {
        service.onMessageReceived(RemoteMessage(mapOf("body" to "1:0")))
        // The first message has no title at all. The second should be left to the tray because its
        // notification part has a title. So neither posts anything.
        service.onMessageReceived(RemoteMessage(emptyMap(), RemoteMessage.Notification("Гол!", "1:0")))
        assertEquals(0, notifications.size)

        // With no title in the data, the notification title and body are used.
        val payload = NewsPushPayload.fromData(mapOf("news_id" to "n2"), "Гол!", "1:0")
        assertEquals(NewsPushPayload("Гол!", "1:0", "n2", null), payload)
    }

    companion object {
        private val DATA = File("target/backend")

        /** On the manifest's backend_url, before the app starts. */
        @BeforeClass
        @JvmStatic
        fun startBackendStandIn() {
            startBackend(DATA, 8765)
        }
    }
}
