/*
 * Serializable event with no fields; its type alone carries the signal.
 */
package app.event

import java.io.Serializable

class SimpleEvent : Serializable
