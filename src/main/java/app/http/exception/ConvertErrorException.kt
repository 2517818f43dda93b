/*
 * Conversion failure reported with the fixed code 1002.
 */
package app.http.exception

class ConvertErrorException(msg: String?) : BaseHttpException(code = 1002, msg = msg)
