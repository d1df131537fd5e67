/*
 * Exception that stores just its message, passed straight to the superclass constructor.
 */
package app.error

class ValidationException(msg: String) : Exception(msg)
