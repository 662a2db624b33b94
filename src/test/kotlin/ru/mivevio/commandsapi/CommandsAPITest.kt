/*
 * Tests the plug-in end to end on a server that reads plugin.yml, creates the main class and
 * enables it. Each test types lines into dispatch, which looks up the label case-insensitively
 * among the declared commands and aliases and passes the sender and the remaining words to the
 * plug-in's onCommand. The test then compares the drained "[receiver] message" lines and, for
 * /health, the players' stored health.
 */
package ru.mivevio.commandsapi

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CommandsAPITest {
    /**
     * JUnit makes a new instance for each test, so each test gets fresh players at 20.0 health and
     * empty output.
     */
    private val loaded = LoadedServer()
    private val server = loaded.server

    @Test
    fun `plugin yml loads CommandsAPI and routes period, health and hp to it`() {
        assertTrue(loaded.plugin is CommandsAPI)
        server.dispatch("/period 1m")
        // The upper-case label and player name still resolve, because the server keys both
        // commands and players by their lower-case form.
        server.dispatch("/HP Alex 7.5")
        // One minute is traced through the period command as 60 seconds.
        assertEquals(listOf("[console] Period in seconds: 60", "[console] §bAlex health setuped to §c7.5."), loaded.output())
        assertEquals(7.5, server.getPlayer("alex").health)
    }

    @Test
    fun `period answers in seconds, 0 without argument, an error for a wrong period`() {
        // The "Steve" prefix makes the player the sender, so the error for "abc" is printed to
        // Steve and not to the console.
        listOf("/period 1h30m", "/period", "Steve /period abc").forEach(server::dispatch)
        assertEquals(listOf("[console] Period in seconds: 5400", "[console] Period in seconds: 0",
                "[Steve] §cInvalid value for the time period."), loaded.output())
    }

    @Test
    fun `health sets the sender's or the named player's health, with errors for wrong input`() {
        // Steve starts below 20.0 so that a bare /health can be seen to restore full health.
        loaded.steve.health = 1.0
        // A health of 50 lies above the player's maximum of 20, which setHealth refuses, and the
        // plug-in answers with "Invalid health value."
        listOf("Steve /health", "Steve /health Alex 5", "/health", "/health Bob", "/health Alex abc", "/health Alex 50")
                .forEach(server::dispatch)
        assertEquals(listOf("[Steve] §bSteve health setuped to §c20.0.", "[Steve] §bAlex health setuped to §c5.0.",
                "[console] §cThis command can only be applied to a player.", "[console] §cPlayer not found.",
                "[console] §cInvalid numeric value.", "[console] §cInvalid health value."), loaded.output())
        assertEquals(20.0, loaded.steve.health)
        assertEquals(5.0, server.getPlayer("Alex").health)
    }

    @Test
    fun `a label the command manager does not hold is unknown`() {
        // Command is abstract, so an empty anonymous subclass is needed; "spawn" is not declared
        // in plugin.yml, so onCommand is called directly and dispatch is bypassed.
        val command = object : org.bukkit.command.Command("spawn") {}
        assertFalse(loaded.plugin.onCommand(loaded.console, command, "spawn", arrayOf()))
        assertEquals(listOf("[console] §cUnknown command."), loaded.output())
    }
}
