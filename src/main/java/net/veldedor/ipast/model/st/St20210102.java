/*
 * Provides one shared Entry for the 2021 season "01", timezone "02" paper with 25 questions.
 * getInstance builds it on first use, adding a Question numbered from 1 for each answerKeys row,
 * sets questionsSize and caches the object in entry for every later call.
 */
package net.veldedor.ipast.model.st;

import net.veldedor.ipast.R;
import net.veldedor.ipast.application.App;
import net.veldedor.ipast.model.Entry;
import net.veldedor.ipast.model.Question;

public class St20210102 extends Entry {
    public static St20210102 entry = null;
    static String category = App.this_app_category;
    static String year = "2021";
    /**
     * Season "01" is the one value BaseOrm.strSeason reads as 春期; timezone "02" gives 午前II.
     */
    static String season = "01";
    static String timezone = "02";

    /**
     * Each row holds a drawable resource id and then a value from 1 to 4; the 12th row, for
     * example, becomes question 12 with value 3.
     */
    static int[][] answerKeys = new int[][]{
            {R.drawable.st_2021_01_02_01, 2},
            {R.drawable.st_2021_01_02_02, 3},
            {R.drawable.st_2021_01_02_03, 4},
            {R.drawable.st_2021_01_02_04, 4},
            {R.drawable.st_2021_01_02_05, 1},
            {R.drawable.st_2021_01_02_06, 2},
            {R.drawable.st_2021_01_02_07, 1},
            {R.drawable.st_2021_01_02_08, 1},
            {R.drawable.st_2021_01_02_09, 4},
            {R.drawable.st_2021_01_02_10, 2},
            {R.drawable.st_2021_01_02_11, 2},
            {R.drawable.st_2021_01_02_12, 3},
            {R.drawable.st_2021_01_02_13, 4},
            {R.drawable.st_2021_01_02_14, 3},
            {R.drawable.st_2021_01_02_15, 2},
            {R.drawable.st_2021_01_02_16, 3},
            {R.drawable.st_2021_01_02_17, 2},
            {R.drawable.st_2021_01_02_18, 1},
            {R.drawable.st_2021_01_02_19, 2},
            {R.drawable.st_2021_01_02_20, 3},
            {R.drawable.st_2021_01_02_21, 2},
            {R.drawable.st_2021_01_02_22, 3},
            {R.drawable.st_2021_01_02_23, 1},
            {R.drawable.st_2021_01_02_24, 3},
            {R.drawable.st_2021_01_02_25, 2}
    };

    /**
     * Forwards the strings unchanged to Entry; getInstance is what adds the questions.
     */
    public St20210102(String category, String year, String season, String timezone) {
        super(category, year, season, timezone);
    }

    public static St20210102 getInstance() {
        if (entry == null) {
            entry = new St20210102(category, year, season, timezone);
            for (int i = 0; i < answerKeys.length; i++) {
                entry.questions.add(new Question(entry, i + 1, answerKeys[i][0], answerKeys[i][1]));
            }
            // Read only after the loop so the count covers every row added.
            entry.questionsSize = entry.questions.size();
        }
        return entry;
    }

}
