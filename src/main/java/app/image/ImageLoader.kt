/*
 * Loads images into an ImageView through Glide, with an optional placeholder, error image, bitmap
 * transformation and cross-fade. It also passes memory-release requests on to Glide. load builds
 * one RequestOptions, attaches it to a request bound to the view and starts it with into. If the
 * url is null or building the request throws, the view gets errorDrawable instead.
 * loadWithTransform is load with a RoundedCorners transformation, and clearMemory and trimMemory
 * only act when a context is given.
 */
package app.image

import android.annotation.SuppressLint
import android.content.ComponentCallbacks2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.config2.LibConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object ImageLoader {
    val placeholderDrawable = ColorDrawable(0)
    val errorDrawable = ColorDrawable(0)

    @JvmStatic
    @SuppressLint("CheckResult")
    fun load(imageView: ImageView, url: Any?, defImgId: Any?, errImgId: Any?,crossFade: Boolean = true,transform: Transformation<Bitmap>?=null) {

        var target: ViewTarget<ImageView, Drawable>? = null
        if (url != null) {
            try {
                val options = RequestOptions()

                if (defImgId != null) {
                    when (defImgId) {
                        is Int -> {
                            options.placeholder(defImgId)
                        }
                        is Drawable -> {
                            options.placeholder(defImgId)
                        }
                    }
                }

                if (errImgId != null) {
                    when (errImgId) {
                        is Int -> {
                            options.error(errImgId)
                        }
                        is Drawable -> {
                            options.error(errImgId)
                        }
                    }
                }

                if(transform!=null){
                    options.transform(transform)
                }

                options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

                val requestBuilder = Glide.with(imageView).load(url).apply(options)

                if(crossFade){
                    requestBuilder.transition(DrawableTransitionOptions.withCrossFade())
                }

                // Getting the view target back from into is what marks success for the check
                // below.
                target = requestBuilder.into(imageView)
            } catch (e: Throwable) {
                if(LibConfig.instance.isDebugMode())
                    e.printStackTrace()
            }
        }
        // A null url, or any exception thrown above, leaves target null, so the view shows
        // errorDrawable and never the caller's errImgId.
        if(target == null) {
            imageView.setImageDrawable(errorDrawable)
        }
    }

    @JvmStatic
    fun loadWithTransform(imageView: ImageView, cornerRadius: Int,url: Any?, defImgId: Any?, errImgId: Any?){
        load(imageView,url,defImgId,errImgId,transform = RoundedCorners(cornerRadius))
    }

    fun clearMemory(context: Context?) {
        try {
            context?.let {
                Glide.get(context).clearMemory()
            }
        }
        catch (e:Throwable){
            if(LibConfig.instance.isDebugMode())
                e.printStackTrace()
        }
    }

    fun trimMemory(context: Context?,level: Int) {
        try {
            context?.let {
                // When the UI is hidden, Glide's whole memory cache is emptied; other levels are
                // passed to Glide, which trims by level.
                if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
                    Glide.get(context).clearMemory()
                else
                    Glide.get(context).trimMemory(level)
            }
        }
        catch (e:Throwable){
            if(LibConfig.instance.isDebugMode())
                e.printStackTrace()
        }
    }
}
