/*
 * Shared columns and display helpers for per-question records. The indexed category, year, season,
 * timezone and question fields locate one question of one paper, and the str methods turn them
 * into Japanese labels that getTitle joins.
 */
package net.veldedor.ipast.orm;

import android.support.annotation.Nullable;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;

import net.veldedor.ipast.model.Entry;

class BaseOrm {
    @PrimaryKey(autoincrement = true)
    public long id;

    @Column(indexed = true)
    public String category;

    @Column(indexed = true)
    public String year;

    @Column(indexed = true)
    public String season;

    @Column(indexed = true)
    public String timezone;

    @Column(indexed = true)
    public int question;

    // Spare columns; the field names are the database column names.
    @Nullable
    @Column
    public String c1;

    @Nullable
    @Column
    public String c2;

    @Nullable
    @Column
    public String c3;

    @Nullable
    @Column
    public String c4;

    @Nullable
    @Column
    public String c5;

    @Column
    public long created;

    /**
     * Gives the paper label without the question, for example 平成30 秋期 午前II for year "2018", season
     * "02", timezone "02".
     */
    public String _getTitle() {
        return strEra() + " " + strSeason() + " " + strTimezone();
    }

    public String getTitle() {
        return _getTitle() + " " + strQuestion();
    }

    public String strYear() {
        return year + "年";
    }

    /**
     * Only "01" gives 春期; any other value, "02" included, gives 秋期.
     */
    public String strSeason() {
        return season.equals("01") ? "春期" : "秋期";
    }

    public String strTimezone() {
        return timezone.equals("01") ? "午前I" : "午前II";
    }

    /**
     * Names the era as the paper's own title does (Entry.strEra), for example "2018" gives 平成30
     * and autumn "2019" 令和元. A non-numeric year throws NumberFormatException.
     */
    public String strEra() {
        return new Entry(category, year, season, timezone) {}.strEra();
    }

    public String strQuestion() {
        return "問" + question;
    }

    /**
     * Joins the four paper fields with underscores, so year "2018", season "02", timezone "02" end
     * in _2018_02_02 after the category.
     */
    public String getEntryUid() {
        return category + "_" + year + "_" + season + "_" + timezone;
    }
}
