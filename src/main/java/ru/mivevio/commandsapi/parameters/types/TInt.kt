package ru.mivevio.commandsapi.parameters.types

import ru.mivevio.commandsapi.utils.catch

/**
 * This object manages int type parameters of a command.
 *
 */
object TInt: IType<Int> {

    /**
     * The error message sent when [read] cannot transform the passed [String]
     * into a value of type [Int].
     */
    override var errorMessage = "Invalid numeric value."

    /**
     * Transforms [string] into an int.
     *
     * @param[string] The string that will be transformed into an int.
     * @return [string] transformed into an int.
     */
    override fun read(string: String) = catch(errorMessage) {
        // Decimals like "1.5" and values beyond Int range like "2147483648" throw
        // NumberFormatException; "+5" parses to 5.
        string.toInt()
    }

}
