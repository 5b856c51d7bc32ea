/*
 * Adapts a list of saved Check records into rows for ListCheckActivity, each row showing the
 * check's title. Tapping the title looks up the check's entry through App.entriesMap, whose values
 * are parsed as indexes into App.entries. It then points the shared App selection at that entry
 * and question and finishes the activity with RESULT_OK. The remove button asks for confirmation,
 * deletes the record by id and has the activity reload the list. setChecks must be called before
 * the list asks for its count or items.
 */
package net.veldedor.ipast.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.veldedor.ipast.ListCheckActivity;
import net.veldedor.ipast.R;
import net.veldedor.ipast.application.App;
import net.veldedor.ipast.common.Utils;
import net.veldedor.ipast.orm.Check;
import net.veldedor.ipast.orm.Check_Deleter;

public class CheckListAdapter extends BaseAdapter {

	Context _context;
	ListCheckActivity activity;
	LayoutInflater layoutInflater;
	List<Check> checks;
	Utils _u = new Utils();

	public CheckListAdapter(ListCheckActivity activity) {
		this.activity = activity;
		layoutInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Only the reference is stored, not a copy, and this method does not notify the view itself.
	 */
	public void setChecks(List<Check> checks1) {
		checks = checks1;
	}

	@Override
	public int getCount() {
		return checks.size();
	}

	@Override
	public Object getItem(int position) {
		return checks.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The database id doubles as the row id.
		return checks.get(position).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call because convertView is ignored, so rows are not
		// recycled.
		View itemView = layoutInflater.inflate(R.layout.item_check, parent,
				false);

		final Check check = checks.get(position);

		itemView.findViewById(R.id.title_layout).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The map value is a string holding the entry's position in App.entries,
						// so it is parsed before indexing.
						int ei = Integer
								.parseInt(App.entriesMap.get(check.getEntryUid()));
						App.selectedEntry = App.entries.get(ei);
						App.selectedQuestions = App.selectedEntry.questions;
						// check.question is 1-based, so question 3 selects index 2.
						App.selectedQuesIndex = check.question - 1;

						// The caller sees RESULT_OK only after the App selection fields have been
						// set.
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
								Check_Deleter cDeleter = App.orma
										.deleteFromCheck();
								// Only the row with this id is deleted, and the activity then
								// reloads the list so the adapter no longer shows it.
								cDeleter.idEq(check.id).execute();
								activity.callbackRefreshCheckList();
							}
						};

						// The deletion runs only from the positive button's listener.
						_u.confirmDialog(activity, positiveListener, true,
								activity.getString(R.string.msg_remove_ok),
								null, "OK", "Cancel");
					}
				});

		((TextView) itemView.findViewById(R.id.title)).setText(check.getTitle());

		return itemView;
	}

}
