/*
 * Drives the answer dialog from MainActivity and checks what it shows and stores. The first case
 * answers question 1 wrong, then right, then by the answer button, and reads the three Score rows
 * in insertion order. The second case answers three questions of the newest paper plus one of
 * another paper, then reads the score list's rows. row joins a list row's title, whichever marks
 * are visible and its comment.
 */
package net.veldedor.ipast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;

import net.veldedor.ipast.application.App;
import net.veldedor.ipast.orm.Score;

public class AnswerTest extends AppTestBase {

    /**
     * Taps a main-screen button and starts the DialogAnswerActivity that the tap requested.
     */
    static DialogAnswerActivity answer(MainActivity main, int id) {
        click(main, id);
        return next(main, DialogAnswerActivity.class);
    }

    @Test
    public void answersAreJudgedAndStored() {
        MainActivity main = startMain();
        // Button ans1 picks choice 1 while the correct answer is 2, so the dialog reports a wrong
        // answer.
        DialogAnswerActivity dialog = answer(main, R.id.ans1);
        assertEquals("不正解", text(dialog, R.id.result));
        assertEquals("正解は イ です", text(dialog, R.id.correct));
        click(dialog, R.id.close);
        assertTrue(dialog.isFinishing());

        clickOption(main, R.id.ans2);
        assertEquals("正解", text(next(main, DialogAnswerActivity.class), R.id.result));
        // The answer button sends choice 0, which leaves the result text unset and is stored as
        // myAnswer "0".
        dialog = answer(main, R.id.answer);
        assertEquals("", text(dialog, R.id.result));
        assertEquals("正解は イ です", text(dialog, R.id.correct));

        List<Score> scores = App.orma.selectFromScore().orderByIdAsc().toList();
        assertEquals(3, scores.size());
        Score first = scores.get(0);
        // "2021/01/02 1" is the newest paper's year, season and timezone keys plus question 1.
        assertEquals("2021/01/02 1", first.year + "/" + first.season + "/" + first.timezone + " " + first.question);
        assertEquals("1 2", first.myAnswer + " " + first.answer);
        assertEquals("2", scores.get(1).myAnswer);
        assertEquals("0", scores.get(2).myAnswer);
    }

    @Test
    public void scoreListMarksAnswersAndGoesToOne() {
        MainActivity main = startMain();
        answer(main, R.id.ans1);
        click(main, R.id.next);
        answer(main, R.id.answer);
        click(main, R.id.next);
        answer(main, R.id.ans4);
        clickDrawer(main, 2);
        answer(main, R.id.ans1);
        clickDrawer(main, 0);

        clickOption(main, R.id.scorelist);
        ListScoreActivity list = next(main, ListScoreActivity.class);
        ListView listView = (ListView) list.findViewById(R.id.list);
        ListAdapter adapter = listView.getAdapter();
        // Only the three answers to the newest paper are listed, because the answer given after
        // drawer item 2 carries another paper's keys.
        assertEquals(3, adapter.getCount());
        assertEquals("問1 不正解 正解: イ　解答: ア", row(adapter.getView(0, null, listView)));
        // Question 2 was only revealed by the answer button, so its row is marked unanswered and
        // its comment is empty.
        assertEquals("問2 未回答 ", row(adapter.getView(1, null, listView)));
        assertEquals("問3 正解 エ", row(adapter.getView(2, null, listView)));

        adapter.getView(2, null, listView).findViewById(R.id.title_layout).performClick();
        back(main, list);
        // Tapping the third row's title brings MainActivity back at question 3 once the list's
        // result is delivered.
        assertEquals("問3   令和3 春期 午前II", title(main));
    }

    /** The row's title, its shown mark and its comment. */
    static String row(View row) {
        String mark = "";
        for (int id : new int[]{R.id.result_ok, R.id.result_ng, R.id.result_u}) {
            if (row.findViewById(id).getVisibility() == View.VISIBLE) {
                mark += text(row, id);
            }
        }
        return text(row, R.id.title) + " " + mark + " " + text(row, R.id.comment);
    }
}
