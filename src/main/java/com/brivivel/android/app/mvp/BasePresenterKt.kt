package com.brivivel.android.app.mvp

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Coroutines launched here run on the main dispatcher under one parent job; attach and detach
 * cancel its children but never the job itself, so the presenter stays reusable.
 */
open class BasePresenterKt<View> : Presenter<View>, CoroutineScope {
    var view: View? = null

    private val job: CompletableJob = Job()

    override fun attachView(view: View?) {
        // when view is being attached
        // we must cancel all current jobs
        job.cancelChildren()

        // Set before onAttach so subclasses see the new view there.
        this.view = view
        onAttach()
    }

    override fun detachView() {
        // view is detaching, lets cancel all ongoing jobs
        // as there is no view to update anyway
        job.cancelChildren()
        view = null
    }

    // Called right after a view has been attached.
    open fun onAttach() { }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun <T> Flow<T>.launchWithView(block: View.(T) -> Unit): Job {
        return launch {
            this@launchWithView.collect { data ->
                try {
                    // The view is read per emitted item; values arriving after detach are dropped
                    // rather than buffered.
                    view?.let { block(it, data) }
                } catch (e: CancellationException) {
                    // TODO: handle exception OUTSIDE of block of asynchronous call
                }
            }
        }
    }

    /**
     * The same as [Flow.launchWithView], with the flow as the first argument.
     */
    @JvmName("launchFlowWithView")
    fun <T> launchWithView(from: Flow<T>, block: View.(T) -> Unit): Job = from.launchWithView(block)

    /**
     * Unlike regular offer, this one won't blow up app.
     */
    fun <E> SendChannel<E>.safeOffer(value: E): Boolean {
        // Checked first so a closed channel returns false instead of throwing from offer.
        return if (isClosedForSend) {
            false
        } else {
            try {
                offer(value)
            } catch (e: CancellationException) {
                false
            }
        }
    }

    /**
     * Runs block only while a view is attached; otherwise the receiver is ignored.
     */
    infix fun <T> T.withView(block: (view: View, payload: T) -> Unit) {
        view?.let { block(it, this) }
    }
}
