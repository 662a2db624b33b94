package ru.mivevio.commandsapi.parameters.types

import org.joda.time.Period
import ru.mivevio.commandsapi.utils.catch
import ru.mivevio.commandsapi.utils.getPeriod

/**
 * This object manages time period type parameters of a command.
 *
 */
object TPeriod : IType<Period> {

    /**
     * The error message sent when [read] cannot transform the passed [String]
     * into a value of type [Period].
     */
    override var errorMessage = "Invalid value for the time period."

    /**
     * Transforms the text value of a time period into a Period class object.
     *
     * @param[string] String with text period
     * @return Formatted [Period] class object
     */
    override fun read(string: String) = catch(errorMessage) {
        // The text reaches getPeriod unchanged, so its accepted format is decided there; only an
        // exception thrown there leads to errorMessage.
        string.getPeriod()
    }

}
