package ru.mivevio.commandsapi.utils

import org.bukkit.ChatColor
import org.bukkit.command.CommandSender
import org.bukkit.command.ConsoleCommandSender
import org.bukkit.entity.Player
import ru.mivevio.commandsapi.CommandsAPI
import ru.mivevio.commandsapi.exceptions.CommandException

/**
 * Отправляет отформатированный текст отправителю.
 * @param text текст для отправки.
 * @see ChatColor.translateAlternateColorCodes
 */
fun CommandSender.sendText(text: String) {
    // '&' marks colour codes, so "&aDone" is sent as "Done" in green.
    sendMessage(ChatColor.translateAlternateColorCodes('&', text))
}

/**
 * Отправляет отформатированный текст отправителю с цветом '&c'.
 * @param error текст для отправки.
 * @see CommandSender.sendText
 */
fun CommandSender.sendError(error: String) {
    // Colour codes inside error still apply after the red prefix.
    sendText("&c$error")
}

/**
 * @return отправитель как игрок.
 * @throws CommandException когда команда не может быть применена к игроку.
 * @see CommandException
 */
val CommandSender.player: Player
    get() = if (isPlayer()) this as Player else throw CommandException("This command can only be applied to a player.")

/**
 * Находит игрока по нику.
 * Можно использовать как заменитель [Server.getPlayer].
 * @param name ник игрока.
 * @return игрок с на сервере.
 * @throws CommandException когда игрока с таким ником нет на сервере.
 */
fun getPlayer(name: String): Player = CommandsAPI.instance.server.getPlayer(name) ?: throw CommandException("Player not found.")

/**
 * Проверяет, является ли исполнитель игроком.
 * @return `true` только когда CommandSender является игроком.
 * @see Player
 * @see CommandSender
 */
fun CommandSender.isPlayer() = this is Player

/**
 * Проверяет, является ли исполнитель консолью.
 * @return `true` только когда CommandSender является консолью.
 * @see ConsoleCommandSender
 * @see CommandSender
 */
fun CommandSender.isConsole() = this is ConsoleCommandSender

/**
 * Перехватывает ошибки в определенным участке кода.
 * @param errorMessage сообщение, которое нужно выдать.
 * @param block логика, которая требуется выполнить.
 * @return результат вызова выражения.
 * @see CommandException
 */
fun <T> catch(errorMessage: String, block: () -> T): T {
    try {
        return block()
    } catch (e: Exception) {
        // Any Exception from block, including a CommandException with its own message, is replaced
        // by errorMessage, and its cause is not kept. Errors pass through unchanged.
        throw CommandException(errorMessage)
    }
}
