package ru.mivevio.commandsapi.requirements

import org.bukkit.command.CommandSender

/**
 * Represents a restriction on who can execute a command based on a certain
 * permission
 *
 */
class PermissionRequirement(var permission: String) : IRequirement {

    /**
     * Error message sent when a command sender can't execute the command
     * due to permissions restrictions.
     */
    override var errorMessage = "You don't have permissions to execute this command"

    /**
     *  Checks whether the [sender] has permission [permission].
     *
     *  @param[sender] The [CommandSender] object that will be checked
     *  @return Whether [sender] has permission [permission]
     */
    override fun check(sender: CommandSender): Boolean {
        // For a permission never set on the sender, Bukkit falls back to its default, which for
        // unregistered names grants operators and the console.
        return sender.hasPermission(permission)
    }

}
