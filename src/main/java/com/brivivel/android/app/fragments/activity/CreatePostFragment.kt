/*
 * Runs a modal screen for writing a post with attendee mentions, one optional image and Twitter or
 * LinkedIn cross-posting toggles, acting as the view for BuildPostPresenter. The presenter is
 * attached in onStart and detached in onStop, and its callbacks drive the image preview, the
 * symbols counter, the length filter and the checkbox states. Results from the camera, mention
 * picker and social connect screens come in through onActivityResult; image URIs and connected
 * networks are parked in atomic references and passed to the presenter in onResume. Editor text
 * lives in TextWithMentions, which is saved and restored along with the presenter's state when the
 * fragment is recreated.
 */
package com.brivivel.android.app.fragments.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.logging.AppLogger
import app.ui.navigation.getContentParams
import app.ui.navigation.options.TransitionPresets
import com.brivivel.android.app.R
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.MentionsFragment
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.SocialNetwork
import com.brivivel.android.app.mvp.schedule.activity.BuildPostPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.BaseFragmentParams
import com.brivivel.android.app.ui.navigation.params.CreatePostParams
import com.brivivel.android.app.ui.navigation.params.Empty
import com.brivivel.android.app.ui.navigation.params.ImagePreviewParams
import com.brivivel.android.app.ui.navigation.params.SocialAuthParams
import com.brivivel.android.app.ui.navigation.transition.imagePreview
import com.brivivel.android.app.ui.navigation.transition.slideUp
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.PhotoUtils
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindDrawable
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.android.app.utils.helpers.AttendeeMentionSpan
import com.brivivel.android.app.utils.helpers.TextWithMentions
import com.brivivel.android.app.utils.images.PicassoProvider
import com.brivivel.android.app.utils.images.loadSafe
import com.brivivel.android.app.widget.BrivivelEditText
import com.brivivel.android.app.widget.SimpleTextWatcher
import com.brivivel.android.app.widget.progress.MaterialProgressView
import com.squareup.picasso.MemoryPolicy
import com.yheriatovych.reductor.Cursor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * Declared through the overrides below as a modal screen that hides the system toolbar and reads
 * its arguments as ContentParams.
 */
