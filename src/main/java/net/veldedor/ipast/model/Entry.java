/*
 * Base for one exam session. It holds the session's code strings (category, year, season,
 * timezone) and the ordered list of Question objects, and builds display labels from them.
 * Subclasses fill questions and then set questionsSize themselves. The two match only as long as
 * nothing adds or removes questions afterwards.
 */
package net.veldedor.ipast.model;

import java.util.ArrayList;
import java.util.List;

public abstract class Entry {
    public List<Question> questions = new ArrayList<Question>();
    public int questionsSize;
    public String category;
    public String year;
    public String season;
    public String timezone;

    public Entry(String category, String year, String season, String timezone) {
        this.category = category;
        this.year = year;
        this.season = season;
        this.timezone = timezone;
    }

    /**
     * Joins era, season and sitting with single spaces. For year "2010", season "02" and timezone
     * "02" the result is "平成22 秋期 午前II".
     */
    public String getTitle() {
        return strEra() + " " +
                strSeason() + " " +
                strTimezone();
    }

    /**
     * index is zero-based; index 0 gives "問1" before the title, separated by three spaces.
     */
    public String getTitle(int index) {
        return getQuestion(index) + "   " + getTitle();
    }

    /**
     * Turns the zero-based index into a one-based label, so index 24 gives "問25".
     */
    public String getQuestion(int index) {
        return "問" + (index + 1);
    }

    public String getTitleFoot(int index) {
        return getTitle() +
                " " + getQuestion(index);
    }

    public String strYear() {
        return year + "年";
    }

    // 01：春期試験，02：秋期試験
    public String strSeason() {
        // Any value other than "01" yields 秋期, and a null season throws NullPointerException.
        return season.equals("01") ? "春期" : "秋期";
    }

    // 午前帯：01：午前I，02：午前II
    public String strTimezone() {
        return timezone.equals("01") ? "午前I" : "午前II";
    }

    public String strEra() {
        // Throws NumberFormatException if year is not a plain integer. For example, "2009" gives
        // 21 and so "平成21". A 2019 season that is neither "01" nor "02" falls through to "令和" + 1,
        // which is "令和1".
        int iyear = Integer.parseInt(year);
        // 平成；2019年は春期が平成31，秋期が令和元；それ以降は令和
        return iyear - 1988 < 31 ? "平成" + (iyear - 1988)
                : iyear - 1988 == 31 && season.equals("01") ? "平成31"
                : iyear - 1988 == 31 && season.equals("02") ? "令和元" : "令和" + (iyear - 2018);
    }

    /**
     * Underscore-joined key, for example the category followed by "_2009_02_02".
     */
    public String getUid() {
        return category + "_" + year + "_" + season + "_" + timezone;
    }
}
