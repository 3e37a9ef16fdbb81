package shopserver;

import shopserver.Api.Call;
import shopserver.Api.Reply;
import shopserver.Api.Routes;
import shopserver.ShopData.Order;
import shopserver.ShopData.State;
import shopserver.ShopData.Vehicle;

import java.time.Year;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static shopserver.ShopData.digits;
import static shopserver.ShopData.nz;
import static shopserver.ShopData.obj;

/** The vehicle editor: the year/make/model/engine catalogue, VIN and plate decoding, saving a vehicle. */
final class VehicleHandlers {
    private VehicleHandlers() { }

    /** The data file's "VehicleCatalog": makes, their models (years From-To, the VIN's first 8 characters) and engines. */
    static final class CatalogMake { String MakeCode, Make; List<CatalogModel> Models = new ArrayList<>(); }
    static final class CatalogModel { String ModelCode, Model, VinPattern = ""; int From, To; List<CatalogEngine> Engines = new ArrayList<>(); }
    static final class CatalogEngine { String EngineCode, Engine; }

    /** VIN position 10: the model year's letter or digit; the years repeat every 30. */
    private static final String YEAR_CODES = "ABCDEFGHJKLMNPRSTVWXY123456789";

    static void register(Routes r) {
        r.get("GetVehicleInit", "GetVehicleInit/{VehicleID or New}: VehInitData{StateList, VehYearList, VehMakeList, VehModelList, VehEngineList} (models and engines of the vehicle's year, make and model)", VehicleHandlers::init);
        r.get("GetVehicleModels", "GetVehicleModels/{Year}/{MakeCode}: VehModelData[]{ModelCode, ModelDesc} of that make and year", c -> Reply.json(models(c.data, c.need(0, "year"), c.need(1, "MakeCode"))));
        r.get("GetVehicleEngines", "GetVehicleEngines/{Year}/{MakeCode}/{ModelCode}: VehEngineData[]{EngineCode, EngineDesc}", c -> Reply.json(engines(c.data, c.need(0, "year"), c.need(1, "MakeCode"), c.need(2, "ModelCode"))));
        r.get("DecodeVIN", "DecodeVIN/{VIN}: QuickVINInfo{Decode[{VIN, Year, make, model, EpicorVIN}], Message, Status \"1\"/\"0\"} from the catalogue", c -> Reply.json(decode(c.data, c.need(0, "VIN"), "", "")));
        r.get("DecodePlate", "DecodePlate/{License}/{State}: QuickVINInfo of the vehicle on record with that plate, LicensePlate and StateCode", VehicleHandlers::plate);
        r.post("SaveVehicle", "SaveVehicle: SaveVehicleData (VehicleID \"New\" creates for CustomerID) -> SaveVehicleResponse{Status{OK, Message}, VehicleID}; the mileage goes to the vehicle's open orders of Type", VehicleHandlers::save);
    }

    private static CatalogMake make(ShopData d, String code) {
        for (CatalogMake m : d.VehicleCatalog) if (m.MakeCode.equalsIgnoreCase(code)) return m;
        return null;
    }

    private static CatalogModel model(CatalogMake m, String code) {
        if (m != null) for (CatalogModel mo : m.Models) if (mo.ModelCode.equalsIgnoreCase(code)) return mo;
        return null;
    }

    private static int year(String y) {
        try { return Integer.parseInt(y.trim()); } catch (RuntimeException e) { return 0; }
    }

    static List<Map<String, Object>> models(ShopData d, String year, String makeCode) {
        List<Map<String, Object>> r = new ArrayList<>();
        CatalogMake m = make(d, makeCode);
        int y = year(year);
        if (m != null) for (CatalogModel mo : m.Models)
            if (y >= mo.From && y <= mo.To) r.add(obj("ModelCode", mo.ModelCode, "ModelDesc", mo.Model));
        return r;
    }

