/*
 * Server-side time mismatch with code 1000, raised by GenericResponseConverter.
 */
package app.http.exception

class TimeNotMatchException : BaseHttpException(code = 1000, msg = "time not match")
