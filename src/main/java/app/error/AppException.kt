/*
 * Exception that holds only the message passed in; it adds no fields.
 */
package app.error

class AppException(msg: String) : Exception(msg)
