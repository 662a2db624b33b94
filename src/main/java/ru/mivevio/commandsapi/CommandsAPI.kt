/*
 * The plugin's entry point. Construction stores the instance and the logger in companion fields.
 * onEnable builds the CommandManager and registers the two example commands, and onCommand hands
 * every invocation to that manager by label. commandManager is lateinit, so onCommand depends on
 * onEnable having run first.
 */
package ru.mivevio.commandsapi

import java.util.logging.Logger
import org.bukkit.command.CommandSender
import org.bukkit.plugin.java.JavaPlugin
import ru.mivevio.commandsapi.example.HealthCommand
import ru.mivevio.commandsapi.example.PeriodCommand
import ru.mivevio.commandsapi.managers.CommandManager
import ru.mivevio.commandsapi.utils.sendError

class CommandsAPI : JavaPlugin() {
    companion object {
        lateinit var instance: CommandsAPI

        lateinit var commandManager: CommandManager

        lateinit var log: Logger
    }

    init {
        instance = this

        log = logger
    }

    override fun onEnable() {
        commandManager = CommandManager()

        commandManager.add(PeriodCommand())

        commandManager.add(HealthCommand())
    }

    override fun onCommand(sender: CommandSender, command: org.bukkit.command.Command, label: String, args: Array<out String>): Boolean {
        // arrayOf(*args) copies the Array<out String> into the Array<String> the manager takes. A
        // label the manager does not handle gets an error and returns false.
        if (commandManager.runCommand(label, sender, arrayOf(*args))) return true
        sender.sendError("Unknown command.")
        return false
    }
}
