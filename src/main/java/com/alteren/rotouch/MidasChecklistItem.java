package com.alteren.rotouch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alteren.rotouch.databinding.MidaschecklistitemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * One item of the courtesy check: OK / Suggested / Required (at most one), a condition picked from
 * Conditions by tapping it, and up to three labelled values. The condition row shows once
 * setCondition is called on an item that has Conditions; a value row shows once setOtherValue names it.
 */
public class MidasChecklistItem extends LinearLayout {
	public List<String> Conditions = new ArrayList<String>();
	private final MidaschecklistitemBinding binding;

	public MidasChecklistItem(Context context, AttributeSet attribs) {
		super(context, attribs);
		binding = MidaschecklistitemBinding.inflate(LayoutInflater.from(context), this, true);
		TypedArray a = context.obtainStyledAttributes(attribs, R.styleable.MidasChecklistItem);
		String title = a.getString(R.styleable.MidasChecklistItem_itemTitle);
		a.recycle();
		binding.MidasItemTitle.setText(title);
		binding.MidasItemTitle.setVisibility(title == null ? GONE : VISIBLE);
		binding.tvCondition.setVisibility(GONE);

		CompoundButton.OnCheckedChangeListener onlyOne = new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton box, boolean checked) {
				if (!checked) return;
				for (CheckBox c : new CheckBox[] {binding.cbOK, binding.cbSuggested, binding.cbRequired})
					if (c != box) c.setChecked(false);
			}
		};
		binding.cbOK.setOnCheckedChangeListener(onlyOne);
		binding.cbSuggested.setOnCheckedChangeListener(onlyOne);
		binding.cbRequired.setOnCheckedChangeListener(onlyOne);

		binding.tvCondition.setOnClickListener(v -> new AlertDialog.Builder(getContext())
				.setItems(Conditions.toArray(new String[0]), (d, which) -> setCondition(Conditions.get(which)))
				.show());
	}

	public void setCondition(String condition) {
		binding.tvCondition.setText(condition);
		binding.tvCondition.setVisibility(Conditions.isEmpty() ? GONE : VISIBLE);
	}

	public String getCondition() {
		return binding.tvCondition.getText().toString();
	}

	/** "OK", "Suggested", "Required", or "" when no box is checked. */
	public String getCheckBox() {
		if (binding.cbOK.isChecked()) return "OK";
		if (binding.cbSuggested.isChecked()) return "Suggested";
		if (binding.cbRequired.isChecked()) return "Required";
		return "";
	}

	public void setCheckBox(String value) {
		binding.cbOK.setChecked(value.equals("OK"));
		binding.cbSuggested.setChecked(value.equals("Suggested"));
		binding.cbRequired.setChecked(value.equals("Required"));
	}

	/** Slot 1 to 3: shows the label and the value. */
	public void setOtherValue(int slot, String label, String value) {
		TextView title = slot == 1 ? binding.tvTitle1 : slot == 2 ? binding.tvTitle2 : binding.tvTitle3;
		EditText edit = valueField(slot);
		title.setText(label);
		edit.setText(value);
		title.setVisibility(VISIBLE);
		edit.setVisibility(VISIBLE);
	}

	public String getOtherValue(int slot) {
		return valueField(slot).getText().toString();
	}

	private EditText valueField(int slot) {
		return slot == 1 ? binding.etValue1 : slot == 2 ? binding.etValue2 : binding.etValue3;
	}
}
