package ru.mivevio.commandsapi.parameters.types

import org.bukkit.entity.Player
import ru.mivevio.commandsapi.utils.catch
import ru.mivevio.commandsapi.utils.getPlayer

/**
 * This object manages player type parameters of a command.
 *
 */
object TPlayer : IType<Player> {

    /**
     * The error message sent when [read] cannot transform the passed [String]
     * into a player object.
     */
    override var errorMessage = "Player not found."

    /**
     * Returns the player which matches the name.
     *
     * @param[string] Player name.
     * @return [Player] object.
     */
    override fun read(string: String) = catch(errorMessage) {
        // The name is passed to getPlayer unchanged, so matching rules live there; errorMessage
        // applies only when that call throws.
        getPlayer(string)
    }

}
