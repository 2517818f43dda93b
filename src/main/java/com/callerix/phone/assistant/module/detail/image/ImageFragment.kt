/*
 * Shows one image full-screen in the preview pager and closes the preview on a tap. setImageUrl
 * stores the URL in a field and in the arguments bundle, and onViewInitialized loads it with a
 * placeholder drawable.
 */
package com.callerix.phone.assistant.module.detail.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.ThrottledClickListener
import app.image.loadImage
import app.ui.binding.ImageFragmentBinding
import com.changliu8.gamestore.R
import com.callerix.phone.common.app.KiiBaseFragment

class ImageFragment : KiiBaseFragment<ImageFragmentBinding>() {

    private var mImageUrl: String? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ImageFragmentBinding =
        ImageFragmentBinding.inflate(inflater, parent, attachToParent)

    override fun onViewInitialized(view: View) {
        // A tap anywhere on the container ends the preview. The cast means this fragment must be
        // hosted by ImagePreviewActivity.
        binding.container.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                val activity = requireActivity() as ImagePreviewActivity
                activity.finishActivity()
            }
        })
        // The field is null after the fragment is recreated from saved state, so the copy in the
        // arguments supplies the URL then.
        binding.imageView.loadImage(mImageUrl ?: arguments?.getString(KEY_IMAGE_URL), R.drawable.shape_app_detail_big_img_place)
    }

    /**
     * Only affects the shown image if called before onViewInitialized, because the image is loaded
     * only there.
     */
    fun setImageUrl(image: String?) {
        mImageUrl = image
        (arguments ?: Bundle().also { arguments = it }).putString(KEY_IMAGE_URL, image)
    }

    private companion object {
        private const val KEY_IMAGE_URL = "image_url"
    }
}