    static List<Map<String, Object>> engines(ShopData d, String year, String makeCode, String modelCode) {
        List<Map<String, Object>> r = new ArrayList<>();
        CatalogModel mo = model(make(d, makeCode), modelCode);
        int y = year(year);
        if (mo != null && y >= mo.From && y <= mo.To)
            for (CatalogEngine e : mo.Engines) r.add(obj("EngineCode", e.EngineCode, "EngineDesc", e.Engine));
        return r;
    }

    private static Reply init(Call c) {
        ShopData d = c.data;
        String id = c.need(0, "VehicleID");
        Vehicle v = id.equalsIgnoreCase("New") ? null : d.vehicle(id);
        if (v == null && !id.equalsIgnoreCase("New")) throw Api.notFound("vehicle " + id);
        int first = Year.now().getValue() + 1;
        for (CatalogMake m : d.VehicleCatalog) for (CatalogModel mo : m.Models) first = Math.min(first, mo.From);
        List<Map<String, Object>> years = new ArrayList<>();
        for (int y = Year.now().getValue() + 1; y >= first; y--) years.add(obj("VehYear", String.valueOf(y)));
        List<Map<String, Object>> makes = new ArrayList<>();
        for (CatalogMake m : d.VehicleCatalog) makes.add(obj("MakeCode", m.MakeCode, "MakeDesc", m.Make));
        return Reply.json(obj("StateList", CustomerHandlers.states(d), "VehYearList", years, "VehMakeList", makes,
                "VehModelList", v == null ? List.of() : models(d, v.Year, v.MakeCode),
                "VehEngineList", v == null ? List.of() : engines(d, v.Year, v.MakeCode, v.ModelCode)));
    }

    /** Decodes a VIN: its first 8 characters name the make and model, position 10 the year. */
    static Map<String, Object> decode(ShopData d, String vin, String plate, String state) {
        vin = vin.trim().toUpperCase(Locale.ROOT);
        if (vin.length() != 17 || !vin.matches("[A-HJ-NPR-Z0-9]{17}"))
            return obj("Decode", List.of(), "LicensePlate", plate, "Message", "A VIN has 17 letters and digits (no I, O or Q).", "StateCode", state, "Status", "0");
        int code = YEAR_CODES.indexOf(vin.charAt(9));
        for (CatalogMake m : d.VehicleCatalog) {
            for (CatalogModel mo : m.Models) {
                if (mo.VinPattern.isEmpty() || !vin.startsWith(mo.VinPattern)) continue;
                int y = code < 0 ? 0 : 1980 + code;
                while (y < mo.From && y > 0) y += 30;
                if (y > mo.To) continue;
                List<Map<String, Object>> engines = new ArrayList<>();
                for (CatalogEngine e : mo.Engines) engines.add(obj("EngineCode", e.EngineCode, "EngineText", e.Engine));
                Map<String, Object> epicor = obj("errorCode", "0", "errorMessage", "", "engines", engines,
                        "models", List.of(obj("ModelCode", mo.ModelCode, "ModelText", mo.Model)), "makeCode", m.MakeCode,
                        "makeText", m.Make, "vinCode", vin, "vinPattern", mo.VinPattern, "yearText", String.valueOf(y));
                return obj("Decode", List.of(obj("VIN", vin, "Year", String.valueOf(y), "make", m.Make, "model", mo.Model, "EpicorVIN", epicor)),
                        "LicensePlate", plate, "Message", "", "StateCode", state, "Status", "1");
            }
        }
        return obj("Decode", List.of(), "LicensePlate", plate, "Message", "No decode was found for VIN " + vin + ".", "StateCode", state, "Status", "0");
    }

