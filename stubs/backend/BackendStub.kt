// Stand-in for the club backend on 127.0.0.1: GET /p answers the data folder's file p (a folder's
// file index; else 404), POST /p stores the body as p.
package backend

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

fun startBackend(dataFolder: File, port: Int): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
    createContext("/") { exchange ->
        val file = File(dataFolder, exchange.requestURI.path).let { if (it.isDirectory) File(it, "index") else it }
        if (exchange.requestMethod == "POST") {
            file.parentFile.mkdirs()
            file.writeBytes(exchange.requestBody.readBytes())
            exchange.sendResponseHeaders(204, -1)
        } else if (file.isFile) {
            exchange.sendResponseHeaders(200, file.length())
            exchange.responseBody.write(file.readBytes())
        } else {
            exchange.sendResponseHeaders(404, -1)
        }
        exchange.close()
    }
    start()
}

fun main(args: Array<String>) {
    startBackend(File(args[0]), args[1].toInt())
}
