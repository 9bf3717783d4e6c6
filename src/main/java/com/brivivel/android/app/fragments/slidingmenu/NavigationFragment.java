/*
 * Builds and runs the navigation drawer menu. A RecyclerView adapter holds sections for basic
 * features, custom features, ongoing events and a search feature, and the presenters fill these
 * sections through the View callbacks. Adapter clicks go through one composite of three listener
 * objects, whose real callbacks are installed in onResume and cleared in onPause. Presenters and
 * the header helper are attached in onStart and detached in onStop. Leaving an event asks for
 * confirmation and shows a progress dialog, which onEventCheckout or onDestroy dismisses. Window
 * insets and the visibility of the back-to-events row together set the header's top padding.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.events.NavigationEventConsumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity;
import com.brivivel.android.app.adapters.navigation.EventCheckoutListener;
import com.brivivel.android.app.adapters.navigation.EventClickListener;
import com.brivivel.android.app.adapters.navigation.FeatureSelectionListener;
import com.brivivel.android.app.adapters.navigation.NavigationItem;
import com.brivivel.android.app.adapters.navigation.NavigationMenuAdapter;
import com.brivivel.android.app.adapters.navigation.NavigationSection;
import com.brivivel.android.app.adapters.sections.action.CompositeActionListenerImpl;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.mvp.navigation.MenuHeaderPresenter;
import com.brivivel.android.app.mvp.navigation.MenuNavigationEventsPresenter;
import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenter;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.NavigationParams;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ScrimInsetsFrameLayout;
import com.brivivel.android.app.widget.decorators.NavigationHeaderDecoration;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class NavigationFragment
  extends BaseAppFragment
  implements AppStageInjectable, MenuNavigationPresenter.View, MenuNavigationEventsPresenter.View {

  @BindView(R.id.navigation_view) public RecyclerView recyclerView;
  @BindView(R.id.text_powered_by_brivivel) public TextView poweredByBrivivelText;
  @BindView(R.id.appbar) public AppBarLayout appBarLayout;
  @BindView(R.id.back_to_events_list_view) public FrameLayout backToEvents;
  @BindView(R.id.header) public FrameLayout header;

  @Inject
  public MenuNavigationPresenter navigationPresenter;
  @Inject
  public MenuNavigationEventsPresenter navigationEventsPresenter;
  @Inject
  public MenuHeaderPresenter headerPresenter;
  @Inject
  public NotificationsPresenter notificationsPresenter;

  /**
   * Created in onViewCreated and then attached and detached in onStart and onStop, so the view
   * must exist before the fragment starts.
   */
  private MenuHeaderHelper headerHelper;

  private NavigationMenuAdapter adapter;

  /**
   * These three listeners are created once per view and passed to the adapter as a composite. Only
   * their callbacks change across onResume and onPause, so the adapter never has to be rebuilt.
   */
  private FeatureSelectionListener itemSelectionAction;
  private EventClickListener eventClickAction;
  private EventCheckoutListener eventCheckoutAction;

  /**
   * Null until the user confirms leaving an event. It is dismissed in onEventCheckout and in
   * onDestroy, and it is nulled only in onDestroy.
   */
  private Dialog checkoutProgressDialog;

  @Override
  public void injectMembers(@NonNull AppStageComponent stageComponent) {
    stageComponent.inject(this);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ((ScrimInsetsFrameLayout) getView().getParent()).setOnInsetsCallback(this::updateViewInsets);
  }

  @Override
  public int getLayoutResource() {
    return R.layout.fragment_navigation_menu;
  }

  @Override
  public boolean shouldTrackScreen() {
    return false;
  }

  @OnClick(R.id.back_to_events_list_view)
  public void onBackToHomeScreen() {
    Logbook.logEventSwitch();

    // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task is brought forward, any
    // activities above it are closed, and it receives this intent instead of being created again.
    // NO_ANIMATION suppresses the transition.
    Intent intent = new Intent(getActivity(), MainActivity.class);
    intent.setAction("home");
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

    startActivity(intent);
  }

  private void showCheckoutDialog(@NonNull NavigationItem item) {
    // Only the checkout listener calls this method, and the cast requires that the item wraps an
    // Event.
    final Event event = (Event) item.get();

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setMessage(getString(R.string.leaving_confirmation_question, event.card().name()));
    // A null listener means Cancel only dismisses the dialog.
    builder.setNegativeButton(android.R.string.cancel, null);

    builder.setPositiveButton(R.string.leave, (dialog, which) -> {
      // Connectivity is checked when the user taps Leave, not when the dialog opens. Without a
      // network only an alert appears and no checkout starts.
      if (!Utils.isNetworkAvailable(getActivity())) {
        Utils.showAlert(getActivity(),
                        getString(R.string.alert), getString(R.string.no_internet_connection));
      } else {
        // The dialog is indeterminate and cancelable, so the user can dismiss it with back.
        // Otherwise it stays until onEventCheckout or onDestroy.
        checkoutProgressDialog =
          ProgressDialog.show(getActivity(),
                              getString(R.string.leaving),
                              getString(R.string.this_can_take_feq_seconds), true, true);

        navigationEventsPresenter.checkout(event);
      }
    });

    builder.create().show();
  }

  @OnClick(R.id.footer_container)
  public void onPoweredByBrivivelClick() {
    getBaseActivity().contentSwitcher().switchContent(ContentTypes.POWERED_BY, Empty.create());
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Utils.textTint(poweredByBrivivelText, getString(R.string.brivivel),
                   ContextCompat.getColor(getActivity(), R.color.darth_vader));

    // The helper must exist before the adapter setup below, because the item decoration needs its
    // headerView.
    headerHelper = new MenuHeaderHelper(header, headerPresenter);

    itemSelectionAction = new FeatureSelectionListener();
    eventClickAction = new EventClickListener();
    eventCheckoutAction = new EventCheckoutListener();

    adapter = new NavigationMenuAdapter();
    // The adapter takes a single action listener, so the three listeners are combined into one
    // composite.
    adapter.setItemActionListener(
      new CompositeActionListenerImpl<>(itemSelectionAction, eventClickAction, eventCheckoutAction));

    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(new NavigationHeaderDecoration(headerHelper.headerView));
  }

  @Override
  public void onStart() {
    super.onStart();

    // The notifications presenter uses headerHelper as its view, so headerHelper is given the
    // fragment before that presenter is attached and auto-sync starts.
    navigationPresenter.attachView(this);
    navigationEventsPresenter.attachView(this);
    headerHelper.attachFragment(this);
    notificationsPresenter.attachView(headerHelper);
    notificationsPresenter.autoSyncNotifications();
  }

  @Override
  public void onStop() {
    super.onStop();

    // Mirrors onStart, so no presenter keeps a reference to this fragment while it is stopped.
    navigationPresenter.detachView();
    navigationEventsPresenter.detachView();
    notificationsPresenter.detachView();
    headerHelper.detachFragment();
  }

  @Override
  public void onDestroy() {
    // Dismisses any dialog still showing so it does not outlive the fragment, then drops the
    // reference.
    if (checkoutProgressDialog != null && checkoutProgressDialog.isShowing()) {
      checkoutProgressDialog.dismiss();
    }
    checkoutProgressDialog = null;
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();

    // Both FEATURE and SEARCH, registered in onResume, are unregistered here.
    itemSelectionAction.unregisterClickListener(NavigationItem.Type.FEATURE);
    itemSelectionAction.unregisterClickListener(NavigationItem.Type.SEARCH);
    // Mirrors onResume.
    eventClickAction.setClickListener(null);
    eventCheckoutAction.setClickListener(null);
  }

  @Override
  public void onResume() {
    super.onResume();

    // FEATURE and SEARCH items share the same handler. It redraws the adapter so the selection
    // highlight updates, then returns the presenter's result for the selected feature to the
    // listener.
    itemSelectionAction.<Feature>registerClickListener(NavigationItem.Type.FEATURE, feature -> {
      adapter.notifyDataSetChanged();
      return navigationPresenter.onFeatureSelected(feature);
    });

    itemSelectionAction.<Feature>registerClickListener(NavigationItem.Type.SEARCH, feature -> {
      adapter.notifyDataSetChanged();
      return navigationPresenter.onFeatureSelected(feature);
    });

    // Event item clicks are handed to NavigationEventConsumer, which is built around this
    // fragment.
    eventClickAction.setClickListener(new NavigationEventConsumer(this));
    // A checkout click opens the confirmation dialog and does not check out straight away.
    eventCheckoutAction.setClickListener(item -> showCheckoutDialog(item));
  }

  @Override
  public void onBasicFeaturesReceived(List<Feature> features) {
    // Each received callback replaces the items of one section only, so the other sections are
    // left as they were.
    adapter.updateItems(NavigationSection.BASIC_FEATURES, features);
  }

  @Override
  public void onCustomFeaturesReceived(List<Feature> customFeatures) {
    adapter.updateItems(NavigationSection.CUSTOM_FEATURES, customFeatures);
  }

  @Override
  public void onEventsReceived(List<Event> events) {
    adapter.updateItems(NavigationSection.HAPPENING_NOW, events);
  }

  @Override
  public void onSearchFeatureReceived(Feature findMeFeature) {
    // Wraps the single search feature in an immutable one-element list so it fits the section API.
    adapter.updateItems(NavigationSection.SEARCH_FEATURE, Collections.singletonList(findMeFeature));
  }

  @Override
  public void setDefaultSelectedFeature(@NonNull String featureKey) {
    // Records the selection in the listener and then redraws the adapter, so the highlighted item
    // matches the selected key.
    itemSelectionAction.setSelection(featureKey);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onShowEvent(Event event, String sourceKey) {
    final Intent intent = IntentUtils.createOpenEventIntent(getActivity(), sourceKey, event.id());
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // After starting the event screen, the drawer is closed. The cast requires the host activity
    // to be a BaseNavigationDrawerActivity.
    startActivity(intent);
    ((BaseNavigationDrawerActivity) getBaseActivity()).closeLeftMenu();
  }

  @Override
  public void onShowFeature(Feature feature) {
    // The feature is converted into switcher params and the main content is swapped; the drawer is
    // not closed here.
    final SwitcherParams params = NavigationParams.fromFeature(getBaseActivity(), feature);
    getBaseActivity().contentSwitcher().switchContent(params);
  }

  @Override
  public void onShowBrowser(String url) {
    // Opens the URL and then closes the drawer, with the same cast requirement as onShowEvent.
    IntentUtils.openBrowser(getActivity(), url);
    ((BaseNavigationDrawerActivity) getBaseActivity()).closeLeftMenu();
  }

  @Override
  public void onEventCheckout() {
    // Only dismisses the dialog; the field keeps its reference until onDestroy.
    if (checkoutProgressDialog != null && checkoutProgressDialog.isShowing()) {
      checkoutProgressDialog.dismiss();
    }
  }

  @Override
  public void onShowContactScan(boolean show) {
    headerHelper.setShareInfoVisible(show);
  }

  @Override
  public void showBackToEvents(boolean visible) {
    backToEvents.setVisibility(visible ? View.VISIBLE : View.GONE);
    // The visibility of the back-to-events row changes the header's extra padding, so the offset
    // is recomputed.
    updateHeaderViewTopOffset();
  }

  @Override
  public void onShowFooter(boolean showFooter) {
    poweredByBrivivelText.setVisibility(showFooter ? View.VISIBLE : View.GONE);
  }


  private void updateViewInsets(Rect insets) {
    // Pads the app bar by the top inset so its content sits below the system bar.
    appBarLayout.setPadding(0, insets.top, 0, 0);
    updateHeaderViewTopOffset();
  }

  private void updateHeaderViewTopOffset() {
    // With the back-to-events row GONE, the notification board gets margin_small pixels of extra
    // top padding; while the row is shown the row provides the gap, so the padding is 0.
    int extraTopPadding = backToEvents.getVisibility() == View.GONE ?
                          getResources().getDimensionPixelSize(R.dimen.margin_small) : 0;

    headerHelper.setNotificationBoardTopPadding(extraTopPadding);
  }
}
