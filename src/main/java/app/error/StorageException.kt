/*
 * Exception subclass whose single string argument is passed on as its message.
 */
package app.error

class StorageException(s: String) : Exception(s)
