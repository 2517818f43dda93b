/*
 * Gives fragments a view binding that is inflated once and reused when the view is recreated. It
 * also adds a main-thread handler for runnables and messages, optional system bar styling and a
 * one-time lazy data load. onCreate reads the arguments, and onCreateView inflates the binding on
 * the first call and otherwise detaches the kept root from its old parent. onViewCreated styles
 * the bars, calls onViewInitialized for a new binding and posts performDataRequest once. onResume
 * and onPause map to onVisibleToUser and onHiddenToUser, and onDestroy clears queued handler work
 * before doThingsWhenDestroy.
 */
package com.callerix.phone.common.app

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zackratos.ultimatebarx.ultimatebarx.getStatusBar
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import app.config2.LibConfig
import app.bus.EventBus
import app.util.ui.removeFromParent
import java.lang.ref.SoftReference

abstract class KiiBaseFragment<T : ViewBinding> : Fragment() {

    /**
     * Never cleared, so the view tree outlives onDestroyView and the next onCreateView returns the
     * same root.
     */
    private var _binding: T? = null

    /**
     * Throws if read before the first onCreateView.
     */
    val binding get() = _binding!!

    private var mStartTime: Long = 0
    var mRootViewInitialized = false
    /**
     * Set once and never reset, so performDataRequest runs at most once per fragment instance.
     */
    private var mLazyDataPerformed = false

    private val mHandler = FragmentHandler(this)

    companion object {
        const val FRAG_SHOW_BACK = "params_frag_show_back"
    }

    // Main-thread handler that only keeps a soft reference to its fragment
    class FragmentHandler<K : ViewBinding>(
        fragment: KiiBaseFragment<K>
    ) : Handler(Looper.getMainLooper()) {
        /**
         * The soft reference keeps queued messages from holding the fragment; once it is
         * collected, messages are dropped.
         */
        val fragmentRef = SoftReference(fragment)

        override fun handleMessage(msg: Message) {
            fragmentRef.get()?.handleMessage(msg)
        }
    }

    open fun handleMessage(msg: Message?) {}

    abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean = false): T
    open fun onRegisterEvents() {

    }

    open fun onUnregisterEvents() {

    }

    private fun dealWithLazyDataLoad() {
        // Example: the first onViewCreated sets both flags and posts the request; a later
        // onViewCreated for the reused view returns here.
        if (mLazyDataPerformed || !this.mRootViewInitialized) return
        this.mLazyDataPerformed = true
        postRunnable(Runnable {
            performDataRequest()
        })
    }

    open fun onHandleArguments(bundle: Bundle?) {}

    abstract fun onViewInitialized(view: View)

    open fun performDataRequest() {}

    private fun onConfigStatusBar() {
        provideStatusBarView()?.let { statusBar ->
            try {
                UltimateBarX.statusBar(this).transparent().light(isStatusBarDarkMode()).apply()
                UltimateBarX.addStatusBarTopPadding(statusBar)
            } catch (t: Throwable) {
                if (LibConfig.isDebugMode()) {
                    t.printStackTrace()
                }
            }
        }

        val navigationBarColor = provideNavigationBarColor()
        navigationBarColor?.let { color ->
            try {
                UltimateBarX.navigationBar(this).color(color).light(isNavigationBarDarkMode).apply()
            } catch (t: Throwable) {
                if (LibConfig.isDebugMode()) {
                    t.printStackTrace()
                }
            }
        }
    }

    open fun provideNavigationBarColor(): Int? = null
    open fun provideStatusBarView(): View? = null

    /**
     * Passes isDark straight to the status bar's light setting through the UltimateBarX fragment
     * extension.
     */
    fun changeStatusBarDarkMode(isDark: Boolean) {
        getStatusBar { light = isDark }
    }

    open fun isStatusBarDarkMode(): Boolean = false
    open val isNavigationBarDarkMode: Boolean
        get() = true

    fun postRunnable(runnable: Runnable?, delayTime: Long = 0) {
        runnable?.let { r ->
            if (delayTime <= 0) {
                mHandler.post(r)
            } else {
                mHandler.postDelayed(r, delayTime)
            }
        }
    }

    fun removeAllCallbacksAndMessages() {
        mHandler.removeCallbacksAndMessages(null)
    }

    fun removeCallbacks(runnable: Runnable?) {
        runnable?.let {
            mHandler.removeCallbacks(it)
        }
    }

    fun removeMessage(what: Int) {
        mHandler.removeMessages(what)
    }

    /**
     * The bundle becomes the message data for handleMessage; e.g. sendMessage(1, 200) arrives
     * about 200 ms later unless removeMessage(1) runs first.
     */
    fun sendMessage(what: Int, delayTime: Long = 0, bundle: Bundle? = null) {
        val msg = Message.obtain().apply {
            this.what = what
            this.data = bundle
        }
        if (delayTime > 0) {
            mHandler.sendMessageDelayed(msg, delayTime)
        } else {
            mHandler.sendMessage(msg)
        }
    }

    fun getRunTime(): Long {
        return System.currentTimeMillis() - mStartTime
    }

    val isActive get() = isAdded && !isRemoving && !isDetached

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mStartTime = System.currentTimeMillis()
        onHandleArguments(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val currentBinding = _binding
        // Only the first call inflates; resetting the flag lets onViewCreated run
        // onViewInitialized for the new views.
        if (currentBinding == null) {
            _binding = inflateBinding(inflater, container)
            mRootViewInitialized = false
        } else {
            // Reused view: detach it from its old parent first
            currentBinding.root.removeFromParent()
        }

        // Runs on every view creation and is paired with onUnregisterEvents in onDestroyView.
        onRegisterEvents()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops queued work, including a lazy data request that has not run yet.
        removeAllCallbacksAndMessages()
        doThingsWhenDestroy()
    }

    open fun doThingsWhenDestroy() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on each view destruction, while the fragment itself may be kept and its view
        // recreated.
        EventBus.unregister(this)
        onUnregisterEvents()

    }

    override fun onPause() {
        super.onPause()
        onHiddenToUser()
    }

    open fun onHiddenToUser() {}

    override fun onResume() {
        super.onResume()
        onVisibleToUser()
    }

    open fun onVisibleToUser() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onConfigStatusBar()

        if (!mRootViewInitialized) {
            mRootViewInitialized = true
            onViewInitialized(view)
        }
        dealWithLazyDataLoad()
    }
}
