/*
 * Shows one exam question image at a time and lets the user move through questions, answer them,
 * tick them and bookmark one, using selection state held in static fields of App. onCreate sets up
 * the toolbar, drawer, rotate button and startup bookmark prompt. Each navigation path changes
 * App.selectedEntry, App.selectedQuestions or App.selectedQuesIndex and then calls refreshDisplay,
 * which reads those fields to redraw the image, title, footer and both checkboxes. Drawer and
 * submenu item ids double as list indexes, and the bookmark is one preference string that is split
 * on '-' into an entry uid and a question index.
 */
package net.veldedor.ipast;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.gfx.android.orma.Inserter;

import java.util.Date;
import java.util.List;

import net.veldedor.ipast.application.App;
import net.veldedor.ipast.common.Utils;
import net.veldedor.ipast.model.Entry;
import net.veldedor.ipast.model.Question;
import net.veldedor.ipast.orm.Check;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set to the newest instance in onCreate; getInstance returns null until the first onCreate
     * has run.
     */
    static MainActivity _this;

    public static MainActivity getInstance() {
        return _this;
    }

    Utils _u = new Utils();
    DrawerLayout _drawer;
    NavigationView _navigationView;

    PhotoView quesImage;
    ScrollView mainScrollView;
    CheckBox checkbox, cbBookmark;

    Toolbar toolbar;
    TextView footDesc;
    /**
     * Id of the submenu header item. onOptionsItemSelected tests it before the question-index
     * range check, so taps on the header do nothing.
     */
    int dummy_menu_id = 100000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _this = this;
        setContentView(R.layout.activity_main);

        // Set Display
        footDesc = (TextView) findViewById(R.id.footer_desc);

        // Setup the Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Orientation
        if("0".equals(_u.getPrefStr(_this, App.PREF_KEY_ROTATE, "0"))) {
            _this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            _this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // Rotate
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only one of the two ifs can match the current orientation, and any other
                // orientation value changes nothing.
                int ori = getResources().getConfiguration().orientation;
                if(ori == Configuration.ORIENTATION_LANDSCAPE){
                    _this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    _u.setPrefStr(_this, App.PREF_KEY_ROTATE, "0");
                }
                if(ori == Configuration.ORIENTATION_PORTRAIT){
                    _this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    _u.setPrefStr(_this, App.PREF_KEY_ROTATE, "1");
                }
            }
        });

        // Left menu
        _drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, _drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        _drawer.setDrawerListener(toggle);
        // Brings the toolbar's drawer icon into line with the drawer's current open or closed
        // state.
        toggle.syncState();

        _navigationView = (NavigationView) findViewById(R.id.nav_view);
        _navigationView.setNavigationItemSelectedListener(this);

        // Get display elements
        quesImage = (PhotoView) findViewById(R.id.ques_img);
        // Requires App.selectedQuestions to be non-empty; onResume later replaces this image with
        // the one at the current index.
        quesImage.setImageResource(App.selectedQuestions.get(0).imgId);

        mainScrollView = (ScrollView) findViewById(R.id.main_scrollview);

        checkbox = (CheckBox) findViewById(R.id.checkbox);
        cbBookmark = (CheckBox) findViewById(R.id.bookmark);

        App.loadAd(_this, R.id.footer2);

        // Menu init
        initMenu();

        // Load bookmark
        String v = _u.getPrefStr(_this, App.PREF_KEY_BOOKMARK, "");
        // The prompt is offered only while the static App.isInit is true; it is cleared here and
        // set back to true in onDestroy.
        if(!_u.isBlank(v) && App.isInit) {
            onClickBookmarkSelect(null);
            App.isInit = false;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the next onCreate offer the bookmark prompt again.
        App.isInit = true;
    }

    private void initMenu() {

        // Each entry becomes a drawer item whose id is its index in App.entries, which
        // onNavigationItemSelected uses to find it again. Season "01" gets the sun icon; any other
        // value, null included, gets the leaf icon.
        Menu m = _navigationView.getMenu();
        for(int i=0; i<App.entries.size(); i++) {
            Entry tmpEntry = App.entries.get(i);
            if("01".equals(tmpEntry.season)) {
                m.add(0, i, 0, tmpEntry.getTitle()).setIcon(R.drawable.icon_sun_72);
            } else {
                m.add(0, i, 0, tmpEntry.getTitle()).setIcon(R.drawable.icon_leaf_72);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (_drawer.isDrawerOpen(GravityCompat.START)) {
            _drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // 子Menu
        SubMenu subMenu = menu.addSubMenu(1, dummy_menu_id, 0, getString(R.string.title_select_question));
        // Item ids are 0-based question indexes and labels are 1-based, so questionsSize 3 gives
        // ids 0, 1, 2 labelled 問1, 問2, 問3.
        for(int i=0; i < App.selectedEntry.questionsSize; i++) {
            subMenu.add(1, i, i, "問"+ (i+1));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean ret = true;
        int id = item.getItemId();

        // The order of checks matters: home first, then the header id, then the small numeric
        // range read as a question index. Toolbar action ids are app resource ids, far larger than
        // a question count, so they reach the final branch.
        if (android.R.id.home == id) {
            // Opening the left menu.
            _drawer.openDrawer(GravityCompat.START);
        } else if (id == dummy_menu_id) { // Ignore

        } else if (id >= 0 && id <= App.selectedEntry.questionsSize) {
            refreshDisplayIndex(id);
        } else {
            // Each action id matches at most one of these groups, and the value from super is
            // returned in every case.
            if (id == R.id.ans1 || id == R.id.ans2 || id == R.id.ans3 || id == R.id.ans4 || id == R.id.answer) {
                answerQuestion(id);
            }
            if (id == R.id.next || id == R.id.pre) {
                btnAction(id);
            }
            if (id == R.id.scorelist) {
                onClickScoreList(null);
            }

            ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Handle navigation item clicks
        int id = item.getItemId();

        // Ids below App.entries.size() come from initMenu. Choosing an entry resets to its first
        // question, and onResume is called directly to redraw the screen.
        if (id >= 0 && id < App.entries.size()) {
            App.selectedEntry = App.entries.get(id);
            App.selectedQuestions = App.selectedEntry.questions;
            App.selectedQuesIndex = 0;
            this.onResume();
            scrollTop();
            _u.toastShort(this, App.selectedEntry.getTitle() + getString(R.string.msg_select));
        } else if (id == R.id.nav_check) {
            onClickCheckList(null);
        } else if (id == R.id.nav_memo) {
            onClickMemoList(null);
        } else if (id == R.id.info) {
            onClickInfo(null);
        } else if (id == R.id.nav_bookmark) {
            // An empty bookmark shows a toast instead of the dialog, because onClickBookmarkSelect
            // needs a value containing '-' to read parts[1].
            if(_u.isBlank(_u.getPrefStr(_this, App.PREF_KEY_BOOKMARK, ""))) {
                _u.toastShort(_this, getString(R.string.msg_bookmark_not_defined));
            } else {
                onClickBookmarkSelect(null);
            }
        }

        // The drawer is closed for every item, including those that open other screens.
        _drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onResume() {

        super.onResume();
        App.setLotate(this);
        refreshDisplay();
    }

    public void refreshDisplay() {
        // App.selectedQuesIndex must be a valid index into App.selectedQuestions, or get throws.
        quesImage.setImageResource(App.selectedQuestions.get(App.selectedQuesIndex).imgId);

        updateTitle(App.selectedEntry.getTitle(App.selectedQuesIndex));
        footDesc.setText(getString(R.string.title_source) + ": " + App.selectedEntry.getTitleFoot(App.selectedQuesIndex));

        // The box is ticked when getSelectedChecks returns at least one stored Check row.
        List<Check> selected = ((App) getApplication()).getSelectedChecks();
        if(selected.size() > 0 ){
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }

        String qUid = _u.getPrefStr(_this, App.PREF_KEY_BOOKMARK, "");
        // Ticked only when the stored string equals App.selectedQuesUid() exactly.
        if(qUid.equals(App.selectedQuesUid())) {
            cbBookmark.setChecked(true);
        }else{
            cbBookmark.setChecked(false);
        }
    }

    public void onClickAns(View v) {
        Button tmpBtn = (Button) v;
        int tmpId = tmpBtn.getId();
        answerQuestion(tmpId);
    }

    public void answerQuestion(int id) {

        // 1, 2, 3, 4 or answer
        if(R.id.ans1 == id) {
            App.choiceAnswer = 1;
        } else if(R.id.ans2 == id) {
            App.choiceAnswer = 2;
        } else if(R.id.ans3 == id) {
            App.choiceAnswer = 3;
        } else if(R.id.ans4 == id) {
            App.choiceAnswer = 4;
        } else if(R.id.answer == id) {
            App.choiceAnswer = 0;
        }

        Intent i = new Intent(getApplicationContext(), DialogAnswerActivity.class);
        startActivity(i);
    }

    public void onClickAct(View v) {
        Button tmpBtn = (Button) v;
        int tmpId = tmpBtn.getId();
        btnAction(tmpId);
    }

    public void btnAction(int id) {
        if(id == R.id.next) {
            refreshDisplayNext();
        } else if(id == R.id.pre) {
            refreshDisplayPre();
        }
    }

    public void refreshDisplayPre() {
        // Stays at 0 on the first question, but the screen is still redrawn and scrolled.
        if (App.selectedQuesIndex != 0) {
            App.selectedQuesIndex--;
        }
        refreshDisplay();
        scrollTop();
    }

    public void refreshDisplayNext() {
        // Stops at the last index, size-1; for example, with 10 questions the index never goes
        // past 9.
        if (App.selectedQuesIndex < App.selectedQuestions.size()-1) {
            App.selectedQuesIndex++;
        }
        refreshDisplay();
        scrollTop();
    }

    public void refreshDisplayIndex(int index) {
        // No bounds check here; the value comes from the submenu item id.
        App.selectedQuesIndex = index;
        refreshDisplay();
        scrollTop();
    }

    public void scrollTop() {
        // Posting queues the scroll to run after the redraw changes already made are handled, so
        // it works on the new content.
        mainScrollView.post(new Runnable() {
            @Override
            public void run() {
                mainScrollView.fullScroll(View.FOCUS_UP);
            }
        });
    }

    public void updateTitle(String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only returns from the check, memo and score lists scroll to the top. The memo edit and
        // info screens do not.
        if ( (requestCode == App.RES_CHECKLIST && resultCode == RESULT_OK ) //
            || (requestCode == App.RES_MEMOLIST && resultCode == RESULT_OK) //
            || (requestCode == App.RES_SCORELIST && resultCode == RESULT_OK) ) {
            scrollTop();
        }
    }

    public void onClickCheck(View v) {
        // The click has already toggled the box. When ticked, one Check row is inserted for the
        // current entry with a 1-based question number, so index 4 is stored as question 5, and
        // created holds epoch milliseconds. When unticked, every row from getSelectedChecks is
        // deleted by id.
        if(checkbox.isChecked()) {
            Entry tmpEntry = App.selectedEntry;
            Inserter<Check> insert = App.orma.prepareInsertIntoCheck();
            Check tmp = new Check();
            tmp.category = tmpEntry.category;
            tmp.year = tmpEntry.year;
            tmp.season = tmpEntry.season;
            tmp.timezone = tmpEntry.timezone;
            tmp.question = App.selectedQuesIndex + 1;
            tmp.checked = 1;
            tmp.created = (new Date()).getTime();
            insert.execute(tmp);
        } else {
            List<Check> selected = ((App) getApplication()).getSelectedChecks();
            for(Check tmpCheck : selected){
                App.orma.deleteFromCheck().idEq(tmpCheck.id).execute();
            }
        }
    }

    public void onClickCheckList(View v) {
        Intent i = new Intent(this, ListCheckActivity.class);
        // Each list screen gets its own request code, which onActivityResult compares when that
        // screen returns.
        _this.startActivityForResult(i, App.RES_CHECKLIST);
    }

    public void onClickMemoList(View v) {
        Intent i = new Intent(this, ListMemoActivity.class);
        _this.startActivityForResult(i, App.RES_MEMOLIST);
    }

    public void onClickMemo(View v) {
        Question tmpQuestion = App.selectedQuestions.get(App.selectedQuesIndex);
        Intent i = new Intent(this, DialogMemoEditActivity.class);
        // The question is handed over through the static App.editMemoQuestion, which must be set
        // before the screen starts.
        App.editMemoQuestion = tmpQuestion;
        _this.startActivityForResult(i, App.RES_MEMOEDIT);
    }

    public void onClickScoreList(View v) {
        Intent i = new Intent(this, ListScoreActivity.class);
        _this.startActivityForResult(i, App.RES_SCORELIST);
    }

    public void onClickInfo(View v) {
        Intent i = new Intent(this, InfoActivity.class);
        _this.startActivityForResult(i, App.RES_INFO);
    }

    public void onClickBookmarkCheckBox(View v) {
        // Only one bookmark exists: ticking overwrites any earlier uid, and unticking stores an
        // empty string.
        if (cbBookmark.isChecked()) {
            _u.setPrefStr(_this, App.PREF_KEY_BOOKMARK, App.selectedQuesUid());
        } else {
            _u.setPrefStr(_this, App.PREF_KEY_BOOKMARK, "");
        }
    }

    public void onClickBookmarkSelect(View v) {
        String s = _u.getPrefStr(_this, App.PREF_KEY_BOOKMARK, "");
        // The text before the first '-' is the uid and the text after it is the question index, so
        // "X-3" gives uid "X" and index 3. App.entriesMap maps the uid to the entry's position as
        // a string. Callers check that the preference is not blank first.
        String[] parts = s.split("-");
        String uid = parts[0];
        int index = Integer.parseInt(parts[1]);
        Entry tmpEntry = App.entries.get(Integer.parseInt(App.entriesMap.get(uid)));

        String quesTitle = tmpEntry.getTitleFoot(index);
        new AlertDialog.Builder(_this)
            .setTitle(_this.getString(R.string.title_bookmark_setup))
            .setMessage(_this.getString(R.string.msg_bookmark_select) + "\n\n" + quesTitle)
            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    bookmarkSelect(null);
                }
            })
            .setNegativeButton(_this.getString(R.string.no), null)
            .setNeutralButton(_this.getString(R.string.msg_bookmark_delete), new DialogInterface.OnClickListener() {
                // Deleting the bookmark redraws the screen so the bookmark box is unticked.
                public void onClick(DialogInterface dialog, int whichButton) {
                    _u.setPrefStr(_this, App.PREF_KEY_BOOKMARK, "");
                    refreshDisplay();
                }
            })
            .show();
    }

    private void bookmarkSelect(Object o) {
        // The preference is read and parsed again here instead of reusing the dialog's values, and
        // a blank value leaves the current selection unchanged.
        String s = _u.getPrefStr(_this, App.PREF_KEY_BOOKMARK, "");
        if(!_u.isBlank(s)) {
            String[] parts = s.split("-");
            String uid = parts[0];
            int index = Integer.parseInt(parts[1]);

            int entries_index = Integer.parseInt(App.entriesMap.get(uid));
            // The whole static selection is replaced together, entry, question list and index,
            // before redrawing.
            App.selectedEntry = App.entries.get(entries_index);
            App.selectedQuestions = App.selectedEntry.questions;
            App.selectedQuesIndex = index;

            refreshDisplay();
        }
    }
}
