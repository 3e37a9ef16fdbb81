package com.alteren.rotouch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alteren.rotouch.databinding.MidastirepressureBinding;

/**
 * Tire pressures before and after, the specs, the TPMS readings, whether TPMS is equipped (Y/N) and
 * its light (S solid, F flashing, O off).
 */
public class MidasTireItems extends LinearLayout {
	private final MidastirepressureBinding binding;

	public MidasTireItems(Context context, AttributeSet attribs) {
		super(context, attribs);
		binding = MidastirepressureBinding.inflate(LayoutInflater.from(context), this, true);
	}

	public DataClasses.TPMSData getTireData() {
		DataClasses.TPMSData t = new DataClasses.TPMSData();
		t.Equipped = binding.rbTPMSYes.isChecked() ? "Y" : binding.rbTPMSNo.isChecked() ? "N" : "";
		t.Light = binding.rbTPMSSolid.isChecked() ? "S" : binding.rbTPMSFlashing.isChecked() ? "F" : binding.rbTPMSOff.isChecked() ? "O" : "";
		t.ReadLF = binding.TMSReadingLF.getText().toString();
		t.ReadRF = binding.TMSReadingRF.getText().toString();
		t.ReadLR = binding.TMSReadingLR.getText().toString();
		t.ReadRR = binding.TMSReadingRR.getText().toString();
		t.ReadSpare = binding.TMSReadingSpare.getText().toString();
		t.TPSpecFront = binding.etAirSpecFront.getText().toString();
		t.TPSpecRear = binding.etAirSpecRear.getText().toString();
		t.TPLFBefore = binding.etAirLFBefore.getText().toString();
		t.TPRFBefore = binding.etAirRFBefore.getText().toString();
		t.TPLRBefore = binding.etAirLRBefore.getText().toString();
		t.TPRRBefore = binding.etAirRRBefore.getText().toString();
		t.TPLFAfter = binding.etAirLFAfter.getText().toString();
		t.TPRFAfter = binding.etAirRFAfter.getText().toString();
		t.TPLRAfter = binding.etAirLRAfter.getText().toString();
		t.TPRRAfter = binding.etAirRRAfter.getText().toString();
		return t;
	}

	public void setTireData(DataClasses.TPMSData t) {
		binding.rbTPMSYes.setChecked(t.Equipped.equals("Y"));
		binding.rbTPMSNo.setChecked(t.Equipped.equals("N"));
		binding.rbTPMSSolid.setChecked(t.Light.equals("S"));
		binding.rbTPMSFlashing.setChecked(t.Light.equals("F"));
		binding.rbTPMSOff.setChecked(t.Light.equals("O"));
		binding.TMSReadingLF.setText(t.ReadLF);
		binding.TMSReadingRF.setText(t.ReadRF);
		binding.TMSReadingLR.setText(t.ReadLR);
		binding.TMSReadingRR.setText(t.ReadRR);
		binding.TMSReadingSpare.setText(t.ReadSpare);
		binding.etAirSpecFront.setText(t.TPSpecFront);
		binding.etAirSpecRear.setText(t.TPSpecRear);
		binding.etAirLFBefore.setText(t.TPLFBefore);
		binding.etAirRFBefore.setText(t.TPRFBefore);
		binding.etAirLRBefore.setText(t.TPLRBefore);
		binding.etAirRRBefore.setText(t.TPRRBefore);
		binding.etAirLFAfter.setText(t.TPLFAfter);
		binding.etAirRFAfter.setText(t.TPRFAfter);
		binding.etAirLRAfter.setText(t.TPLRAfter);
		binding.etAirRRAfter.setText(t.TPRRAfter);
	}
}
