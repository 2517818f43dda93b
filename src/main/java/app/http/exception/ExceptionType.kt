/*
 * Enumerates three exception categories; no logic is attached to them.
 */
package app.http.exception

enum class ExceptionType { EX_INTERNAL_TYPE, EX_STD_HTTP_TYPE, EX_UNKNOWN_TYPE }
