/*
 * Edits an existing vehicle or creates one, with every server call made through DataAdapter and
 * every reply arriving in onDataAdapterComplete, dispatched by its tag. onCreate seeds the want*
 * codes from the ro and asks for "Init", which fills the state, year and make spinners and the
 * first model and engine lists. After that, a year or make pick loads the models for "year/make",
 * and a model pick loads the engines for "year/make/model". Replies carry that key, so a reply for
 * an older pick is dropped. A VIN or plate decode, typed in or scanned, replaces the want* codes
 * and reselects. Saving posts the codes together with the free-text fields.
 */
package com.alteren.rotouch;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.alteren.rotouch.barcodescanning.CameraXLivePreviewActivity;
import com.alteren.rotouch.data.model.RO;
import com.alteren.rotouch.databinding.ActivityEditepicorevehicleBinding;
import com.alteren.rotouch.utils.Constants;
import com.alteren.rotouch.utils.MileageTextWatcher;
import com.alteren.rotouch.utils.extensions.PrimitiveExtensionKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Edits a vehicle (extras ro, ROType, CustomerID, VehicleID: returns RESULT_VEHICLE with the updated
 * ro) or adds one (VehicleID "New": goes on to NewROActivity). Year, make, model and engine come from
 * spinners whose last entry "Other" opens a free-text field.
 */
public class EditVehicleActivity extends AppCompatActivity implements DataAdapterCompleted
{
    final Context context = this;
    /**
     * Holds the latest progress dialog. Every reply dismisses it; model and engine loads show none
     * of their own.
     */
    ProgressDialog dialog = null;
    private ActivityEditepicorevehicleBinding binding;
    private String CustomerID;
    private String VehicleID;
    private String ROType;
    private RO ro;

    // Codes to select once their list arrives: from the ro, then from a VIN or plate decode.
    private String wantYear, wantMake, wantModel, wantEngine, wantState;
    /**
     * The "year/make" and "year/make/model" of the lists last requested. For example, year "2015"
     * and make "M1" give modelsKey "2015/M1". The keys are used both to skip repeat requests and
     * to reject stale replies.
     */
    private String modelsKey, enginesKey;
    /**
     * Each code list is index-aligned with its spinner's rows. fill appends an "Other" row with
     * code "", except for the states.
     */
    private final ArrayList<String> stateCodes = new ArrayList<>(), yearCodes = new ArrayList<>(),
            makeCodes = new ArrayList<>(), modelCodes = new ArrayList<>(), engineCodes = new ArrayList<>();
    /**
     * Remembers which scan asked for the camera, so onRequestPermissionsResult can start the same
     * scan once access is granted.
     */
    private boolean scanBarcode;

