/*
 * Holds an optional string value and an integer type that defaults to 1.
 */
package app.report.model

class ReportItem {
    var value: String? = null
    var type: Int = 1
}
