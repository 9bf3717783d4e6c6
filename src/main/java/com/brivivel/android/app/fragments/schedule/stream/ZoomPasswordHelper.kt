/*
 * Manages the meeting password field: it shows or hides the input, reports edits and the IME Done
 * action through one callback, and exposes the current text. The callback's flag tells the two
 * apart: false for every text change and true when Done is pressed.
 */
package com.brivivel.android.app.fragments.schedule.stream

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.brivivel.android.app.R
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.widget.SimpleTextWatcher
import com.google.android.material.textfield.TextInputLayout

class ZoomPasswordHelper(
    view: View,
    private val onPasswordUpdated: (valueSubmitted: Boolean) -> Unit
) : SimpleTextWatcher() {

    private val passwordLayout: TextInputLayout =
        view.findViewById(R.id.zoom_meeting_layout_password)
    private val passwordEdit: EditText =
        view.findViewById(R.id.zoom_meeting_field_password)

    init {
        // Consumes only the Done action. Other actions return false so the editor's default
        // handling still runs.
        passwordEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onPasswordUpdated(true)
                true
            } else {
                false
            }
        }
    }

    fun clear() {
        passwordEdit.setText(null)
    }

    val password: String
        get() = passwordEdit.text.toString()

    fun hideKeyboard() {
        Utils.hideKeyboard(passwordEdit.context, passwordEdit)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onPasswordUpdated(false)
    }

    fun show(show: Boolean) {
        if (show) {
            passwordLayout.visibility = View.VISIBLE
            // The watcher is removed before it is added, so repeated show(true) calls never
            // register it twice. Focus and keyboard are posted so they run after the visibility
            // change has been handled.
            passwordEdit.removeTextChangedListener(this)
            passwordEdit.addTextChangedListener(this)
            passwordEdit.post { Utils.requestFocusAndKeyboard(passwordEdit) }
        } else {
            passwordLayout.visibility = View.GONE
            passwordEdit.removeTextChangedListener(this)
            passwordEdit.post { Utils.hideKeyboard(passwordEdit.context, passwordEdit) }
        }
    }

}
