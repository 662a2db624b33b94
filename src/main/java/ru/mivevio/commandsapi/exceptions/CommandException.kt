/*
 * Exception whose message is supplied directly by its thrower.
 */
package ru.mivevio.commandsapi.exceptions

class CommandException(override val message: String): Exception()