    private static Reply plate(Call c) {
        ShopData d = c.data;
        String plate = c.need(0, "License").trim().toUpperCase(Locale.ROOT).replaceAll("[\\s-]", "");
        String state = c.arg(1).trim().toUpperCase(Locale.ROOT);
        for (Vehicle v : d.Vehicles) {
            if (!nz(v.License).toUpperCase(Locale.ROOT).replaceAll("[\\s-]", "").equals(plate)) continue;
            if (!state.isEmpty() && !nz(v.LicenseState).equalsIgnoreCase(state)) continue;
            if (!nz(v.VIN).isEmpty()) return Reply.json(decode(d, v.VIN, plate, nz(v.LicenseState)));
        }
        return Reply.json(obj("Decode", List.of(), "LicensePlate", plate, "Message", "No vehicle was found for plate " + plate + ".", "StateCode", state, "Status", "0"));
    }

    private static Map<String, Object> saved(String id, boolean ok, String message) {
        return obj("Status", obj("Message", message, "OK", ok ? "1" : "0"), "VehicleID", id);
    }

    private static Reply save(Call c) {
        ShopData d = c.data;
        String id = nz(c.str("VehicleID")).trim();
        String year = nz(c.str("VehYear")).trim().isEmpty() ? nz(c.str("EditYear")).trim() : c.str("VehYear").trim();
        CatalogMake m = make(d, nz(c.str("MakeCode")));
        CatalogModel mo = model(m, nz(c.str("ModelCode")));
        CatalogEngine en = null;
        if (mo != null) for (CatalogEngine e : mo.Engines) if (e.EngineCode.equalsIgnoreCase(nz(c.str("EngineCode")))) en = e;
        String make = m != null ? m.Make : nz(c.str("EditMake")).trim();
        String model = mo != null ? mo.Model : nz(c.str("EditModel")).trim();
        String engine = en != null ? en.Engine : nz(c.str("EditEngine")).trim();
        String vin = nz(c.str("VIN")).trim().toUpperCase(Locale.ROOT);
        String state = nz(c.str("LicenseState")).trim().toUpperCase(Locale.ROOT);
        String miles = digits(c.str("Mileage"));
        int y = year(year);
        if (y < 1900 || y > Year.now().getValue() + 1) return Reply.json(saved(id, false, "Enter the vehicle's year."));
        if (make.isEmpty() || model.isEmpty()) return Reply.json(saved(id, false, "Enter the vehicle's make and model."));
        if (!vin.isEmpty() && vin.length() != 17) return Reply.json(saved(id, false, "A VIN has 17 characters."));
        if (miles.length() > 9) return Reply.json(saved(id, false, "Enter a mileage."));
        if (!state.isEmpty()) {
            boolean known = false;
            for (State s : d.States) known |= s.Code.equals(state);
            if (!known) return Reply.json(saved(id, false, "Unknown state " + state + "."));
        }
        Vehicle v;
        if (id.isEmpty() || id.equalsIgnoreCase("New")) {
            if (d.customer(c.str("CustomerID")) == null) return Reply.json(saved(id, false, "Customer " + c.str("CustomerID") + " not found."));
            v = new Vehicle();
            v.VehicleID = ShopData.nextId("V", d.Vehicles, x -> x.VehicleID, 2001);
            v.CustomerID = c.str("CustomerID");
            d.Vehicles.add(v);
        } else {
            v = d.vehicle(id);
            if (v == null) return Reply.json(saved(id, false, "Vehicle " + id + " not found."));
        }
        v.Year = String.valueOf(y);
        v.Make = make;
        v.MakeCode = m != null ? m.MakeCode : "";
        v.Model = model;
        v.ModelCode = mo != null ? mo.ModelCode : "";
        v.Engine = engine;
        v.EngineCode = en != null ? en.EngineCode : "";
        v.VIN = vin;
        v.License = nz(c.str("License")).trim().toUpperCase(Locale.ROOT);
        v.LicenseState = state;
        if (!miles.isEmpty()) {
            v.Mileage = String.valueOf(Long.parseLong(miles));
            String type = c.str("Type");
            for (Order o : d.Orders)
                if (o.isOpen() && v.VehicleID.equals(o.VehicleID) && (type == null || type.isEmpty() || type.equalsIgnoreCase(o.Type))) o.Mileage = v.Mileage;
        }
        return Reply.json(saved(v.VehicleID, true, ""));
    }
}
