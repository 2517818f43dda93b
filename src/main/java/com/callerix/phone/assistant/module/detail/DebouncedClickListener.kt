/*
 * A throttled click listener that finishes the activity on top of ActivityStack rather than one it
 * holds.
 */
package com.callerix.phone.assistant.module.detail

import android.view.View
import app.click.ThrottledClickListener
import app.activity.ActivityStack

class DebouncedClickListener : ThrottledClickListener() {

    override fun onThrottledClick(v: View?) {
        ActivityStack.finishTopActivity()
    }

}
