/*
 * Checks the generated data-access calls that the activities use, against the database App sets
 * up. These are insert returning the new id, filtered select, and delete and update by id with
 * their changed-row counts. They also include descending order, a maximum, and refusal of a row
 * without a year. check builds a Check row with category "st" and season and timezone "02", with
 * fixed extra fields so each stored column can be compared after reading back.
 */
package net.veldedor.ipast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.Test;

import net.veldedor.ipast.application.App;
import net.veldedor.ipast.orm.Check;
import net.veldedor.ipast.orm.Memo;

/**
 * The generated orm classes' rules that the jobs rest on, through App.orma as App builds it.
 */
public class OrmaTest extends AppTestBase {

    static Check check(String year, int question) {
        Check tmp = new Check();
        tmp.category = "st";
        tmp.year = year;
        tmp.season = "02";
        tmp.timezone = "02";
        tmp.question = question;
        tmp.c1 = "spare";
        tmp.checked = 1;
        tmp.created = 1234L;
        return tmp;
    }

    @Test
    public void checksAreFoundAndDeletedByTheirKeys() {
        // execute returns the new row's id, which is used below to match the row and delete it.
        long id = App.orma.prepareInsertIntoCheck().execute(check("2018", 5));
        long other = App.orma.prepareInsertIntoCheck().execute(check("2018", 6));

        List<Check> found = App.orma.selectFromCheck().yearEq("2018").seasonEq("02").timezoneEq("02").questionEq(5).toList();
        assertEquals(1, found.size());
        Check c = found.get(0);
        assertEquals(id + " st 2018 5 spare 1 1234", c.id + " " + c.category + " " + c.year + " " + c.question
                + " " + c.c1 + " " + c.checked + " " + c.created);
        // Filters combine as all-must-match, so year 2017 with question 5 finds nothing.
        assertEquals(0, App.orma.selectFromCheck().yearEq("2017").questionEq(5).toList().size());

        // Delete by id returns the number of rows removed, one here, and the other row stays.
        assertEquals(1, App.orma.deleteFromCheck().idEq(id).execute());
        List<Check> left = App.orma.selectFromCheck().toList();
        assertEquals(1, left.size());
        assertEquals(other, left.get(0).id);
    }

    @Test
    public void memoUpdateChangesOnlyItsRow() {
        Memo tmp = new Memo();
        tmp.category = "st";
        tmp.year = "2021";
        tmp.season = "01";
        tmp.timezone = "02";
        tmp.question = 1;
        tmp.memo = "a";
        long id = App.orma.prepareInsertIntoMemo().execute(tmp);
        // Inserting the same object again with question 2 gives a second row with its own id.
        tmp.question = 2;
        App.orma.prepareInsertIntoMemo().execute(tmp);

        // The update reports one changed row and touches only the first id, so ordered by question
        // the memos read "b a".
        assertEquals(1, App.orma.updateMemo().idEq(id).memo("b").execute());
        List<Memo> memos = App.orma.selectFromMemo().orderByQuestionAsc().toList();
        assertEquals("b a", memos.get(0).memo + " " + memos.get(1).memo);
    }

    @Test
    public void orderAndAggregateReadTheRows() {
        for (int question : new int[]{3, 9, 4}) {
            App.orma.prepareInsertIntoCheck().execute(check("2019", question));
        }
        App.orma.prepareInsertIntoCheck().execute(check("2010", 20));
        List<Check> checks = App.orma.selectFromCheck().yearEq("2019").orderByQuestionDesc().toList();
        assertEquals("9 4 3", checks.get(0).question + " " + checks.get(1).question + " " + checks.get(2).question);
        // The maximum is taken over the filtered rows only, so the 2010 row's 20 is ignored and 9
        // comes back.
        assertEquals(Integer.valueOf(9), App.orma.selectFromCheck().yearEq("2019").maxByQuestion());
    }

    @Test
    public void checkWithoutYearIsRefused() {
        try {
            App.orma.prepareInsertIntoCheck().execute(check(null, 1));
            // A null year makes insert throw IllegalArgumentException, and the empty table
            // afterwards shows no row was written.
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(0, App.orma.selectFromCheck().toList().size());
    }
}
