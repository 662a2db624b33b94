package ru.mivevio.commandsapi.parameters.types

/**
 * Creates a generic type [T] that represents a restriction on the type of
 * command parameters.
 * The command parameters that can be parsed from a [String] must have a
 * type that extends [IType].
 *
 */
interface IType<T> {

    /**
     * The error message sent when [read] throws an exception.
     */
    var errorMessage: String

    /**
     * Transforms a [String] into a value of type [T]. If the [String] can't
     * be transformed into a value of type [T], throws an exception, which
     * will be caught in [read].
     *
     * @param[string] The [String] that is transformed into a value of type
     * [T].
     * @return The [String] transformed into a value of type [T].
     */
    fun read(string: String): T

}
