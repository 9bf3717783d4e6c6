/*
 * Connects a NotesFragment to its inflated layout. The constructor finds each required view under
 * source, casts it to the field's type and stores it on the fragment. It also wires three floating
 * buttons to fragment methods and reads one color and two drawables from the view's context.
 * unbind undoes the view work by nulling the view fields and removing the three click listeners,
 * and it may run only once per binding.
 */
package com.brivivel.android.app.fragments.note;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;

public class NotesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private NotesFragment target;

  /**
   * Kept only so unbind can remove the click listener from the new-note button; the two fields
   * below do the same for the share and delete buttons.
   */
  private View view7f0a0418;

  private View view7f0a06f3;

  private View view7f0a06f2;

  public NotesFragment_ViewBinding(final NotesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, when the id is absent from source, and castView
    // throws when the view has another type, so a layout mismatch fails here instead of leaving a
    // null field for later.
    target.mEmptyView = butterknife.internal.Utils.findRequiredView(source, R.id.empty, "field 'mEmptyView'");
    target.mRecyclerView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.fab, "field 'mNewNote' and method 'onNewNoteClick'");
    target.mNewNote = butterknife.internal.Utils.castView(view, R.id.fab, "field 'mNewNote'", FloatingActionButton.class);
    view7f0a0418 = view;
    // The debounced listener drops further clicks on debounced views until a queued re-enable has
    // run on the main thread, so a quick double tap calls onNewNoteClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNewNoteClick();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.note_share, "field 'mShareNote' and method 'shareNotes'");
    target.mShareNote = butterknife.internal.Utils.castView(view, R.id.note_share, "field 'mShareNote'", FloatingActionButton.class);
    view7f0a06f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareNotes();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.note_delete, "field 'mDeleteNote' and method 'deleteNotes'");
    target.mDeleteNote = butterknife.internal.Utils.castView(view, R.id.note_delete, "field 'mDeleteNote'", FloatingActionButton.class);
    view7f0a06f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteNotes();
      }
    });
    target.mNoteActions = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.menu_fab, "field 'mNoteActions'"), R.id.menu_fab, "field 'mNoteActions'", FloatingActionMenu.class);
    // Colors and drawables are resolved through the bound view's context, and unbind leaves these
    // three fields as they are.
    Context context = source.getContext();
    target.mSecondaryColor = ContextCompat.getColor(context, R.color.ocean_blue);
    target.mShareIcon = context.getDrawable(R.drawable.ic_action_share);
    target.mDeleteIcon = context.getDrawable(R.drawable.ic_action_delete);
  }

  @Override
  public void unbind() {
    NotesFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mNewNote = null;
    target.mShareNote = null;
    target.mDeleteNote = null;
    target.mNoteActions = null;

    // Clearing each listener drops the view's reference to the anonymous listener and, through it,
    // to the fragment.
    view7f0a0418.setOnClickListener(null);
    view7f0a0418 = null;
    view7f0a06f3.setOnClickListener(null);
    view7f0a06f3 = null;
    view7f0a06f2.setOnClickListener(null);
    view7f0a06f2 = null;
  }
}
