package ru.mivevio.commandsapi.parameters.types

import ru.mivevio.commandsapi.utils.catch

/**
 * This object manages double type parameters of a command.
 *
 */
object TDouble: IType<Double> {

    /**
     * The error message sent when [read] cannot transform the passed [String]
     * into a value of type [Double].
     */
    override var errorMessage = "Invalid numeric value."

    /**
     * Transforms [string] into a double.
     *
     * @param[string] The string that will be transformed into a double.
     * @return [string] transformed into a double.
     */
    override fun read(string: String) = catch(errorMessage) {
        // Non-numeric text like "abc" throws NumberFormatException; "1e3" gives 1000.0, and "NaN"
        // or "Infinity" are accepted too.
        string.toDouble()
    }

}
