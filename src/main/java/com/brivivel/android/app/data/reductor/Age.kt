/*
 * Three relative-age outcomes, older, newer or same, with no behavior of their own.
 */
package com.brivivel.android.app.data.reductor

enum class Age {
    OLDER, NEWER, SAME;
}
