package app.image

import android.widget.ImageView

@Suppress("UNCHECKED_CAST")
fun ImageView.loadImage(url:Any?,defImgId:Any?=null,errImgId:Any?=null){
    ImageLoader.load2(this,url,defImgId,errImgId)
}

@Suppress("UNCHECKED_CAST")
fun ImageView.loadResourceImage(resId:Int,url:Any?,defImgId:Any?=null,errImgId:Any?=null){
    ImageLoader.loadWithTransform(this,resId,url,defImgId,errImgId)
}
