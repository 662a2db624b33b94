/*
 * Sets a player's health, and both parameters are optional. With no arguments, Command.execute
 * still runs this, so the target comes from the sender and the health is 20.0.
 */
package ru.mivevio.commandsapi.example

import org.bukkit.command.CommandSender
import org.bukkit.entity.Player
import ru.mivevio.commandsapi.Command
import ru.mivevio.commandsapi.parameters.Parameter
import ru.mivevio.commandsapi.parameters.ParameterPool
import ru.mivevio.commandsapi.parameters.types.TDouble
import ru.mivevio.commandsapi.parameters.types.TPlayer
import ru.mivevio.commandsapi.utils.catch
import ru.mivevio.commandsapi.utils.player
import ru.mivevio.commandsapi.utils.sendText

class HealthCommand: Command("health",
        listOf("hp"),
        optionalParameters = listOf(
                Parameter("player", TPlayer),
                Parameter("value", TDouble))) {
    override fun run(sender: CommandSender, args: Array<String>, parameters: ParameterPool) {
        // The fallback is passed as a lambda built from the sender, and it is used only when no
        // player argument was resolved.
        val player = parameters.getOptionalParameter<Player>("player", { sender.player })
        // The Double default also makes the compiler infer the parameter's type as Double, which
        // matches TDouble.
        val hp = parameters.getOptionalParameter("value", 20.0)

        catch("Invalid health value.") { player.health = hp }
        sender.sendText("&b${player.name} health setuped to &c$hp.")
    }
}