class CreatePostFragment : BaseAppFragmentKt(), AppStageInjectable, ParametrizedFragment<ContentParams>,
        BuildPostPresenter.View {
    /**
     * Theme colours are read once from the cursor's current state in setupToolbar; later changes
     * to the state are not applied to the toolbar.
     */
    @Inject
    lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>

    @Inject
    lateinit var presenter: BuildPostPresenter

    private val toolbar by bindView<Toolbar>(R.id.toolbar)
    private val postEditView by bindView<BrivivelEditText>(R.id.message_edit_text)
    private val postImageView by bindView<ImageView>(R.id.message_image)
    private val postImageProgress by bindView<MaterialProgressView>(R.id.image_loading_progress)
    private val postImageDelete by bindView<ImageView>(R.id.delete_image)
    private val postSymbolsCounterView by bindView<TextView>(R.id.chars_left_text_view)
    private val linkedInCheckbox by bindView<CheckBox>(R.id.linked_in_checkbox)
    private val twitterCheckBox by bindView<CheckBox>(R.id.twitter_checkbox)

    private val addPhotoPlaceholder by bindDrawable(R.drawable.ic_add_photo)
    /**
     * Pixel size of the square preview, used both as the Picasso resize target and as the basis
     * for the placeholder inset in updateImage.
     */
    private val imageSize: Int = dpToPx(80)
    /**
     * True when the screen was opened only to pick an image; if the camera then returns no photo,
     * the fragment closes. It is cleared once a photo arrives and is kept in the saved state.
     */
    private var closeIfNoImage = false

    private val textWithMentions = TextWithMentions()

    /**
     * One-shot flag that lets the keyboard stay up across the next pause; it is set before the
     * mention picker opens and consumed in hideKeyboardOnPause.
     */
    private val keepKeyboardOnPause = AtomicBoolean()
    /**
     * This field and connectedNetwork hold results from onActivityResult until onResume, which
     * clears them with getAndSet(null) so each result reaches the presenter once.
     */
    private val imageUri = AtomicReference<Uri?>()
    private val connectedNetwork = AtomicReference<SocialNetwork?>()

    override fun getLayoutResource() = R.layout.fragment_post_create

    override fun getParams(): ContentParams = getContentParams()

    override fun startInModalMode() = true

    /**
     * compareAndSet returns true only if the flag was set, and resets it to false in the same
     * step. After onShowMentionsSelector sets it, one pause keeps the keyboard (false is
     * returned); every later pause hides it again.
     */
    override fun hideKeyboardOnPause() = !keepKeyboardOnPause.compareAndSet(true, false)

    override fun hideSystemToolbar() = true

    override fun injectMembers(appStageComponent: AppStageComponent) {
        appStageComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sessionId: String?
        if (savedInstanceState == null) {
            val args = arguments ?: throw IllegalStateException("Fragment arguments is empty")
            val params: CreatePostParams = args.getContentParams()
            sessionId = params.linkedId
            if (params.pickImage) {
                closeIfNoImage = true
                openCamera()
            }
        } else {
            // When recreated, the camera is not reopened; the close flag, the mention text and the
            // presenter state come from the bundle instead.
            closeIfNoImage = savedInstanceState.getBoolean(SAVE_CLOSE_IF_NO_IMAGE)
            textWithMentions.restore(savedInstanceState)
            presenter.restore(savedInstanceState)

            val args = arguments
            sessionId = if (args != null) {
                val params: CreatePostParams = args.getContentParams()
                params.linkedId
            } else {
                null
            }
        }

        setupToolbar()
        setupEditor()

        // The session id is required in both branches: a missing id, including absent arguments
        // after a restore, ends in the same exception.
        presenter.setSessionId(sessionId ?: throw IllegalStateException("Fragment arguments is empty"))

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SAVE_CLOSE_IF_NO_IMAGE, closeIfNoImage)
        textWithMentions.save(outState)
        presenter.save(outState)
    }

    override fun onResume() {
        super.onResume()
        // Focus and keyboard are requested 500 ms after resume, through a runnable posted on the
        // edit view.
        postEditView.postDelayed({
            Utils.requestFocusAndKeyboard(postEditView)
        }, 500)

        // Mention tracking listeners are attached on each resume and removed in onPause, so
        // TextWithMentions only sees edits while the screen is in front; bind then connects it to
        // the edit view.
        postEditView.addTextChangedListener(textWithMentions)
        postEditView.setOnSelectionChangedListener { selStart, selEnd ->
            textWithMentions.updateSelection(selStart, selEnd)
        }
        textWithMentions.bind(postEditView)

        // Hands any photo or connected network received while away to the presenter, after onStart
        // has attached the view.
        imageUri.getAndSet(null)?.let { presenter.precacheImage(it) }
        connectedNetwork.getAndSet(null)?.let {
            // A connected network switches its cross-posting on; other networks are ignored.
            when (it) {
                SocialNetwork.twitter -> presenter.enableTwitterCrossPosting(true)
                SocialNetwork.linkedin -> presenter.enableLinkedInCrossPosting(true)
                else -> {
                }
            }
        }
    }

    override fun onPause() {
        postEditView.removeTextChangedListener(textWithMentions)
        postEditView.setOnSelectionChangedListener(null)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        // The view is detached before super.onStop, mirroring the attach that follows
        // super.onStart.
        presenter.detachView()
        super.onStop()
    }

    private fun setupToolbar() {
        val state = colorsCursor.state

        toolbar.setBackgroundColor(state.background())
        toolbar.setTitleTextColor(state.text())

        toolbar.navigationIcon = Utils.tintedDrawable(toolbar.context, R.drawable.ic_close, state.foreground())
        toolbar.setNavigationOnClickListener { closeFragment() }

        // The save item is turned into a text button. A tap sends the text held by
        // TextWithMentions, and blank or null text sends nothing.
        toolbar.inflateMenu(R.menu.menu_new_post)
        toolbar.menu.findItem(R.id.save_post).run {
            setActionView(R.layout.layout_menu_text_item)
            (actionView as TextView).apply {
                setText(R.string.post)
                setTextColor(state.foreground())
                setOnClickListener {
                    textWithMentions.text?.takeUnless { it.isBlank() }?.let { text ->
                        presenter.sendPost(text)
                    }
                }
            }
        }
    }

    private fun setupEditor() {
        // Each mention is drawn as an AttendeeMentionSpan in this colour. A null query for the
        // mention selector becomes an empty string.
        val mentionColor = ContextCompat.getColor(context!!, R.color.ocean_blue)
        textWithMentions.mentionSpanGenerator = {
            AttendeeMentionSpan(mentionColor, it)
        }
        textWithMentions.onShowMentionSelector = { onShowMentionsSelector(it ?: "") }

        // Runs alongside the TextWithMentions watcher: every change is forwarded to the presenter,
        // and the Post action is dimmed to 0.6 alpha while the text is null or blank.
        postEditView.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onTextChanged(s ?: "")
                toolbar.menu.findItem(R.id.save_post).run {
                    actionView.alpha = if (s != null && s.isNotBlank()) 1f else 0.6f
                }
            }
        })
        // Only a fresh editor is initialised to empty text, so text restored from the bundle is
        // kept.
        if (!textWithMentions.isInitialized()) {
            textWithMentions.initialize("")
        }
        twitterCheckBox.setOnClickListener {
            presenter.enableTwitterCrossPosting(twitterCheckBox.isChecked)
        }
        linkedInCheckbox.setOnClickListener {
            presenter.enableLinkedInCrossPosting(linkedInCheckbox.isChecked)
        }

        // Starts with the add-photo placeholder; an image kept by the presenter is shown later
        // through onInternalImageReceived.
        updateImage(null)
    }

    private fun updateImage(imageUrl: String?) {
        // Shrinks the placeholder to its own width inside the preview. For a 48 px icon and an
        // imageSize of 160 px, ratio is 0.3 and inset is (0.7 × 160 / 2) = 56 px on each side. An
        // icon wider than imageSize caps ratio at 1, giving an inset of 0.
        val ratio = Math.min(1f, addPhotoPlaceholder.intrinsicWidth.toFloat() / imageSize)
        val inset = ((1 - ratio) * imageSize / 2).toInt()
        val loadedDrawable = InsetDrawable(addPhotoPlaceholder, inset)

        // NO_CACHE and NO_STORE skip reading and writing Picasso's memory cache, so every call
        // loads the image again.
        PicassoProvider.get()
                .loadSafe(imageUrl)
                .placeholder(loadedDrawable)
                .resize(imageSize, imageSize)
                .centerCrop()
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(postImageView)

        // Tapping an empty preview opens the camera; tapping a loaded one opens the fullscreen
        // preview.
        postImageView.setOnClickListener {
            if (imageUrl == null) {
                openCamera()
            } else {
                openFullscreenImage(imageUrl)
            }
        }
        if (imageUrl == null) {
            postImageDelete.visibility = View.INVISIBLE
        } else {
            postImageDelete.visibility = View.VISIBLE
            // Delete parses the shown url back into a Uri, asks the presenter to drop that
            // precached image, and resets the preview to its empty state.
            postImageDelete.setOnClickListener {
                val uri = Uri.parse(imageUrl)
                presenter.removePrecachedImage(uri)
                updateImage(null)
            }
        }
    }

    override fun onImagePrecaching(isPrecaching: Boolean) {
        if (isPrecaching) {
            postImageProgress.show()
        } else {
            postImageProgress.hide()
        }
    }

    /**
     * Precaching errors are not shown to the user.
     */
    override fun onImagePrecachingFailed(error: Throwable) {

    }

    override fun onInternalImageReceived(uri: Uri) {
        updateImage(uri.toString())
    }

    /**
     * Opens the social connect screen under REQUEST_CODE_SOCIAL_AUTH, and its result comes back
     * through onSocialAuthReceived. Building the switcher params and switching are each wrapped in
     * runCatching and only logged on failure, so no exception leaves this method.
     */
    override fun onConnectNetwork(socialNetwork: SocialNetwork) {
        runCatching {
            val params = SocialAuthParams(socialNetwork)
            val transition = TransitionPresets.create().build()
            SwitcherParams.create(ContentTypes.SOCIAL_CONNECT,
                    params, transition, REQUEST_CODE_SOCIAL_AUTH)
        }.onFailure {
            AppLogger.e(it, "Failed to get switcher params")
        }.getOrNull()?.let { switcherParams ->
            runCatching { contentSwitcher().switchContent(switcherParams) }
                    .onFailure { AppLogger.e(it, "Failed to switch to [$switcherParams]") }
        }
    }

    /**
     * Sets keepKeyboardOnPause before switching, so the pause caused by the mention picker does
     * not hide the keyboard. The picked mention comes back under REQUEST_CODE_MENTION.
     */
    private fun onShowMentionsSelector(initialQuery: String) {
        runCatching {
            keepKeyboardOnPause.set(true)
            val f = MentionsFragment.newInstance("", initialQuery)
            val params = BaseFragmentParams.create(f)
            SwitcherParams.create(ContentTypes.FRAGMENT, params, requestCode = REQUEST_CODE_MENTION)
        }.onFailure {
            AppLogger.e(it, "Failed to get switcher params")
        }.getOrNull()?.let { switcherParams ->
            runCatching { contentSwitcher().switchContent(switcherParams) }
                    .onFailure { AppLogger.e(it, "Failed to switch to [$switcherParams]") }
        }
    }

    /**
     * Replaces the whole editor text with the given hashtags.
     */
    override fun onShowHashTags(hashtags: String) {
        postEditView.setText(hashtags)
    }

    /**
     * A null count hides the counter entirely (GONE); otherwise the plural string is filled with
     * the count, for example 5 gives the form for five symbols left.
     */
    override fun onShowSymbolsLimitCounter(symbolsLeft: Int?) {
        symbolsLeft?.let {
            postSymbolsCounterView.text = postSymbolsCounterView.resources.getQuantityString(
                    R.plurals.d_symbols_left, it, it
            )
            postSymbolsCounterView.visibility = View.VISIBLE
        } ?: run {
            postSymbolsCounterView.visibility = View.GONE
        }
    }

    /**
     * Only existing LengthFilter entries are swapped for one with the new limit and other filters
     * are kept. If the edit view has no LengthFilter, no limit is applied.
     */
    override fun onSetSymbolsLimit(symbolsLimit: Int) {
        postEditView.filters = postEditView.filters.map {
            when (it) {
                is InputFilter.LengthFilter -> InputFilter.LengthFilter(symbolsLimit)
                else -> it
            }
        }.toTypedArray()
    }

    /**
     * "Allowed" controls whether a network's checkbox is shown; only twitter and linkedin have
     * one.
     */
    override fun onCrossPostingAllowed(socialNetwork: SocialNetwork, isAllowed: Boolean) {
        val visibility = if (isAllowed) View.VISIBLE else View.GONE
        when (socialNetwork) {
            SocialNetwork.twitter -> twitterCheckBox.visibility = visibility
            SocialNetwork.linkedin -> linkedInCheckbox.visibility = visibility
            else -> {
            }
        }
    }

    /**
     * Here the flag sets the checked state, not the visibility, of the network's checkbox.
     */
    override fun onCrossPostingEnabled(socialNetwork: SocialNetwork, isAllowed: Boolean) {
        when (socialNetwork) {
            SocialNetwork.twitter -> twitterCheckBox.isChecked = isAllowed
            SocialNetwork.linkedin -> linkedInCheckbox.isChecked = isAllowed
            else -> {
            }
        }
    }

    override fun onPostCreated() {
        closeFragment()
    }

    private fun openFullscreenImage(imageUrl: String) {
        runCatching {
            SwitcherParams.create(ContentTypes.IMAGE_PREVIEW,
                    ImagePreviewParams(Uri.parse(imageUrl)), TransitionPresets.create().imagePreview(postImageView))
        }.onFailure {
            AppLogger.e(it, "Failed to get switcher params")
        }.getOrNull()?.let { switcherParams ->
            runCatching { contentSwitcher().switchContent(switcherParams) }
                    .onFailure { AppLogger.e(it, "Failed to switch to [$switcherParams]") }
        }
    }

    /**
     * A cancelled or empty result is ignored. A missing attendee id adds nothing, and a missing
     * text falls back to the id as the display text.
     */
    private fun onMentionReceived(resultCode: Int, data: Intent?) {
        if (data == null || resultCode != Activity.RESULT_OK) return

        val text = data.getStringExtra("MentionsFragment.RESULT_TEXT")
        val id = data.getStringExtra("MentionsFragment.RESULT_ATTENDEE_ID")

        id?.let {
            textWithMentions.addMention(id, text ?: id)
        }
    }

    /**
     * A photo Uri is stored for onResume and clears closeIfNoImage. When the screen was opened
     * with pickImage and the camera is cancelled, the fragment closes; when the camera was opened
     * by tapping the preview, cancelling leaves the screen open.
     */
    private fun onPhotoReceived(resultCode: Int, data: Intent?) {
        val handled = when {
            data == null || resultCode != Activity.RESULT_OK -> false
            else -> {
                imageUri.set(data.data)
                closeIfNoImage = false
                true
            }
        }
        if (!handled && closeIfNoImage) {
            closeFragment()
        }
    }

    private fun openCamera() {
        runCatching {
            // 63 is the request code answered in onActivityResult with the picked photo
            SwitcherParams.create(ContentTypes.CAMERA, Empty.create(),
                    TransitionPresets.create().slideUp(), PhotoUtils.REQUEST_TAKE_PHOTO)
        }.onFailure {
            AppLogger.e(it, "Failed to get switcher params")
        }.getOrNull()?.let { switcherParams ->
            runCatching { contentSwitcher().switchContent(switcherParams) }
                    .onFailure { AppLogger.e(it, "Failed to switch to [$switcherParams]") }
        }
    }

    /**
     * The extra is cast to SocialNetwork and stored so onResume can switch on cross-posting for
     * that network.
     */
    private fun onSocialAuthReceived(resultCode: Int, data: Intent?) {
        if (data == null || resultCode != Activity.RESULT_OK) return

        val connectedNetwork = data.getSerializableExtra("connected_social_network")
        this.connectedNetwork.set(connectedNetwork as SocialNetwork)
    }

    /**
     * Dispatches by request code; unknown codes are ignored and super is not called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_MENTION -> onMentionReceived(resultCode, data)
            REQUEST_CODE_SOCIAL_AUTH -> onSocialAuthReceived(resultCode, data)
            PhotoUtils.REQUEST_TAKE_PHOTO -> onPhotoReceived(resultCode, data)
        }
    }

    /**
     * The two local request codes must stay distinct from each other and from
     * PhotoUtils.REQUEST_TAKE_PHOTO, because onActivityResult tells the results apart only by
     * these codes.
     */
    companion object {
        const val REQUEST_CODE_MENTION = 1
        const val REQUEST_CODE_SOCIAL_AUTH = 2
        const val SAVE_CLOSE_IF_NO_IMAGE = "close_if_no_image"
    }
}
