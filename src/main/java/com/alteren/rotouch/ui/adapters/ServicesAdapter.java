/*
 * Lists a job's Labor records in itemservices rows, grouped by technician. Each record is shown
 * either as a labor line or as a part line. A technician header with name and total time appears
 * on the first row of each run of equal tech values. Record type "L" shows the labor block. Any
 * other type shows the part block, whose status icon is chosen from the part status letter.
 */
package com.alteren.rotouch.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alteren.rotouch.R;
import com.alteren.rotouch.data.model.Labor;

import java.util.ArrayList;

public class ServicesAdapter extends ArrayAdapter<Labor> {
	private final Context context;
	private final ArrayList<Labor> values;

	public ServicesAdapter(Context context, ArrayList<Labor> values) {
		super(context, R.layout.fragmentservices, values);
		this.context = context;
		this.values = values;
	}

    @SuppressLint("SetTextI18n")
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Rows are inflated fresh and convertView is ignored. Every block therefore starts
		// visible, and the branches below only hide what they don't need.
		View rowView = inflater.inflate(R.layout.itemservices, parent, false);
		
		Labor item = values.get(position);

		// Records must come ordered by technician for one header per technician. For example,
		// techs A, A, B show the header on rows 0 and 2.
		if(position == 0 || !values.get(position - 1).getTech().equals(item.getTech())) {
			TextView itemTech = rowView.findViewById(R.id.ServicesTechnician);
			TextView itemTime = rowView.findViewById(R.id.ServicesTechTime);
		
			itemTech.setText(item.getTech());
			itemTime.setText("Time: " + item.getTotalTime());
		}else {
			LinearLayout header = rowView.findViewById(R.id.ServicesItemHeader);
			header.setVisibility(View.GONE);
		}
		
		LinearLayout partHeader;
		LinearLayout laborItem;
		
		partHeader = rowView.findViewById(R.id.ServicesPartItemHeader);
		laborItem = rowView.findViewById(R.id.ServicesLaborItem);

		// Only the exact string "L" counts as labor. Any other record type is drawn as a part.
		if(item.getRecordType().equals("L")) {	
			LinearLayout partItem = rowView.findViewById(R.id.ServicesPartItem);
			partItem.setVisibility(View.GONE);
			partHeader.setVisibility(View.GONE);
			
			TextView itemDesc = rowView.findViewById(R.id.ServicesLaborItemDesc);
			TextView itemTime = rowView.findViewById(R.id.ServicesLaborTime);
			
			itemDesc.setText(item.getDescription());
			itemTime.setText(item.getTime());
		} else {
			// The part column header is hidden whenever the previous record has a non-null part
			// description. In a run of part rows that each have one, only the first keeps the
			// header.
			if(position > 0 && values.get(position - 1).getPartDescription() != null)
				partHeader.setVisibility(View.GONE);
			laborItem.setVisibility(View.GONE);
			
			TextView itemQty = rowView.findViewById(R.id.ServicesPartQty);
			TextView itemPart = rowView.findViewById(R.id.ServicesPartNumber);
			TextView itemDesc = rowView.findViewById(R.id.ServicesPartDesc);
			ImageView itemStatus = rowView.findViewById(R.id.ServicesPartStatus);
				
			itemQty.setText(item.getPartQty());
			itemDesc.setText(item.getPartDescription());
			itemPart.setText(item.getPartNumber());
			// "o" and "s" each pick their own icon. Any other value, including uppercase letters,
			// gets nstatus, and a null status throws here.
			if(item.getPartStatus().equals("o"))
				itemStatus.setImageResource(R.drawable.ostatus);
			else if(item.getPartStatus().equals("s"))
				itemStatus.setImageResource(R.drawable.status);
			else
				itemStatus.setImageResource(R.drawable.nstatus);
		}

		return rowView;
	}
}
