/*
 * Shows the scores stored for the paper in App.selectedEntry, matched by its year, season and
 * timezone and sorted by ascending question number. The list is also kept in App.scores, and the
 * adapter is built once, with no later reload.
 */
package net.veldedor.ipast;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import net.veldedor.ipast.application.App;
import net.veldedor.ipast.model.Entry;
import net.veldedor.ipast.ui.ScoreListAdapter;

/**
 * The selected paper's answers in question order; tapping one goes back to that question.
 */
public class ListScoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        Entry tmpEntry = App.selectedEntry;
        // Category is not part of this filter.
        App.scores = App.orma.selectFromScore()
                .yearEq(tmpEntry.year)
                .seasonEq(tmpEntry.season)
                .timezoneEq(tmpEntry.timezone)
                .orderByQuestionAsc()
                .toList();
        ScoreListAdapter adapter = new ScoreListAdapter(this);
        adapter.setScores(App.scores);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
    }
}
