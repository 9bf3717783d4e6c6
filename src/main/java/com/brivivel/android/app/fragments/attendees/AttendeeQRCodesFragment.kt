/*
 * Shows an attendee's QR codes as swipeable pages, with a page counter and a tab indicator that
 * AttendeeQRCodesPresenter switches on or off. The presenter is attached in onStart and detached
 * in onStop. In between, it pushes codes into the adapter through onQRCodesReceived and toggles
 * the counter and the indicator. While started, the navigation drawer is locked closed, and while
 * the view exists, the status bar is set to light and then restored. tabLayoutMediator is built in
 * onViewCreated, so the presenter's toggles must only arrive after that, which attaching in
 * onStart ensures.
 */
package com.brivivel.android.app.fragments.attendees

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.navigation.params.FragmentArgs
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.attendees.AttendeeQRCodesAdapter
import com.brivivel.android.app.adapters.base.swap
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.attendee.AttendeeQRCode
import com.brivivel.android.app.mvp.attendees.AttendeeQRCodesPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.ScrimInsetsFrameLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject

class AttendeeQRCodesFragment : BaseAppFragmentKt(),
    ParametrizedFragment<ContentParams>,
    AppStageInjectable,
    AttendeeQRCodesPresenter.View,
    ScrimInsetsFrameLayout.OnInsetsCallback {

    @Inject lateinit var presenter: AttendeeQRCodesPresenter

    override fun getParams(): ContentParams = FragmentArgs.getContentParams(this)
    override fun getLayoutResource(): Int = R.layout.fragment_attendee_qr_codes

    private val closeButton by bindView<ImageView>(R.id.button_close)
    private val viewPager by bindView<ViewPager2>(R.id.view_pager)
    private val pageIndicator by bindView<TabLayout>(R.id.pager_indicator)
    private val pageCounter by bindView<TextView>(R.id.pager_counter)

    private val qrCodesAdapter = AttendeeQRCodesAdapter()
    private lateinit var tabLayoutMediator: TabLayoutMediator
    /**
     * Records whether the light status bar flag was already set before this fragment set it;
     * onDestroyView clears the flag only when this is false.
     */
    private var hadLightStatusBar = false

    /**
     * Writes a 1-based "current / total" label, so position 1 with 5 items gives "2 / 5".
     */
    private val counterUpdater = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            pageCounter.text = "${position + 1} / ${qrCodesAdapter.itemCount}"
        }
    }

    override fun injectMembers(component: AppStageComponent) = component.inject(this)

    /**
     * Moves the system bar insets into the root view's top and bottom padding and keeps its side
     * padding; it does nothing while there is no view.
     */
    override fun onInsetsChanged(insets: Rect) = view?.let {
        it.setPadding(it.paddingLeft, insets.top, it.paddingRight, insets.bottom)
    } ?: Unit

    override fun onQRCodesReceived(qrCodes: List<AttendeeQRCode>) = qrCodesAdapter.swap(qrCodes)

    override fun hideSystemToolbar(): Boolean = true

    override fun onShowPageCounter(show: Boolean) {
        if (show) {
            viewPager.registerOnPageChangeCallback(counterUpdater)
        } else {
            viewPager.unregisterOnPageChangeCallback(counterUpdater)
        }
        pageCounter.isVisible = show
        // Called directly so the label is filled in at once instead of on the next page change.
        counterUpdater.onPageSelected(viewPager.currentItem)
    }

    override fun onShowPageIndicator(show: Boolean) {
        if (show) {
            tabLayoutMediator.attach()
        } else {
            tabLayoutMediator.detach()
        }
        pageIndicator.isVisible = show
    }

    override fun onStart() {
        super.onStart()

        // The activity's layout may have no drawer, and in that case nothing is locked.
        baseActivity.findViewById<DrawerLayout?>(R.id.drawer_layout)?.apply {
            setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

        presenter.attachView(this)
    }

    override fun onStop() {
        baseActivity.findViewById<DrawerLayout?>(R.id.drawer_layout)?.apply {
            setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }

        presenter.detachView()
        // Stops the mediator and the counter from updating views while stopped;
        // onShowPageIndicator and onShowPageCounter attach them again.
        tabLayoutMediator.detach()
        viewPager.unregisterOnPageChangeCallback(counterUpdater)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.decorView?.apply {
            // Sets the light status bar flag; onDestroyView restores the state found here.
            hadLightStatusBar = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        closeButton.setOnClickListener { closeFragment() }

        // Keeps one page built on each side of the current one.
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = qrCodesAdapter
        viewPager.setPageTransformer(MarginPageTransformer(dpToPx(20)))

        // The empty tab configurator leaves each tab without text or icon, and tabs are only
        // created once attach is called from onShowPageIndicator.
        tabLayoutMediator = TabLayoutMediator(pageIndicator, viewPager) { _, _ -> }
    }

    override fun onDestroyView() {
        if (!hadLightStatusBar) {
            activity?.window?.decorView?.apply {
                systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
        super.onDestroyView()
    }
}
