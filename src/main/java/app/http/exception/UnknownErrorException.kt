/*
 * Catch-all error carrying the fixed code 9999 and the caller's message.
 */
package app.http.exception

class UnknownErrorException(msg: String?) : BaseHttpException(9999, msg)
