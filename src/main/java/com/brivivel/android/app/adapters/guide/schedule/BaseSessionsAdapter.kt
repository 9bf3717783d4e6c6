/*
 * Turns sessions into one flat row list in which each start-time header, a LocalDateTime, is
 * followed by the sessions that start then, and binds those rows through an
 * AdapterDelegatesManager holding one header delegate and the subclass's session delegates.
 * setItems builds the rows and then the section tables that the sticky header layout queries. A
 * timezone provider is null unless a zone is given. It is shared by every session delegate and
 * also sets how start times are grouped.
 */
package com.brivivel.android.app.adapters.guide.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView

import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.delegates.AbstractSessionDelegate
import com.brivivel.android.app.adapters.delegates.BaseGuideDelegate
import com.brivivel.android.app.adapters.delegates.RegistrationSessionDelegate
import com.brivivel.android.app.adapters.delegates.SessionTimeHeaderDelegate
import com.brivivel.android.app.adapters.delegates.SessionTimezoneProvider
import com.brivivel.android.app.adapters.delegates.StaticTimezoneProvider
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.features.items.startTimeRelativeTo
import com.brivivel.android.app.mvp.schedule.RegistrationSession
import com.brivivel.android.app.providers.extensions.timezone
import com.brivivel.android.app.utils.IdGenerator
import com.brivivel.android.app.utils.StickyHeaderSectionIndexer
import com.brivivel.android.app.widget.StickyHeaderLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

import java.util.TreeMap

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

