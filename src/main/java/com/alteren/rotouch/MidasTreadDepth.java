/*
 * Shows the tread depth for four corners (LF, RF, LR, RR) and colours each corner by the number
 * typed in. Each corner has one EditText and two TextViews, and all three share one background
 * colour. Typing into a field recolours it through a TextWatcher. setTreadDepth writes the text
 * and colours the views from code, and getTreadDepth reads the raw text back. The watchers are
 * attached only in initViews, so only the two-argument and three-argument constructors recolour
 * views while the user types.
 */
package com.alteren.rotouch;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MidasTreadDepth extends LinearLayout {
	public MidasTreadDepth(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.midastreaddepth, this);
	}
	
	
	public MidasTreadDepth(Context context, AttributeSet attribs) {
		super(context, attribs);
        initViews(context, attribs);
	}

	public MidasTreadDepth(Context context, AttributeSet attribs, int defaultstyle) {
		super(context, attribs, defaultstyle);
        initViews(context, attribs);
	}
	
	/**
	 * Inflates the layout, then attaches one watcher per corner field. Each watcher recolours its
	 * field plus that corner's two labels: LF uses tvTreadDepth1/2, RF uses 3/4, LR uses 5/6 and
	 * RR uses 7/8. The layout must be inflated first, or the findViewById calls return null.
	 */
	private void initViews(Context context, AttributeSet attribs) {
		LayoutInflater.from(context).inflate(R.layout.midastreaddepth, this);
		
		((EditText) findViewById(R.id.etTreadDepthLF)).addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			/*
			 * Set background colors based on depth
			 * > 4 green
			 * > 2 yellow
			 * not a number: white
			 * otherwise red
			 */
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// -1 marks "no number": if parsing fails, the value stays -1. Empty text, "abc"
				// and "3.5" all throw in Integer.parseInt, so each of them ends up white.
				Integer td = -1;
				try {
					td = Integer.parseInt(s.toString());
				} catch (Exception e) {}
				
				TextView v1 = findViewById(R.id.tvTreadDepth1);
				TextView v2 = findViewById(R.id.tvTreadDepth2);
				EditText v3 = findViewById(R.id.etTreadDepthLF);
				// A worked trace through the thresholds: "5" is above 4 and turns green, "3" is
				// above 2 and turns yellow, while "2", "0" and "-4" turn red. The field is
				// recoloured on every keystroke, so typing "15" gives red after the "1" and green
				// after the "5".
				if(td > 4) {
					v1.setBackgroundColor(Color.parseColor("#00FF00"));
					v2.setBackgroundColor(Color.parseColor("#00FF00"));
					v3.setBackgroundColor(Color.parseColor("#00FF00"));
				} else if(td > 2) {
					v1.setBackgroundColor(Color.parseColor("#FFFF00"));
					v2.setBackgroundColor(Color.parseColor("#FFFF00"));
					v3.setBackgroundColor(Color.parseColor("#FFFF00"));
				} else if(td == -1) {
					v1.setBackgroundColor(Color.parseColor("#FFFFFF"));
					v2.setBackgroundColor(Color.parseColor("#FFFFFF"));
					v3.setBackgroundColor(Color.parseColor("#FFFFFF"));
				} else {
					v1.setBackgroundColor(Color.parseColor("#FF0000"));
					v2.setBackgroundColor(Color.parseColor("#FF0000"));
					v3.setBackgroundColor(Color.parseColor("#FF0000"));		
				}
			}
		});
		
		((EditText) findViewById(R.id.etTreadDepthRF)).addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				Integer td = -1;
				try {
					td = Integer.parseInt(s.toString());
				} catch (Exception e) {}
				
				TextView v1 = findViewById(R.id.tvTreadDepth3);
				TextView v2 = findViewById(R.id.tvTreadDepth4);
				EditText v3 = findViewById(R.id.etTreadDepthRF);
				if(td > 4) {
					v1.setBackgroundColor(Color.parseColor("#00FF00"));
					v2.setBackgroundColor(Color.parseColor("#00FF00"));
					v3.setBackgroundColor(Color.parseColor("#00FF00"));
				} else if(td > 2) {
					v1.setBackgroundColor(Color.parseColor("#FFFF00"));
					v2.setBackgroundColor(Color.parseColor("#FFFF00"));
					v3.setBackgroundColor(Color.parseColor("#FFFF00"));
				} else if(td == -1) {
					v1.setBackgroundColor(Color.parseColor("#FFFFFF"));
					v2.setBackgroundColor(Color.parseColor("#FFFFFF"));
					v3.setBackgroundColor(Color.parseColor("#FFFFFF"));
				} else {
					v1.setBackgroundColor(Color.parseColor("#FF0000"));
					v2.setBackgroundColor(Color.parseColor("#FF0000"));
					v3.setBackgroundColor(Color.parseColor("#FF0000"));		
				}
			}
		});
		
		((EditText) findViewById(R.id.etTreadDepthLR)).addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				Integer td = -1;
				try {
					td = Integer.parseInt(s.toString());
				} catch (Exception e) {}
				
				TextView v1 = findViewById(R.id.tvTreadDepth5);
				TextView v2 = findViewById(R.id.tvTreadDepth6);
				EditText v3 = findViewById(R.id.etTreadDepthLR);
				if(td > 4) {
					v1.setBackgroundColor(Color.parseColor("#00FF00"));
					v2.setBackgroundColor(Color.parseColor("#00FF00"));
					v3.setBackgroundColor(Color.parseColor("#00FF00"));
				} else if(td > 2) {
					v1.setBackgroundColor(Color.parseColor("#FFFF00"));
					v2.setBackgroundColor(Color.parseColor("#FFFF00"));
					v3.setBackgroundColor(Color.parseColor("#FFFF00"));
				} else if(td == -1) {
					v1.setBackgroundColor(Color.parseColor("#FFFFFF"));
					v2.setBackgroundColor(Color.parseColor("#FFFFFF"));
					v3.setBackgroundColor(Color.parseColor("#FFFFFF"));
				} else {
					v1.setBackgroundColor(Color.parseColor("#FF0000"));
					v2.setBackgroundColor(Color.parseColor("#FF0000"));
					v3.setBackgroundColor(Color.parseColor("#FF0000"));		
				}
			}
		});
		
		((EditText) findViewById(R.id.etTreadDepthRR)).addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				Integer td = -1;
				try {
					td = Integer.parseInt(s.toString());
				} catch (Exception e) {}
				
				TextView v1 = findViewById(R.id.tvTreadDepth7);
				TextView v2 = findViewById(R.id.tvTreadDepth8);
				EditText v3 = findViewById(R.id.etTreadDepthRR);
				if(td > 4) {
					v1.setBackgroundColor(Color.parseColor("#00FF00"));
					v2.setBackgroundColor(Color.parseColor("#00FF00"));
					v3.setBackgroundColor(Color.parseColor("#00FF00"));
				} else if(td > 2) {
					v1.setBackgroundColor(Color.parseColor("#FFFF00"));
					v2.setBackgroundColor(Color.parseColor("#FFFF00"));
					v3.setBackgroundColor(Color.parseColor("#FFFF00"));
				} else if(td == -1) {
					v1.setBackgroundColor(Color.parseColor("#FFFFFF"));
					v2.setBackgroundColor(Color.parseColor("#FFFFFF"));
					v3.setBackgroundColor(Color.parseColor("#FFFFFF"));
				} else {
					v1.setBackgroundColor(Color.parseColor("#FF0000"));
					v2.setBackgroundColor(Color.parseColor("#FF0000"));
					v3.setBackgroundColor(Color.parseColor("#FF0000"));		
				}
			}
		});
	}
	
	public String getTreadDepth(String corner) {
		// A corner string that matches no case leaves the LF field selected. A null corner throws
		// NullPointerException, because Java's switch on a String calls hashCode on it.
		EditText v=findViewById(R.id.etTreadDepthLF);
		switch(corner) {
			case "LF":
				v=findViewById(R.id.etTreadDepthLF);
				break;
			case "RF":
				v=findViewById(R.id.etTreadDepthRF);
				break;
			case "LR":
				v=findViewById(R.id.etTreadDepthLR);
				break;
			case "RR":
				v=findViewById(R.id.etTreadDepthRR);
				break;
		}
		// Returns the text exactly as typed, without validation, so the result may be empty or not
		// a number.
		return v.getText().toString();
	}
	
	public void setTreadDepth(String corner, String depth) {
		// Parses the same way as the watchers: if depth is not an integer, td stays -1 and the
		// views turn white.
		Integer td = -1;
		try {
			td = Integer.parseInt(depth);
		} catch (Exception e) {}

		// Starts with the LF views so that an unrecognised corner falls back to LF and the three
		// variables are never null.
		TextView v1 = findViewById(R.id.tvTreadDepth1);
		TextView v2 = findViewById(R.id.tvTreadDepth2);
		EditText v3 = findViewById(R.id.etTreadDepthLF);
		
		switch(corner) {
			case "LF":
				v1 = findViewById(R.id.tvTreadDepth1);
				v2 = findViewById(R.id.tvTreadDepth2);
				v3 = findViewById(R.id.etTreadDepthLF);
				break;
			case "RF":
				v1 = findViewById(R.id.tvTreadDepth3);
				v2 = findViewById(R.id.tvTreadDepth4);
				v3 = findViewById(R.id.etTreadDepthRF);
				break;
			case "LR":
				v1 = findViewById(R.id.tvTreadDepth5);
				v2 = findViewById(R.id.tvTreadDepth6);
				v3 = findViewById(R.id.etTreadDepthLR);
				break;
			case "RR":
				v1 = findViewById(R.id.tvTreadDepth7);
				v2 = findViewById(R.id.tvTreadDepth8);
				v3 = findViewById(R.id.etTreadDepthRR);
				break;
		}
	
		// setText fires the field's watcher when one is attached, and the watcher colours the same
		// three views by the same rules. The block below then applies the colour again from depth,
		// which gives the same result.
		v3.setText(depth);
		// Uses the same thresholds as the watchers: "6" gives green, "4" gives yellow, "1" gives
		// red, and "" gives white.
		if(td > 4) {
			v1.setBackgroundColor(Color.parseColor("#00FF00"));
			v2.setBackgroundColor(Color.parseColor("#00FF00"));
			v3.setBackgroundColor(Color.parseColor("#00FF00"));
		} else if(td > 2) {
			v1.setBackgroundColor(Color.parseColor("#FFFF00"));
			v2.setBackgroundColor(Color.parseColor("#FFFF00"));
			v3.setBackgroundColor(Color.parseColor("#FFFF00"));
		} else if(td == -1) {
			v1.setBackgroundColor(Color.parseColor("#FFFFFF"));
			v2.setBackgroundColor(Color.parseColor("#FFFFFF"));
			v3.setBackgroundColor(Color.parseColor("#FFFFFF"));
		} else {
			v1.setBackgroundColor(Color.parseColor("#FF0000"));
			v2.setBackgroundColor(Color.parseColor("#FF0000"));
			v3.setBackgroundColor(Color.parseColor("#FF0000"));		
		}
	}
}
