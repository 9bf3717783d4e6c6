/*
 * Contract a presenter follows: bind a view, then release it.
 */
package com.brivivel.android.app.mvp

interface Presenter<in View> {
    fun attachView(view: View?)
    fun detachView()
}
