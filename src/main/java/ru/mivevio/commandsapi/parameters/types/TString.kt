package ru.mivevio.commandsapi.parameters.types

/**
 * This object manages string type parameters of a command.
 *
 */
object TString : IType<String> {

    /**
     * The error message sent when [read] cannot transform the passed [String]
     * into a value of type [String].
     */
    override var errorMessage = "Invalid string value."

    /**
     * Does not transform [string].
     *
     * @param[string] The string that is returned unchanged.
     * @return [string]
     */
    override fun read(string: String) = string

}
