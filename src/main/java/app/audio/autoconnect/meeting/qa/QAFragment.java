package app.audio.autoconnect.meeting.qa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.qa.ZoomQAComponent;
import com.zipow.videobox.confapp.qa.ZoomQAQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * The meeting's Q&A screen, hosted by SimpleInMeetingActivity: lists the open questions of the meeting's
 * Q&A component.
 */
public class QAFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        List<String> questions = new ArrayList<>();
        ZoomQAComponent qa = ConfMgr.getInstance().getQAComponent();
        if (qa != null) {
            for (int i = 0; i < qa.getOpenQuestionCount(); i++) {
                ZoomQAQuestion question = qa.getOpenQuestionAt(i);
                if (question != null) {
                    questions.add(question.getItemID());
                }
            }
        }
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, questions));
        return list;
    }
}
