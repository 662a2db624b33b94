// Stand-in for the Bukkit API: a command that a plug-in declares, handed to onCommand.
package org.bukkit.command;

public abstract class Command {
    protected Command(String name) {
    }
}
