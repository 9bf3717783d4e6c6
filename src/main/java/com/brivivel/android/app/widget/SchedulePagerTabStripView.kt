/*
 * A horizontally scrollable strip of date tabs that follows a ViewPager2. Each page gets a tab
 * with an uppercase short weekday over the day of month; with exactly one page it draws a single
 * pill with the full weekday and month day instead. setViewPager registers a page-change callback
 * and an adapter observer, and both lead to notifyDataSetChanged, which rebuilds the labels from
 * dateTitleAdapter, so that adapter must be set first or the call throws. Scrolling lives in
 * tabScrollX, moved by touch gestures and by an OverScroller that onDraw advances each frame,
 * re-posting itself until the animation ends.
 */
package com.brivivel.android.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.os.Parcelable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller

import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.brivivel.android.app.R
import com.brivivel.android.app.utils.TimeUtils
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.dpToPx

import java.util.Locale

import kotlin.math.max
import kotlin.math.min

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class SchedulePagerTabStripView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : View(context, attrs, defStyle) {

    /**
     * Tab count and dates come only from this adapter, not from the pager's adapter.
     */
    interface DateTitleAdapter {
        fun getPageDate(position: Int): LocalDate
        fun getItemCount(): Int
    }

    /**
     * Called only after a tap selects a tab, once the pager's current item has been set; swipes do
     * not call it.
     */
    interface OnPageChangeListener {
        fun onPageChanged(view: ViewPager2, position: Int)
    }

    /**
     * The two formatters below read this once, at construction.
     */
    val primaryLocale: Locale
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            resources.configuration.locale
        }
    private val fullWeekDayFormatter = DateTimeFormatter.ofPattern("EEEE", primaryLocale)
    private val weekDayFormatter = DateTimeFormatter.ofPattern("EEE", primaryLocale)
    private val textTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    private val scroller = OverScroller(context)
    private val adapterObserver = PagerAdapterObserver()
    private val pageListener = PageListener()

    /**
     * Horizontal offset of the tab content in px, clamped to 0..mTotalWidth - measuredWidth;
     * onDraw translates the canvas by its negative.
     */
    private var tabScrollX: Int = 0
    /**
     * Page index and fractional offset toward the next page, from onPageScrolled; the index is
     * also what gets saved with the instance state.
     */
    private var currentPosition = 0
    private var currentPositionOffset = 0f
    var dateTitleAdapter: DateTitleAdapter? = null
    private var pager: ViewPager2? = null
    var pageChangeListener: OnPageChangeListener? = null
    /**
     * Index of the highlighted tab.
     */
    private var mSelected: Int = 0
    private var tabCount: Int = 0
    private var mTabSize: Int = 0
    private var mTotalWidth: Int = 0
    /**
     * Last target handed to scroller.startScroll, compared in scrollToChild so the same target
     * does not restart the animation.
     */
    private var lastScrollX = 0
    /**
     * Defaults until setBackgroundColor or setForegroundColor run; calculateColors derives the
     * other colors from these two.
     */
    private var backgroundColor: Int = Color.RED
    private var foregroundColor: Int = Color.GREEN
    private var normalColor: Int = 0
    private var selectionWeekDayColor: Int = 0
    private var selectionMonthDayColor: Int = 0
    private var selectionColor: Int = 0

    private val weekDayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // onDraw sets this paint's color for every tab before drawing, so this initial value is
        // replaced on first draw.
        color = Color.BLACK and 0x48000000
        textSize = 11f.dpToPx(resources).toFloat()
        typeface = textTypeface
    }
    private val monthDayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK and 0x48000000
        textSize = 16f.dpToPx(resources).toFloat()
        typeface = textTypeface
    }

    private val selectedDateBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }
    private val dayIndicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL

        color = ContextCompat.getColor(context, R.color.ghost)
        typeface = textTypeface
    }

    private val tabTopPadding = 8f.dpToPx(resources)
    private val weekDayBottomPadding = 4f.dpToPx(resources)
    private val monthDayBottomPadding = 4f.dpToPx(resources)
    /**
     * Diameter of the selection circle and height of the single-tab pill.
     */
    private val selectedDateBgSize = 28f.dpToPx(resources).toFloat()
    private val selectedDateBgPadding = 12f.dpToPx(resources).toFloat()

    private val dayIndicatorWidth = 22f.dpToPx(resources)
    private val dayIndicatorHeight = 8f.dpToPx(resources)
    private var drawDayIndicator = false

    /**
     * One entry per tab; with a single page weekDays stays empty and monthDays holds one combined
     * label.
     */
    private var weekDays: Array<String> = arrayOf()
    private var monthDays: Array<String> = arrayOf()

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(ev: MotionEvent): Boolean {
            // Stops any running fling or scroll animation so a touch holds the strip where it is;
            // returning true lets the detector deliver the rest of the gesture.
            scroller.forceFinished(true)
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Velocity is negated because a rightward swipe must lower the scroll offset; the
            // fling is bounded to the same range as onScroll, and invalidate starts the onDraw
            // loop that reads scroller.currX.
            val vX = (-velocityX).toInt()
            scroller.fling(
                    tabScrollX, 0, vX, 0, 0,
                    mTotalWidth - measuredWidth, 0, 0
            )
            invalidate()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // distanceX is the previous x minus the current x, so adding it moves the content with
            // the finger before clamping.
            tabScrollX += distanceX.toInt()
            if (tabScrollX < 0) {
                tabScrollX = 0
            }
            if (tabScrollX > mTotalWidth - measuredWidth) {
                tabScrollX = mTotalWidth - measuredWidth
            }
            invalidate()
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Converts the tap to content coordinates, then to a tab index. Example: tabScrollX
            // 200, e.x 130, mTabSize 160 gives 330 / 160 = tab 2; min keeps taps in the area past
            // the last tab on the last tab.
            val touchX = (tabScrollX + e.x).toInt()
            val tabTouched = touchX / mTabSize
            val pos = min(tabTouched, tabCount - 1)
            pager?.also {
                it.currentItem = pos
                pageChangeListener?.onPageChanged(it, pos)
            }
            return true
        }
    }

    private val gestureDetector = GestureDetectorCompat(context, gestureListener).apply {
        // With long press off, a held press still ends in onSingleTapUp.
        setIsLongpressEnabled(false)
    }
    private var textBounds = Rect()
    private var textRect = RectF()
    private val dayIndicatorPath = Path()

    init {
        calculateColors()
    }

    private fun calculateColors() {
        // Unselected labels use the foreground at 64% alpha; the selected tab shows its month day
        // in the background color over a foreground-filled circle.
        normalColor = Utils.applyAlphaToColor(foregroundColor, 0.64f)
        selectionColor = foregroundColor
        selectionMonthDayColor = backgroundColor
        selectionWeekDayColor = foregroundColor
        selectedDateBgPaint.color = foregroundColor
        invalidate()
    }

    /**
     * Draws an upward triangle dayIndicatorWidth wide and dayIndicatorHeight tall, its base on y =
     * height and centered between startXPos and endXPos; alpha 0..1 maps to 0..255.
     */
    private fun drawDayIndicator(canvas: Canvas, height: Float, startXPos: Float, endXPos: Float, alpha: Float) {
        dayIndicatorPaint.alpha = (255 * alpha).toInt()
        val startX = startXPos + (endXPos - startXPos) / 2 - dayIndicatorWidth / 2f
        dayIndicatorPath.reset()
        dayIndicatorPath.moveTo(startX, height)
        dayIndicatorPath.rLineTo(dayIndicatorWidth / 2f, -dayIndicatorHeight.toFloat())
        dayIndicatorPath.rLineTo(dayIndicatorWidth / 2f, dayIndicatorHeight.toFloat())
        dayIndicatorPath.close()
        canvas.drawPath(dayIndicatorPath, dayIndicatorPaint)
    }

    /**
     * Centers the tab at position, shifted by offset px, inside the view. Example: width 1080,
     * mTabSize 180, position 5: 900 - (540 - 90) = 450, so the tab lands at screen 450..630,
     * centered on 540; results are then clamped to the scroll range.
     */
    private fun scrollToChild(position: Int, offset: Int) {
        if (tabCount == 0) {
            return
        }

        var newScrollX = position * mTabSize + offset
        if (position > 0 || offset > 0) {
            newScrollX -= measuredWidth / 2 - mTabSize / 2
        }

        if (newScrollX < 0) {
            newScrollX = 0
        }
        if (newScrollX > mTotalWidth - measuredWidth) {
            newScrollX = mTotalWidth - measuredWidth
        }

        // Starts a new animation only when the target differs from the last target or from the
        // scroller's final x, or when the scroller has stopped short of it; onPageScrolled calls
        // this every frame.
        if (newScrollX != lastScrollX || newScrollX != scroller.finalX || (scroller.isFinished && newScrollX != tabScrollX)) {
            lastScrollX = newScrollX
            scroller.startScroll(tabScrollX, 0, newScrollX - tabScrollX, 0)
            invalidate()
        }
    }

    private fun updateSelection(position: Int) {
        mSelected = position
        invalidate()
    }

    /**
     * Tabs are at least 64dp wide and widen to fill the view when few; with no tabs one tab spans
     * the view. Example: width 1080, 7 tabs, 64dp = 168px gives max(168, 154) = 168 and
     * mTotalWidth 1176, so the strip scrolls. mTotalWidth never drops below the view width,
     * keeping the scroll range non-negative.
     */
    fun measureTabSize() {
        mTabSize = 64f.dpToPx(resources)
        if (tabCount > 0) {
            mTabSize = max(mTabSize, measuredWidth / tabCount)
        } else {
            mTabSize = measuredWidth
        }
        mTotalWidth = max(mTabSize * tabCount, measuredWidth)
    }

    /**
     * Throws when no dateTitleAdapter is set. Zero items takes the else branch with empty arrays,
     * and onDraw then draws nothing.
     */
    fun notifyDataSetChanged() {
        val dateTitleAdapter = dateTitleAdapter ?: throw IllegalArgumentException("No dateTitleAdapter set")
        tabCount = dateTitleAdapter.getItemCount()
        measureTabSize()
        when (tabCount) {
            1 -> {
                val date = dateTitleAdapter.getPageDate(0)
                val weekDay = date.format(fullWeekDayFormatter)
                val monthDay = TimeUtils.monthDayFormatter(context).format(date).uppercase(Locale.getDefault())
                weekDays = arrayOf()
                // Single page: full weekday and uppercased month day joined as "weekday,
                // monthday".
                monthDays = arrayOf(String.format(Locale.getDefault(), "%s, %s", weekDay, monthDay))
            }
            else -> {
                weekDays = Array(tabCount) { weekDayFormatter.format(dateTitleAdapter.getPageDate(it)).uppercase(Locale.getDefault()) }
                monthDays = Array(tabCount) { dateTitleAdapter.getPageDate(it).dayOfMonth.toString() }
            }
        }
        // Layout is requested because the measured height depends on whether tabCount exceeds 1.
        requestLayout()
        invalidate()
    }

    /**
     * Re-registers the observer after a detach; the registered flag prevents a second
     * registration, since setViewPager registers directly.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pager?.also {
            if (!adapterObserver.registered) {
                it.adapter!!.registerAdapterDataObserver(adapterObserver)
                adapterObserver.registered = true
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pager?.also {
            if (adapterObserver.registered) {
                it.adapter!!.unregisterAdapterDataObserver(adapterObserver)
                adapterObserver.registered = false
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The scroller is advanced here rather than in computeScroll, and before the empty-strip
        // return, so tabScrollX still catches up with no tabs.
        if (scroller.computeScrollOffset()) {
            tabScrollX = scroller.currX
        }

        if (tabCount == 0) {
            return
        }
        canvas.save()
        canvas.translate(-tabScrollX.toFloat(), 0f)

        if (tabCount > 1) {
            val width = measuredWidth
            for (i in 0 until tabCount) {
                val tabLeft = mTabSize * i
                // Skip tabs that are off-screen
                if (tabLeft > tabScrollX + width || tabLeft + mTabSize < tabScrollX) {
                    continue
                }
                val cx = tabLeft + mTabSize / 2f
                val weekDay = weekDays[i]
                val monthDay = monthDays[i]

                weekDayPaint.color = if (mSelected == i) selectionWeekDayColor else normalColor
                weekDayPaint.getTextBounds(weekDay, 0, weekDay.length, textBounds)
                val weekDayWidth = weekDayPaint.measureText(weekDay)
                // Heights come from getTextBounds, the glyphs' ink bounds, so vertical placement
                // follows the actual characters drawn.
                val weekDayHeight = textBounds.height().toFloat()
                // The baseline sits at tabTopPadding plus the text height, putting the text's top
                // near tabTopPadding.
                canvas.drawText(weekDay, cx - weekDayWidth / 2f, tabTopPadding + weekDayHeight, weekDayPaint)

                monthDayPaint.color = if (mSelected == i) selectionMonthDayColor else normalColor
                monthDayPaint.getTextBounds(monthDay, 0, monthDay.length, textBounds)
                val monthDayWidth = monthDayPaint.measureText(monthDay)
                val monthDayHeight = textBounds.height().toFloat()

                if (mSelected == i) {
                    // The circle's center sits weekDayBottomPadding plus a radius below the
                    // weekday row; the month day baseline adds half its text height to center it
                    // vertically in the circle.
                    canvas.drawCircle(cx, tabTopPadding + weekDayHeight + weekDayBottomPadding + selectedDateBgSize / 2f,
                            selectedDateBgSize / 2f, selectedDateBgPaint)
                }
                canvas.drawText(monthDay, cx - monthDayWidth / 2f, tabTopPadding + weekDayHeight + weekDayBottomPadding + selectedDateBgSize / 2f + monthDayHeight / 2f,
                        monthDayPaint)
            }
        } else {
            val centerX = measuredWidth / 2f
            val centerY = measuredHeight / 2f
            val monthDay = monthDays[0]
            monthDayPaint.color = selectionMonthDayColor
            // Height is taken from the bounds of the first character only.
            monthDayPaint.getTextBounds(monthDay, 0, 1, textBounds)
            val monthDayWidth = monthDayPaint.measureText(monthDay)
            val monthDayHeight = textBounds.height().toFloat()
            // The pill is the text width plus selectedDateBgPadding on each side and
            // selectedDateBgSize tall, centered in the view; a corner radius of half its height
            // gives fully round ends.
            textRect.set(centerX - monthDayWidth / 2 - selectedDateBgPadding, centerY - selectedDateBgSize / 2, centerX + monthDayWidth / 2 + selectedDateBgPadding, centerY + selectedDateBgSize / 2)
            canvas.drawRoundRect(textRect, textRect.height() / 2, textRect.height() / 2, selectedDateBgPaint)
            canvas.drawText(monthDay, textRect.centerX() - monthDayWidth / 2, textRect.centerY() + monthDayHeight / 2, monthDayPaint)
        }

        if (drawDayIndicator) {
            val y = measuredHeight.toFloat()
            val startOfCurrent = currentPosition * mTabSize.toFloat()
            drawDayIndicator(canvas, y, startOfCurrent, startOfCurrent + mTabSize, 1f - currentPositionOffset)
            val startOfNext = (currentPosition + 1) * mTabSize.toFloat()
            drawDayIndicator(canvas, y, startOfNext, startOfNext + mTabSize, currentPositionOffset)
        }
        canvas.restore()

        // Keeps requesting frames while the scroller runs, so fling and startScroll animate.
        if (!scroller.isFinished) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is top padding, plus the weekday text size and padding when there is more than
        // one tab, plus the circle and bottom padding, with a floor of 64dp. Example: 8 + 11 + 4 +
        // 28 + 4 = 55dp, raised to 64dp; one tab gives 40dp, also raised to 64dp.
        var heightPx = tabTopPadding.toFloat()
        if (tabCount > 1) {
            heightPx += weekDayPaint.textSize + weekDayBottomPadding
        }
        heightPx += selectedDateBgSize + monthDayBottomPadding
        val spec = View.MeasureSpec.makeMeasureSpec(max(heightPx, 64f.dpToPx(resources).toFloat()).toInt(), View.MeasureSpec.EXACTLY)
        // Tab size depends on measuredWidth, so it is recomputed after super.onMeasure sets the
        // width.
        measureTabSize()
        setMeasuredDimension(measuredWidth, spec)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Expects the state built by onSaveInstanceState; any other Parcelable type makes the cast
        // throw.
        val savedState = state as SchedulePagerTabStripViewSavedState
        super.onRestoreInstanceState(savedState.superState)
        currentPosition = savedState.selectedTab
        if (currentPosition != 0) {
            invalidate()
        }
        requestLayout()
    }

    override fun onSaveInstanceState(): Parcelable {
        // requireNotNull throws if the superclass returns no state.
        return SchedulePagerTabStripViewSavedState(requireNotNull(super.onSaveInstanceState())).also { savedState ->
            savedState.selectedTab = currentPosition
            savedState.scrollOffset = tabScrollX
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // onDown returns true, so the detector claims every gesture and super is reached only when
        // the detector returns false.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)
    }

    /**
     * Animates the tab into the center and highlights it without changing the pager.
     */
    fun selectItemAt(position: Int) {
        scrollToChild(position, 0)
        updateSelection(position)
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
        // The background color also becomes the selected month-day text color.
        backgroundColor = color
        calculateColors()
    }

    fun setForegroundColor(color: Int) {
        foregroundColor = color
        calculateColors()
    }

    fun setViewPager(pager: ViewPager2) {
        // The pager is stored before the adapter check, so the field is already set when the check
        // throws.
        this.pager = pager
        if (pager.adapter == null) {
            throw IllegalStateException("ViewPager does not have adapter instance.")
        }
        pager.registerOnPageChangeCallback(pageListener)
        pager.adapter!!.registerAdapterDataObserver(adapterObserver)
        adapterObserver.registered = true
        // Requires dateTitleAdapter to be set, or this throws.
        notifyDataSetChanged()
    }

    inner class PageListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            currentPosition = position
            currentPositionOffset = positionOffset
            // Converts the swipe fraction into px within a tab so the strip follows the swipe.
            // Example: offset 0.5 with mTabSize 160 gives 80.
            val scroll = if (tabCount > 0) {
                (positionOffset * mTabSize).toInt()
            } else {
                0
            }
            scrollToChild(position, scroll)
            invalidate()
        }

        override fun onPageSelected(position: Int) {
            updateSelection(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            val pager = pager ?: return
            // When scrolling settles, snap to the pager's item; every state change also refreshes
            // the selection.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                scrollToChild(pager.currentItem, 0)
            }
            updateSelection(pager.currentItem)
        }
    }

    /**
     * Inserts, removals and full changes rebuild the labels; item-range changes and moves use the
     * base class's empty handlers.
     */
    inner class PagerAdapterObserver : RecyclerView.AdapterDataObserver() {
        /**
         * Tracks whether this observer is currently registered with the pager's adapter, for
         * attach and detach.
         */
        var registered = false
        override fun onChanged() {
            notifyDataSetChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            notifyDataSetChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            notifyDataSetChanged()
        }
    }
}
