/*
 * Shows a list of Session items through an AdapterDelegatesManager: every view type, view holder
 * creation and bind is passed to the SessionDelegate added with addSessionDelegate. RecyclerView
 * stable ids are on, and each id comes from the session's own id. Call addSessionDelegate before
 * setSessionClickListener, because the click listener is handed to that stored delegate.
 */
package com.brivivel.android.app.adapters.guide.details

import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.android.app.adapters.delegates.SessionDelegate
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.utils.IdGenerator
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import java.util.ArrayList

class RelatedScheduleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<Session> = ArrayList()
    private val delegatesManager = AdapterDelegatesManager<List<*>>()
    private var sessionDelegate: SessionDelegate? = null
    /**
     * Turns each session's string id into the Long that getItemId must return, so the same session
     * keeps the same RecyclerView id across calls.
     */
    private val mIdGenerator = IdGenerator<String>()
    var isShowBookmarks: Boolean = false

    init {
        // This must run before the adapter is attached to a RecyclerView. Ids from getItemId are
        // only used while this flag is set.
        setHasStableIds(true)
    }

    fun addSessionDelegate(delegate: SessionDelegate) {
        this.sessionDelegate = delegate
        delegatesManager.addDelegate(delegate)
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = mIdGenerator.getId(items[position].id())

    override fun getItemViewType(position: Int) = delegatesManager.getItemViewType(items, position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    fun setItems(value: List<Session>) {
        items = value
        notifyDataSetChanged()
    }

    fun getItems(): List<Session> = items

    /**
     * If no delegate has been added yet, the listener is dropped and only the refresh runs.
     */
    fun setSessionClickListener(sessionClickListener: Consumer<Session>) {
        sessionDelegate?.apply { setClickListener(sessionClickListener) }
        notifyDataSetChanged()
    }
}
