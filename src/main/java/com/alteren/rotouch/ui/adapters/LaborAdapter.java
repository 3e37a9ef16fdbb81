/*
 * Lists Labor lines from past repair orders in itemhistorylabor rows, grouped by RO number. The
 * first line of each consecutive run shows a header with the RO number, date and mileage, and
 * later lines hide it. Lines whose declined flag is exactly "True" are drawn in red.
 */
package com.alteren.rotouch.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alteren.rotouch.R;
import com.alteren.rotouch.data.model.Labor;

import java.util.ArrayList;

public class LaborAdapter extends ArrayAdapter<Labor> {
	private final Context context;
	private final ArrayList<Labor> values;

	public LaborAdapter(Context context, ArrayList<Labor> values) {
		super(context, R.layout.fragment_history, values);
		this.context = context;
		this.values = values;
	}

    @SuppressLint("SetTextI18n")
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated each time with convertView ignored. That is why non-declined
		// rows need no colour reset.
		View rowView = inflater.inflate(R.layout.itemhistorylabor, parent, false);
		
		Labor item = values.get(position);
		// Only neighbours are compared, so the list must be ordered by RO number. For example, RO
		// numbers 100, 100, 101 give headers at rows 0 and 2.
		Boolean displayHeader = position == 0 || !values.get(position - 1).getRONumber().equals(item.getRONumber());
		
		View header = rowView.findViewById(R.id.LaborItemHeader);
		TextView headerRO;
		TextView headerDate;
		TextView headerMileage;
		if(displayHeader) {
			headerRO = rowView.findViewById(R.id.LaborItemRONumber);
			headerDate = rowView.findViewById(R.id.LaborItemDate);
			headerMileage = rowView.findViewById(R.id.LaborItemMileage);
			
			// Labels are prefixed without a space, so RO number 100 shows as RO:100, and mileage
			// likewise follows Miles:.
			headerRO.setText("RO:" + item.getRONumber());
			headerDate.setText(item.getRODate());
			headerMileage.setText("Miles:" + item.getMileage());
		} else {
			header.setVisibility(View.GONE);
		}
		
		TextView itemDesc = rowView.findViewById(R.id.LaborItemDesc);
		TextView itemTech = rowView.findViewById(R.id.LaborItemTech);
		itemDesc.setText(item.getDescription());
		itemTech.setText(item.getTech());
		
		// The match is case-sensitive, so "true" stays in the default colour. A null flag throws
		// here.
		if(item.getDeclined().equals("True")) {
			itemDesc.setTextColor(Color.RED);
			itemTech.setTextColor(Color.RED);
		}

		return rowView;
	}
}
