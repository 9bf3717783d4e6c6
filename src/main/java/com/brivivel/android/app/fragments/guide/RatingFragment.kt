/*
 * Screen for rating and/or reviewing one item, shown modally with its own toolbar. onViewCreated
 * styles the toolbar and hands the item's feature, id and type to the presenter, which is attached
 * from onStart to onStop and answers through onUpdateView, onSubmitCompleted or onSubmitFailed.
 * onUpdateView picks rating mode, review-only mode or closing, prefills earlier answers and
 * enables submitting only while the input is valid. The button and the toolbar item both send
 * stars, text and the anonymity flag.
 */
package com.brivivel.android.app.fragments.guide

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.brivivel.android.app.R
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.briefcase.RatingBriefcase
import com.brivivel.android.app.mvp.sponsors.RatingPresenter
import app.navigation.params.FragmentArgs
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.params.RateReviewParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.MenuTint
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.BrivivelButton
import com.brivivel.android.app.widget.ClearableFloatLabelEditText
import com.yheriatovych.reductor.Cursor
import javax.inject.Inject

class RatingFragment : BaseAppFragmentKt(), AppStageInjectable, ParametrizedFragment<ContentParams>, RatingPresenter.View {

    @Inject
    lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>
    @Inject
    lateinit var presenter: RatingPresenter

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    private val anonymousSwitch: SwitchCompat by bindView(R.id.anonymously_switch)
    private val ratingBar: RatingBar by bindView(R.id.rating_bar)
    private val feedbackEditText: ClearableFloatLabelEditText by bindView(R.id.feedback_edit_text)
    private val tapStarTextView: TextView by bindView(R.id.tap_star_text_view)
    private val submitButton: BrivivelButton by bindView(R.id.submit_button)
    /**
     * Kept so the review-mode watcher can be removed when onUpdateView runs again; otherwise each
     * call would add another watcher.
     */
    private var textWatcher: TextWatcher? = null

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun getLayoutResource() = R.layout.fragment_rating

    override fun getParams(): ContentParams? = FragmentArgs.getContentParams(this)

    override fun startInModalMode() = true

    override fun hideSystemToolbar(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Missing arguments or a missing "content_params" entry throws, and any other
        // ContentParams type fails the cast, so this screen must be opened with RateReviewParams.
        arguments?.let { args ->
            val params = args.getParcelable<ContentParams>("content_params")?.let { it as RateReviewParams }
                ?: throw IllegalStateException("Parameters not found")
            presenter.setItem(params.featureId, params.itemId, params.itemType)
        } ?: throw IllegalStateException("Fragment arguments is empty")
    }

    override fun onStart() {
        super.onStart()
        // Because it is attached here and detached in onStop, the presenter holds this view only
        // while the fragment is started.
        presenter.attachView(this)
    }

    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun onSubmitCompleted() {
        closeFragment()
    }

    override fun onSubmitFailed() {
        Toast.makeText(context!!, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }

    /**
     * Rating mode wins whenever showRating is set: review text is then optional and only the star
     * count gates submitting. With only showReview, non-blank text gates it, and with neither flag
     * the screen closes. fillView runs first so the checks below see the prefilled values.
     */
    override fun onUpdateView(showRating: Boolean, showReview: Boolean, showAnonymous: Boolean, data: RatingBriefcase?) {
        fillView(data)

        if (showRating) {
            toolbar.setTitle(if (showReview) R.string.rate_and_review else R.string.rate)
            feedbackEditText.setHint(getString(R.string.feedback_optional))
            feedbackEditText.visibility = if (showReview) View.VISIBLE else View.GONE
            // Removes any watcher left from review mode so that typed text no longer toggles
            // submit here.
            feedbackEditText.editText.removeTextChangedListener(textWatcher)
            anonymousSwitch.visibility = if (showAnonymous) View.VISIBLE else View.GONE
            // For example, a prefilled rating of 3 enables submit at once, while 0 stars keeps it
            // disabled.
            allowSubmit(ratingBar.rating > 0)
            submitButton.setOnClickListener { submit() }
            ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
                allowSubmit(rating > 0)
                // Focus and keyboard move to the feedback field only for taps by the user, not
                // when code sets the rating.
                if (fromUser) {
                    Utils.requestFocusAndKeyboard(feedbackEditText.editText)
                }
            }
        } else if (showReview) {
            toolbar.setTitle(R.string.review)
            feedbackEditText.setHint(getString(R.string.feedback))
            feedbackEditText.visibility = View.VISIBLE
            feedbackEditText.editText.removeTextChangedListener(textWatcher)
            textWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Whitespace-only text counts as empty, so "   " keeps submit disabled.
                    allowSubmit(!s.isNullOrBlank())
                }
            }
            feedbackEditText.editText.addTextChangedListener(textWatcher)
            anonymousSwitch.visibility = if (showAnonymous) View.VISIBLE else View.GONE
            // This is evaluated after fillView, so a prefilled earlier comment enables submit
            // immediately.
            allowSubmit(!feedbackEditText.text.isNullOrBlank())
            submitButton.setOnClickListener { submit() }
        } else {
            closeFragment()
        }
    }

    private fun allowSubmit(allow: Boolean) {
        submitButton.isEnabled = allow
        // This needs the menu that setupToolbar inflates. onViewCreated runs setupToolbar before
        // onStart attaches the presenter.
        toolbar.menu.findItem(R.id.submit).isEnabled = allow
    }

    /**
     * Prefills from earlier attrs without overwriting user input: stars are set only while the bar
     * shows 0, and the comment only while the field is blank, so later updates keep the user's
     * edits. The anonymity switch is overwritten every time. Null data or null attrs leave the
     * view unchanged.
     */
    private fun fillView(data: RatingBriefcase?) {
        data?.let {
            it.attrs()?.run {
                tapStarTextView.setText(R.string.tap_a_star_to_re_rate)
                if (ratingBar.rating == 0f)
                    ratingBar.rating = rate()
                if (feedbackEditText.text.isNullOrBlank()) {
                    feedbackEditText.setText(comment())
                    // Places the cursor after the prefilled text.
                    feedbackEditText.editText.setSelection(feedbackEditText.text.length)
                }
                anonymousSwitch.isChecked = anonymous()
            }
        }
    }

    private fun setupToolbar() {
        // The colors are read once, so the toolbar takes the colors current when the view is
        // created.
        val colors = colorsCursor.state
        toolbar.run {
            setBackgroundColor(colors.background())
            setTitleTextColor(colors.text())
            navigationIcon = Utils.tintedDrawable(context, R.drawable.ic_arrow_back, colors.foreground())
            setNavigationOnClickListener { closeFragment() }

            inflateMenu(R.menu.menu_save)
            MenuTint.colorIcons(this, colors.foreground())
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.submit -> {
                        submit()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private fun submit() {
        val rate = ratingBar.rating
        // Null text becomes an empty string, so the presenter always receives a non-null review.
        val review = feedbackEditText.text?.toString() ?: ""
        presenter.submit(rate, review, anonymousSwitch.isChecked)
    }

}