abstract class BaseSessionsAdapter @JvmOverloads constructor(
        timezone: ZoneId? = null,
        val headerDelegate: SessionTimeHeaderDelegate,
        private vararg val sessionDelegates: AbstractSessionDelegate<out Session, out RecyclerView.ViewHolder>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderSectionIndexer {

    val items: List<Any> get() = _items
    private var _items: List<Any> = emptyList()

    /**
     * These section tables are rebuilt by buildSections: the header rows, each header's row index,
     * and for each row the index of its section.
     */
    private var sections = emptyArray<Any>()
    private var sectionPositions: List<Int>? = null
    private var itemSectionPositions: IntArray? = null
    val delegatesManager = AdapterDelegatesManager<List<*>>()
    private val idGenerator = IdGenerator<String>()

    /**
     * This is declared before the init block, so it is already set when init hands it to the
     * delegates; when null, timezoneForSession falls back to the session's own zone.
     */
    var timezoneProvider: SessionTimezoneProvider? = timezone?.let { StaticTimezoneProvider(it) }
        private set

    init {
        // The header gets fixed view type 1 with replacement not allowed; the session delegates
        // are added after it and take their view types from the manager.
        delegatesManager.addDelegate(HEADER_VIEW_TYPE, false, headerDelegate)
        sessionDelegates.forEach {
            it.timezoneProvider = timezoneProvider
            delegatesManager.addDelegate(it)
        }
        setHasStableIds(true)
    }

    open fun getHeaderViewTypes(): List<Int> {
        return listOf(HEADER_VIEW_TYPE)
    }

    open fun isItemHeader(item: Any): Boolean {
        return item is LocalDateTime
    }

    //builds header objects along with sessions items
    open fun buildItemsAndSectionsHeaders(sessions: List<Session>): List<Any> {
        val items = mutableListOf<Any>()

        // Sessions are grouped by their start time relative to the provider's zone, or to null
        // when there is no provider. The TreeMap keeps the keys ascending, and equal starts share
        // one group in input order. Example: A at 9:00, B at 10:00 and C at 9:00 give [9:00, A, C,
        // 10:00, B].
        val sortedGroups = sessions.fold<Session, TreeMap<LocalDateTime, MutableList<Session>>>(TreeMap()) { acc, session ->
            val sessionStart = session.startTimeRelativeTo(timezoneProvider?.timezoneForSession(session))
            acc.getOrPut(sessionStart) { mutableListOf() }
                    .add(session)
            acc
        }

        sortedGroups.forEach {
            items.add(it.key)
            items.addAll(it.value)
        }
        return items
    }

    /**
     * Walks the rows once; sectionCounter - 1 is the index of the latest header seen, so rows
     * before any header map to -1. Example: [H0, a, b, H1, c] gives sections [H0, H1],
     * sectionPositions [0, 3] and itemSectionPositions [0, 0, 0, 1, 1].
     */
    private fun buildSections() {
        val sections: MutableList<Any> = mutableListOf()
        val sectionPositions: MutableList<Int> = mutableListOf()
        var sectionCounter = 0

        val itemSectionPositions = IntArray(items.size)
        items.forEachIndexed { index, it ->
            if (isItemHeader(it)) {
                sections.add(it)
                sectionPositions.add(index)
                sectionCounter += 1
            }
            itemSectionPositions[index] = (sectionCounter - 1)
        }
        this.sectionPositions = sectionPositions
        this.itemSectionPositions = itemSectionPositions
        this.sections = sections.toTypedArray()
    }

    private fun clearSections() {
        sections = emptyArray()
        sectionPositions = null
        itemSectionPositions = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(_items, position, holder)
    }

    /**
     * Sets a static display timezone for all session delegates and triggers notifyDataSetChanged
     */
    fun setDisplayTimezone(timezone: ZoneId) {
        // This replaces any earlier provider, and later builds group by this zone. The current
        // rows keep their grouping until setItems runs again.
        timezoneProvider = StaticTimezoneProvider(timezone)
        sessionDelegates.forEach { it.timezoneProvider = timezoneProvider }
        notifyDataSetChanged()
    }

    fun timezoneForSession(session: Session): ZoneId {
        return timezoneProvider?.timezoneForSession(session) ?: session.timezone
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int,
                                  payloads: MutableList<Any>) {
        delegatesManager.onBindViewHolder(_items, position, holder, payloads)
    }

    override fun getItemCount(): Int {
        return _items.size
    }

    // stable ids from the session id, the header's epoch second or the item's text
    override fun getItemId(position: Int): Long {
        val item = _items[position]
        return when (item) {
            is Session -> idGenerator.getId(item.id())
            is LocalDateTime -> idGenerator.getId(item.toEpochSecond(ZoneOffset.UTC).toString())
            else -> idGenerator.getId(item.toString())
        }
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(_items, position)
    }

    fun indicatePastSessions(indicatePastSessions: Boolean) {
        sessionDelegates.forEach {
            it.shouldIndicatePastSessions(indicatePastSessions)
        }
        notifyDataSetChanged()
    }

    fun setModificationClickListener(sessionModificationClickListener: Consumer<RegistrationSession>) {
        sessionDelegates.forEach {
            (it as? RegistrationSessionDelegate)?.onModifyRegistrationAction = sessionModificationClickListener
        }
        notifyDataSetChanged()
    }

    fun setSessionClickListener(sessionClickListener: Consumer<Session>) {
        // Unlike the method above, this is a hard cast, so every session delegate must be a
        // BaseGuideDelegate or a ClassCastException is thrown.
        sessionDelegates.forEach { (it as BaseGuideDelegate<Session, *>).setClickListener { sessionClickListener.accept(it) } }
        notifyDataSetChanged()
    }

    /**
     * Order matters: the old tables are dropped, the rows rebuilt, and buildSections then reads
     * the new rows through items before the view is told to redraw.
     */
    fun setItems(sessions: List<Session>) {
        clearSections()
        _items = buildItemsAndSectionsHeaders(sessions)
        buildSections()
        notifyDataSetChanged()
    }

    /**
     * Scans rows in order, remembering the last LocalDateTime header, and returns it at the first
     * session whose id matches. Example: [H, a, H, b] gives 2 for b. With no match it returns the
     * last header's index, or NO_POSITION if there is none.
     */
    fun getHeaderPositionFor(session: Session): Int {
        var sectionHeaderPosition: Int = RecyclerView.NO_POSITION

        items.forEachIndexed { index, it ->
            if (it is LocalDateTime) {
                sectionHeaderPosition = index
            }
            if (it is Session && it.id() == session.id()) {
                return sectionHeaderPosition
            }
        }
        return sectionHeaderPosition
    }

    /**
     * Returns a section's header row, or -1 when the index is out of range or no tables are built.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        return if (sectionIndex < 0 || sectionPositions == null || sectionIndex >= sectionPositions!!.size) {
            -1
        } else {
            sectionPositions!![sectionIndex]
        }
    }

    /**
     * Negative positions and missing or empty tables give -1; positions past the last row clamp to
     * the last row's section. Example: with [0, 0, 1], position 5 gives 1.
     */
    override fun getSectionForPosition(position: Int): Int {
        return if (itemSectionPositions == null || itemSectionPositions!!.isEmpty() || position < 0) {
            -1
        } else if (position > itemSectionPositions!!.size - 1) {
            itemSectionPositions!![itemSectionPositions!!.size - 1]
        } else {
            itemSectionPositions!![position]
        }
    }

    override fun getSections(): Array<Any> {
        return sections
    }

    /**
     * The header layout is inflated with the sticky content view as the parent for layout params
     * and then added, so it matches a header row.
     */
    open fun prepareStickyHeaderView(stickyHeaderLayout: StickyHeaderLayout) {
        val stickyContentRoot = stickyHeaderLayout.findViewById<ViewGroup>(R.id.sticky_content)
        val headerViewLayoutRes = headerDelegate.layout
        stickyContentRoot.addView(LayoutInflater.from(stickyHeaderLayout.context)
                .inflate(headerViewLayoutRes, stickyContentRoot, false))
    }

    /**
     * The section at topVisibleSection is cast to LocalDateTime, so header rows must be that type
     * for the sticky text.
     */
    override fun updateHeaderView(stickyHeaderLayout: StickyHeaderLayout, topVisibleSection: Int) {
        val headerTextView = stickyHeaderLayout.findViewById<TextView>(R.id.header_text_view)
        headerTextView.text = headerDelegate.getHeaderTitle(getSections()[topVisibleSection] as LocalDateTime)
    }

    companion object {
        private const val HEADER_VIEW_TYPE = 1
    }
}
