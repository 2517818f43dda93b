/*
 * Keeps a process-wide list of open activities in push order, so callers can find or finish the
 * newest one, one of a given class, or all of them. pushActivity appends at the end, and
 * getTopActivity and finishTopActivity treat that end as the top. Errors in the calls that change
 * the list are printed only in debug mode.
 */
package app.activity

import app.config2.LibConfig
import com.callerix.phone.common.app.KiiBaseActivity
import java.util.Stack

object ActivityStack {

    /**
     * Duplicates are allowed, and a removal drops only the first matching entry.
     */
    private val activities: Stack<KiiBaseActivity<*>> = Stack()

    @JvmStatic
    fun getTopActivity(): KiiBaseActivity<*>? {
        if (activities.isEmpty()) {
            return null
        }
        return activities.lastElement()
    }

    @JvmStatic
    fun finishTopActivity() {
        if (activities.isEmpty()) {
            return
        }
        finishActivity(activities.lastElement())
    }

    @JvmStatic
    fun finishActivity(activity: KiiBaseActivity<*>?) {
        if (activity == null) {
            return
        }
        try {
            // The entry is removed before finish is called, so a finish that throws still shortens
            // the stack, which is what lets the loop in finishAll end.
            activities.remove(activity)
            activity.finish()
        } catch (t: Throwable) {
            if (LibConfig.isDebugMode()) {
                t.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun finishActivityOf(clazz: Class<out KiiBaseActivity<*>>?) {
        if (clazz == null) {
            return
        }
        try {
            if (activities.isEmpty()) {
                return
            }
            // The scan starts at the bottom, so when two instances of the class are open, the
            // oldest one is finished.
            for (activity in activities) {
                if (activity == null) continue
                if (activity.javaClass == clazz) {
                    finishActivity(activity)
                    // Stopping right after finishActivity has removed an element means the
                    // iterator is never advanced over the changed stack.
                    break
                }
            }
        } catch (t: Throwable) {
            if (LibConfig.isDebugMode()) {
                t.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun finishAll() {
        while (!activities.empty()) {
            finishActivity(getTopActivity())
        }
    }

    @JvmStatic
    fun removeActivity(activity: KiiBaseActivity<*>?) {
        if (activity == null) {
            return
        }
        try {
            activities.remove(activity)
        } catch (t: Throwable) {
            if (LibConfig.isDebugMode()) {
                t.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun pushActivity(activity: KiiBaseActivity<*>?) {
        if (activity == null) {
            return
        }
        try {
            activities.add(activity)
        } catch (t: Throwable) {
            if (LibConfig.isDebugMode()) {
                t.printStackTrace()
            }
        }
    }


}
