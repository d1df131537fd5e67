/*
 * Exception taking a message plus a nullable cause, both handed to Exception.
 */
package app.error

class CauseWrappedException(msg: String, e: Exception?) : Exception(msg, e)
