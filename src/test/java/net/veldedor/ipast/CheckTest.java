/*
 * Exercises the per-question check box on the main screen and the list of checked questions. The
 * first case ticks the box on question 1 and reads the stored Check row. It then moves away and
 * back to see the box follow the stored row, and unticks it to delete the row. The second case
 * checks one question on each of three papers and opens the check list from the drawer. It removes
 * the middle entry through its confirm dialog and taps a title to return to that question.
 */
package net.veldedor.ipast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import net.veldedor.ipast.application.App;
import net.veldedor.ipast.orm.Check;

public class CheckTest extends AppTestBase {

    @Test
    public void checkBoxStoresAndRemovesTheQuestionsCheck() {
        MainActivity main = startMain();
        CheckBox box = (CheckBox) main.findViewById(R.id.checkbox);
        // One tap inserts a row that carries checked 1 and the newest paper's keys.
        click(main, R.id.checkbox);
        List<Check> checks = App.orma.selectFromCheck().toList();
        assertEquals(1, checks.size());
        Check check = checks.get(0);
        assertEquals("st 2021/01/02 1 1", check.category + " " + check.year + "/" + check.season + "/"
                + check.timezone + " " + check.question + " " + check.checked);

        click(main, R.id.next);
        // The box follows the stored rows: it is clear on question 2 and ticked again back on
        // question 1.
        assertFalse(box.isChecked());
        click(main, R.id.pre);
        assertTrue(box.isChecked());
        click(main, R.id.checkbox);
        assertEquals(0, App.orma.selectFromCheck().toList().size());
    }

    @Test
    public void checkListTitlesRemovesAndGoesToChecks() {
        MainActivity main = startMain();
        click(main, R.id.checkbox);
        clickDrawer(main, 1);
        // A plain number picks an item of the question submenu, and item 1 is question 2, as the
        // list title below shows.
        clickOption(main, 1);
        click(main, R.id.checkbox);
        clickDrawer(main, 2);
        clickOption(main, 4);
        click(main, R.id.checkbox);

        clickDrawer(main, R.id.nav_check);
        ListCheckActivity list = next(main, ListCheckActivity.class);
        ListView listView = (ListView) list.findViewById(R.id.list);
        ListAdapter adapter = listView.getAdapter();
        assertEquals(3, adapter.getCount());
        assertEquals("令和3 春期 午前II 問1", text(adapter.getView(0, null, listView), R.id.title));
        assertEquals("令和元 秋期 午前II 問2", text(adapter.getView(1, null, listView), R.id.title));
        assertEquals("平成30 秋期 午前II 問5", text(adapter.getView(2, null, listView), R.id.title));

        // Removing asks for confirmation first, and the positive button drops the row from both
        // the store and the adapter's list.
        adapter.getView(1, null, listView).findViewById(R.id.remove).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, adapter.getCount());
        assertEquals(2, App.orma.selectFromCheck().toList().size());

        clickDrawer(main, 0);
        // After the removal, row 1 is the 平成30 question 5 check, and the main screen shows that
        // question with its box ticked.
        adapter.getView(1, null, listView).findViewById(R.id.title_layout).performClick();
        back(main, list);
        assertEquals("問5   平成30 秋期 午前II", title(main));
        assertTrue(((CheckBox) main.findViewById(R.id.checkbox)).isChecked());
    }
}
