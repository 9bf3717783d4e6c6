/*
 * Feeds poll results into a list, one row per question. Each row shows the numbered question text
 * and a bar per answer, and it reuses the row view and its answer views when it can. The answers
 * with the highest count are drawn on the secondary progress track and all others on the primary
 * track. Rows are not enabled, and there is a single view type.
 */
package app.polling;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivivel.zoom.R;

import java.text.NumberFormat;
import java.util.ArrayList;


public class PollingResultAdapter extends BaseAdapter {

    // all poll question items to be shown
    public ArrayList<PollingResultItem> items = new ArrayList<PollingResultItem>();
    
    /**
     * Used to inflate layouts and load the label string; it is set once at construction.
     */
    public Context context;
    
    public PollingResultAdapter(Context context) {
        super();
        
        this.context = context;
    }
    
    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        // Out-of-range positions yield null, which makes getView return null.
        if (position < 0 || position >= getCount()) {
            return null;
        }
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        PollingResultItem resultItem = (PollingResultItem) getItem(position);
        if (resultItem == null) {
            return null;
        }
        
        LayoutInflater inflater = LayoutInflater.from(context);
        
        View itemView = null;
        // A recycled row is reused only if it carries the row tag set below; otherwise a new row
        // is inflated and tagged.
        if (convertView != null && "PollingResultItemView".equals(convertView.getTag())) {
            itemView = convertView;
        } else {
            itemView = inflater.inflate(R.layout.zm_polling_result_question, parent, false);
            itemView.setTag("PollingResultItemView");
        }

        TextView questionView = (TextView) itemView.findViewById(R.id.txtQuestion);
        ViewGroup answersContainer = (ViewGroup) itemView.findViewById(R.id.panelAnswersContainer);
        
        // set question and polling question type
        String question = (position + 1) + ". " + resultItem.text;
        if (resultItem.type == 1) {
            question = new StringBuilder().append(question).append(" (")
                    .append(context.getString(R.string.zm_polling_multiple_choice))
                    .append(")").toString();
        }
        questionView.setText(question);
        
        // reuse as many as possible answer view items
        int oldChildCount = answersContainer.getChildCount();
        View reusedItems[] = new View[oldChildCount];
        for (int i = 0; i < oldChildCount; ++i) {
            reusedItems[i] = answersContainer.getChildAt(i);
        }
        // Old answer views are saved before being detached, so that answer i can take the view
        // that held position i if it has the answer tag.
        answersContainer.removeAllViews();

        // indices of the answers with the most votes
        ArrayList<Integer> champions = new ArrayList<Integer>();
        {
            int answerCount = resultItem.answers.size();
            if (answerCount > 0) {
                final int firstAnswerVote = resultItem.getAnswer(0).count;
                // Because the search starts from zero, every answer ties for the top and is marked
                // a winner when all counts are zero; for counts 5, 2, 5, answers 0 and 2 both win.
                int largestVote = 0;
                int vote;
                PollingResultItem.Answer temp;
                
                // get the largest vote
                for (int i = 0; i < answerCount; ++i) {
                    temp = resultItem.getAnswer(i);
                    if (temp == null) {
                        continue;
                    }
                    vote = temp.count;
                    if (largestVote < vote) {
                        largestVote = vote;
                    }
                }

                // find the items with the largest vote
                for (int i = 0; i < answerCount; ++i) {
                    temp = resultItem.getAnswer(i);
                    if (temp == null) {
                        continue;
                    }
                    if (temp.count == largestVote) {
                        champions.add(i);
                    }
                }
            }
        }

        View answerView;
        int count = resultItem.answers.size();
        for (int i = 0; i < count; ++i) {
            PollingResultItem.Answer answerItem = resultItem.getAnswer(i);
            if (answerItem == null) {
                continue;
            }

            boolean winner = champions.contains(i);
            answerView = null;
            
            // Positions beyond the old child count, or views without the answer tag, get a newly
            // inflated answer view; old views that are not reused are dropped.
            if (i < oldChildCount) {
                answerView = reusedItems[i];
            }
            if (answerView == null || !"AnswerView".equals(answerView.getTag())) {
                answerView = inflater.inflate(R.layout.zm_polling_result_answer, answersContainer, false);
                answerView.setTag("AnswerView");
            }
            
            TextView answerTextView = (TextView) answerView.findViewById(R.id.txtAnswer);
            TextView answerCountView = (TextView) answerView.findViewById(R.id.txtPercent);
            TextView answerSelectedCountView = (TextView) answerView.findViewById(R.id.txtSelectedCount);
            ProgressBar percentBar = (ProgressBar) answerView.findViewById(R.id.percent);

            answerTextView.setText(answerItem.text);
            answerSelectedCountView.setText("(" + answerItem.count + ")");
            
            // The bracketed count is always set but is hidden when showVotes is false.
            if (resultItem.showVotes) {
                answerSelectedCountView.setVisibility(View.VISIBLE);
            } else {
                answerSelectedCountView.setVisibility(View.GONE);
            }
            
            // The percent text keeps at most one fraction digit and uses the default locale, so
            // 66.666 shows as 66.7%.
            NumberFormat percentFormatter = NumberFormat.getNumberInstance();
            percentFormatter.setMaximumFractionDigits(1);
            String percentStr = percentFormatter.format(answerItem.percent);
            answerCountView.setText(percentStr + "%");
            
            // The bar value is rounded half up, so 37.5 becomes 38. A winner fills only the
            // secondary track, which lets the bar's drawable style winning answers apart from the
            // others.
            if (winner) {
                percentBar.setProgress(0);
                percentBar.setSecondaryProgress((int) (answerItem.percent + 0.5f));
            } else {
                percentBar.setProgress((int) (answerItem.percent + 0.5f));
                percentBar.setSecondaryProgress(0);
            }

            
            answersContainer.addView(answerView);
        }
        
        return itemView;
    }

    /**
     * There is one view type, so any recycled row may be offered for any position.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Rows can't be selected or clicked.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }
    
    
}
