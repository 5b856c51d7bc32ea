/*
 * Covers MainActivity's behaviour from the first screen onward. The cases check the start on the
 * newest paper's first question with the drawer's paper and tool items, the hidden ad banner, and
 * choosing a paper from the drawer. They also check moving between questions by buttons, options
 * and the question submenu, bookmarking, the orientation toggle and the info screen. Each case
 * starts a fresh MainActivity, and the base class clears the static state between cases.
 */
package net.veldedor.ipast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import net.veldedor.ipast.application.App;
import net.veldedor.ipast.common.Utils;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsNewestPaperAndDrawer() {
        MainActivity main = startMain();
        assertEquals("問1   令和3 春期 午前II", title(main));
        assertEquals("出典: 令和3 春期 午前II 問1", text(main, R.id.footer_desc));
        assertEquals(R.drawable.st_2021_01_02_01,
                shadowOf(((ImageView) main.findViewById(R.id.ques_img)).getDrawable()).getCreatedFromResId());

        Menu menu = main._navigationView.getMenu();
        // Sixteen items: papers at indexes 0 to 11, then nav_check at 12 and info at 15, with
        // items 13 and 14 not asserted here.
        assertEquals(16, menu.size());
        assertEquals("令和3 春期 午前II", menu.getItem(0).getTitle());
        assertEquals("令和元 秋期 午前II", menu.getItem(1).getTitle());
        assertEquals("平成21 秋期 午前II", menu.getItem(11).getTitle());
        // The spring paper (春期) gets the sun icon and the autumn paper (秋期) the leaf icon.
        assertEquals(R.drawable.icon_sun_72, shadowOf(menu.getItem(0).getIcon()).getCreatedFromResId());
        assertEquals(R.drawable.icon_leaf_72, shadowOf(menu.getItem(1).getIcon()).getCreatedFromResId());
        assertEquals(R.id.nav_check, menu.getItem(12).getItemId());
        assertEquals(R.id.info, menu.getItem(15).getItemId());
    }

    @Test
    public void adBannerWaitsHiddenInFooter() {
        LinearLayout footer = (LinearLayout) startMain().findViewById(R.id.footer2);
        assertEquals(1, footer.getChildCount());
        assertTrue(footer.getChildAt(0) instanceof AdView);
        // The banner is already in the footer but starts GONE.
        assertEquals(View.GONE, footer.getChildAt(0).getVisibility());
    }

    @Test
    public void choosingPaperStartsAtItsFirstQuestion() {
        MainActivity main = startMain();
        // Moving to question 2 first shows that choosing a paper resets to its question 1 rather
        // than keeping the index.
        click(main, R.id.next);
        clickDrawer(main, 2);
        assertEquals("問1   平成30 秋期 午前II", title(main));
        assertEquals("平成30 秋期 午前IIを選択しました", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void movingStopsAtFirstAndLastQuestion() {
        MainActivity main = startMain();
        // The button and the option each move one question, 1 to 2 to 3, and three steps back from
        // 3 stop at 1.
        click(main, R.id.next);
        clickOption(main, R.id.next);
        assertEquals("問3   令和3 春期 午前II", title(main));
        click(main, R.id.pre);
        clickOption(main, R.id.pre);
        click(main, R.id.pre);
        assertEquals("問1   令和3 春期 午前II", title(main));
        // Submenu id 9 shows question 10, and after id 24 (question 25) the next button stays on
        // 25, the last question of this paper.
        clickOption(main, 9);
        assertEquals("問10   令和3 春期 午前II", title(main));
        clickOption(main, 24);
        click(main, R.id.next);
        assertEquals("問25   令和3 春期 午前II", title(main));
        assertEquals(R.drawable.st_2021_01_02_25,
                shadowOf(((ImageView) main.findViewById(R.id.ques_img)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void bookmarkBringsBackItsQuestionUntilDeleted() {
        MainActivity main = startMain();
        clickDrawer(main, 2);
        clickOption(main, 4);
        click(main, R.id.bookmark);
        // The bookmark is stored as the paper's key plus the 0-based question index, so question 5
        // of 平成30 becomes "st_2018_02_02-4".
        assertEquals("st_2018_02_02-4", new Utils().getPrefStr(main, App.PREF_KEY_BOOKMARK));

        clickDrawer(main, 0);
        // The bookmark box is ticked only while the bookmarked question is shown, so it is clear
        // on another paper.
        assertFalse(((CheckBox) main.findViewById(R.id.bookmark)).isChecked());
        clickDrawer(main, R.id.nav_bookmark);
        // The dialog's positive button jumps to the bookmark, and its neutral button, used below,
        // deletes it, leaving an empty stored string.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("問5   平成30 秋期 午前II", title(main));
        assertTrue(((CheckBox) main.findViewById(R.id.bookmark)).isChecked());

        clickDrawer(main, R.id.nav_bookmark);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("", new Utils().getPrefStr(main, App.PREF_KEY_BOOKMARK));
        assertFalse(((CheckBox) main.findViewById(R.id.bookmark)).isChecked());
    }

    @Test
    public void bookmarkIsOfferedAtStartOrToastedWhenNone() {
        MainActivity main = startMain();
        // With no bookmark saved, the start shows no dialog and the drawer item only shows a
        // toast.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        clickDrawer(main, R.id.nav_bookmark);
        assertEquals(main.getString(R.string.msg_bookmark_not_defined), ShadowToast.getTextOfLatestToast());

        clickOption(main, 6);
        click(main, R.id.bookmark);
        // A fresh start with a bookmark saved offers it in a dialog whose message ends with its
        // place: question 7, picked with option 6.
        startMain();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .endsWith("令和3 春期 午前II 問7"));
    }

    @Test
    public void floatingButtonTogglesAndKeepsOrientation() {
        MainActivity main = startMain();
        click(main, R.id.fab);
        // In portrait the button asks for landscape and stores "1", and a new start applies that
        // stored value.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        assertEquals("1", new Utils().getPrefStr(main, App.PREF_KEY_ROTATE));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, startMain().getRequestedOrientation());

        // Under a landscape configuration the same tap goes the other way and stores "0".
        RuntimeEnvironment.setQualifiers("+land");
        main = startMain();
        click(main, R.id.fab);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        assertEquals("0", new Utils().getPrefStr(main, App.PREF_KEY_ROTATE));
    }

    @Test
    public void infoShowsVersionAndHelpLink() {
        MainActivity main = startMain();
        clickDrawer(main, R.id.info);
        InfoActivity info = next(main, InfoActivity.class);
        assertEquals("バージョン: 1.0", text(info, R.id.version));
        assertEquals(App.help_url, text(info, R.id.help_url));
    }
}
