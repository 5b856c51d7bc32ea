/*
 * Lists every stored Check row through CheckListAdapter. The rows are read into App.checks and
 * handed to the adapter. callbackRefreshCheckList does that read, and it runs once before the
 * adapter is attached to the ListView.
 */
package net.veldedor.ipast;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import net.veldedor.ipast.application.App;
import net.veldedor.ipast.ui.CheckListAdapter;

/**
 * Every checked question; tapping one goes back to it, and the adapter removes one on request.
 */
public class ListCheckActivity extends AppCompatActivity {

    CheckListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        adapter = new CheckListAdapter(this);
        callbackRefreshCheckList();
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
    }

    /**
     * Replaces App.checks with a fresh read of every Check row and redraws the list, so it needs
     * the adapter to exist first.
     */
    public void callbackRefreshCheckList() {
        App.checks = App.orma.selectFromCheck().toList();
        adapter.setChecks(App.checks);
        adapter.notifyDataSetChanged();
    }
}
