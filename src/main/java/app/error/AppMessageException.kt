/*
 * Plain Exception subclass whose one argument becomes the exception message.
 */
package app.error

class AppMessageException(str: String) : Exception(str)
