/*
 * Pairs a name with the type that converts its raw argument.
 */
package ru.mivevio.commandsapi.parameters

import ru.mivevio.commandsapi.parameters.types.IType

class Parameter<T>(
    var name: String,
    var type: IType<T>,
    var allowTailArguments: Boolean = false
)
