/*
 * Drives a row of participant chips inside a horizontal scroll, placed beside a search field and
 * its label. Callers insert, rename and remove chips by id, and each insert or remove clears the
 * checked chip. Checking a chip reports it through onSelect and scrolls it into view. A click that
 * leaves a chip unchecked reports it through onRemove. Tapping the empty row focuses the search
 * field, and the label's width sets the scroll's start padding so chips begin after it.
 */
package com.brivivel.android.app.fragments.chat

import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.brivivel.android.app.R
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.android.app.widget.HorizontalScrollView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class ParticipantChipsHelper(view: View) {

  private val participantChips: ChipGroup = view.findViewById(R.id.participant_chips)
  private val participantChipsScroll: HorizontalScrollView = view.findViewById(R.id.participant_chips_scroll)
  private val searchEditText: EditText = view.findViewById(R.id.attendee_search)
  private val searchLabel: TextView = view.findViewById(R.id.search_label)

  private val chipsScroller = ChipsScrollHelper(view)

  var onSelect: ((Chip) -> Unit)? = null
  var onRemove: ((Chip) -> Unit)? = null

  private fun createChip(chipGroup: ChipGroup, chipId: Int, title: String): Chip {
    val context = chipGroup.context
    return inflateChip(context).apply {
      id = chipId
      text = title
      isCheckable = true
      // A checkable chip toggles before its click listener runs, so isChecked being false here
      // means the tap unchecked a chip that was checked.
      setOnClickListener {
        if (!isChecked) {
          onRemove?.invoke(this)
        }
      }
    }
  }

  private fun inflateChip(context: Context): Chip {
    val inflater = LayoutInflater.from(context)
    // The chip is inflated without a parent, so the group gives it default layout params when it
    // is added.
    return inflater.inflate(
        R.layout.widget_participant_chip, null) as Chip
  }

  private fun setupChips() {
    // When the selection is cleared, checkedId is View.NO_ID and no chip is found. Only a chip
    // that exists and is checked is reported.
    participantChips.setOnCheckedChangeListener { _, checkedId ->
      val chip = participantChips.findViewById<Chip>(checkedId)
      if (chip != null && chip.isChecked) {
        onSelect?.invoke(chip)
        chipsScroller.scrollToChip(chip)
      }
    }
  }

  private fun setupChipsScroll() {
    val gestureDetector = GestureDetector(participantChipsScroll.context, object : GestureDetector.SimpleOnGestureListener() {

      override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        // The search field gets focus and the keyboard only while there are no chips.
        if (participantChips.childCount == 0) {
          Utils.requestFocusAndKeyboard(searchEditText)
        }
        return super.onSingleTapConfirmed(e)
      }

    })

    // Returning false lets the scroll view still handle the touch, while the detector only watches
    // for taps.
    participantChipsScroll.setOnTouchListener { _, event ->
      gestureDetector.onTouchEvent(event)
      return@setOnTouchListener false
    }
  }

  private fun setupSearchLabel() {
    val label = searchLabel
    val padRight = dpToPx(4)
    val padLeft = dpToPx(16)
    // This runs on every layout pass of the label. In RTL the label gets 16dp at its start and 4dp
    // at its end. For example, an 80px-wide label pushes the chips' start edge 80px in.
    label.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
      if (label.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
        label.setPaddingRelative(padLeft, label.paddingTop, padRight, label.paddingBottom)
      }
      participantChipsScroll.setPaddingRelative(label.measuredWidth, participantChipsScroll.paddingTop,
          label.paddingEnd, participantChipsScroll.paddingBottom)
    }
    (label.parent as FrameLayout).layoutTransition.setDuration(150L)
  }

  /**
   * The view fields above are already set here, because Kotlin initializes them in declaration
   * order.
   */
  init {
    setupSearchLabel()
    setupChipsScroll()
    setupChips()
  }

  fun clearSelection() {
    participantChips.clearCheck()
  }

  /**
   * Returns View.NO_ID while no chip is checked.
   */
  val selectedChipId: Int
    get() = participantChips.checkedChipId

  fun insertChip(position: Int, chipId: Int, text: String) {
    participantChips.addView(createChip(participantChips, chipId, text), position)
    clearSelection()
  }

  fun removeChip(chipId: Int) {
    participantChips.removeView(participantChips.findViewById(chipId))
    clearSelection()
  }

  /**
   * Checking the last chip fires the group listener, so onSelect runs and the row scrolls. Does
   * nothing when the row is empty.
   */
  fun selectLast() {
    if (participantChips.childCount > 0) {
      participantChips.check(participantChips.getChildAt(participantChips.childCount - 1).id)
    }
  }

  fun updateChip(chipId: Int, text: String) {
    // The id must belong to an existing chip; otherwise the lookup returns null and this throws.
    participantChips.findViewById<Chip>(chipId).text = text
  }
}
