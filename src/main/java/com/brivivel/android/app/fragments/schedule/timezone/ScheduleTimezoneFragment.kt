/*
 * Lets the user pick, for one schedule, between the device's timezone and the schedule's own
 * timezone, then saves that choice. onStart reads ScheduleTimezoneParams from the "content_params"
 * argument and attaches the presenter with its featureId; onStop detaches it. While attached, the
 * presenter pushes the two options into the adapter through onTimezonesUpdated. The adapter's
 * selectedTimeZone holds the current choice. It is seeded with the stored type, and the save
 * button is enabled only while the choice differs from that stored type. Saving LOCAL while other
 * schedules still show a non-local zone first asks whether to apply it to all schedules.
 */
package com.brivivel.android.app.fragments.schedule.timezone

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.swap
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.ScheduleTimeZoneType
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.yheriatovych.reductor.Cursor

import javax.inject.Inject

import timber.log.Timber

class ScheduleTimezoneFragment : BaseAppFragmentKt(), AppStageInjectable,
    ParametrizedFragment<ContentParams>, ScheduleTimezonePresenter.View {

    /**
     * Filled by injectMembers; onStart, the selection observer and the click handlers all call it,
     * so injection must come first.
     */
    @Inject
    lateinit var presenter: ScheduleTimezonePresenter
    /**
     * Read only once, in setupToolbar, so later colour changes do not restyle an open screen.
     */
    @Inject
    lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>

    private val toolbar by bindView<Toolbar>(R.id.toolbar)
    private val recyclerView by bindView<RecyclerView>(R.id.recycler_view)
    private val saveChangesButton by bindView<Button>(R.id.button_save_changes)
    private val cancelButton by bindView<Button>(R.id.cancel_button)

    /**
     * Created with the fragment rather than the view, and its selectedTimeZone is the single
     * source the save button reads.
     */
    private val adapter = TimezoneAdapter()

    override fun getLayoutResource(): Int = R.layout.fragment_schedule_timezone

    override fun hideSystemToolbar(): Boolean = true

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    /**
     * Throws IllegalStateException if the arguments or the content_params entry are missing; a
     * ContentParams of another type fails the cast with ClassCastException.
     */
    override fun onStart() {
        super.onStart()
        arguments?.let { args ->
            val params = (args.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")) as ScheduleTimezoneParams
            // The presenter keeps featureId as its schedule id, which its update subscription and
            // saveTimeZone both use.
            presenter.attachView(this, params.featureId)
        } ?: throw IllegalStateException("Fragment arguments is empty")
    }

    override fun onStop() {
        super.onStop()
        // Pairs with attachView in onStart, so updates only reach the view while it is started.
        presenter.detachView()
    }

    /**
     * Arrives on the main thread, because the presenter observes on AndroidSchedulers.mainThread.
     */
    override fun onTimezonesUpdated(timezones: List<ScheduleTimeZone>) {
        adapter.swap(timezones)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        // distinctUntilChanged skips equal repeats; e.g. stored SCHEDULE: picking LOCAL enables
        // saving, picking SCHEDULE again disables it.
        adapter.selectedTimeZone.distinctUntilChanged().observe(viewLifecycleOwner) { type ->
            arguments?.let { args ->
                val params = (args.getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")) as ScheduleTimezoneParams
                saveChangesButton.isEnabled = type != presenter.initialTimeZoneType(params.featureId)
            } ?: throw IllegalStateException("Fragment arguments is empty")
        }

        saveChangesButton.setOnClickListener {
            // A null value makes the click do nothing.
            val timeZoneType = adapter.selectedTimeZone.value
            if (timeZoneType != null) {
                Timber.d("Changing schedule timezone to $timeZoneType")
                // Only a switch to LOCAL while another schedule shows a non-local zone asks the
                // user; every other case saves for this schedule alone.
                if (timeZoneType == ScheduleTimeZoneType.LOCAL && presenter.hasOtherSchedulesWithNonLocalTimezone()) {
                    askIfTimezoneShouldBeAppliedForAllSchedules(timeZoneType)
                } else {
                    saveTimeZone(timeZoneType, forAllSchedules = false)
                }
            }
        }
        cancelButton.setOnClickListener {
            closeFragment()
        }
    }

    private fun setupToolbar() {
        val colors = colorsCursor.state
        toolbar.apply {
            setTitle(R.string.action_select_timezone)
            setBackgroundColor(colors.background())
            setTitleTextColor(colors.text())
            navigationIcon = Utils.tintedDrawable(context, R.drawable.ic_close, colors.foreground())
            setNavigationOnClickListener {
                closeFragment()
            }
        }
    }

    /**
     * Must run before the selection observer is registered, so the observer's first value is the
     * stored type.
     */
    private fun setupRecyclerView() {
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ScheduleTimezoneFragment.adapter
        }
        arguments?.let { args ->
            val params = (args.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")) as ScheduleTimezoneParams
            // Once the view lifecycle starts, the observer receives this value; it equals the
            // stored type, so the save button starts disabled.
            adapter.selectedTimeZone.value = presenter.initialTimeZoneType(params.featureId)
        } ?: throw IllegalStateException("Fragment arguments is empty")
    }

    /**
     * The dialog is not cancelable, so the user must answer: yes saves for all schedules, no for
     * this one only; both then close.
     */
    private fun askIfTimezoneShouldBeAppliedForAllSchedules(timeZoneType: ScheduleTimeZoneType) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_name)
            .setMessage(R.string.apply_timezone_for_whole_event)
            .setCancelable(false)
            .setPositiveButton(R.string.yes) { _, _ ->
                saveTimeZone(timeZoneType, true)
            }
            .setNegativeButton(R.string.no) { _, _ ->
                saveTimeZone(timeZoneType, false)
            }
            .show()
    }

    /**
     * Writes through the presenter first, then closes the screen.
     */
    private fun saveTimeZone(timeZoneType: ScheduleTimeZoneType, forAllSchedules: Boolean) {
        presenter.saveTimeZone(timeZoneType, forAllSchedules)
        closeFragment()
    }
}
