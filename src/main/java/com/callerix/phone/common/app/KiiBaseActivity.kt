/*
 * Gives screens a view binding, a main-thread handler and a fixed start-up order. onCreate reads
 * the extras, inflates and sets the binding, refreshes resources, styles the system bars,
 * initializes views, calls onAfterLayout and posts onDeferredInit. The activity is pushed onto
 * ActivityStack at creation. The final onDestroy unregisters it from EventBus, calls onPreDestroy,
 * removes it from the stack, clears queued handler work and calls onReleaseResources.
 */
package com.callerix.phone.common.app

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import app.config2.LibConfig
import app.activity.ActivityStack
import app.bus.EventBus
import java.lang.ref.SoftReference

abstract class KiiBaseActivity<T : ViewBinding> : AppCompatActivity() {

    private val handler = ActivityHandler(this)
    var startTime: Long = 0
    /**
     * Assigned in onCreate from inflateBinding; reading it or mViewBinding before then throws.
     */
    lateinit var binding: T
    val mViewBinding: T
        get() = binding

    // Main-thread handler that only keeps a soft reference to its activity
    class ActivityHandler<K : ViewBinding>(
        baseActivity: KiiBaseActivity<K>
    ) : Handler(Looper.getMainLooper()) {
        /**
         * The soft reference lets the activity be collected while messages are still queued; after
         * that, messages are dropped.
         */
        val activityRef = SoftReference(baseActivity)

        override fun handleMessage(msg: Message) {
            activityRef.get()?.onHandleMessage(msg)
        }
    }

    open fun onHandleMessage(msg: Message?) {}

    /**
     * A null runnable is ignored, and a delay of zero or less posts without delay.
     */
    fun postRunnable(runnable: Runnable?, delayTime: Long = 0) {
        runnable?.let {
            if (delayTime > 0) {
                handler.postDelayed(it, delayTime)
            } else {
                handler.post(it)
            }
        }
    }

    abstract fun inflateBinding(inflater: LayoutInflater): T

    /**
     * Reading resources runs the getResources override, so the font-scale reset is applied once
     * the content is set.
     */
    fun refreshResources() {
        resources
    }

    fun removeAllCallbacksAndMessages() {
        handler.removeCallbacksAndMessages(null)
    }

    fun removeCallbacks(runnable: Runnable?) {
        runnable?.also {
            handler.removeCallbacks(it)
        }
    }

    // Unless font auto mode is on, a non-default font scale is reset to the defaults
    override fun getResources(): Resources? {
         if(LibConfig.isFontAutoMode())
             return super.getResources()

        return super.getResources()?.apply {
            // Example: with a system font scale of 1.3 the configuration is replaced by defaults,
            // whose fontScale is 1, so text is not enlarged; at a scale of 1 nothing is updated.
            if (configuration?.fontScale != 1f) {
                val config = Configuration()
                config.setToDefaults()
                updateConfiguration(config, displayMetrics)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Calls getResources only for its font-scale reset, and does so before super handles the
        // change.
        if(!LibConfig.isFontAutoMode() && newConfig.fontScale != 1f) {
            getResources()

        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        startTime = System.currentTimeMillis()

        ActivityStack.pushActivity(this)


        onHandleExtras(intent?.extras)

        binding = inflateBinding(layoutInflater)

        setContentView(binding.root)

        refreshResources()
        applySystemBarStyle()
        initializeViews()

        onAfterLayout()

        // Posted rather than called, so onDeferredInit runs after onCreate and the rest of the
        // current main-loop message.
        postRunnable(Runnable {
            onDeferredInit()
        })

    }

    open fun onHandleExtras(bundle: Bundle?) {

    }

    open fun applySystemBarStyle() {
        // Status bar styling and top padding apply only when a subclass returns a view here.
        provideStatusBarView()?.let { statusBar ->
            UltimateBarX.statusBar(this)
                .transparent()
                .light(isStatusBarDarkMode())
                .apply()
            UltimateBarX.addStatusBarTopPadding(statusBar)
        }

        // The default null color leaves the navigation bar untouched.
        navigationBarColor?.let { color ->
            UltimateBarX.navigationBar(this)
                .color(color)
                .light(isNavigationBarDarkMode)
                .apply()
        }
    }

    open val navigationBarColor: Int?
        get() = null

    open fun isStatusBarDarkMode(): Boolean = false
    open val isNavigationBarDarkMode: Boolean
        get() = true

    open fun provideStatusBarView(): View? = null

    abstract fun initializeViews()

    open fun onAfterLayout() {

    }


    open fun onDeferredInit() {

    }

    final override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
        onPreDestroy()

        ActivityStack.removeActivity(this)
        removeAllCallbacksAndMessages()

        onReleaseResources()
    }

    open fun onPreDestroy() {}


    open fun onReleaseResources() {

    }


    fun getRunTime(): Long {
        return System.currentTimeMillis() - startTime
    }

    fun isActive() = !isDestroyed && !isFinishing
}
