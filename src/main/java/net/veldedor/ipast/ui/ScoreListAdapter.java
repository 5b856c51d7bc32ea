/*
 * Adapts a list of saved Score records into rows for ListScoreActivity. Each row shows the
 * question text, one of three result markers and a comment. A null or "0" myAnswer counts as
 * unanswered. Tapping the title selects the score's entry and question in the shared App fields
 * and finishes with RESULT_OK. setScores must be called before the list reads its count or items.
 */
package net.veldedor.ipast.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.MessageFormat;
import java.util.List;

import net.veldedor.ipast.ListScoreActivity;
import net.veldedor.ipast.R;
import net.veldedor.ipast.application.App;
import net.veldedor.ipast.common.Utils;
import net.veldedor.ipast.model.Question;
import net.veldedor.ipast.orm.Score;

public class ScoreListAdapter extends BaseAdapter {

	Context _context;
	ListScoreActivity activity;
	LayoutInflater layoutInflater;
	List<Score> scores;
	Utils _u = new Utils();

	public ScoreListAdapter(ListScoreActivity activity) {
		this.activity = activity;
		layoutInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * The list is stored by reference, and the view is not notified here.
	 */
	public void setScores(List<Score> scores1) {
		scores = scores1;
	}

	@Override
	public int getCount() {
		return scores.size();
	}

	@Override
	public Object getItem(int position) {
		return scores.get(position);
	}

	@Override
	public long getItemId(int position) {
		return scores.get(position).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on each call because convertView is unused.
		View itemView = layoutInflater.inflate(R.layout.item_score, parent,
				false);

		final Score score = scores.get(position);

		itemView.findViewById(R.id.title_layout).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The entriesMap value is the entry's index in App.entries stored as a
						// string.
						int ei = Integer.parseInt(App.entriesMap.get(score
								.getEntryUid()));
						App.selectedEntry = App.entries.get(ei);
						App.selectedQuestions = App.selectedEntry.questions;
						// score.question is 1-based, so question 5 selects index 4.
						App.selectedQuesIndex = score.question - 1;

						activity.setResult(Activity.RESULT_OK);
						activity.finish();
					}
				});

		((TextView) itemView.findViewById(R.id.title)).setText(score.strQuestion());

		// With answer "2", a myAnswer of null or "0" shows result_u, "2" shows result_ok and "3"
		// shows result_ng. The null check must come first.
		if (score.myAnswer == null || "0".equals(score.myAnswer)) {
			((TextView) itemView.findViewById(R.id.result_u))
					.setVisibility(View.VISIBLE);

		} else if (score.myAnswer.equals(score.answer)) {
			((TextView) itemView.findViewById(R.id.result_ok))
					.setVisibility(View.VISIBLE);
		} else {
			((TextView) itemView.findViewById(R.id.result_ng))
					.setVisibility(View.VISIBLE);
		}

		// The comment stays empty for an unanswered question.
		String comment = "";
		if (score.myAnswer != null && !"0".equals(score.myAnswer)) {
			if(score.answer.equals(score.myAnswer) ) {
				// Both answers are numeric strings, so they are parsed before Question._strAnswer
				// converts them for display.
				comment = Question._strAnswer(Integer.parseInt(score.answer));
			} else {
				// The correct answer is passed as argument 0 and the user's answer as argument 1
				// to the msg_score_result pattern.
				comment = MessageFormat.format(
						activity.getString(R.string.msg_score_result),
						Question._strAnswer(Integer.parseInt(score.answer)),
						Question._strAnswer(Integer.parseInt(score.myAnswer))
						);
			}
		}

		((TextView) itemView.findViewById(R.id.comment)).setText(comment);

		return itemView;
	}

}
