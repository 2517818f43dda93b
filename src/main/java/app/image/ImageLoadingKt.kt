/*
 * These are ImageView extension shortcuts that forward to ImageLoader, with the placeholder and
 * error image defaulting to null.
 */
package app.image

import android.widget.ImageView

@Suppress("UNCHECKED_CAST")
fun ImageView.loadImage(url:Any?,defImgId:Any?=null,errImgId:Any?=null){
    ImageLoader.load(this,url,defImgId,errImgId)
}

@Suppress("UNCHECKED_CAST")
fun ImageView.loadResourceImage(cornerRadius:Int,url:Any?,defImgId:Any?=null,errImgId:Any?=null){
    ImageLoader.loadWithTransform(this,cornerRadius,url,defImgId,errImgId)
}
