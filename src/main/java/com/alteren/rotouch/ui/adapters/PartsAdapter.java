/*
 * Lists Part lines from past repair orders in itemhistoryparts rows, grouped by RO number. A
 * header with the RO number, date and mileage opens each consecutive run of equal RO numbers. Each
 * line shows the description, quantity and part number, all turned red when the declined flag is
 * exactly "True".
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
import com.alteren.rotouch.data.model.Part;

import java.util.ArrayList;

public class PartsAdapter extends ArrayAdapter<Part> {
	private final Context context;
	private final ArrayList<Part> values;

	public PartsAdapter(Context context, ArrayList<Part> values) {
		super(context, R.layout.fragment_history, values);
		this.context = context;
		this.values = values;
	}

    @SuppressLint("SetTextI18n")
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Every call inflates a new row, ignoring convertView, so header visibility and text
		// colour always start from the layout defaults.
		View rowView = inflater.inflate(R.layout.itemhistoryparts, parent, false);
		
		Part item = values.get(position);
		// Headers depend on the previous item only, so parts must arrive sorted by RO number. For
		// example, ROs 7, 8, 8 give headers at rows 0 and 1.
		Boolean displayHeader = position == 0 || !values.get(position - 1).getRONumber().equals(item.getRONumber());
		
		View header = rowView.findViewById(R.id.PartsItemHeader);
		TextView headerRO;
		TextView headerDate;
		TextView headerMileage;
		if(displayHeader) {
			headerRO = rowView.findViewById(R.id.PartsItemRONumber);
			headerDate = rowView.findViewById(R.id.PartsItemDate);
			headerMileage = rowView.findViewById(R.id.PartsItemMileage);
			
			// For example, RO 7 displays as RO:7, and the mileage gets a Miles: prefix the same
			// way.
			headerRO.setText("RO:" + item.getRONumber());
			headerDate.setText(item.getRODate());
			headerMileage.setText("Miles:" + item.getMileage());
		} else {
			header.setVisibility(View.GONE);
		}
		
		TextView itemDesc = rowView.findViewById(R.id.PartsItemDesc);
		TextView itemQty = rowView.findViewById(R.id.PartsItemQty);
		TextView itemNo = rowView.findViewById(R.id.PartsItemNo);
		
		itemDesc.setText(item.getDescription());
		itemQty.setText(item.getQuantity());
		itemNo.setText(item.getPartNumber());
		
		// Only the exact string "True" marks a part as declined. A null flag throws
		// NullPointerException here.
		if(item.getDeclined().equals("True")) {
			itemDesc.setTextColor(Color.RED);
			itemQty.setTextColor(Color.RED);
			itemNo.setTextColor(Color.RED);
		}
		
		return rowView;
	}
}
