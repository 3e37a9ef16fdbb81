/*
 * Inflates the tire-size layout, takes its title from the itemTitle attribute, and copies the
 * seven text fields to and from a DataClasses.TireSizeData.
 */
package com.alteren.rotouch;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alteren.rotouch.databinding.MidastiresizeBinding;

/**
 * A tire size (class, width, ratio, diameter, load, speed, range) under the title set in the layout.
 */
public class MidasTireSize extends LinearLayout {
	private final MidastiresizeBinding binding;

	public MidasTireSize(Context context, AttributeSet attribs) {
		super(context, attribs);
		binding = MidastiresizeBinding.inflate(LayoutInflater.from(context), this, true);
		// The styled attributes must be recycled once they are read, and they are recycled before
		// the title is used.
		TypedArray a = context.obtainStyledAttributes(attribs, R.styleable.MidasTireSize);
		String title = a.getString(R.styleable.MidasTireSize_itemTitle);
		a.recycle();
		// With no itemTitle the title keeps the text that the layout gives it.
		if (title != null) binding.MidasTireSizeTitle.setText(title);
	}

	/** Every field is the typed text, "" when empty. */
	public DataClasses.TireSizeData getSizeData() {
		DataClasses.TireSizeData t = new DataClasses.TireSizeData();
		t.Class = binding.etOEMTireClass.getText().toString();
		t.Width = binding.etOEMTireWidth.getText().toString();
		t.Ratio = binding.etOEMTireRatio.getText().toString();
		t.Diameter = binding.etOEMTireDiameter.getText().toString();
		t.Load = binding.etOEMTireLoad.getText().toString();
		t.Speed = binding.etOEMTireSpeed.getText().toString();
		t.Range = binding.etOEMTireRange.getText().toString();
		return t;
	}

	/** A null field leaves its box empty. */
	public void setSizeData(DataClasses.TireSizeData t) {
		binding.etOEMTireClass.setText(t.Class);
		binding.etOEMTireWidth.setText(t.Width);
		binding.etOEMTireRatio.setText(t.Ratio);
		binding.etOEMTireDiameter.setText(t.Diameter);
		binding.etOEMTireLoad.setText(t.Load);
		binding.etOEMTireSpeed.setText(t.Speed);
		binding.etOEMTireRange.setText(t.Range);
	}
}
