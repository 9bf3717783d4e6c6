/*
 * Copies a map into a new insertion-ordered map, dropping entries whose value is null.
 */
package com.brivivel.android.app.utils

import java.util.LinkedHashMap

fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> {
  val map = LinkedHashMap<K, V>()
  forEach { (k, v) ->
    if (v != null) {
      map.put(k, v)
    }
  }
  return map
}
