/*
 * One question of an Entry: its one-based number, the drawable id of its image, and the correct
 * choice as 1 to 4. The session codes are copied from the entry so they can be read directly.
 */
package net.veldedor.ipast.model;

public class Question {
    public Entry entry;
    public int number;
    public String category;
    public String year;
    public String season;
    public String timezone;
    public int imgId;
    public int answer;

    public Question(Entry entry, int number, int imgId, int answer) {
        this.entry = entry;
        this.number = number;
        this.imgId = imgId;
        this.answer = answer;
        // Reading from entry means a null entry throws NullPointerException. The copies are taken
        // once and do not follow later reassignment of the entry's fields.
        category = entry.category;
        year = entry.year;
        season = entry.season;
        timezone = entry.timezone;
    }

    public String strAnswer() {
        return _strAnswer(answer);
    }

    // 数字⇒片仮名
    public String strAnswer(int _answer) {
        return _strAnswer(_answer);
    }

    /**
     * Maps 1 to 4 onto ア, イ, ウ, エ. Any other value, including 0, returns s unchanged from its
     * empty initial value.
     */
    public static String _strAnswer(int _answer) {
        String s = "";
        switch (_answer) {
            case 1:
                s = "ア";
                break;
            case 2:
                s = "イ";
                break;
            case 3:
                s = "ウ";
                break;
            case 4:
                s = "エ";
                break;
        }
        return s;
    }
}
