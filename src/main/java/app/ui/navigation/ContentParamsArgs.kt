package app.ui.navigation

import android.os.Bundle
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ParametrizedFragment

/**
 * Reads a screen's params from its fragment's arguments, where the content switcher put them under
 * "content_params"; the caller names the params type it expects.
 */
@Suppress("UNCHECKED_CAST")
fun <P : ContentParams> Bundle.getContentParams(): P =
        getParcelable<ContentParams>("content_params") as P

fun <P : ContentParams> getContentParams(fragment: ParametrizedFragment<*>): P =
        (fragment.arguments ?: throw IllegalStateException("Fragment arguments is empty")).getContentParams()

@JvmName("getFragmentContentParams")
fun <P : ContentParams> ParametrizedFragment<*>.getContentParams(): P = getContentParams(this)
