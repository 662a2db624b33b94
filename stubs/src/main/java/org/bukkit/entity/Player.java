// Stand-in for the Bukkit API: only the members that the plug-in calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    double getHealth();

    /** @throws IllegalArgumentException for a health below 0 or above the player's maximum. */
    void setHealth(double health);
}
