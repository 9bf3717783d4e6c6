/*
 * Calls onToggle only when the switch's new state differs from the bound item's muted flag, so
 * setting the switch to match the item triggers nothing.
 */
package com.brivivel.android.app.adapters.chat.details

import android.widget.CompoundButton

class MuteSwitchListener(val item: ChatDetailsItem.MuteItem,
                         val onToggle: () -> Unit)
: CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (item.muted != isChecked) {
            onToggle()
        }
    }
}
