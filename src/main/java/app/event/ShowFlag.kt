/*
 * Serializable event holding one show boolean; package changes post it false.
 */
package app.event

import java.io.Serializable

class ShowFlag(val show: Boolean) : Serializable
