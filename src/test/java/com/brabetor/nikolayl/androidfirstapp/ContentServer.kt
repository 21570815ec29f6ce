package com.brabetor.nikolayl.androidfirstapp

import java.io.File
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Surefire listener: before any test (and so before any Application is made) it serves
 * stubs/server on a free loopback port and points app.baseUrl and app.messageUrl at it.
 */
class ContentServer : RunListener() {
    override fun testRunStarted(description: Description?) {
        val server = ProcessBuilder("python3", "-u", "-m", "http.server", "0", "--bind", "127.0.0.1")
            .directory(File("stubs/server")).redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
        val reader = server.inputStream.bufferedReader()
        val port = Regex("port (\\d+)").find(reader.readLine())!!.groupValues[1]
        System.setProperty("app.baseUrl", "http://127.0.0.1:$port")
        System.setProperty("app.messageUrl", "http://127.0.0.1:$port/msg/msg.html")
        Thread { reader.forEachLine { println(it) } }.apply { isDaemon = true }.start()
    }
}
