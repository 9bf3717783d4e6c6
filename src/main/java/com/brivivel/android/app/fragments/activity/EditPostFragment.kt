/*
 * Lets the user edit an existing post's text, with attendee mentions, and shows the post's image,
 * while EditPostPresenter loads and saves the post. onViewCreated reads EditPostParams from the
 * arguments, builds the toolbar and editor, then passes the post id to the presenter, which calls
 * back through the View methods to fill in text, image, length limit and counter. TextWithMentions
 * holds the edited text and mention spans; it is bound to the edit view and listens to it only
 * between onResume and onPause, and it is saved to and restored from the instance state bundle.
 * Picking a mention opens MentionsFragment, and the chosen attendee comes back through
 * onActivityResult.
 */
package com.brivivel.android.app.fragments.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.brivivel.android.app.R
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.MentionsFragment
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.timeline.attachment.MentionAttachment
import com.brivivel.android.app.mvp.schedule.activity.EditPostPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.BaseFragmentParams
import com.brivivel.android.app.ui.navigation.params.EditPostParams
import com.brivivel.android.app.ui.navigation.params.ImagePreviewParams
import app.ui.navigation.options.TransitionPresets
import com.brivivel.android.app.ui.navigation.transition.ActivityTransitionParams
import com.brivivel.android.app.ui.navigation.transition.imagePreview
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.android.app.utils.helpers.AttendeeMentionSpan
import com.brivivel.android.app.utils.helpers.TextWithMentions
import com.brivivel.android.app.utils.images.PicassoProvider
import com.brivivel.android.app.utils.images.loadSafe
import com.brivivel.android.app.widget.BrivivelEditText
import com.brivivel.android.app.widget.SimpleTextWatcher
import com.yheriatovych.reductor.Cursor
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class EditPostFragment : BaseAppFragmentKt(), AppStageInjectable, ParametrizedFragment<ContentParams>, EditPostPresenter.View {
    @Inject lateinit var presenter: EditPostPresenter
    @Inject lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val postEditView: BrivivelEditText by bindView(R.id.message_edit_text)
    private val postImageView: ImageView by bindView(R.id.message_image)
    private val postSymbolsCounterView: TextView by bindView(R.id.chars_left_text_view)

    private val imageSize = dpToPx(80)
    private val textWithMentions = TextWithMentions()
    /**
     * One-shot flag: set just before the mention selector opens, and consumed by
     * hideKeyboardOnPause so that only the next pause keeps the keyboard open.
     */
    private val keepKeyboardOnPause = AtomicBoolean()

    /**
     * Building the params and switching content are each wrapped in runCatching, so a failure at
     * either stage is logged and the editor stays on screen instead of crashing.
     */
    private fun onShowMentionsSelector(mentionText: String) {
        runCatching {
            keepKeyboardOnPause.set(true)
            val fragment = MentionsFragment.newInstance("", mentionText)
            SwitcherParams.create(ContentTypes.FRAGMENT, BaseFragmentParams.create(fragment), requestCode = 1)
        }.onFailure { Timber.e(it, "Failed to get switcher params") }
                .getOrNull()
                ?.let { params ->
                    runCatching { contentSwitcher().switchContent(params) }
                            .onFailure { Timber.e(it, "Failed to switch to [$params]") }
                }
    }

    /**
     * The preview transition starts from postImageView, so the thumbnail animates into the
     * full-screen image; failures are logged, not thrown.
     */
    private fun openFullscreenImage(imageUrl: String) {
        runCatching {
            val imageUri = Uri.parse(imageUrl)
            SwitcherParams.create(
                    ContentTypes.IMAGE_PREVIEW,
                    ImagePreviewParams(imageUri),
                    TransitionPresets.create().imagePreview(postImageView)
            )
        }.onFailure { Timber.e(it, "Failed to get switcher params") }
                .getOrNull()
                ?.let { params ->
                    runCatching { contentSwitcher().switchContent(params) }
                            .onFailure { Timber.e(it, "Failed to switch to [$params]") }
                }
    }

    /**
     * Mentions are drawn as spans in ocean_blue keyed by attendee id; a null mention query from
     * TextWithMentions becomes an empty string before the selector opens.
     */
    private fun setupEditor() {
        val mentionColor = ContextCompat.getColor(context!!, R.color.ocean_blue)
        textWithMentions.mentionSpanGenerator = { attendeeId ->
            AttendeeMentionSpan(mentionColor, attendeeId)
        }
        textWithMentions.onShowMentionSelector = {
            onShowMentionsSelector(it ?: "")
        }

        postEditView.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onTextChanged(s ?: "")
                // Relies on setupToolbar having already installed the save action view, which is
                // why onViewCreated calls setupToolbar before setupEditor. Blank or null text dims
                // Save to 0.6 alpha.
                toolbar.menu.findItem(R.id.save_post).actionView.alpha = if (s != null && s.isNotBlank()) 1F else 0.6F
            }
        })
    }

    private fun setupToolbar() {
        // Colors are read once from the cursor's current state, so later appearance changes do not
        // restyle an open toolbar.
        val colors = colorsCursor.state
        with(toolbar) {
            setBackgroundColor(colors.background())
            setTitleTextColor(colors.text())

            navigationIcon = Utils.tintedDrawable(context, R.drawable.ic_close, colors.foreground())

            setNavigationOnClickListener { closeFragment() }

            inflateMenu(R.menu.menu_post_edit)

            with(menu.findItem(R.id.save_post)) {
                setActionView(R.layout.layout_menu_text_item)

                (actionView as TextView).apply {
                    setText(R.string.save)
                    setTextColor(colors.foreground())

                    setOnClickListener {
                        // Null or blank text is never sent to the presenter, so tapping the dimmed
                        // Save does nothing.
                        val newText = textWithMentions.text?.takeIf { it.isNotBlank() }
                        newText?.let { presenter.applyChanges(it) }
                    }
                }
            }
        }
    }

    private fun updateImage(imageUrl: String) {
        // The thumbnail is resized to an 80 dp square and center-cropped; the click listener opens
        // the same URL full screen.
        PicassoProvider.get().loadSafe(imageUrl)
                .resize(imageSize, imageSize)
                .centerCrop()
                .into(postImageView)

        postImageView.setOnClickListener { openFullscreenImage(imageUrl) }
    }

    //region View state callbacks
    override fun onSetSymbolsLimit(limit: Int) {
        // Only an existing LengthFilter is swapped for one with the new limit; every other filter
        // is kept in its position.
        postEditView.filters = postEditView.filters.map {
            if (it is InputFilter.LengthFilter) InputFilter.LengthFilter(limit)
            else it
        }.toTypedArray()
    }

    /**
     * A null count hides the counter. Otherwise the plural form follows the number, for example 1
     * selects the singular and 5 the plural wording.
     */
    override fun onShowSymbolsLimitCounter(symbolsLeft: Int?) {
        if (symbolsLeft == null) {
            postSymbolsCounterView.visibility = View.GONE
        } else {
            postSymbolsCounterView.text = postSymbolsCounterView.resources
                    .getQuantityString(R.plurals.d_symbols_left, symbolsLeft, symbolsLeft)
            postSymbolsCounterView.visibility = View.VISIBLE
        }
    }

    override fun onPostTextUpdated(text: String, mentions: List<MentionAttachment>) {
        // Only the first update initializes and binds the editor, so later presenter emissions do
        // not overwrite text the user is already editing.
        if (!textWithMentions.isInitialized()) {
            textWithMentions.initialize(text, mentions)
            textWithMentions.bind(postEditView)
        }
    }

    override fun onPostImageUpdated(imageUrl: String?) {
        // A null URL hides the image view, overriding the visibility set earlier from hasImage.
        if (imageUrl == null) {
            postImageView.visibility = View.GONE
        } else {
            postImageView.visibility = View.VISIBLE
            updateImage(imageUrl)
        }
    }

    /**
     * The presenter calls this after a successful save, and the editor then closes.
     */
    override fun onPostEdited() {
        closeFragment()
    }
    //endregion

    //region Fragment lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments or missing params throw IllegalStateException; params of another type
        // fail the cast. Visibility comes from hasImage so the layout is settled before the
        // presenter delivers the URL.
        arguments?.let {
            val params = (it.getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")) as EditPostParams
            postImageView.visibility = if (params.hasImage) View.VISIBLE else View.GONE
        } ?: throw IllegalStateException("Fragment arguments is empty")

        // Restores saved mention state before the editor is set up, so a recreated fragment keeps
        // what was typed.
        savedInstanceState?.let { textWithMentions.restore(it) }

        setupToolbar()
        setupEditor()

        // The post is requested only after the toolbar and editor exist, because presenter
        // callbacks touch both.
        arguments?.let {
            val params = (it.getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")) as EditPostParams
            presenter.setPost(params.postId, params.hasImage)
        } ?: throw IllegalStateException("Fragment arguments is empty")
    }

    override fun onStart() {
        super.onStart()

        // Paired with detachView in onStop, so the presenter reaches this view only while the
        // fragment is started.
        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()

        // Focus and the soft keyboard are requested 500 ms after resume rather than at once.
        postEditView.postDelayed({
            Utils.requestFocusAndKeyboard(postEditView)
        }, 500)

        // Added on each resume and removed in onPause, so TextWithMentions is never registered
        // twice on the same view.
        postEditView.addTextChangedListener(textWithMentions)
        postEditView.setOnSelectionChangedListener { start, end ->
            textWithMentions.updateSelection(start, end)
        }

        // A resumed fragment whose text is already initialized is bound to the view again.
        if (textWithMentions.isInitialized()) {
            textWithMentions.bind(postEditView)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved here and read back by restore in onViewCreated.
        textWithMentions.save(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result that carries data is handled, whatever the request or result code. A missing
        // attendee id adds nothing, and a missing name falls back to the id as the mention text.
        data?.let {
            val attendeeName: String? = it.getStringExtra("MentionsFragment.RESULT_TEXT")
            val attendeeId: String? = it.getStringExtra("MentionsFragment.RESULT_ATTENDEE_ID")
            attendeeId?.let {
                textWithMentions.addMention(attendeeId, attendeeName ?: attendeeId)
            }
        }
    }

    override fun onPause() {
        // Listeners are removed before super.onPause, so no edits reach TextWithMentions while
        // paused.
        postEditView.removeTextChangedListener(textWithMentions)
        postEditView.setOnSelectionChangedListener(null)

        super.onPause()
    }

    override fun onStop() {
        // Detached before super.onStop, mirroring attachView after super.onStart.
        presenter.detachView()

        super.onStop()
    }
    //endregion

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun getLayoutResource(): Int = R.layout.fragment_post_edit

    override fun hideSystemToolbar() = true

    override fun startInModalMode() = true

    /**
     * Returns false exactly once after the mention selector opened, resetting the flag; every
     * other pause returns true.
     */
    override fun hideKeyboardOnPause() = !keepKeyboardOnPause.compareAndSet(true, false)
}
