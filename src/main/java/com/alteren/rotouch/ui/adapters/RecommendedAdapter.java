/*
 * Lists recommended Service entries in the same itemdeclined row layout the declined list uses. A
 * section header starts each run of equal service type. Type "Y" rows get the checklist
 * recommendations title and hide the number column, giving its room to the description. All other
 * types share the follow-up title and show the operation number.
 */
package com.alteren.rotouch.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alteren.rotouch.R;
import com.alteren.rotouch.data.model.Service;

import java.util.ArrayList;

public class RecommendedAdapter extends ArrayAdapter<Service> {
	private final Context context;
	private final ArrayList<Service> values;

	public RecommendedAdapter(Context context, ArrayList<Service> values) {
		super(context, R.layout.fragment_declined, values);
		this.context = context;
		this.values = values;
	}

    @SuppressLint("SetTextI18n")
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated per call and convertView is ignored. The weight change below
		// therefore never leaks into a row of another type.
		View rowView = inflater.inflate(R.layout.itemdeclined, parent, false);
		
		Service item = values.get(position);
		// Only adjacent entries are compared, so types must be grouped. For example, Y, Y, F give
		// headers at positions 0 and 2.
		Boolean displayHeader = position == 0 || !values.get(position - 1).getServiceType().equals(item.getServiceType());
		
		View header = rowView.findViewById(R.id.DeclinedItemHeader);
		if(displayHeader) {
			TextView headerTitle = rowView.findViewById(R.id.DeclinedItemTitle);
			if(item.getServiceType().equals("Y"))
				headerTitle.setText("Checklist Recommendations");
			else
				headerTitle.setText("Follow-up System");
		} else {
			header.setVisibility(View.GONE);
		}
		
		TextView itemDesc = rowView.findViewById(R.id.DeclinedItemDesc);
		TextView itemNo = rowView.findViewById(R.id.DeclinedItemNo);
		TextView itemDate = rowView.findViewById(R.id.DeclinedItemDate);
		
		itemDesc.setText(item.getDescription());
		if(item.getServiceType().equals("Y")) {
			itemNo.setVisibility(View.GONE);
			// With the number column gone, raising the description's weight to 66 lets it take
			// that space. The cast requires the description's parent to be a LinearLayout.
			LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)itemDesc.getLayoutParams();
			param.weight = 66;
			itemDesc.setLayoutParams(param);
		} else
			itemNo.setText(item.getOperation());
		// The due date is filled for both kinds of row.
		itemDate.setText(item.getDueDate());

		return rowView;
	}
}
