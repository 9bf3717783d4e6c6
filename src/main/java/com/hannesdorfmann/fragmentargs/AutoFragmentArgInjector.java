/*
 * Dispatches FragmentArgs injection for the app's fragments: inject takes the runtime class name
 * of the target once, compares it in turn with the name of each listed fragment class, and passes
 * the target, cast to that class, to the matching generated Builder's static injectArguments.
 * Matching is by exact name rather than instanceof, so a subclass of a listed fragment, like any
 * unlisted object, passes every check and is returned from untouched.
 */
package com.hannesdorfmann.fragmentargs;

/**
 * The injector that FragmentArgs' annotation processor generates for an app: it hands each
 * fragment with arguments to its generated Builder's injectArguments.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {

  @Override
  public void inject(Object target) {
    // Read once and reused by every comparison; a null target throws NullPointerException here
    // before any check runs.
    String targetName = target.getClass().getName();
    // Each branch returns right after its builder runs, so at most one injectArguments call
    // happens per inject, and the order of the checks does not change which one that is, since the
    // class names are distinct.
    if (com.brivivel.android.app.fragments.PostDetailsFragment.class.getName().equals(targetName)) {
      com.brivivel.android.app.fragments.PostDetailsFragmentBuilder.injectArguments((com.brivivel.android.app.fragments.PostDetailsFragment) target);
      return;
    }
    // The bookmark fragments: the favorites list and the favorites and notes pager, each with its
    // own builder.
    if (com.brivivel.android.app.fragments.bookmarks.FavoritesFragment.class.getName().equals(targetName)) {
      com.brivivel.android.app.fragments.bookmarks.FavoritesFragmentBuilder.injectArguments((com.brivivel.android.app.fragments.bookmarks.FavoritesFragment) target);
      return;
    }
    if (com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment.class.getName().equals(targetName)) {
      com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragmentBuilder.injectArguments((com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment) target);
      return;
    }
    // The guide fragments, from the interactive map feature through the filter screens in the
    // nested filter package, follow the same compare, inject and return pattern.
    if (com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragment.class.getName().equals(targetName)) {
      com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragmentBuilder.injectArguments((com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragment) target);
      return;
    }
    if (com.brivivel.android.app.fragments.guide.MapFiltersFragment.class.getName().equals(targetName)) {
      com.brivivel.android.app.fragments.guide.MapFiltersFragmentBuilder.injectArguments((com.brivivel.android.app.fragments.guide.MapFiltersFragment) target);
      return;
    }
    if (com.brivivel.android.app.fragments.guide.MapFragment.class.getName().equals(targetName)) {
      com.brivivel.android.app.fragments.guide.MapFragmentBuilder.injectArguments((com.brivivel.android.app.fragments.guide.MapFragment) target);
      return;
    }
    if (com.brivivel.android.app.fragments.guide.MapListFragment.class.getName().equals(targetName)) {
      com.brivivel.android.app.fragments.guide.MapListFragmentBuilder.injectArguments((com.brivivel.android.app.fragments.guide.MapListFragment) target);
      return;
    }
    if (com.brivivel.android.app.fragments.guide.PagerFragment.class.getName().equals(targetName)) {
      com.brivivel.android.app.fragments.guide.PagerFragmentBuilder.injectArguments((com.brivivel.android.app.fragments.guide.PagerFragment) target);
      return;
    }
    if (com.brivivel.android.app.fragments.guide.filter.MapsFilteredListFragment.class.getName().equals(targetName)) {
      com.brivivel.android.app.fragments.guide.filter.MapsFilteredListFragmentBuilder.injectArguments((com.brivivel.android.app.fragments.guide.filter.MapsFilteredListFragment) target);
      return;
    }
    if (com.brivivel.android.app.fragments.guide.filter.ScheduleFiltersFragment.class.getName().equals(targetName)) {
      com.brivivel.android.app.fragments.guide.filter.ScheduleFiltersFragmentBuilder.injectArguments((com.brivivel.android.app.fragments.guide.filter.ScheduleFiltersFragment) target);
      return;
    }
    // MapFeatureFragment in the maps package is a separate class from the guide's
    // InteractiveMapFeatureFragment, so each gets its own builder.
    if (com.brivivel.android.app.fragments.maps.MapFeatureFragment.class.getName().equals(targetName)) {
      com.brivivel.android.app.fragments.maps.MapFeatureFragmentBuilder.injectArguments((com.brivivel.android.app.fragments.maps.MapFeatureFragment) target);
      return;
    }
    // The note fragments: adding a tag, the notes list and a single note's view.
    if (com.brivivel.android.app.fragments.note.AddTagFragment.class.getName().equals(targetName)) {
      com.brivivel.android.app.fragments.note.AddTagFragmentBuilder.injectArguments((com.brivivel.android.app.fragments.note.AddTagFragment) target);
      return;
    }
    if (com.brivivel.android.app.fragments.note.NotesFragment.class.getName().equals(targetName)) {
      com.brivivel.android.app.fragments.note.NotesFragmentBuilder.injectArguments((com.brivivel.android.app.fragments.note.NotesFragment) target);
      return;
    }
    if (com.brivivel.android.app.fragments.note.ViewNoteFragment.class.getName().equals(targetName)) {
      com.brivivel.android.app.fragments.note.ViewNoteFragmentBuilder.injectArguments((com.brivivel.android.app.fragments.note.ViewNoteFragment) target);
      return;
    }
    // The last check; a target that gets past it has no injector here and inject simply returns.
    if (com.brivivel.android.app.fragments.schedule.SessionPollsFragment.class.getName().equals(targetName)) {
      com.brivivel.android.app.fragments.schedule.SessionPollsFragmentBuilder.injectArguments((com.brivivel.android.app.fragments.schedule.SessionPollsFragment) target);
      return;
    }
  }
}
