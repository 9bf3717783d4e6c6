/*
 * Returns a padded text view inside a scroll view as the fragment's whole layout, showing the
 * given transcript or a fallback message.
 */
package app.chat.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivivel.zoom.R;

/**
 * The meeting's full transcript (live transcription and closed captions), opened from the "more" menu; the
 * text arrives in the "transcript" argument.
 */
public class FullTranscriptFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        // Converts 16 dp to pixels, e.g. a density of 2.0 gives 32 px on each side.
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        Bundle args = getArguments();
        // With no arguments bundle, or no "transcript" entry, the fallback string is shown.
        CharSequence transcript = args == null ? null : args.getCharSequence("transcript");
        text.setText(transcript == null ? getString(R.string.zm_msg_no_transcript) : transcript);
        // A ScrollView takes one direct child, so the text view is its only content.
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(text);
        return scroll;
    }
}
