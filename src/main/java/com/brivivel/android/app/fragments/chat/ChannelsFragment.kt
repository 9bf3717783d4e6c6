/*
 * Shows the channel list screen: a collapsing toolbar colored from the injected color state, a
 * RecyclerView of channels, and swipe-to-refresh. ChannelListPresenter drives the list: it pushes
 * diffs through onChannelsUpdated and status through onStateChanged, while row clicks and
 * scrolling call back into it to open, mute, leave or load more channels. Both presenters are
 * attached in onStart and detached in onStop. The swipe menu helper is created in onViewCreated
 * and is closed on pause, on each list update and after a mute toggle.
 */
package com.brivivel.android.app.fragments.chat

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.navigation.params.FragmentArgs
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity
import com.brivivel.android.app.adapters.chat.ConversationMenuCallback
import com.brivivel.android.app.adapters.chat.channels.ChannelListAdapter
import com.brivivel.android.app.adapters.chat.channels.ChannelListDiffEvaluator
import com.brivivel.android.app.adapters.chat.channels.ChannelListItem
import com.brivivel.android.app.adapters.chat.channels.EventChannel
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.AppSettings
import com.brivivel.android.app.data.reductor.ChannelListStatus
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.model.features.fake.ChannelsFeature
import com.brivivel.android.app.mvp.chat.ChannelListPresenter
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.params.ConversationParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindDrawable
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.CustomMultilineCollapsingToolbarLayout
import com.brivivel.android.app.widget.behavior.FixAppBarLayoutBehavior
import com.brivivel.android.app.widget.decorators.DividerItemDecoration
import com.brivivel.android.app.widget.listeners.LoadMoreScrollListener
import com.brivivel.android.app.widget.notification.CounterDrawableWrapper
import com.brivivel.android.app.widget.recyclerview.swipe.AdvancedItemTouchHelper
import com.google.android.material.appbar.AppBarLayout
import com.yheriatovych.reductor.Cursor
import javax.inject.Inject

