/*
 * Reports the length of a Joda-Time period, taken from the single optional argument, in seconds.
 * When the argument is omitted, Period() is used, which is Joda's zero-length period.
 */
package ru.mivevio.commandsapi.example

import org.bukkit.command.CommandSender
import org.joda.time.Period
import ru.mivevio.commandsapi.Command
import ru.mivevio.commandsapi.parameters.Parameter
import ru.mivevio.commandsapi.parameters.ParameterPool
import ru.mivevio.commandsapi.parameters.types.TPeriod
import ru.mivevio.commandsapi.utils.toSeconds

class PeriodCommand : Command("period", optionalParameters = listOf(Parameter("period", TPeriod))) {
    override fun run(sender: CommandSender, args: Array<String>, parameters: ParameterPool) {
        val period = parameters.getOptionalParameter("period", Period())

        sender.sendMessage("Period in seconds: ${period.toSeconds()}")
    }

}
