/*
 * Callback contract for reacting when an ad is shown and closed.
 */
package app.ad.dislike

interface AdEventCallback{
    fun onAdShow()
    fun onAdClose()
}
