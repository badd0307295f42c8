/*
 * News push contents read from the data map, with the notification title and body as fallbacks.
 */
package ru.prilalix.shared.push

data class NewsPushPayload(
    val title: String,
    val body: String?,
    val newsId: String?,
    val imageUrl: String?,
) {
    companion object {
        fun fromData(
            data: Map<String, String>,
            notificationTitle: String?,
            notificationBody: String?,
        ): NewsPushPayload? {
            // A blank data title doesn't fall back to notificationTitle; it makes the result null.
            val title = (data["title"] ?: notificationTitle)?.takeIf { it.isNotBlank() } ?: return null
            return NewsPushPayload(title, data["body"] ?: notificationBody, data["news_id"], data["image_url"])
        }
    }
}
