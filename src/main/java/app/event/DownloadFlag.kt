/*
 * Serializable event holding one boolean, downloading, set when constructed.
 */
package app.event

import java.io.Serializable

class DownloadFlag(val downloading: Boolean) : Serializable
