package ru.mivevio.commandsapi

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import standin.ConsoleServer

/** The stand-in server with Steve and Alex online and the plug-in loaded from plugin.yml. */
class LoadedServer {
    private val bytes = ByteArrayOutputStream()

    /** The server, printing what its senders receive into [output]. */
    val server = ConsoleServer(PrintStream(bytes, true, Charsets.UTF_8), "Steve", "Alex")

    /** The plug-in that plugin.yml names, enabled. */
    val plugin = server.load()

    /** The console sender. */
    val console = server.consoleSender

    /** The online player Steve. */
    val steve = server.getPlayer("Steve")

    /** The lines printed since the last call, each "[receiver] message". */
    fun output(): List<String> = bytes.toString(Charsets.UTF_8).lines().dropLast(1).also { bytes.reset() }
}