class ChannelsFragment : BaseAppFragmentKt(),
    ParametrizedFragment<ContentParams>,
    AppStageInjectable,
    ChannelListPresenter.View {

	/**
	 * Injected fields are lateinit and are filled only once injectMembers has run.
	 */
	@Inject lateinit var channelsPresenter: ChannelListPresenter
	@Inject lateinit var settingsCursor: Cursor<AppSettings.State>
	@Inject lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>
	@Inject lateinit var notificationsPresenter: NotificationsPresenter

	private val toolbar by bindView<Toolbar>(R.id.toolbar)
	private val appBarLayout by bindView<AppBarLayout>(R.id.appbar)
	private val collapsingToolbarLayout by bindView<CustomMultilineCollapsingToolbarLayout>(R.id.collapsing_toolbar)

	private val recyclerView by bindView<RecyclerView>(R.id.recycler_view)
	private val swipeRefreshLayout by bindView<SwipeRefreshLayout>(R.id.swipe_layout)

	private val joinedChannelsDivider by bindDrawable(R.drawable.divider_channel_list)
	/**
	 * Lazy because it needs the fragment's context; the same wrapper gets the tint, the click icon
	 * and later the counter and mark updates from the notifications presenter.
	 */
	private val navigationDrawable: CounterDrawableWrapper by lazy { Utils.getNavigationDrawerIcon(context) }

	/**
	 * Created once per fragment instance and attached to each new RecyclerView in onViewCreated,
	 * so the diff callbacks always target this same adapter.
	 */
	private val channelsAdapter = ChannelListAdapter()
	/**
	 * Assigned in onViewCreated; onPause, switchMute and onChannelsUpdated use it, so it must be
	 * set before any of them runs.
	 */
	private lateinit var channelMenuHelper: AdvancedItemTouchHelper

			override fun getLayoutResource(): Int{
			return R.layout.fragment_conversations
			}

		override fun hideSystemToolbar(): Boolean{
			return true
		}

		override fun getParams(): ContentParams = FragmentArgs.getContentParams(this)

		override fun getTitle(context: Context): String?{
		// Returns null instead of throwing when the title is asked for before injection.
		if (!this::settingsCursor.isInitialized) return null
		val settings = settingsCursor.state.settings()
		return ChannelsFeature.getDisplayedName(settings, context)
		}

		override fun injectMembers(component: AppStageComponent){
		component.inject(this)
		}

		@SuppressLint("RestrictedApi")
		override fun onViewCreated(view: View, savedInstanceState: Bundle?){
		super.onViewCreated(view, savedInstanceState)

		// disable drag gestures on the app bar
		FixAppBarLayoutBehavior.disableDragGestures(appBarLayout)

		baseActivity.setSupportActionBar(toolbar)
		navigationDrawable.setTint(colorsCursor.state.foreground())
		toolbar.setNavigationIcon(navigationDrawable)
		// The host activity must be a BaseNavigationDrawerActivity, or this cast fails when the
		// navigation icon is tapped.
		toolbar.setNavigationOnClickListener {
		(baseActivity as BaseNavigationDrawerActivity).openLeftMenu()
		}

		collapsingToolbarLayout.title = getTitle(collapsingToolbarLayout.context)
		with(colorsCursor.state) {
		collapsingToolbarLayout.setBackgroundColor(background())
		collapsingToolbarLayout.setCollapsedTitleTextColor(text())
		collapsingToolbarLayout.setExpandedTitleColor(text())
		collapsingToolbarLayout.setContentScrimColor(background())
		}

		val layoutManager = LinearLayoutManager(context)
		recyclerView.layoutManager = layoutManager

		channelsAdapter.conversationClickListener = ::openChannel
		channelsAdapter.muteClickListener = ::switchMute
		channelsAdapter.leaveClickListener = ::leaveChannel

		recyclerView.adapter = channelsAdapter

		// add divider after the joined channels
		recyclerView.addItemDecoration(DividerItemDecoration(joinedChannelsDivider) { itemPosition, itemCount ->
		if (itemPosition in 1..(itemCount - 1) && isPositionAfterJoinedChannels(channelsAdapter, itemPosition)) {
		DividerItemDecoration.Edge.TOP
		} else {
		DividerItemDecoration.Edge.NOTHING
		}
		})

		// When scrolling nears the end of the loaded items, the listener asks the presenter for
		// the next page; 20 is passed to it with the layout manager.
		recyclerView.addOnScrollListener(object : LoadMoreScrollListener(
		20,
		layoutManager
		) {
		override fun loadMore() {
		channelsPresenter.loadMore()
		}
		})

		recyclerView.scrollToPosition(layoutManager.findFirstVisibleItemPosition())

		// Keeps the current end offset and makes the spinner start from the top edge with scaling
		// enabled.
		swipeRefreshLayout.setProgressViewOffset(
		true,
		0,
		swipeRefreshLayout.progressViewEndOffset
		)

		swipeRefreshLayout.setOnRefreshListener {
		channelsPresenter.refresh()
		}

		// Adds the swipe-open row menu whose mute and leave actions reach the listeners set above.
		channelMenuHelper = AdvancedItemTouchHelper(ConversationMenuCallback())
		channelMenuHelper.attachToRecyclerView(recyclerView)
		}

		/**
		 * Requires itemPosition >= 1, because it reads the previous item.
		 */
		private fun isPositionAfterJoinedChannels(adapter: ChannelListAdapter, itemPosition: Int): Boolean {
		val currentItemChannel = adapter.items[itemPosition]
		val previousItemChannel = adapter.items[itemPosition - 1]

		return currentItemChannel is ChannelListItem.GroupItem
		&& previousItemChannel is EventChannel
		&& !previousItemChannel.conversationHelper.isJoinRequired()
		}

		private fun leaveChannel(conversation: Conversation) {
		// Leaving happens only after the user confirms; the non-null assertion throws if the
		// fragment has no context.
		MaterialDialog.Builder(context!!)
		.content(R.string.leave_channel_confirmation_text)
		.positiveText(R.string.leave)
		.negativeText(android.R.string.cancel)
		.positiveColorRes(R.color.salmon)
		.onPositive { _, _ ->
		channelsPresenter.leave(conversation)
		}
		.show()
		}

		private fun openChannel(conversation: Conversation) {
		contentSwitcher()
		.switchContent(ContentTypes.CONVERSATION, ConversationParams(conversation))
		}

		private fun switchMute(conversation: Conversation) {
		// The menu is closed after the toggle so the swiped row slides back once the presenter
		// handles the change.
		channelsPresenter.switchMute(conversation)
		channelMenuHelper.closeOpened()
		}

		override fun onChannelsUpdated(diffEvaluator: ChannelListDiffEvaluator) {
		// The new items are set without a full refresh, then applyDiff sends the fine-grained
		// change notifications; the order matters because those notifications must see the new
		// item count.
		channelsAdapter.swap(diffEvaluator.newItems, notifyDataChanged = false)
		diffEvaluator.applyDiff(channelsAdapter)
		// close all channels' menu if opened
		channelMenuHelper.closeOpened()
		}

		override fun onInvalidateChannels() {
		// Hands the currently shown items back so the presenter can rebuild the list from them.
		channelsPresenter.updateChannels(channelsAdapter.items)
		}

		override fun onPause() {
		channelMenuHelper.closeOpened()

		super.onPause()
		}

		override fun onStart() {
		super.onStart()

		// Attaching here and detaching in onStop pairs each start with one stop.
		channelsPresenter.attachView(this)

		notificationsPresenter.attachView(
		object : NotificationsPresenter.SimpleView() {
		override fun showNewNotificationsMark(show: Boolean) {
		navigationDrawable.showNotificationMark(show)
		}

		override fun showTotalCount(totalCount: Int) {
		navigationDrawable.setCounterValue(totalCount)
		}
		}
		)
		}

		/**
		 * RELOADING and IDLE only switch the refresh spinner; ERROR shows an alert and leaves the
		 * spinner as it is; LOADING asks the presenter to update from the current items, like
		 * onInvalidateChannels.
		 */
		override fun onStateChanged(status: ChannelListStatus) {
		when (status) {
		ChannelListStatus.RELOADING -> {
		swipeRefreshLayout.isRefreshing = true
		}
		ChannelListStatus.IDLE -> {
		swipeRefreshLayout.isRefreshing = false
		}
		ChannelListStatus.ERROR -> {
		Utils.showAlert(activity, getString(R.string.can_not_load_conversations))
		}
		ChannelListStatus.LOADING -> {
		channelsPresenter.updateChannels(channelsAdapter.items)
		}
		}
		}

		override fun onStop() {
		// Both presenters are detached before super.onStop, mirroring the attach order after
		// super.onStart.
		channelsPresenter.detachView()
		notificationsPresenter.detachView()

		super.onStop()
		}
		}
