package ru.mivevio.commandsapi.requirements

import org.bukkit.command.CommandSender

/**
 * This class represent a restriction on which command senders
 * can execute a command
 *
 */
interface IRequirement {

    /**
     * Error message sent to the sender when it cannot
     * execute a command due to this restriction.
     */
    var errorMessage: String

    /**
     * Checks if [sender] can execute a command.
     *
     * @param[sender] A [CommandSender] that tries to execute a command.
     * @return Whether [sender] can execute a command or not.
     */
    fun check(sender: CommandSender): Boolean

}
