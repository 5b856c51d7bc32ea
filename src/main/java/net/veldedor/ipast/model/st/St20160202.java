/*
 * Fixed answer sheet for the 2016 session with season "02" and timezone "02", kept in one Entry
 * that getInstance builds the first time it is called. Each answerKeys row becomes, in order, a
 * Question numbered from 1 with the row's image id and correct choice. The count then goes into
 * questionsSize. Since 2016 - 1988 = 28 the title is "平成28 秋期 午前II", and getUid ends in
 * "_2016_02_02".
 */
package net.veldedor.ipast.model.st;

import net.veldedor.ipast.R;
import net.veldedor.ipast.application.App;
import net.veldedor.ipast.model.Entry;
import net.veldedor.ipast.model.Question;

public class St20160202 extends Entry {

    static String category = App.this_app_category;
    static String year = "2016";
    static String season = "02";
    static String timezone = "02";
    /**
     * Rows hold {drawable id, correct choice 1 to 4}. Row 4 holds 4, shown as エ, and row 5 holds
     * 2, shown as イ.
     */
    static int[][] answerKeys = {
            {R.drawable.st_2016_02_02_01, 1},
            {R.drawable.st_2016_02_02_02, 1},
            {R.drawable.st_2016_02_02_03, 3},
            {R.drawable.st_2016_02_02_04, 4},
            {R.drawable.st_2016_02_02_05, 2},
            {R.drawable.st_2016_02_02_06, 4},
            {R.drawable.st_2016_02_02_07, 2},
            {R.drawable.st_2016_02_02_08, 2},
            {R.drawable.st_2016_02_02_09, 1},
            {R.drawable.st_2016_02_02_10, 3},
            {R.drawable.st_2016_02_02_11, 2},
            {R.drawable.st_2016_02_02_12, 2},
            {R.drawable.st_2016_02_02_13, 3},
            {R.drawable.st_2016_02_02_14, 4},
            {R.drawable.st_2016_02_02_15, 2},
            {R.drawable.st_2016_02_02_16, 3},
            {R.drawable.st_2016_02_02_17, 3},
            {R.drawable.st_2016_02_02_18, 3},
            {R.drawable.st_2016_02_02_19, 4},
            {R.drawable.st_2016_02_02_20, 3},
            {R.drawable.st_2016_02_02_21, 3},
            {R.drawable.st_2016_02_02_22, 1},
            {R.drawable.st_2016_02_02_23, 2},
            {R.drawable.st_2016_02_02_24, 4},
            {R.drawable.st_2016_02_02_25, 1}
    };

    /**
     * Holds the shared instance after the first getInstance call, and is null before it.
     */
    public static St20160202 entry;

    public static St20160202 getInstance() {
        if (entry == null) {
            entry = new St20160202(category, year, season, timezone);
            for (int i = 0; i < answerKeys.length; i++) {
                entry.questions.add(new Question(entry, i + 1, answerKeys[i][0], answerKeys[i][1]));
            }
            // Filled in after all rows are added, giving 25.
            entry.questionsSize = entry.questions.size();
        }
        return entry;
    }

    public St20160202(String category, String year, String season, String timezone) {
        super(category, year, season, timezone);
    }
}
