// Stand-in for the Bukkit API: only the members that the plug-in calls.
package org.bukkit;

import org.bukkit.entity.Player;

public interface Server {
    /** The online player of that name, or null. */
    Player getPlayer(String name);
}
