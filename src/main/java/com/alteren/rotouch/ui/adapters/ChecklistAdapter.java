/*
 * Shows CheckList entries as checklistsitem rows, one per position. Each row gets the entry's name
 * as its title and a green or red list icon from its incomplete flag.
 */
package com.alteren.rotouch.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alteren.rotouch.R;
import com.alteren.rotouch.data.model.CheckList;

import java.util.ArrayList;

public class ChecklistAdapter extends ArrayAdapter<CheckList> {
	private final Context context;
	private final ArrayList<CheckList> values;

	public ChecklistAdapter(Context context, ArrayList<CheckList> values) {
		super(context, R.layout.fragmentchecklists, values);
		this.context = context;
		this.values = values;
	}

    @SuppressLint("SetTextI18n")
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated on every call and convertView is ignored, so no state carries
		// over between rows.
		View rowView = inflater.inflate(R.layout.checklistsitem, parent, false);
		TextView title = rowView.findViewById(R.id.CheckListsTitle);
		ImageView image = rowView.findViewById(R.id.CheckListImage);
		CheckList item = values.get(position);
		title.setText(item.getName());
		// Only the exact lowercase string "false" gives the green icon. Any other value, such as
		// "False", shows red, and a null flag throws here.
		if(item.getIncomplete().equals("false")) {
			image.setImageResource(R.drawable.listgreen);
		} else {
			image.setImageResource(R.drawable.listred);
		}
		return rowView;
	}
}
