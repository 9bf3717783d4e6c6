/*
 * Shows the results of one poll, named by the "pollingId" argument, in a list titled with the poll
 * name. onCreate reads the id, then onCreateView inflates the layout, wires the back button and
 * calls populateResults. populateResults looks the poll up through a session taken from the
 * hosting activity and turns each question into a result item. Vote counts are visible only when
 * the user is host or when no session exists. The back button finishes the activity.
 */
package app.polling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.zoom.R;
import com.zipow.videobox.poll.PollingResultActivity;
import com.zipow.videobox.poll.PollingResultListView;

import us.zoom.androidlib.app.ZMDialogFragment;

public class PollingResultFragment extends ZMDialogFragment implements View.OnClickListener {

    public TextView titleView;
    public View backButton;
    
    public PollingResultListView listView;
    
    public String pollingId;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Bundle bundle = getArguments();
        // Without arguments, pollingId stays null and populateResults shows nothing.
        if (bundle == null) {
            return;
        }
        
        pollingId = bundle.getString("pollingId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.zm_polling_result_view, container, false);
        backButton = rootView.findViewById(R.id.btnBack);
        titleView = (TextView) rootView.findViewById(R.id.txtTitle);
        listView = (PollingResultListView) rootView.findViewById(R.id.resultListView);
        backButton.setOnClickListener(this);
        
        populateResults();
        
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            // The hosting activity must be a PollingResultActivity, or this cast throws.
            PollingResultActivity activity = (PollingResultActivity) getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public final void populateResults() {
        // This must run only after the views are bound, because titleView and listView are used
        // below; an unattached fragment or an unknown id leaves the screen empty.
        PollingResultActivity activity = (PollingResultActivity) getActivity();
        if (activity == null) {
            return;
        }

        PollingDoc pollingDoc = null;
        if (pollingId != null) {
            PollingResultActivity ownerActivity = (PollingResultActivity) getActivity();
            if (ownerActivity != null) {
                PollingSession pollingSession = ownerActivity.j0;
                if (pollingSession != null) {
                    pollingDoc = pollingSession.getPollingDocById(pollingId);
                }
            }
        }
        if (pollingDoc == null) {
            // unable to find any polling doc
            return;
        }
        
        
        // A null name is shown as an empty title.
        String title = pollingDoc.getPollingName();
        if (title == null) {
            title = "";
        }
        titleView.setText(title);
        
        // vote counts are shown only to the host
        PollingSession pollingSession = activity.j0;
        boolean isHost = false;
        if (pollingSession == null || pollingSession.getPollingRole() == PollingRole.Host) {
            // without a session the user is treated as host
            isHost = true;
        }
        
        PollingResultItem resultItem = null;
        
        // prepare results
        int count = pollingDoc.getQuestionCount();
        for (int i = 0; i < count; ++i) {
            PollQuestion question = pollingDoc.getQuestionAt(i);
            if (question == null) {
                continue;
            }
                    
            resultItem = new PollingResultItem();
            
            resultItem.text = question.getQuestionText();
            resultItem.type = question.getQuestionType();
            // The same host flag is copied to every item, and the adapter uses it to show or hide
            // the counts.
            resultItem.showVotes = isHost;
            
            int answerCount = question.getAnswerCount();
            PollAnswer answer = null;
            int selectedCount = 0;
            float percent = 0;
            for (int j = 0; j < answerCount; ++j) {
                answer = question.getAnswerAt(j);
                if (answer == null) {
                    continue;
                }

                String answerText = answer.getAnswerText();
                selectedCount = answer.getSelectedCount();
                percent = 0;
                // Each percent is taken against all voted users, not against the answer total: 3
                // of 8 users gives 300 / 8 = 37.5, and with no voters it stays 0. If a user can
                // pick several answers, the percents of one question may sum above 100.
                int totalVoterCount = pollingDoc.getTotalVotedUserCount(); 
                if (totalVoterCount > 0) {
                    percent = (float) (selectedCount * 100) / (float) totalVoterCount;
                }
                resultItem.addAnswer(new PollingResultItem.Answer(answerText, selectedCount, percent));
            }
            // Each non-null question adds one item, in question order, and the adapter numbers
            // these items from one.
            listView.f.items.add(resultItem);
        }
    }
}
