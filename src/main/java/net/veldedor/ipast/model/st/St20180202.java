/*
 * Builds on first request the 25 questions of the 2018 season "02", timezone "02" paper and keeps
 * them in one shared Entry. getInstance reads answerKeys row by row and wraps each row in a
 * Question numbered from 1. It then caches the filled object in entry, so every later call returns
 * that same instance.
 */
package net.veldedor.ipast.model.st;

import net.veldedor.ipast.R;
import net.veldedor.ipast.application.App;
import net.veldedor.ipast.model.Entry;
import net.veldedor.ipast.model.Question;

public class St20180202 extends Entry {
    public static St20180202 entry = null;
    static String category = App.this_app_category;
    static String year = "2018";
    static String season = "02";
    static String timezone = "02";

    /**
     * Each row pairs a drawable resource id with a value from 1 to 4, and both are handed to
     * Question in that order. Row position fixes the question number, so row 0 is question 1 and
     * row 24 is question 25.
     */
    static int[][] answerKeys = new int[][]{
            {R.drawable.st_2018_02_02_01, 2},
            {R.drawable.st_2018_02_02_02, 4},
            {R.drawable.st_2018_02_02_03, 4},
            {R.drawable.st_2018_02_02_04, 3},
            {R.drawable.st_2018_02_02_05, 4},
            {R.drawable.st_2018_02_02_06, 3},
            {R.drawable.st_2018_02_02_07, 3},
            {R.drawable.st_2018_02_02_08, 3},
            {R.drawable.st_2018_02_02_09, 3},
            {R.drawable.st_2018_02_02_10, 3},
            {R.drawable.st_2018_02_02_11, 3},
            {R.drawable.st_2018_02_02_12, 2},
            {R.drawable.st_2018_02_02_13, 3},
            {R.drawable.st_2018_02_02_14, 1},
            {R.drawable.st_2018_02_02_15, 3},
            {R.drawable.st_2018_02_02_16, 1},
            {R.drawable.st_2018_02_02_17, 3},
            {R.drawable.st_2018_02_02_18, 3},
            {R.drawable.st_2018_02_02_19, 4},
            {R.drawable.st_2018_02_02_20, 4},
            {R.drawable.st_2018_02_02_21, 1},
            {R.drawable.st_2018_02_02_22, 3},
            {R.drawable.st_2018_02_02_23, 3},
            {R.drawable.st_2018_02_02_24, 1},
            {R.drawable.st_2018_02_02_25, 4}
    };

    public St20180202(String category, String year, String season, String timezone) {
        super(category, year, season, timezone);
    }

    public static St20180202 getInstance() {
        if (entry == null) {
            entry = new St20180202(category, year, season, timezone);
            for (int i = 0; i < answerKeys.length; i++) {
                entry.questions.add(new Question(entry, i + 1, answerKeys[i][0], answerKeys[i][1]));
            }
            // Taken after the loop so the stored count includes every row just added.
            entry.questionsSize = entry.questions.size();
        }
        return entry;
    }

}
