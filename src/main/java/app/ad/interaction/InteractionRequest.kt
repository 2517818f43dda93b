/*
 * Base type for platform-specific requests that load and show an interaction ad.
 */
package app.ad.interaction

abstract class InteractionRequest {

    abstract fun requestInteractionAd():Boolean
}
