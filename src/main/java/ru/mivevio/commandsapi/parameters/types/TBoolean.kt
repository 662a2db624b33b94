package ru.mivevio.commandsapi.parameters.types

import ru.mivevio.commandsapi.utils.catch

/**
 * This object manages boolean type parameters of a command.
 *
 */
object TBoolean : IType<Boolean> {

    /**
     * The error message sent when [read] cannot transform the passed [String]
     * into a value of type [Boolean].
     */
    override var errorMessage = "Invalid boolean value."

    /**
     * @param[string] A [String] to be transformed into a value of type
     * [Boolean].
     * @return The passed [String] transformed into a value of type
     * [Boolean].
     */
    override fun read(string: String) = catch(errorMessage) {
        // toBoolean never throws: "TRUE" gives true, and any other text, such as "yes" or "1",
        // gives false.
        string.toBoolean()
    }

}
