/*
 * Event pairing an action string with a package name; both fields are private.
 */
package app.event

import java.io.Serializable

class PackageEvent(private val action: String, private val packageName: String) : Serializable
