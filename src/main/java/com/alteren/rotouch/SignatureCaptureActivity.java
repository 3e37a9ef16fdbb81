/*
 * Fills the header from the extras (order, customer, vehicle with license), picks the title and
 * statement by Mode, and waits for OK. ok() refuses an empty pad, then either returns the PNG at
 * once or, for "T", posts it Base64-encoded with order and user details and waits for
 * onDataAdapterComplete. Any Mode other than "T", a missing one included, follows the estimate
 * path. Both statements come from the shop's preferences file, under EstimateStatement and
 * TextStatement.
 */
package com.alteren.rotouch;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alteren.rotouch.databinding.ActivitySignatureBinding;
import com.google.gson.Gson;

/**
 * Takes a customer's signature. Mode "E" (estimate authorization) shows the amount and the estimate
 * statement and returns RESULT_OK with the signature as PNG bytes under Signature. Mode "T"
 * (texting authorization) shows the texting statement, saves TextingApprovalData with
 * SaveTextingApproval and returns 10. Cancel returns RESULT_CANCELED.
 */
public class SignatureCaptureActivity extends AppCompatActivity implements DataAdapterCompleted {

    /**
     * Result code for a texting approval that the server accepted.
     */
    static final int RESULT_TEXTING_SAVED = 10;

    private ActivitySignatureBinding binding;
    private String Mode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignatureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent in = getIntent();
        // A missing Mode becomes "" so the equals() checks never see null.
        Mode = in.getStringExtra("Mode") == null ? "" : in.getStringExtra("Mode");
        SharedPreferences sp = getSharedPreferences(getString(R.string.preferences_file_name), MODE_PRIVATE);
        binding.tvTextSigRONO.setText(in.getStringExtra("RONumber"));
        binding.tvTextSigName.setText(in.getStringExtra("CustName"));
        String vehicle = in.getStringExtra("Vehicle") == null ? "" : in.getStringExtra("Vehicle");
        String license = in.getStringExtra("License") == null ? "" : in.getStringExtra("License");
        // Two spaces join vehicle and license, and trim removes them when either side is empty, so
        // a license alone shows without leading spaces.
        binding.tvTextSigVehicle.setText((vehicle + "  " + license).trim());
        if (Mode.equals("T")) {
            binding.tvSignatureTitle.setText("Texting Authorization");
            binding.tvSignatureAmountLabel.setVisibility(View.GONE);
            binding.tvSignatureAmount.setVisibility(View.GONE);
            binding.tvTextSigStatement.setText(sp.getString("TextStatement", ""));
        } else {
            binding.tvSignatureTitle.setText("Estimate Authorization");
            binding.tvSignatureAmount.setText(in.getStringExtra("Total"));
            binding.tvTextSigStatement.setText(sp.getString("EstimateStatement", ""));
        }

        binding.clearButton.setOnClickListener(v -> binding.signatureCapture.clear());
        binding.cancelButton.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        binding.okButton.setOnClickListener(v -> ok());
    }

    private void ok() {
        if (binding.signatureCapture.isEmpty()) {
            Toast.makeText(this, "Please sign first.", Toast.LENGTH_LONG).show();
            return;
        }
        byte[] png = binding.signatureCapture.getPng();
        // In estimate mode the raw PNG bytes go back in the result intent, and the caller does the
        // saving.
        if (!Mode.equals("T")) {
            Intent data = new Intent();
            data.putExtra("Signature", png);
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        Intent in = getIntent();
        DataClasses.TextingApprovalData d = new DataClasses.TextingApprovalData();
        d.Signature = Base64.encodeToString(png, Base64.NO_WRAP);
        d.RONumber = in.getStringExtra("RONumber");
        d.ROType = in.getStringExtra("ROType");
        d.CustName = in.getStringExtra("CustName");
        d.UserName = in.getStringExtra("UserName");
        // OK is disabled while the request runs and re-enabled only if it fails, so one signature
        // is posted once.
        binding.okButton.setEnabled(false);
        new DataAdapter(this).execute("SaveTextingApproval", "POST", new Gson().toJson(d), "SaveTextingApproval");
    }

    @Override
    public void onDataAdapterComplete(String data, String error, String tag) {
        // An error, or a null or empty body, counts as failure; the screen stays open so the user
        // can sign again, retry or cancel.
        if (error != null || data == null || data.isEmpty()) {
            binding.okButton.setEnabled(true);
            Toast.makeText(this, "Unable to save the authorization.", Toast.LENGTH_LONG).show();
            return;
        }
        setResult(RESULT_TEXTING_SAVED);
        finish();
    }
}
