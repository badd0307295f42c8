/*
 * Test helpers: a file-backed backend on a free local port with its base URL, and a polling wait.
 */
package ru.prilalix

import backend.startBackend
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit

class TestBackend {
    val folder: File = Files.createTempDirectory("backend").toFile()
    /**
     * Port 0 lets the system choose a free port, which url reads back.
     */
    val server = startBackend(folder, 0)
    val url = "http://127.0.0.1:${server.address.port}/"

    /**
     * Creates parent folders, so nested paths such as matches/m1 work.
     */
    fun put(path: String, content: String) = File(folder, path).apply { parentFile.mkdirs() }.writeText(content)
}

/** Idles the main looper a second at a time until the condition holds. */
fun awaitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "condition not reached" }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        Thread.sleep(10)
    }
}
