/*
 * Backs an expandable list in which each group is a trim name from qvTrims. A group's children are
 * the Attribute list that qvData maps that name to. Group rows show the trim name. Child rows show
 * an attribute's title and value, plus a sub-header with the attribute's group wherever it differs
 * from the previous child's. Group and child positions index straight into these two collections.
 */
package com.alteren.rotouch.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.alteren.rotouch.R;
import com.alteren.rotouch.data.model.Attribute;

import java.util.List;
import java.util.Map;

public class ExpandableListAdapter extends BaseExpandableListAdapter {
	private final Activity context;
	private final Map<String, List<Attribute>> qvData;
	private final List<String> qvTrims;

	public ExpandableListAdapter(Activity context, List<String> trims,
			Map<String, List<Attribute>> trimData) {
		this.context = context;
		this.qvData = trimData;
		this.qvTrims = trims;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Every trim in qvTrims needs a key in qvData. A missing key gives null, and the get on it
		// throws NullPointerException, as does getChildrenCount.
		return qvData.get(qvTrims.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {	
		final Attribute child = (Attribute) getChild(groupPosition, childPosition);
		LayoutInflater inflater = context.getLayoutInflater();

		// Rows are reused when convertView is given. This is safe only because header visibility
		// is set explicitly in both branches below, so a recycled row never keeps a stale header.
		if (convertView == null) 
			convertView = inflater.inflate(R.layout.quickvinpluschild, null);
		
		// For example, children whose groups are Engine, Engine, Body show the sub-header on
		// children 0 and 2.
		Boolean displayHeader = false;
		if(childPosition == 0)
			displayHeader = true;
		else if(!((Attribute)getChild(groupPosition, childPosition - 1)).getGroup().equals(child.getGroup()))
			displayHeader = true;
		
		TextView header = convertView.findViewById(R.id.QuickVINPlusHeader);
		
		if(displayHeader) {
			header.setText(child.getGroup());
			header.setVisibility(View.VISIBLE);
		} else {
			header.setVisibility(View.GONE);
		}

		TextView title = convertView.findViewById(R.id.QuickVINDatatitle);
		TextView value = convertView.findViewById(R.id.QuickVINDataAttribute);
		title.setText(child.getTitle());
		value.setText(child.getValue());
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return qvData.get(qvTrims.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return qvTrims.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return qvTrims.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String trimName = (String) getGroup(groupPosition);
		// Group rows are also reused. Only the trim text changes, so nothing else needs resetting.
		if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.quickvinplustrim, null);
        }
		TextView itemName = convertView.findViewById(R.id.QuickVINPlusTrim);
		itemName.setText(trimName);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// No child row can be selected, so taps on attribute rows produce no child click.
		return false;
	}
}
