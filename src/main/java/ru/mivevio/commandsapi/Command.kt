package ru.mivevio.commandsapi

import org.bukkit.command.CommandSender
import ru.mivevio.commandsapi.exceptions.CommandException
import ru.mivevio.commandsapi.parameters.Parameter
import ru.mivevio.commandsapi.parameters.ParameterPool
import ru.mivevio.commandsapi.requirements.IRequirement
import ru.mivevio.commandsapi.utils.sendError
import ru.mivevio.commandsapi.utils.sendText

/**
 * Base class for all commands.
 *
 * @param name Name of command.
 * @param aliases Aliases for this command.
 * @param usage Usage text shown in help instead of the generated parameter list.
 * @param requirements Requirements the sender must meet before the command runs.
 * @param requiredParameters Parameters that must be given.
 * @param optionalParameters Parameters that may be omitted.
 */
abstract class Command(val name: String, val aliases: List<String> = listOf(),
                       private val usage: String? = null,
                       private val requirements: List<IRequirement> = listOf(),
                       private val requiredParameters: List<Parameter<*>> = listOf(),
                       private val optionalParameters: List<Parameter<*>> = listOf()){
    /** Executes command. */
    fun execute(sender: CommandSender, args: Array<String>) {
        val failed = requirements.filter { !it.check(sender) }
        if (failed.isNotEmpty()) {
            sender.sendError(failed.first().errorMessage)
            return
        }
        if (args.isEmpty() && requiredParameters.isNotEmpty()) {
            sendHelp(sender)
        } else {
            try {
                val parameterPool = ParameterPool()
                val required =
                        parameterPool.resolve(args.toList(), requiredParameters, true)
                parameterPool.resolve(args.drop(required.size), optionalParameters, false)
                run(sender, args, parameterPool)
            } catch(ex: CommandException) {
                sender.sendError(ex.localizedMessage)
            }
        }
    }

    /** Runs command*/
    abstract fun run(sender: CommandSender, args: Array<String>, parameters: ParameterPool)

    /** Builds and sends help for this command. */
    fun sendHelp(sender: CommandSender) {
        var message = "&cUsage: /${name}"
        if (usage != null)
            message += usage
        else {
            requiredParameters.forEach { message += " <${it.name}>" }
            optionalParameters.forEach { message += " [${it.name}]" }
        }
        sender.sendText(message)
    }
}
