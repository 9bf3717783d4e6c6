package com.brivivel.android.app.utils.binding

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/*
 * Views and drawables bound to properties on first read: `val title: TextView by bindView(R.id.title)`.
 * A missing view fails on that read, naming the property. A fragment's bindings are dropped when its
 * view is destroyed (LazyBinderRegistry.reset), so a new view binds afresh.
 */

fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> = required(id) { t: View, i -> t.findViewById(i) }

fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> = required(id) { t: Activity, i -> t.findViewById(i) }

fun <V : View> Dialog.bindView(id: Int): ReadOnlyProperty<Dialog, V> = required(id) { t: Dialog, i -> t.findViewById(i) }

fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> =
    required(id) { t: Fragment, i -> t.requireView().findViewById<V>(i) }.also { LazyBinderRegistry.register(this, it) }

/** A dialog fragment's views are in its view or, where it sets its dialog's content itself, in its dialog. */
fun <V : View> DialogFragment.bindView(id: Int): ReadOnlyProperty<DialogFragment, V> =
    required(id) { t: DialogFragment, i -> t.view?.findViewById<V>(i) ?: t.dialog?.findViewById<V>(i) }
        .also { LazyBinderRegistry.register(this, it) }

fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
    required(id) { t: RecyclerView.ViewHolder, i -> t.itemView.findViewById(i) }

fun Fragment.bindDrawable(id: Int): ReadOnlyProperty<Fragment, Drawable> =
    Lazy { t: Fragment, _ -> ContextCompat.getDrawable(t.requireContext(), id)!! }.also { LazyBinderRegistry.register(this, it) }

private fun <T, V : View> required(id: Int, finder: (T, Int) -> V?): Lazy<T, V> =
    Lazy { t: T, property -> finder(t, id) ?: throw IllegalStateException("View ID $id for '${property.name}' not found.") }

/** A value made on first read and kept until reset. */
class Lazy<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
    private object Empty

    private var value: Any? = Empty

    fun reset() {
        value = Empty
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value == Empty) {
            value = initializer(thisRef, property)
        }
        return value as V
    }
}

/** The bindings of each fragment, dropped together when its view goes away. */
object LazyBinderRegistry {
    private val lazyMap = WeakHashMap<Any, MutableCollection<Lazy<*, *>>>()

    fun register(target: Any, lazy: Lazy<*, *>) {
        lazyMap.getOrPut(target) { mutableListOf() }.add(lazy)
    }

    @JvmStatic
    fun reset(target: Any) {
        lazyMap[target]?.forEach { it.reset() }
    }
}
