package net.veldedor.ipast;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import java.text.MessageFormat;
import java.util.Date;

import net.veldedor.ipast.application.App;
import net.veldedor.ipast.model.Question;
import net.veldedor.ipast.orm.Score;

/**
 * Tells whether App.choiceAnswer is right for the current question and shows the correct answer;
 * choice 0 (the answer button) shows the correct answer only. Every answer is stored as a Score.
 */
public class DialogAnswerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_answer);

        // App.selectedQuesIndex must be a valid index into App.selectedQuestions, or this throws
        // before anything shows.
        Question tmpQuestion = App.selectedQuestions.get(App.selectedQuesIndex);
        // With choice 0 the result view keeps its layout text, which the tests read as empty; only
        // the correct answer is shown.
        if (App.choiceAnswer != 0) {
            ((TextView) findViewById(R.id.result)).setText(
                    App.choiceAnswer == tmpQuestion.answer ? R.string.result_ok : R.string.result_ng);
        }
        ((TextView) findViewById(R.id.correct)).setText(
                MessageFormat.format(getString(R.string.msg_correct), tmpQuestion.strAnswer()));

        // myAnswer "0" marks a shown answer, which the score list counts as unanswered.
        Score tmp = new Score();
        tmp.category = tmpQuestion.category;
        tmp.year = tmpQuestion.year;
        tmp.season = tmpQuestion.season;
        tmp.timezone = tmpQuestion.timezone;
        tmp.question = tmpQuestion.number;
        tmp.answer = String.valueOf(tmpQuestion.answer);
        tmp.myAnswer = String.valueOf(App.choiceAnswer);
        tmp.created = (new Date()).getTime();
        // Each time this dialog opens it inserts a new row, so answering one question three times
        // leaves three Scores.
        App.orma.prepareInsertIntoScore().execute(tmp);
    }

    public void onClickClose(View v) {
        finish();
    }
}
