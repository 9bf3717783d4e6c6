/*
 * Implements NavigationActions by wrapping each argument in an Action whose type is a literal
 * equal to the matching constant in AppNavigation.NavigationActions, so renaming one of those
 * constants needs the same change here.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Action;

public final class AppNavigation$NavigationActions_AutoImpl implements AppNavigation.NavigationActions {
  @Override
  public Action showChannels(boolean show) {
    return new Action("APP_NAVIGATION_CHANNELS_VISIBILITY_UPDATED", show);
  }

  @Override
  public Action showContactScan(boolean show) {
    return new Action("APP_NAVIGATION_CONTACT_SCAN_VISIBILITY_UPDATED", show);
  }

  @Override
  public Action showEventCode(boolean show) {
    return new Action("APP_NAVIGATION_EVENT_CODE_VISIBILITY_UPDATED", show);
  }

  @Override
  public Action updatedSelection(String featureId) {
    return new Action("APP_NAVIGATION_ITEM_SELECTED", featureId);
  }
}
