/*
 * Assigns raw argument strings to named parameters and converts them on request through each
 * parameter's type. resolve must run before any getter; each call replaces the required or
 * optional map and adds its parameters to a shared list that the getters search by name.
 */
package ru.mivevio.commandsapi.parameters

import ru.mivevio.commandsapi.exceptions.CommandException
import kotlin.math.min

class ParameterPool {
    var requiredParameters: Map<String, String> = mutableMapOf()
    var optionalParameters: Map<String, String> = mutableMapOf()
    private var parameterList = mutableListOf<Parameter<*>>()
    /**
     * Set once any resolve call fills every parameter and one allows tail arguments, even if
     * nothing remained to append.
     */
    private var hasTailParameters = false

    fun resolve(args: List<String>, params: List<Parameter<*>>,
                required: Boolean): Map<String, String> {
        // Only required groups are checked; an optional group with too few arguments leaves later
        // parameters unmapped.
        if (required && args.size < params.size)
            throw CommandException("There aren't enough arguments.")

        val parameters = mutableMapOf<String, String>()
        // Only the first count pairs are zipped: args [a, b, c] with params [x, y] give count = 2,
        // x=a, y=b.
        val count = min(args.size, params.size)

        parameters += params
            .map(Parameter<*>::name)
            .take(count)
            .zip(
                args.take(count)
            )

        // The last parameter that allows tail arguments also receives all remaining arguments
        if (count == params.size && params.any { it.allowTailArguments }) {
            val parameter = params.last { it.allowTailArguments }
            val tail = args.drop(count).joinToString(" ")

            // Example: params [x, y] with y as the tail parameter and args [a, b, c, d] give y =
            // "b c d"; the key exists because count equals params.size.
            if (tail.isNotEmpty())
                parameters.replace(parameter.name, "${parameters[parameter.name]} $tail")
            hasTailParameters = true
        }

        // The list only grows, so a name added twice resolves to the first parameter with it.
        parameterList.addAll(params)

        when(required) {
            true -> requiredParameters = parameters
            else -> optionalParameters = parameters
        }

        return when(required) {
            true -> requiredParameters
            else -> optionalParameters
        }
    }

    fun hasOptionalParameter(name: String): Boolean {
        // A parameter mapped to blank text counts as absent here but still counts for
        // hasOptionalParameters.
        return optionalParameters.any { entry -> entry.key == name && entry.value.isNotBlank() }
    }

    fun hasOptionalParameters(): Boolean {
        return optionalParameters.isNotEmpty()
    }

    fun hasTailParameters(): Boolean {
        return hasTailParameters
    }

    fun <T> getOptionalParameter(name: String, defaultValue: T): T
        = getOptionalParameter(name) { defaultValue }

    fun <T> getOptionalParameter(name: String,
                                 defaultValue: () -> T): T {
        // Falls back to the default when the name is unmapped or unregistered, or when its type's
        // read returns null.
        val value = optionalParameters[name] ?: return defaultValue()
        val parameter = parameterList.find { p -> p.name == name } ?: return defaultValue()

        return when(val data = parameter.type.read(value)) {
            null -> defaultValue()
            else -> data as T
        }
    }

    /**
     * A missing name throws, and a failed read throws with the type's own error message; the
     * result is cast unchecked to T.
     */
    fun <T> getRequiredParameter(name: String): T {
        return requiredParameters[name]
            ?.let { value ->
                parameterList.find { p -> p.name == name }
                    ?.let {
                        when(val data = it.type.read(value)) {
                            null -> throw CommandException(it.type.errorMessage)
                            else -> data as T
                        }
                    }
                    ?: throw CommandException("Unknown parameter: $name")
            } ?: throw CommandException("Unknown parameter: $name")
    }

}
