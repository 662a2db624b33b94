/*
 * Holds commands in insertion order and dispatches an input name to the first one whose name or
 * alias equals its lowercased form.
 */
package ru.mivevio.commandsapi.managers

import org.bukkit.command.CommandSender
import ru.mivevio.commandsapi.Command
import java.util.Locale

class CommandManager {
    private val commands = mutableListOf<Command>()

    fun add(command: Command) {
        commands += command
    }

    fun remove(command: Command) {
        commands.removeIf { it == command }
    }

    fun runCommand(name: String, sender: CommandSender, args: Array<String>): Boolean {
        // Only the input is lowercased, so stored names and aliases must already be lowercase to
        // match.
        val commandName = name.lowercase(Locale.getDefault())

        val command = commands.find { it.name == commandName || commandName in it.aliases }

        return if (command != null) {
            command.execute(sender, args)
            true
        } else false
    }
}
