/*
 * Drives DialogMemoEditActivity from the main screen's memo button and from the memo list. edit
 * taps the memo button and starts the requested editor, and save types text and taps save. The
 * first case shows that a question holds one memo, which a second save overwrites and an empty
 * save removes. The second stores memos on questions 2 and 4, lists them, edits one from the list,
 * removes it and follows the remaining one back to its question.
 */
package net.veldedor.ipast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import net.veldedor.ipast.application.App;
import net.veldedor.ipast.orm.Memo;

public class MemoTest extends AppTestBase {

    /** Opens the memo editor from MainActivity's current question. */
    static DialogMemoEditActivity edit(MainActivity main) {
        click(main, R.id.memo);
        return next(main, DialogMemoEditActivity.class);
    }

    static void save(DialogMemoEditActivity editor, String text) {
        ((EditText) editor.findViewById(R.id.memo)).setText(text);
        click(editor, R.id.save);
    }

    @Test
    public void aQuestionKeepsOneMemoAndEmptyTextRemovesIt() {
        MainActivity main = startMain();
        click(main, R.id.next);
        DialogMemoEditActivity editor = edit(main);
        assertEquals("令和3 春期 午前II 問2", editor.getTitle());
        // A question with no memo opens with an empty box.
        assertEquals("", text(editor, R.id.memo));
        save(editor, "要復習");
        List<Memo> memos = App.orma.selectFromMemo().toList();
        assertEquals(1, memos.size());
        assertEquals("2021/01/02 2 要復習", memos.get(0).year + "/" + memos.get(0).season + "/"
                + memos.get(0).timezone + " " + memos.get(0).question + " " + memos.get(0).memo);

        editor = edit(main);
        assertEquals("要復習", text(editor, R.id.memo));
        save(editor, "再確認");
        memos = App.orma.selectFromMemo().toList();
        // There is still one row, because the second save updates the memo instead of inserting
        // another.
        assertEquals(1, memos.size());
        assertEquals("再確認", memos.get(0).memo);

        save(edit(main), "");
        assertEquals(0, App.orma.selectFromMemo().toList().size());
    }

    @Test
    public void memoListEditsRemovesAndGoesToMemos() {
        MainActivity main = startMain();
        click(main, R.id.next);
        save(edit(main), "要復習");
        // Option id 3 moves to question 4.
        clickOption(main, 3);
        save(edit(main), "計算\n問題");

        clickDrawer(main, R.id.nav_memo);
        ListMemoActivity list = next(main, ListMemoActivity.class);
        ListView listView = (ListView) list.findViewById(R.id.list);
        ListAdapter adapter = listView.getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals("令和3 春期 午前II 問2", text(adapter.getView(0, null, listView), R.id.title));
        // The list shows the line break inside a memo as a space.
        assertEquals("計算 問題", text(adapter.getView(1, null, listView), R.id.memo));

        adapter.getView(0, null, listView).findViewById(R.id.memo).performClick();
        DialogMemoEditActivity editor = next(list, DialogMemoEditActivity.class);
        save(editor, "解き直す");
        // The result is delivered by hand, as the system would on return, so the list reloads and
        // shows the new text.
        shadowOf(list).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), null);
        assertEquals("解き直す", text(adapter.getView(0, null, listView), R.id.memo));

        adapter.getView(0, null, listView).findViewById(R.id.remove).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The confirmed removal leaves only the question 4 memo, which the title tap then opens in
        // MainActivity.
        assertEquals(1, adapter.getCount());

        adapter.getView(0, null, listView).findViewById(R.id.title_layout).performClick();
        back(main, list);
        assertEquals("問4   令和3 春期 午前II", title(main));
    }
}
