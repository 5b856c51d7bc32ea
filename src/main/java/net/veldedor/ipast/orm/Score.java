/*
 * Stores a user's answer and the correct answer as nullable columns and rates them as three status
 * codes.
 */
package net.veldedor.ipast.orm;

import android.support.annotation.Nullable;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.Table;

/**
 * 成绩bean
 */
@Table
public class Score extends BaseOrm {
    @Column
    @Nullable
    public String myAnswer;

    @Column
    @Nullable
    public String answer;

    /**
     * Null or "0" gives 0 and a match gives 1. Example: myAnswer "B" with answer null gives 2.
     */
    public int answerStatus() {
        if (myAnswer == null || "0".equals(myAnswer)) {
            return 0;
        } else if (myAnswer.equals(answer)) {
            return 1;
        } else {
            return 2;
        }
    }
}