    /**
     * Registered while the activity is being constructed, since the result API requires
     * registration before the activity is started.
     */
    private final ActivityResultLauncher<Intent> scanLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A scan that returns no data is ignored. The result code decides whether a VIN or
                // a plate was read, and either one starts its decode straight away.
                if (result.getData() == null) return;
                if (result.getResultCode() == Constants.RESULT_BARCODE) {
                    binding.editVehicleVIN.setText(result.getData().getStringExtra("VIN"));
                    searchVIN();
                } else if (result.getResultCode() == Constants.RESULT_LICENSE) {
                    binding.editVehicleLicense.setText(result.getData().getStringExtra("license"));
                    searchLicense();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityEditepicorevehicleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        CustomerID = getIntent().getStringExtra("CustomerID");
        VehicleID = getIntent().getStringExtra("VehicleID");
        ROType = getIntent().getStringExtra("ROType");
        ro = getIntent().getParcelableExtra("ro");
        setTitle(getString(isNew() ? R.string.new_vehicle : R.string.edit_vehicle));

        binding.editVehicleMileage.addTextChangedListener(new MileageTextWatcher(binding.editVehicleMileage));
        if (ro != null) {
            binding.editVehicleVIN.setText(ro.getVin());
            binding.editVehicleLicense.setText(ro.getLicense());
            binding.editVehicleMileage.setText(ro.getMileage());
            wantYear = ro.getYear();
            // A vehicle typed in by hand falls back to its text, which fill then fails to find and
            // so selects "Other".
            wantMake = codeOrText(ro.getMakeCode(), ro.getMake());
            wantModel = codeOrText(ro.getModelCode(), ro.getModel());
            wantEngine = codeOrText(ro.getEngineCode(), ro.getEngine());
            wantState = ro.getLicenseState();
            // Seeding the keys lets loadModels and loadEngines skip a request while the lists that
            // came with Init still match the ro's year, make and model. Without an ro, the keys
            // stay null and the first picks do fetch.
            modelsKey = wantYear + "/" + wantMake;
            enginesKey = modelsKey + "/" + wantModel;
            binding.editVehicleYearEdit.setText(ro.getYear());
            binding.editVehicleMakeEdit.setText(ro.getMake());
            binding.editVehicleModelEdit.setText(ro.getModel());
            binding.editVehicleEngineEdit.setText(ro.getEngine());
        }

        binding.vinSearchImageButton.setOnClickListener(v -> searchVIN());
        binding.licenseSearchImageButton.setOnClickListener(v -> searchLicense());
        binding.editVehicleVIN.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            searchVIN();
            return true;
        });
        binding.editVehicleLicense.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            searchLicense();
            return true;
        });
        binding.scanVinButton.setOnClickListener(v -> startScan(true));
        binding.scanLicenseButton.setOnClickListener(v -> startScan(false));

        // A pick other than the wanted one drops the wanted codes that depended on it.
        binding.editVehicleYear.setOnItemSelectedListener(new Selected(binding.editVehicleYearEdit, yearCodes) {
            // Example: moving the year away from the ro's year clears wantModel and wantEngine.
            // The new model list then starts on its first row instead of looking for a code that
            // belongs to another year. Picking "Other" gives code "", which leaves the model list
            // with only "Other".
            void picked(String code) { if (!code.equals(wantYear)) wantModel = wantEngine = null; wantYear = code; loadModels(); }
        });
        binding.editVehicleMake.setOnItemSelectedListener(new Selected(binding.editVehicleMakeEdit, makeCodes) {
            void picked(String code) { if (!code.equals(wantMake)) wantModel = wantEngine = null; wantMake = code; loadModels(); }
        });
        binding.editVehicleModel.setOnItemSelectedListener(new Selected(binding.editVehicleModelEdit, modelCodes) {
            void picked(String code) { if (!code.equals(wantModel)) wantEngine = null; wantModel = code; loadEngines(); }
        });
        binding.editVehicleEngine.setOnItemSelectedListener(new Selected(binding.editVehicleEngineEdit, engineCodes) {
            void picked(String code) { wantEngine = code; }
        });

        dialog = ProgressDialog.show(context, "Loading", "Please wait...", true);
        new DataAdapter(context).execute("GetVehicleInit/" + VehicleID, "GET", "", "Init");
    }

    /** A vehicle typed in by hand has no code: its text, not in any list, then picks "Other". */
    private static String codeOrText(String code, String text) {
        // Example: code "" with text "Custom" returns "Custom".
        return code == null || code.isEmpty() ? text : code;
    }

    private boolean isNew() {
        // A missing VehicleID also counts as a new vehicle.
        return VehicleID == null || VehicleID.equals(getString(R.string.parameter_new));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.editvehiclemenu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (item.getItemId() == R.id.save_vehicle) {
            SaveVehicle();
        }
        return super.onOptionsItemSelected(item);
    }

    /** A spinner pick: "Other" (code "") shows the free-text field under it. */
    private abstract class Selected implements AdapterView.OnItemSelectedListener {
        private final EditText other;
        private final ArrayList<String> codes;

        Selected(EditText other, ArrayList<String> codes) {
            this.other = other;
            this.codes = codes;
        }

        abstract void picked(String code);

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // A position past the codes is treated as "Other", and so is the "Other" row itself,
            // whose code is "".
            String code = position < codes.size() ? codes.get(position) : "";
            other.setVisibility(code.isEmpty() ? View.VISIBLE : View.GONE);
            picked(code);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) { }
    }

    /** Fills a spinner (with "Other" last when other is set) and selects the wanted code. */
    private void fill(Spinner sp, ArrayList<String> codes, ArrayList<String> names, boolean other, String want) {
        // "Other" is added to both lists so that codes and rows stay aligned, which is why the
        // caller's lists are changed in place.
        if (other) {
            codes.add("");
            names.add(getString(R.string.other));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinneritem, R.id.SpinnerDisplayItem, names);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        sp.setAdapter(adapter);
        // Example: a wanted code at index 3 selects row 3, and a null or empty want selects row 0.
        int i = want == null || want.isEmpty() ? -1 : codes.indexOf(want);
        // An unknown wanted code (a vehicle typed in by hand) picks "Other", keeping its text.
        sp.setSelection(i >= 0 ? i : (other && want != null && !want.isEmpty() ? codes.size() - 1 : 0));
    }

    private void loadModels() {
        // A missing year or make, including "Other" with its code "", leaves only the "Other"
        // model row. Its pick then empties the engines through loadEngines.
        if (wantYear == null || wantYear.isEmpty() || wantMake == null || wantMake.isEmpty()) {
            setModels(new ArrayList<>());
            return;
        }
        String key = wantYear + "/" + wantMake;
        // An empty model list is always requested again, even for the same key.
        if (key.equals(modelsKey) && !modelCodes.isEmpty()) return;
        // The key is stored before the reply arrives, so only a reply tagged with the newest key
        // is used.
        modelsKey = key;
        new DataAdapter(context).execute("GetVehicleModels/" + key, "GET", "", "Models:" + key);
    }

    private void loadEngines() {
        if (wantModel == null || wantModel.isEmpty() || modelsKey == null) {
            setEngines(new ArrayList<>());
            return;
        }
        // Example key: "2015/M1/X2".
        String key = modelsKey + "/" + wantModel;
        if (key.equals(enginesKey) && !engineCodes.isEmpty()) return;
        enginesKey = key;
        new DataAdapter(context).execute("GetVehicleEngines/" + key, "GET", "", "Engines:" + key);
    }

    private void setModels(ArrayList<DataClasses.VehModelData> list) {
        // The list is cleared in place because the model spinner's Selected listener holds this
        // same list object. The engine list below is handled the same way.
        modelCodes.clear();
        ArrayList<String> names = new ArrayList<>();
        for (DataClasses.VehModelData m : list) {
            modelCodes.add(m.ModelCode);
            names.add(m.ModelDesc);
        }
        fill(binding.editVehicleModel, modelCodes, names, true, wantModel);
    }

    private void setEngines(ArrayList<DataClasses.VehEngineData> list) {
        engineCodes.clear();
        ArrayList<String> names = new ArrayList<>();
        for (DataClasses.VehEngineData e : list) {
            engineCodes.add(e.EngineCode);
            names.add(e.EngineDesc);
        }
        fill(binding.editVehicleEngine, engineCodes, names, true, wantEngine);
    }

    private void searchVIN() {
        // An empty VIN only shows a toast, and no request is sent.
        String vin = binding.editVehicleVIN.getText().toString().trim();
        if (vin.isEmpty()) {
            Toast.makeText(context, getString(R.string.field_is_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        dialog = ProgressDialog.show(context, "Searching", "Please wait...", true);
        // VIN and plate decodes share the "Decode" tag and one reply handler.
        new DataAdapter(context).execute("DecodeVIN/" + vin, "GET", "", "Decode");
    }

    private void searchLicense() {
        String license = binding.editVehicleLicense.getText().toString().trim();
        if (license.isEmpty()) {
            Toast.makeText(context, getString(R.string.field_is_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        int st = binding.editVehicleLicenseState.getSelectedItemPosition();
        // Before Init fills the states, stateCodes is empty and "" is sent as the state.
        String state = st >= 0 && st < stateCodes.size() ? stateCodes.get(st) : "";
        dialog = ProgressDialog.show(context, "Searching", "Please wait...", true);
        new DataAdapter(context).execute("DecodePlate/" + license + "/" + state, "GET", "", "Decode");
    }

    private void startScan(boolean isBarcode) {
        scanBarcode = isBarcode;
        // Request code 1 must match the check in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            scanLauncher.launch(new Intent(this, CameraXLivePreviewActivity.class).putExtra("isBarcode", isBarcode));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScan(scanBarcode);
        } else {
            Toast.makeText(context, getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
        }
    }

    public void onDataAdapterComplete(String data, String error, final String Tag)
    {
        // The dialog is dismissed first, for successful and failed replies alike.
        if (dialog != null) dialog.dismiss();
        try
        {
            Gson gson = new Gson();
            if (Tag.equals("Init")) {
                DataClasses.VehInitData init = gson.fromJson(data, DataClasses.VehInitData.class);
                ArrayList<String> names = new ArrayList<>();
                // The states get no "Other" row, so a state code that is not in the list selects
                // row 0.
                for (DataClasses.StateData s : init.StateList) {
                    stateCodes.add(s.Code);
                    names.add(s.Name);
                }
                if (wantState == null || wantState.isEmpty())
                    wantState = getSharedPreferences("ROTouch", MODE_PRIVATE).getString("DefaultState", "TX");
                fill(binding.editVehicleLicenseState, stateCodes, names, false, wantState);
                names = new ArrayList<>();
                for (DataClasses.VehYearsData y : init.VehYearList) {
                    yearCodes.add(y.VehYear);
                    names.add(y.VehYear);
                }
                fill(binding.editVehicleYear, yearCodes, names, true, wantYear);
                names = new ArrayList<>();
                for (DataClasses.VehMakeData m : init.VehMakeList) {
                    makeCodes.add(m.MakeCode);
                    names.add(m.MakeDesc);
                }
                fill(binding.editVehicleMake, makeCodes, names, true, wantMake);
                // These lists are filled with wantModel and wantEngine from the ro, which matches
                // the keys seeded in onCreate.
                setModels(init.VehModelList);
                setEngines(init.VehEngineList);
            } else if (Tag.startsWith("Models:")) {
                // A list asked for before the latest pick is dropped.
                if (!Tag.equals("Models:" + modelsKey)) return;
                setModels(gson.fromJson(data, new TypeToken<ArrayList<DataClasses.VehModelData>>() {}.getType()));
            } else if (Tag.startsWith("Engines:")) {
                if (!Tag.equals("Engines:" + enginesKey)) return;
                setEngines(gson.fromJson(data, new TypeToken<ArrayList<DataClasses.VehEngineData>>() {}.getType()));
            } else if (Tag.equals("Decode")) {
                DataClasses.QuickVINInfo info = gson.fromJson(data, DataClasses.QuickVINInfo.class);
                // Only Status "1" with at least one decode counts as success; otherwise the
                // server's message is shown.
                if (!"1".equals(info.Status) || info.Decode == null || info.Decode.isEmpty()) {
                    Toast.makeText(context, info.Message, Toast.LENGTH_LONG).show();
                    return;
                }
                // Only the first decode is used.
                DataClasses.QuickVINDecode decode = info.Decode.get(0);
                DataClasses.EpicorVIN vin = decode.EpicorVIN;
                binding.editVehicleVIN.setText(decode.VIN);
                // A plate decode also returns the plate and state. The state spinner moves only
                // when the returned code is in the list.
                if (info.LicensePlate != null && !info.LicensePlate.isEmpty()) {
                    binding.editVehicleLicense.setText(info.LicensePlate);
                    int st = stateCodes.indexOf(info.StateCode);
                    if (st >= 0) binding.editVehicleLicenseState.setSelection(st);
                }
                wantYear = vin.yearText;
                wantMake = vin.makeCode;
                // The decode's first model and first engine become the wanted ones.
                wantModel = vin.models.isEmpty() ? null : vin.models.get(0).ModelCode;
                wantEngine = vin.engines.isEmpty() ? null : vin.engines.get(0).EngineCode;
                // A decoded year or make not in its list picks "Other" (the last entry).
                int y = yearCodes.indexOf(wantYear);
                if (y < 0 && wantYear != null) binding.editVehicleYearEdit.setText(wantYear);
                // Math.max guards an empty list, which happens when Init has not come back yet;
                // setSelection(0) is used then.
                binding.editVehicleYear.setSelection(y >= 0 ? y : Math.max(0, yearCodes.size() - 1));
                int mk = makeCodes.indexOf(wantMake);
                if (mk < 0 && vin.makeText != null) binding.editVehicleMakeEdit.setText(vin.makeText);
                binding.editVehicleMake.setSelection(mk >= 0 ? mk : Math.max(0, makeCodes.size() - 1));
                // When the year or make is unknown, no model list will hold the decoded model, so
                // its text is placed in the model's free-text field.
                if ((y < 0 || mk < 0) && !vin.models.isEmpty()) binding.editVehicleModelEdit.setText(vin.models.get(0).ModelText);
                // Clearing both keys forces fresh model and engine requests, even when the year
                // and make are unchanged.
                modelsKey = null;
                enginesKey = null;
                loadModels();
            } else if (Tag.equals("Save")) {
                DataClasses.SaveVehicleResponse resp = gson.fromJson(data, DataClasses.SaveVehicleResponse.class);
                // Status.OK must be "1". Otherwise the message is shown and the activity stays
                // open.
                if (!"1".equals(resp.Status.OK)) {
                    Toast.makeText(context, resp.Status.Message, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isNew()) {
                    // A new vehicle goes on to the new repair order or estimate for it.
                    Intent intent = new Intent(context, NewROActivity.class);
                    intent.putExtra("CustomerID", CustomerID);
                    // The server's VehicleID for the vehicle just created is passed on.
                    intent.putExtra("VehicleID", resp.VehicleID);
                    intent.putExtra("ROType", ROType);
                    startActivity(intent);
                } else {
                    // The returned ro is the one received, or a new RO, with each vehicle field
                    // overwritten from the current spinners and fields. It goes back inside the
                    // same intent under "ro".
                    RO result = ro != null ? ro : new RO();
                    result.setYear(text(binding.editVehicleYear, yearCodes, binding.editVehicleYearEdit));
                    result.setMake(text(binding.editVehicleMake, makeCodes, binding.editVehicleMakeEdit));
                    result.setMakeCode(code(binding.editVehicleMake, makeCodes));
                    result.setModel(text(binding.editVehicleModel, modelCodes, binding.editVehicleModelEdit));
                    result.setModelCode(code(binding.editVehicleModel, modelCodes));
                    result.setEngine(text(binding.editVehicleEngine, engineCodes, binding.editVehicleEngineEdit));
                    result.setEngineCode(code(binding.editVehicleEngine, engineCodes));
                    result.setVin(binding.editVehicleVIN.getText().toString().trim());
                    result.setLicense(binding.editVehicleLicense.getText().toString().trim());
                    result.setLicenseState(code(binding.editVehicleLicenseState, stateCodes));
                    result.setMileage(PrimitiveExtensionKt.withoutGrouping(binding.editVehicleMileage.getText().toString()));
                    setResult(Constants.RESULT_VEHICLE, getIntent().putExtra("ro", result));
                }
                finish();
            }
        } catch (Exception ex) {
            // A failed request that leaves data null makes Gson return null, and the first field
            // access then throws, so the adapter's error text is what the toast shows.
            Toast.makeText(context, error != null ? error : ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private static String code(Spinner sp, ArrayList<String> codes) {
        int i = sp.getSelectedItemPosition();
        // Returns "" for no selection and for the "Other" row.
        return i >= 0 && i < codes.size() ? codes.get(i) : "";
    }

    /** The spinner's shown name, or the free text when "Other" is picked. */
    private static String text(Spinner sp, ArrayList<String> codes, EditText other) {
        // Example: with "Other" picked for the make, the typed text is returned; otherwise the
        // row's display name is returned.
        return code(sp, codes).isEmpty() ? other.getText().toString().trim() : String.valueOf(sp.getSelectedItem());
    }

    public void SaveVehicle()
    {
        DataClasses.SaveVehicleData save = new DataClasses.SaveVehicleData();
        save.CustomerID = CustomerID;
        save.VehicleID = VehicleID;
        save.Type = ROType;
        save.VehYear = code(binding.editVehicleYear, yearCodes);
        save.EditYear = binding.editVehicleYearEdit.getText().toString().trim();
        save.MakeCode = code(binding.editVehicleMake, makeCodes);
        save.EditMake = binding.editVehicleMakeEdit.getText().toString().trim();
        save.ModelCode = code(binding.editVehicleModel, modelCodes);
        save.EditModel = binding.editVehicleModelEdit.getText().toString().trim();
        save.EngineCode = code(binding.editVehicleEngine, engineCodes);
        save.EditEngine = binding.editVehicleEngineEdit.getText().toString().trim();
        save.VIN = binding.editVehicleVIN.getText().toString().trim();
        save.License = binding.editVehicleLicense.getText().toString().trim();
        save.LicenseState = code(binding.editVehicleLicenseState, stateCodes);
        save.Mileage = PrimitiveExtensionKt.withoutGrouping(binding.editVehicleMileage.getText().toString());
        // Year, make and model each need either a code or free text, while the engine may be
        // empty. For example, "Other" for the year with an empty text field stops the save with a
        // toast.
        if ((save.VehYear.isEmpty() && save.EditYear.isEmpty()) || (save.MakeCode.isEmpty() && save.EditMake.isEmpty())
                || (save.ModelCode.isEmpty() && save.EditModel.isEmpty())) {
            Toast.makeText(context, getString(R.string.vehicle_required), Toast.LENGTH_SHORT).show();
            return;
        }
        dialog = ProgressDialog.show(context, "Saving", "Please wait...", true);
        // The reply comes back tagged "Save".
        new DataAdapter(context).execute("SaveVehicle", "POST", new Gson().toJson(save), "Save");
    }
}
