/*
 * Lays out one chip per label, shows at most a set number of rows while collapsed, and adds a
 * show-more chip whose label counts the hidden chips. Setting chipLabels rebuilds the chips,
 * computeVisibleChips walks their measured widths row by row to flag each holder visible or
 * hidden, and updateLayout adds or removes child views to match those flags. Clicking the
 * show-more chip sets expanded, flags every chip visible and shows a hide chip if a hide title is
 * set; clicking the hide chip collapses the group again. The flags depend on measured sizes, so
 * onSizeChanged recomputes them whenever the width changes.
 */
package com.brivivel.android.app.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.withStyledAttributes
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import com.brivivel.android.app.R
import com.brivivel.android.app.utils.AnimationUtils

/**
 * Extends [ChipGroup] with code necessary to collapse/expand items.
 */
class ExpandableChipGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.chipGroupStyle
) : ChipGroup(context, attrs, defStyleAttr) {

  /**
   * Pairs a chip with the flag that computeVisibleChips writes and updateLayout reads to decide
   * whether the chip stays attached.
   */
  private data class ChipHolder(
      val chip: TextView,
      var shouldBeVisible: Boolean
  )

  interface MoreLabelFormatter {
    /**
     * @return text for the show-more chip given the number of hidden items.
     */
    fun moreLabelText(moreItems: Int): String
  }

  class SimpleMoreLabelFormatter : MoreLabelFormatter {
    override fun moreLabelText(moreItems: Int): String {
      return "+$moreItems"
    }
  }

  class DefaultChipBuilder : ChipBuilder {
    override fun createMoreChip(context: Context, parent: ViewGroup): TextView {
      return Chip(ContextThemeWrapper(context, R.style.Theme_MaterialComponents_Light), null)
    }

    override fun createNormalChip(context: Context, parent: ViewGroup): TextView {
      return Chip(ContextThemeWrapper(context, R.style.Theme_MaterialComponents_Light), null)
    }
  }

  /**
   * Holds one entry per label, in label order, so child order after updateLayout follows the
   * labels.
   */
  private val chipViewHolders = ArrayList<ChipHolder>()

  private val showMoreChip: TextView by lazy {
    chipBuilder.createMoreChip(context, this)
  }

  private val hideChip: TextView by lazy {
    chipBuilder.createMoreChip(context, this)
  }

  private var expanded: Boolean = false
  /**
   * Stays empty unless the styled attribute sets it, and while empty no hide chip is shown when
   * expanded.
   */
  private var chipHideTitle: String = ""

  var onItemClickListener: OnItemClickListener? = null

  /**
   * Defaults to no row limit, so every chip stays visible unless the styled attribute lowers it.
   */
  private var maxRowsCollapsed: Int = Integer.MAX_VALUE

  var moreLabelFormatter: SimpleMoreLabelFormatter = SimpleMoreLabelFormatter()

  /**
   * Only re-runs updateLayout, so existing chips are not rebuilt, and the lazy show-more and hide
   * chips use whichever builder is set when they are first accessed.
   */
  var chipBuilder: ChipBuilder = DefaultChipBuilder()
    set(value) {
      field = value
      updateLayout(false)
    }

  /**
   * Order matters: the chips must exist with their text before visibility is computed, and
   * visibility must be computed before updateLayout reads the flags.
   */
  var chipLabels: List<String> = emptyList()
    set(value) {
      field = value
      updateChips()
      computeVisibleChips(measuredWidth, measuredHeight)
      updateLayout(false)
    }

  init {
    context.withStyledAttributes(
        attrs,
        R.styleable.ExpandableChipGroup,
        defStyleAttr,
        R.style.Widget_MaterialComponents_ChipGroup
    ) {
      // Index 1: maximum number of rows while collapsed, index 0: title of the hide chip.
      maxRowsCollapsed = getColor(1, maxRowsCollapsed)
      chipHideTitle = getString(0) ?: chipHideTitle
    }
    isSingleLine = false
  }

  /**
   * Only a width change can move chips between rows, so a height-only change skips the recompute.
   */
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    if (w != oldw) {
      computeVisibleChips(w, h)
      updateLayout(false)
    }
  }

  /**
   * Alpha is set to 0 before the view is added so that it fades in without first appearing fully
   * opaque.
   */
  private fun addIfNotAdded(view: View, animate: Boolean) {
    if (!isViewAttached(view)) {
      if (animate) {
        view.alpha = 0f
      }
      addView(view)
      if (animate) {
        AnimationUtils.changeAlpha(view, 0f, 1f).apply {
          duration = 300
          start()
        }
      }
    }
  }

  /**
   * Example with width 300, no padding or margins, spacing 8, chips 100 wide and maxRowsCollapsed
   * 1: chips 0 and 1 end at 100 and 208, chip 2 would end at 316, so it starts row 2 and is
   * hidden, and chip 1 is hidden too to make room, which gives the label "+2".
   */
  private fun computeVisibleChips(width: Int, height: Int) {
    // Before the first layout, holders keep their earlier flags, and new holders start out
    // visible.
    if (width == 0) {
      return
    }

    if (expanded) {
      chipViewHolders.forEach {
        it.shouldBeVisible = true
      }
      return
    }

    val layoutDirection = ViewCompat.getLayoutDirection(this)
    val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
    val paddingStart = if (isRtl) paddingRight else paddingLeft
    val paddingEnd = if (isRtl) paddingLeft else paddingRight
    var rowTop = paddingTop
    var rowBottom = rowTop
    val maxWidth = width - paddingEnd

    val chipsSize = chipViewHolders.size
    if (chipsSize > 0) {
      var row = 1
      var alignEdge = paddingStart
      for (i in 0 until chipsSize) {
        val chip = chipViewHolders[i]
        val lp = chip.chip.layoutParams
        var startMargin = 0
        var endMargin = 0
        if (lp is ViewGroup.MarginLayoutParams) {
          startMargin = lp.marginStart
          endMargin = lp.marginEnd
        }

        if (alignEdge + startMargin + chip.chip.measuredWidth > maxWidth) {
          rowTop = rowBottom + chipSpacingVertical
          // The last chip of the final collapsed row makes room for the show-more chip.
          if (row == maxRowsCollapsed && i - 1 >= 0) {
            chipViewHolders[i - 1].shouldBeVisible = false
          }
          alignEdge = paddingStart
          row++
        }
        alignEdge += startMargin
        chip.shouldBeVisible = row <= maxRowsCollapsed
        // Stores the zero-based row of each chip on the chip itself.
        chip.chip.setTag(R.id.row_index_key, row - 1)
        rowBottom = rowTop + chip.chip.measuredHeight
        alignEdge += endMargin + chip.chip.measuredWidth + chipSpacingHorizontal
      }
    }
  }

  /**
   * Missing holders are appended as visible, and surplus holders are dropped from the end, so the
   * remaining chip views are reused.
   */
  private fun ensureNumberOfChipsEqualsNumberOfLabels() {
    while (chipViewHolders.size < chipLabels.size) {
      chipViewHolders.add(ChipHolder(chipBuilder.createNormalChip(context, this), true))
    }
    while (chipViewHolders.size > chipLabels.size) {
      chipViewHolders.removeLast()
    }
  }

  private fun isViewAttached(view: View) = children.any { it == view }

  /**
   * With animation, the view stays a child until the fade ends and is removed only then.
   */
  private fun removeIfAdded(view: View, animate: Boolean) {
    if (!isViewAttached(view)) {
      return
    }

    if (animate) {
      AnimationUtils.changeAlpha(view, 1f, 0f).apply {
        addListener(object : Animator.AnimatorListener {
          override fun onAnimationEnd(animator: Animator) {
            removeView(view)
          }

          override fun onAnimationRepeat(animator: Animator) {
          }

          override fun onAnimationCancel(animator: Animator) {
          }

          override fun onAnimationStart(animator: Animator) {
          }
        })
        duration = 300
        start()
      }
    } else {
      removeView(view)
    }
  }

  /**
   * Detaching a show-more or hide chip that is not the last child lets the next addIfNotAdded
   * append it after the chips.
   */
  private fun removeIfNotLast(view: View) {
    if (isViewAttached(view) && getChildAt(childCount - 1) != view) {
      removeView(view)
    }
  }

  /**
   * Calls that would switch the group to single-line mode do nothing, so rows keep wrapping the
   * way computeVisibleChips counts them.
   */
  override fun setSingleLine(singleLine: Boolean) {
    /* not supported */
  }

  override fun setSingleLine(id: Int) {
    /* not supported */
  }

  /**
   * Removing every view first means updateLayout re-adds the chips in holder order, with any
   * show-more or hide chip appended last.
   */
  private fun updateChips() {
    removeAllViews()
    ensureNumberOfChipsEqualsNumberOfLabels()
    for (i in 0 until chipLabels.size) {
      chipViewHolders[i].chip.text = chipLabels[i]
      chipViewHolders[i].chip.isClickable = false
    }
  }

  private fun updateLayout(animate: Boolean) {
    if (expanded) {
      removeIfAdded(showMoreChip, animate)
    } else {
      removeIfAdded(hideChip, animate)
    }

    // Counts the hidden chips so that the show-more label can report how many there are.
    var notShownItems = 0

    chipViewHolders.forEach {
      if (it.shouldBeVisible) {
        addIfNotAdded(it.chip, animate)
      } else {
        removeIfAdded(it.chip, animate)
        notShownItems++
      }
    }

    // The click listeners flip expanded and recompute the flags before updating the layout with
    // animation.
    if (expanded) {
      if (chipHideTitle.isNotEmpty()) {
        removeIfNotLast(hideChip)
        hideChip.text = chipHideTitle
        hideChip.setOnClickListener {
          expanded = false
          computeVisibleChips(measuredWidth, measuredHeight)
          updateLayout(true)
        }
        addIfNotAdded(hideChip, animate)
      }
    } else {
      if (notShownItems > 0) {
        removeIfNotLast(showMoreChip)
        showMoreChip.text = moreLabelFormatter.moreLabelText(notShownItems)
        showMoreChip.setOnClickListener {
          expanded = true
          computeVisibleChips(measuredWidth, measuredHeight)
          updateLayout(true)
          // Clears any layout transition on the group after the expand animation has been started.
          layoutTransition = null
        }
        addIfNotAdded(showMoreChip, animate)
      }
    }
  }

  interface ChipBuilder {
    fun createNormalChip(context: Context, parent: ViewGroup): TextView
    fun createMoreChip(context: Context, parent: ViewGroup): TextView
  }

  interface OnItemClickListener {
    fun onItemClicked(index: Int, value: String)
  }
}
