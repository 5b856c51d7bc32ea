/*
 * Sets up shared, process-wide state when the application starts: it builds the Orma database
 * handle with reads and writes allowed on the main thread, registers a fixed array of Entry
 * objects into a list and a uid-to-position map, and selects the first entry and its questions.
 * Screens read and write the public static fields, so state set on one screen is seen on the next.
 * getSelectedChecks and selectedQuesUid both derive their result from selectedEntry and
 * selectedQuesIndex, so those two fields must be set before either is called. loadAd and setLotate
 * are static helpers an activity calls for its banner and orientation.
 */
package net.veldedor.ipast.application;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.LinearLayout;

import com.github.gfx.android.orma.AccessThreadConstraint;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.veldedor.ipast.common.Utils;
import net.veldedor.ipast.model.Entry;
import net.veldedor.ipast.model.Question;
import net.veldedor.ipast.model.st.St20090202;
import net.veldedor.ipast.model.st.St20100202;
import net.veldedor.ipast.model.st.St20110202;
import net.veldedor.ipast.model.st.St20120202;
import net.veldedor.ipast.model.st.St20130202;
import net.veldedor.ipast.model.st.St20140202;
import net.veldedor.ipast.model.st.St20150202;
import net.veldedor.ipast.model.st.St20160202;
import net.veldedor.ipast.model.st.St20170202;
import net.veldedor.ipast.model.st.St20180202;
import net.veldedor.ipast.model.st.St20190202;
import net.veldedor.ipast.model.st.St20210102;
import net.veldedor.ipast.orm.Check;
import net.veldedor.ipast.orm.Memo;
import net.veldedor.ipast.orm.OrmaDatabase;
import net.veldedor.ipast.orm.Score;

/**
 * App
 *  -- Main Application.
 *  -- Cache Data
 */
public class App extends Application {
    public static String help_url = "https://mobile.twitter.com/example_account";
	public static String ad_id = "YOUR_AD_UNIT_ID";
	public static String ad_id_test = "ca-app-pub-3940256099942544/6300978111"; // TEST_ADD

	public static String this_app_category = "st";
	/**
	 * Set in onCreate to the questions of the first registered entry.
	 */
	public static List<Question> selectedQuestions;
	/**
	 * Zero-based position within selectedQuestions; getSelectedChecks converts it to a one-based
	 * question number, while selectedQuesUid uses it as is.
	 */
	public static int selectedQuesIndex = 0;
	public static Entry selectedEntry;
	public static Question editMemoQuestion;
	public static List<Score> scores;

	public static String PREF_KEY_ROTATE = "key_rotate";
	public static String PREF_KEY_BOOKMARK = "key_bookmark";
	public static int choiceAnswer = 0;

	public static boolean isInit = true;
    public static List<Entry> entries = new ArrayList<Entry>();
	/**
	 * Maps each entry uid to its position in entries, as a decimal string; if two entries shared a
	 * uid, the later position would overwrite the earlier one.
	 */
	public static Map<String,String> entriesMap = new HashMap<String, String>();

    public static final int RES_CHECKLIST = 100;
	public static final int RES_MEMOLIST = 200;
	public static final int RES_MEMOEDIT = 201;
	public static final int RES_SCORELIST = 400;
	public static final int RES_INFO = 500;

	public static List<Check> checks = new ArrayList<Check>();
	public static List<Memo> memos = new ArrayList<Memo>();
    public static boolean scrollTop = true;
	/**
	 * Null until onCreate runs, so no query may happen before the Application is created.
	 */
	public static OrmaDatabase orma;

    /**
     * Shared Utils instance; setLotate reads the rotation preference through it.
     */
    static Utils _u = new Utils();
    @Override
    public void onCreate() {
        super.onCreate();

        //before init
		isInit = true;
		// DB settings: allow reads and writes on the main thread
		orma = OrmaDatabase.builder(getApplicationContext())
				.readOnMainThread(AccessThreadConstraint.NONE)
				.writeOnMainThread(AccessThreadConstraint.NONE)
				.build();

		// The order of this array fixes each entry's position in entries and entriesMap, and
		// element 0 becomes the default selection.
		Entry[] tmp_entries = {
				St20210102.getInstance(),
				St20190202.getInstance(),
				St20180202.getInstance(),
				St20170202.getInstance(),
				St20160202.getInstance(),
				St20150202.getInstance(),
                St20140202.getInstance(),
				St20130202.getInstance(),
				St20120202.getInstance(),
				St20110202.getInstance(),
				St20100202.getInstance(),
				St20090202.getInstance()

		};
		// setupEntries reads _entries, so it must be assigned first.
		_entries = tmp_entries;
		setupEntries();

		// Relies on the array above being non-empty; an empty array would make get(0) throw.
		selectedEntry = entries.get(0);
		selectedQuestions = selectedEntry.questions;
    }
	//init handle all entries
	Entry[] _entries;
	/**
	 * Appends in array order and records the index as text, e.g. the third element is stored under
	 * its uid with value "2".
	 */
	private void setupEntries() {
		for (int i = 0; i < _entries.length; i++) {
			entries.add(_entries[i]);
			entriesMap.put(_entries[i].getUid(), Integer.toString(i));
		}
	}

    /**
     * Filters Check rows by the selected entry's year, season and timezone plus the one-based
     * question number, e.g. selectedQuesIndex 0 queries question 1. The query runs on the caller's
     * thread, which the builder settings permit. The local list shadows the static checks field,
     * which stays unchanged.
     */
    public List<Check> getSelectedChecks() {
		Entry entry = selectedEntry;
		List<Check> checks = orma.selectFromCheck()
				.yearEq(entry.year)
				.seasonEq(entry.season)
				.timezoneEq(entry.timezone)
				.questionEq(selectedQuesIndex + 1)
				.toList();
		return checks;
	}

	/**
	 * For uid U and selectedQuesIndex 4 this yields U-4.
	 */
	public static String selectedQuesUid() {
		return selectedEntry.getUid() + "-" + selectedQuesIndex;
	}

	/**
	 * Uses ad_id, not ad_id_test. The view with the given id must exist in the activity's layout
	 * and be a LinearLayout; otherwise the cast or addView throws.
	 */
	static public void loadAd(Activity _activity, int id) {
		final AdView adView = new AdView(_activity);
		adView.setAdUnitId(App.ad_id);
		adView.setAdSize(AdSize.BANNER);
		LinearLayout ml = (LinearLayout) _activity.findViewById(id);
		ml.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		//keep the banner hidden until an ad has loaded
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				if(adView.getVisibility()!= View.VISIBLE){
				adView.setVisibility(View.VISIBLE);
				}
			}
		});
		adView.setVisibility(View.GONE);
	}

	/**
	 * A missing rotation preference defaults to "0", which gives portrait; any other stored value
	 * gives landscape.
	 */
	static public void setLotate(Activity activity){
		if ("0"
				.equals(_u.getPrefStr(activity, App.PREF_KEY_ROTATE, "0"))) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}
}
