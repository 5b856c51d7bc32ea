package net.veldedor.ipast;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import net.veldedor.ipast.application.App;
import net.veldedor.ipast.ui.MemoListAdapter;

/**
 * Every memo; tapping a title goes back to its question, tapping its text edits it, and the
 * adapter removes one on request.
 */
public class ListMemoActivity extends AppCompatActivity {

    MemoListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        adapter = new MemoListAdapter(this);
        // Filled before the adapter goes on the list, so the first layout already has rows.
        callbackRefreshMemoList();
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This refreshes for any request or result code, so a cancelled edit just rereads the same
        // rows.
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the memo edit (App.RES_MEMOEDIT): show the edited text.
        callbackRefreshMemoList();
    }

    /**
     * Rereads every memo into App.memos and the adapter, so a removal or an edit shows at once.
     */
    public void callbackRefreshMemoList() {
        App.memos = App.orma.selectFromMemo().toList();
        adapter.setMemos(App.memos);
        adapter.notifyDataSetChanged();
    }
}
