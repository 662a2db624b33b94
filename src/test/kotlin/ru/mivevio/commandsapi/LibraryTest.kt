/*
 * Tests the library parts that another plug-in uses: registering commands with the command
 * manager, checking requirements, printing usage help, reading typed parameters into a
 * ParameterPool, parsing periods and the coloured message helpers. EchoCommand serves as the
 * sample client command, with one required Int and an optional String that takes the left-over
 * words. Most checks run execute or runCommand and compare what the console or Steve received.
 */
package ru.mivevio.commandsapi

import org.bukkit.command.CommandSender
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import ru.mivevio.commandsapi.exceptions.CommandException
import ru.mivevio.commandsapi.parameters.Parameter
import ru.mivevio.commandsapi.parameters.ParameterPool
import ru.mivevio.commandsapi.parameters.types.TDouble
import ru.mivevio.commandsapi.parameters.types.TInt
import ru.mivevio.commandsapi.parameters.types.TPeriod
import ru.mivevio.commandsapi.parameters.types.TPlayer
import ru.mivevio.commandsapi.parameters.types.TString
import ru.mivevio.commandsapi.requirements.IRequirement
import ru.mivevio.commandsapi.requirements.PermissionRequirement
import ru.mivevio.commandsapi.requirements.SenderRequirement
import ru.mivevio.commandsapi.utils.getPeriod
import ru.mivevio.commandsapi.utils.sendError
import ru.mivevio.commandsapi.utils.sendText
import ru.mivevio.commandsapi.utils.toSeconds

/** Another plug-in's command: /echo <count> [text], the text taking the left-over arguments. */
class EchoCommand(usage: String? = null, requirements: List<IRequirement> = listOf()) : Command("echo", listOf("say"),
        usage, requirements, listOf(Parameter("count", TInt)), listOf(Parameter("text", TString, true))) {
    override fun run(sender: CommandSender, args: Array<String>, parameters: ParameterPool) {
        // When no text is given, the optional parameter falls back to "-", which gives outputs
        // such as "1 -".
        sender.sendMessage("${parameters.getRequiredParameter<Int>("count")} ${parameters.getOptionalParameter("text", "-")}")
    }
}

class LibraryTest {
    private val loaded = LoadedServer()
    private val console = loaded.console

    @Test
    fun `the command manager finds a command by name or alias in any case until it is removed`() {
        val echo = EchoCommand()
        CommandsAPI.commandManager.add(echo)
        // runCommand returns true when the name or an alias matches a registered command, after it
        // has run.
        assertTrue(CommandsAPI.commandManager.runCommand("echo", console, arrayOf("1")))
        assertTrue(CommandsAPI.commandManager.runCommand("SAY", console, arrayOf("2")))
        // Only whole names match, so the prefix "ech" finds nothing and prints nothing.
        assertFalse(CommandsAPI.commandManager.runCommand("ech", console, arrayOf("3")))
        CommandsAPI.commandManager.remove(echo)
        // After remove the name no longer resolves, and the "4" run leaves no output.
        assertFalse(CommandsAPI.commandManager.runCommand("echo", console, arrayOf("4")))
        assertEquals(listOf("[console] 1 -", "[console] 2 -"), loaded.output())
    }

    @Test
    fun `the first requirement that fails stops the command with its red error`() {
        // Players on this server hold no permissions, so Steve fails the permission check.
        EchoCommand(requirements = listOf(PermissionRequirement("echo.use"))).execute(loaded.steve, arrayOf("1"))
        // The CONSOLE requirement comes first, so its message is the one shown and the permission
        // check never runs.
        EchoCommand(requirements = listOf(SenderRequirement.CONSOLE, PermissionRequirement("echo.use")))
                .execute(loaded.steve, arrayOf("1"))
        // The console holds every permission, so it passes the permission check and fails at
        // PLAYER.
        EchoCommand(requirements = listOf(PermissionRequirement("echo.use"), SenderRequirement.PLAYER))
                .execute(console, arrayOf("1"))
        assertEquals(listOf("[Steve] §cYou don't have permissions to execute this command",
                "[Steve] §cThis command can only be executed from the console.",
                "[console] §cThis command can only be executed by a player."), loaded.output())
    }

    @Test
    fun `usage help lists the parameters, or gives the command's own usage text`() {
        // With no arguments the usage is built from the parameters, with required ones in angle
        // brackets and optional ones in square brackets.
        EchoCommand().execute(console, arrayOf())
        // The given usage text is appended directly after "/echo", so it carries its own leading
        // space.
        EchoCommand(" <count> [words...]").execute(console, arrayOf())
        assertEquals(listOf("[console] §cUsage: /echo <count> [text]", "[console] §cUsage: /echo <count> [words...]"),
                loaded.output())
    }

    @Test
    fun `parameters are read in order, the tail joined, with each type's error`() {
        // The words after the count are joined with single spaces into the text parameter.
        EchoCommand().execute(console, arrayOf("2", "big", "red", "dog"))
        EchoCommand().execute(console, arrayOf("3", "dog"))
        // "x" fails TInt, so the command stops with that type's error.
        EchoCommand().execute(console, arrayOf("x"))
        assertEquals(listOf("[console] 2 big red dog", "[console] 3 dog", "[console] §cInvalid numeric value."),
                loaded.output())

        val pool = ParameterPool()
        val pair = listOf(Parameter("a", TInt), Parameter("b", TInt))
        // Two required parameters with only one argument make resolve throw.
        assertEquals("There aren't enough arguments.",
                assertThrows<CommandException> { pool.resolve(listOf("1"), pair, true) }.message)
        // Asking for a name that was never resolved into the pool throws instead of returning
        // null.
        assertEquals("Unknown parameter: c", assertThrows<CommandException> { pool.getRequiredParameter<Int>("c") }.message)

        // Each read throws a CommandException carrying its type's own errorMessage: "1,5" uses a
        // comma, Bob is not online and "abc" has no unit.
        mapOf(TDouble to "1,5", TPlayer to "Bob", TPeriod to "abc").forEach { (type, text) ->
            assertEquals(type.errorMessage, assertThrows<CommandException> { type.read(text) }.message)
        }
    }

    @Test
    fun `periods read every unit's forms, combined in order`() {
        // These are the seconds per unit; every form prefixed with 2 must give double, e.g.
        // "2mins" gives 120.
        mapOf("y year years" to 31536000, "mn mon month months" to 2629743, "w week weeks" to 604800,
                "d day days" to 86400, "h hour hours" to 3600, "m min mins minute minutes" to 60,
                "s sec secs second seconds" to 1).forEach { (forms, seconds) ->
            forms.split(" ").forEach { assertEquals(2 * seconds, "2$it".getPeriod().toSeconds(), it) }
        }
        // 31536000 + 9 × 2629743 + 4 × 3600 = 55218087.
        assertEquals(55218087, "1year9month4hour".getPeriod().toSeconds())
        // Units out of descending order, as well as text with no unit, are rejected.
        listOf("4hour1year", "abc").forEach { assertThrows<IllegalArgumentException> { it.getPeriod() } }
    }

    @Test
    fun `sendText turns & codes into colours and sendError starts red`() {
        // Only "&" followed by a colour or format code is translated; "&z" and the final "&" have
        // no valid code after them and stay as typed.
        console.sendText("&aDone &zx&")
        // sendError puts §c before the translated text, so "&lBad" becomes "§c§lBad".
        console.sendError("&lBad")
        assertEquals(listOf("[console] §aDone &zx&", "[console] §c§lBad"), loaded.output())
    }
}
