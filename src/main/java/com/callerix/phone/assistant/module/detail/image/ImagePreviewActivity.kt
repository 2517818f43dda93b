/*
 * Pages through a list of image URLs full-screen, opening at a chosen index. Only the index
 * travels in the intent. The URL list is read from DetailRepository.pendingImageUrls, so it has to
 * be set before the launch. initializeViews checks the index, then gives the ViewPager2 a
 * FragmentStateAdapter and links the indicator to it. Closing by the back key or by a tap in an
 * ImageFragment goes through finishActivity.
 */
package com.callerix.phone.assistant.module.detail.image

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.config2.LibConfig
import app.activity.ActivityStack
import app.util.ui.IntentUtils
import app.ui.binding.ImagePreviewBinding
import app.detail.request.DetailRepository
import com.changliu8.gamestore.R
import com.callerix.phone.common.app.KiiBaseActivity

class ImagePreviewActivity : KiiBaseActivity<ImagePreviewBinding>() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context?, position: Int) {
            if (context != null) {
                val intent = Intent(context, ImagePreviewActivity::class.java)
                intent.putExtra("position", position)
                IntentUtils.startIntent(context, intent)
            }
        }
    }

    private var imageUrls: List<String>? = null
    private var fragments: ArrayList<ImageFragment> = ArrayList()

    override fun inflateBinding(inflater: LayoutInflater): ImagePreviewBinding {
        return ImagePreviewBinding.inflate(inflater)
    }

    override fun provideStatusBarView(): View? = binding.statusView

    override fun initializeViews() {
        try {
            overridePendingTransition(R.anim.anim_transition_no_anim, R.anim.anim_transition_no_anim)
        } catch (t: Throwable) {
            if (LibConfig.instance.isDebugMode()) {
                t.printStackTrace()
            }
        }
        // A missing extra gives position 0.
        val position = intent?.getIntExtra("position", 0) ?: 0
        imageUrls = DetailRepository.pendingImageUrls

        // With three URLs, positions 0 to 2 pass. Position 3 or more, or a null or empty list,
        // ends the activity at once.
        if (imageUrls.isNullOrEmpty() || position >= imageUrls!!.size) {
            finishActivity()
            return
        }

        for (url in imageUrls!!) {
            val imageFragment = ImageFragment()
            imageFragment.setImageUrl(url)
            fragments.add(imageFragment)
        }
        binding.viewPager.adapter = ImagePagerAdapter(this)
        binding.indicator.setViewPager2(binding.viewPager)
        // The jump has no animation, so the pager opens directly on the chosen image.
        binding.viewPager.setCurrentItem(position, false)
    }

    /**
     * Closes by class through ActivityStack and turns off the exit animation. Any throwable is
     * swallowed and is printed only in debug mode.
     */
    fun finishActivity() {
        try {
            ActivityStack.finishActivityOf(ImagePreviewActivity::class.java)
            overridePendingTransition(R.anim.anim_transition_no_anim, R.anim.anim_transition_no_anim)
        } catch (t: Throwable) {
            if (LibConfig.instance.isDebugMode()) {
                t.printStackTrace()
            }
        }
    }

    inner class ImagePagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        /**
         * Uses the same list that initializeViews read, so the count is 0 until that list is set.
         */
        override fun getItemCount(): Int = if (imageUrls.isNullOrEmpty()) 0 else imageUrls!!.size

        /**
         * Each page gets a new fragment carrying its URL. The adapter can recreate pages, so
         * ImageFragment also keeps the URL in its arguments.
         */
        override fun createFragment(position: Int): Fragment {
            val imageFragment = ImageFragment()
            imageFragment.setImageUrl(imageUrls!![position])
            return imageFragment
        }
    }

    /**
     * The back key is consumed here, so closing always takes finishActivity's no-animation path.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
