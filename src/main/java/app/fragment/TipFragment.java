package app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.widget.TipView;
import us.zoom.androidlib.app.ZMDialogFragment;

/** A tip shown over the activity's content next to a view (its TipView), for a while or until dismissed. */
public abstract class TipFragment extends ZMDialogFragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = this::dismissAllowingStateLoss;
    /** The tip takes the focus when it shows (for the screen reader); a tip's arguments may turn it off. */
    protected boolean mAutoFocus = true;

    /** The tip's bubble with its content; null shows nothing. */
    public abstract TipView onCreateTip(android.content.Context context, LayoutInflater inflater, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateTip(requireContext(), inflater, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mAutoFocus) {
            view.setFocusable(true);
            view.requestFocus();
        }
    }

    /** Shows the tip over the activity's content; it goes away by itself after durationMillis when that is above 0. */
    public void show(FragmentManager fragmentManager, String tag, long durationMillis) {
        setShowsDialog(false);
        fragmentManager.beginTransaction().add(android.R.id.content, this, tag).commitAllowingStateLoss();
        if (durationMillis > 0) {
            handler.postDelayed(autoDismiss, durationMillis);
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(autoDismiss);
        super.onDestroy();
    }
}
