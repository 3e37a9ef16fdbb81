/*
 * Lists Service entries in itemdeclined rows, grouped into sections by service type. The first row
 * of each run of equal type shows a section header and later rows hide it. Only the previous entry
 * is compared, so the list must already be ordered by type. A type split across two runs gets two
 * headers.
 */
package com.alteren.rotouch.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alteren.rotouch.R;
import com.alteren.rotouch.data.model.Service;

import java.util.ArrayList;

public class DeclinedAdapter extends ArrayAdapter<Service> {
	private final Context context;
	private final ArrayList<Service> values;

	public DeclinedAdapter(Context context, ArrayList<Service> values) {
		super(context, R.layout.fragment_declined, values);
		this.context = context;
		this.values = values;
	}

	@SuppressLint("SetTextI18n")
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each call inflates a new row and ignores convertView. A header hidden in one row
		// therefore never stays hidden in another.
		View rowView = inflater.inflate(R.layout.itemdeclined, parent, false);
		
		Service item = values.get(position);
		// For example, types D, D, P show headers at positions 0 and 2 only.
		Boolean displayHeader = position == 0 || !values.get(position - 1).getServiceType().equals(item.getServiceType());
		
		View header = rowView.findViewById(R.id.DeclinedItemHeader);
		if(displayHeader) {
			TextView headerTitle = rowView.findViewById(R.id.DeclinedItemTitle);
			// Type "D" gets the declined services title. Every other type falls through to the
			// parts title.
			if(item.getServiceType().equals("D"))
				headerTitle.setText("Declined Services");
			else
				headerTitle.setText("Declined Parts");
		} else {
			header.setVisibility(View.GONE);
		}
		
		TextView itemDesc = rowView.findViewById(R.id.DeclinedItemDesc);
		TextView itemNo = rowView.findViewById(R.id.DeclinedItemNo);
		TextView itemDate = rowView.findViewById(R.id.DeclinedItemDate);
		
		itemDesc.setText(item.getDescription());
		itemNo.setText(item.getOperation());
		itemDate.setText(item.getDueDate());

		return rowView;
	}
}
