/*
 * Builds the screen in code: a list that fills the height above a row holding the question box and
 * a Send button. The button and the keyboard's send action, through EditorDoneListener, both call
 * the same panel's onSendAction. That adds the trimmed text as a question and, only when the
 * component accepts it, clears the box and reloads. reload rebuilds the adapter from the open
 * questions every time.
 */
package app.audio.autoconnect.meeting.qa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.brivivel.zoom.R;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.qa.ZoomQAComponent;
import com.zipow.videobox.confapp.qa.ZoomQAQuestion;

import java.util.ArrayList;
import java.util.List;

import app.qa.moreoptions.EditorDoneListener;
import app.qa.moreoptions.QaPanel;

/**
 * The meeting's Q&A screen, hosted by SimpleInMeetingActivity: lists the texts of the open questions of the
 * meeting's Q&A component, over the question box whose Send button or keyboard send action asks one.
 */
public class QAFragment extends Fragment {
    private ListView list;
    private EditText questionBox;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(inflater.getContext());
        // A height of 0 with weight 1 gives the list all the height left over after the input row.
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        questionBox = new EditText(inflater.getContext());
        questionBox.setHint(R.string.zm_qa_hint_ask_question);
        // The send action, together with the single-line setting, makes the keyboard show a send
        // key instead of inserting new lines.
        questionBox.setImeOptions(EditorInfo.IME_ACTION_SEND);
        questionBox.setSingleLine();
        QaPanel panel = new QaPanel() {
            @Override
            public void onSendAction() {
                // The text is trimmed first, so a blank or whitespace-only box is never sent.
                String text = questionBox.getText().toString().trim();
                ZoomQAComponent qa = ConfMgr.getInstance().getQAComponent();
                // A null from addQuestion counts as failure: the text stays in the box so it can
                // be sent again, and the list is not reloaded.
                if (text.length() > 0 && qa != null && qa.addQuestion(text, false) != null) {
                    questionBox.setText("");
                    reload();
                }
            }
        };
        questionBox.setOnEditorActionListener(new EditorDoneListener(panel));
        Button send = new Button(inflater.getContext());
        send.setText(R.string.zm_btn_send);
        send.setOnClickListener(v -> panel.onSendAction());
        LinearLayout row = new LinearLayout(inflater.getContext());
        row.addView(questionBox, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(send);
        layout.addView(row);
        // The first fill shows the questions already open. It must run after the list is created,
        // because reload sets the list's adapter.
        reload();
        return layout;
    }

    private void reload() {
        List<String> questions = new ArrayList<>();
        ZoomQAComponent qa = ConfMgr.getInstance().getQAComponent();
        if (qa != null) {
            // Null questions are skipped, so rows need not match the component's indices. For
            // example, three open questions where the second is null give two rows.
            for (int i = 0; i < qa.getOpenQuestionCount(); i++) {
                ZoomQAQuestion question = qa.getOpenQuestionAt(i);
                if (question != null) {
                    questions.add(question.getText());
                }
            }
        }
        // A new adapter is set on each reload. With no Q&A component the list becomes empty.
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, questions));
    }
}
