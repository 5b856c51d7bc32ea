/*
 * Loads, edits and saves the single memo of the question held in App.editMemoQuestion, which must
 * be set before this activity starts. onCreate titles the screen from the question's entry and
 * fills the text box with the first stored memo that matches the question's year, season, timezone
 * and number. onClickSave looks those memos up again by the same keys. It then deletes them all
 * for blank text, updates the first one's text, or inserts a new Memo row when none exists, and
 * only then returns RESULT_OK.
 */
package net.veldedor.ipast;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import java.util.Date;
import java.util.List;

import net.veldedor.ipast.application.App;
import net.veldedor.ipast.common.Utils;
import net.veldedor.ipast.model.Question;
import net.veldedor.ipast.orm.Memo;

/**
 * Edits the memo of App.editMemoQuestion: a question keeps at most one memo, and saving empty
 * text leaves it none.
 */
public class DialogMemoEditActivity extends AppCompatActivity {

    Utils _u = new Utils();
    Question question;
    EditText memoText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_memo_edit);

        question = App.editMemoQuestion;
        // Question.number is 1-based, while getTitleFoot takes the 0-based index.
        setTitle(question.entry.getTitleFoot(question.number - 1));
        memoText = (EditText) findViewById(R.id.memo);
        // Matching is by year, season, timezone and question number only, since category is not
        // part of the key, and only the first match is shown.
        List<Memo> selected = getSelectedMemos();
        if (selected.size() > 0) {
            memoText.setText(selected.get(0).memo);
        }
    }

    List<Memo> getSelectedMemos() {
        return App.orma.selectFromMemo()
                .yearEq(question.year)
                .seasonEq(question.season)
                .timezoneEq(question.timezone)
                .questionEq(question.number)
                .toList();
    }

    public void onClickSave(View v) {
        String text = memoText.getText().toString();
        // The memos are read again at save time instead of reusing the onCreate result, so the
        // branch below acts on the rows as they are now.
        List<Memo> selected = getSelectedMemos();
        if (_u.isBlank(text)) {
            // Every match is deleted, not just the first, so a blank save leaves the question with
            // no memo at all.
            for (Memo tmpMemo : selected) {
                App.orma.deleteFromMemo().idEq(tmpMemo.id).execute();
            }
        } else if (selected.size() > 0) {
            // Only the first match is updated, and the text is stored as typed, without trimming.
            App.orma.updateMemo().idEq(selected.get(0).id).memo(text).execute();
        } else {
            Memo tmp = new Memo();
            tmp.category = question.category;
            tmp.year = question.year;
            tmp.season = question.season;
            tmp.timezone = question.timezone;
            tmp.question = question.number;
            tmp.memo = text;
            tmp.created = (new Date()).getTime();
            App.orma.prepareInsertIntoMemo().execute(tmp);
        }
        // Cancel finishes without setting a result, so only a save returns RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    public void onClickCancel(View v) {
        finish();
    }
}
