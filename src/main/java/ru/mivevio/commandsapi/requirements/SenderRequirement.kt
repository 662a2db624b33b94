package ru.mivevio.commandsapi.requirements

import org.bukkit.command.CommandSender
import ru.mivevio.commandsapi.utils.isConsole
import ru.mivevio.commandsapi.utils.isPlayer

/**
 *  Represents a restriction on who can execute a command based on the
 *  kind of command sender ([Player] or [ConsoleCommandSender]).
 *
 */
enum class SenderRequirement : IRequirement {

    /**
     * Represents a restriction on command senders. Only [ConsoleCommandSender]
     * objects can execute a command.
     */
    CONSOLE {

        /**
         * Error message sent when [check] returns false, which means that the
         * command sender is not a [ConsoleCommandSender].
         */
        override var errorMessage = "This command can only be executed from the console."

        /**
         * Determines whether [sender] is a [ConsoleCommandSender] or not.
         *
         * @param[sender] The command sender that will be checked.
         * @return Whether [sender] is a [ConsoleCommandSender] or not.
         */
        override fun check(sender: CommandSender): Boolean {
            // Each constant holds its own errorMessage var, so reassigning CONSOLE's message
            // leaves PLAYER's untouched, and the constant is shared by every command using it.
            return sender.isConsole()
        }

    },

    /**
     * Represents a restriction on the command senders. Only [Player] objects
     * can execute a command.
     */
    PLAYER {

        /**
         * Error message sent when [check] returns false, which means that the
         * command sender is not a player.
         */
        override var errorMessage = "This command can only be executed by a player."

        /**
         * Determines whether [sender] is a player or not.
         *
         * @param[sender] The command sender that will be checked.
         * @return Whether [sender] is a player or not.
         */
        override fun check(sender: CommandSender): Boolean {
            // The two checks are separate: a sender for which isPlayer is false is not thereby
            // accepted by CONSOLE, since that depends on isConsole.
            return sender.isPlayer()
        }

    }

}
