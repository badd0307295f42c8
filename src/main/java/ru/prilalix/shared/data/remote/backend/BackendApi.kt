/*
 * Wraps the club backend's HTTP API. Every call appends a relative path to baseUrl, so baseUrl
 * must end with a slash. Blocking URLConnection I/O runs on Dispatchers.IO, and JSON bodies are
 * decoded with unknown keys ignored. A 404 surfaces from getInputStream as FileNotFoundException
 * and becomes null. match and news turn that null into null or an empty list, while the ticket
 * calls throw FileNotFoundException again. Other I/O errors reach the caller.
 */
package ru.prilalix.shared.data.remote.backend

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import ru.prilalix.shared.domain.model.FanTicketGroup
import ru.prilalix.shared.domain.model.Match
import ru.prilalix.shared.domain.model.NewsItem
import ru.prilalix.shared.push.PushToken
import java.io.FileNotFoundException
import java.net.URL

class BackendApi(private val baseUrl: String) {
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun registerPushToken(installationId: String, token: PushToken) {
        // Sending a body makes this a POST, and its response bytes are dropped.
        request("push/$installationId", json.encodeToString(token).encodeToByteArray())
    }

    suspend fun match(id: String): Match? = get("matches/$id")

    suspend fun news(page: Int): List<NewsItem> = get("news/$page") ?: emptyList()

    suspend fun ticketGroups(installationId: String): List<FanTicketGroup> =
        get("fan/$installationId/tickets") ?: throw FileNotFoundException("tickets")

    suspend fun ticketPdf(ticketId: String, installationId: String): ByteArray =
        request("fan/$installationId/tickets/$ticketId.pdf") ?: throw FileNotFoundException(ticketId)

    private suspend inline fun <reified T> get(path: String): T? =
        request(path)?.let { json.decodeFromString<T>(it.decodeToString()) }

    /** GET, or POST when there is a body. */
    private suspend fun request(path: String, body: ByteArray? = null): ByteArray? = withContext(Dispatchers.IO) {
        val connection = URL(baseUrl + path).openConnection()
        if (body != null) {
            connection.doOutput = true
            connection.getOutputStream().use { it.write(body) }
        }
        try {
            connection.getInputStream().use { it.readBytes() }
        } catch (e: FileNotFoundException) {
            null
        }
    }
}
