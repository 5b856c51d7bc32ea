/*
 * Adapts a list of saved Memo records into rows for ListMemoActivity, each row showing a title and
 * the memo text flattened to one line. Tapping the title resolves the memo's entry through
 * App.entriesMap into App.entries, sets the shared App selection to that entry and question, and
 * finishes with RESULT_OK. Tapping the memo text stores the matching question in
 * App.editMemoQuestion and opens DialogMemoEditActivity for a result. The remove button deletes
 * the record after confirmation and asks the activity to reload. setMemos must be called before
 * the list reads its count or items.
 */
package net.veldedor.ipast.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.veldedor.ipast.DialogMemoEditActivity;
import net.veldedor.ipast.ListMemoActivity;
import net.veldedor.ipast.R;
import net.veldedor.ipast.application.App;
import net.veldedor.ipast.common.Utils;
import net.veldedor.ipast.model.Entry;
import net.veldedor.ipast.orm.Memo;
import net.veldedor.ipast.orm.Memo_Deleter;

public class MemoListAdapter extends BaseAdapter {

	Context _context;
	ListMemoActivity activity;
	LayoutInflater layoutInflater;
	List<Memo> memos;
	Utils _u = new Utils();

	public MemoListAdapter(ListMemoActivity activity) {
		this.activity = activity;
		layoutInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Only the reference is kept, and the view is not notified here.
	 */
	public void setMemos(List<Memo> memos1) {
		memos = memos1;
	}

	@Override
	public int getCount() {
		return memos.size();
	}

	@Override
	public Object getItem(int position) {
		return memos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The database id is reused as the row id.
		return memos.get(position).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call inflates a fresh row.
		View itemView = layoutInflater.inflate(R.layout.item_memo, parent,
				false);

		final Memo memo = memos.get(position);

		itemView.findViewById(R.id.title_layout).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// entriesMap yields the entry's index in App.entries as a string, hence
						// the parse.
						int ei = Integer.parseInt(App.entriesMap.get(memo
								.getEntryUid()));
						App.selectedEntry = App.entries.get(ei);
						App.selectedQuestions = App.selectedEntry.questions;
						// memo.question counts from 1, so memo.question 1 becomes index 0.
						App.selectedQuesIndex = memo.question - 1;

						activity.setResult(Activity.RESULT_OK);
						activity.finish();
					}
				});

		itemView.findViewById(R.id.remove).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Memo_Deleter mDeleter = App.orma
										.deleteFromMemo();
								// Removes only the record with this memo's id, then the activity
								// rebuilds the list.
								mDeleter.idEq(memo.id).execute();
								activity.callbackRefreshMemoList();
							}
						};

						// Deletion happens only if the positive button is pressed.
						_u.confirmDialog(activity, positiveListener, true,
								activity.getString(R.string.msg_remove_ok),
								null, "OK", "Cancel");
					}
				});

		// R.id.memo is also the view that later receives the memo text, with each newline replaced
		// by a space so it fits one line.
		itemView.findViewById(R.id.memo).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int ei = Integer.parseInt(App.entriesMap.get(memo
								.getEntryUid()));
						Entry entry = App.entries.get(ei);
						// The same 1-based to 0-based shift applies, so memo.question 2 picks
						// entry.questions index 1.
						App.editMemoQuestion = entry.questions
								.get(memo.question - 1);
						Intent i = new Intent(activity,
								DialogMemoEditActivity.class);
						// The edit dialog reads its question from App.editMemoQuestion, set just
						// above, and reports back under App.RES_MEMOEDIT.
						activity.startActivityForResult(i, App.RES_MEMOEDIT);
					}
				});

		((TextView) itemView.findViewById(R.id.title)).setText(memo.getTitle());
		((TextView) itemView.findViewById(R.id.memo)).setText(memo.memo
				.replace("\n", " "));

		return itemView;
	}

}
