/*
 * Wraps a search input, a search button and a clear icon in one view, and reports typing, clearing
 * and submitted searches to a single SearchResultListener. The edit text's watcher, focus listener
 * and editor action feed the listener. The search button uses the hint when the input is blank.
 * init wires every listener once, focuses the input and shows the keyboard after a delay.
 * textWatcherEnabled lets programmatic text skip the watcher. searchText lets the watcher detect
 * the first typed character.
 */
package com.callerix.phone.assistant.module.search.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import app.click.ThrottledClickListener
import app.util.ui.IntentUtils
import app.ui.binding.SearchViewBinding
import app.stat.StatisticManager

class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Input-change callbacks get trimmed text, but onSearch gets the raw, untrimmed edit text.
     */
    interface SearchResultListener {

        fun onSearch(text: String?)

        fun onInputChanged(text: String?)

        fun onInputCleared()
    }

    private val binding: SearchViewBinding
    private val handler = Handler(Looper.getMainLooper())

    private var listener: SearchResultListener? = null

    // Turned off while the text is set programmatically, so the watcher ignores that change.
    private var textWatcherEnabled = true
    /**
     * Trimmed text as of the last watcher run. A null or empty value means the next non-blank
     * change is the first character typed. setEditText bypasses the watcher, so it leaves this
     * field unchanged.
     */
    private var searchText: String? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = SearchViewBinding.inflate(inflater, this, true)

        initListeners()
    }

    fun clearInputFocus() {
        binding.inputEdit.clearFocus()
    }

    /**
     * Removes every pending callback on the handler, including the delayed keyboard show if it has
     * not run yet.
     */
    fun cancelPendingCallbacks() {
        handler.removeCallbacksAndMessages(null)
    }

    fun triggerSearchClick() {
        binding.searchText.performClick()
    }

    private fun initListeners() {
        binding.clearIcon.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                // Clearing the text runs the watcher's empty branch, which hides this icon and
                // calls onInputCleared. The hint is blanked so the search button has nothing to
                // fall back to.
                binding.inputEdit.setText("")
                binding.inputEdit.hint = ""
            }
        })

        binding.searchText.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                val inputText = binding.inputEdit.text?.toString()?.trim()
                val hintText = binding.inputEdit.hint?.toString()?.trim()
                // A blank input falls back to the hint, which is copied into the edit text first.
                // For example, empty input with hint "news" fills the field with "news" and
                // searches for it.
                val searchText = if (!inputText.isNullOrEmpty()) {
                    inputText
                } else {
                    setEditText(hintText)
                    hintText
                }
                if (searchText.isNullOrEmpty()) {
                    return
                }
                listener?.onSearch(binding.inputEdit.text?.toString())
                IntentUtils.hideKeyboard(context, binding.inputEdit)
            }
        })

        binding.inputEdit.isFocusable = true
        binding.inputEdit.isFocusableInTouchMode = true
        binding.inputEdit.requestFocus()

        // The keyboard is shown 200 ms after the focus request above; cancelPendingCallbacks can
        // drop it.
        handler.postDelayed({ IntentUtils.showKeyboard(context, binding.inputEdit) }, 200)

        binding.inputEdit.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    // Regaining focus with text already present sends that text through
                    // onInputChanged again.
                    val text = binding.inputEdit.text?.toString()?.trim()
                    if (!text.isNullOrEmpty()) {
                        listener?.onInputChanged(text)
                    }
                }
            }

        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Skips changes made by setEditText, so programmatic text raises no callbacks or
                // statistics.
                if (!textWatcherEnabled) {
                    return
                }
                val text = s?.toString()?.trim()
                if (!text.isNullOrEmpty()) {
                    // The statistics event is logged only for the first character typed into an
                    // empty box. Going from "" to "a" logs "a", but "a" to "ab" does not.
                    if (searchText.isNullOrEmpty()) {
                        if (s.toString().trim().length == 1) {
                            val ext: MutableMap<String, String> = HashMap()
                            ext["search_word"] = s.toString().trim()
                            StatisticManager.logEvent(
                                "searchinput_clicked",
                                ext,
                                "searchbox"
                            )
                        }
                    }
                    binding.clearIcon.visibility = VISIBLE
                    listener?.onInputChanged(s?.toString()?.trim())
                } else {
                    // Whitespace-only text counts as cleared.
                    binding.clearIcon.visibility = GONE
                    binding.inputEdit.hint = ""
                    listener?.onInputCleared()
                }
                searchText = s?.toString()?.trim()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Returns true for every action, so the IME gets no default handling. Only
        // IME_ACTION_SEARCH with non-blank text searches, and unlike the search button it does not
        // fall back to the hint.
        binding.inputEdit.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = binding.inputEdit.text?.toString()?.trim()
                if (text.isNullOrEmpty()) {
                    return@OnEditorActionListener true
                }
                listener?.onSearch(binding.inputEdit.text?.toString())
                IntentUtils.hideKeyboard(context, binding.inputEdit)
            }
            true
        })
    }

    fun setEditHint(hint: String?) {
        if (hint.isNullOrEmpty()) {
            return
        }
        binding.inputEdit.hint = hint
    }

    fun setEditText(text: String?) {
        if (text.isNullOrEmpty()) {
            return
        }
        // The watcher is disabled around setText so the change is not reported. For the same
        // reason the clear icon has to be shown by hand here.
        textWatcherEnabled = false
        binding.inputEdit.setText(text)
        binding.clearIcon.visibility = VISIBLE
        textWatcherEnabled = true
        IntentUtils.hideKeyboard(context, binding.inputEdit)
    }

    fun setOnSearchResultListener(listener: SearchResultListener?) {
        this.listener = listener
    }
}
