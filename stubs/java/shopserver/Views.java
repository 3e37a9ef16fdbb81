package shopserver;

import shopserver.ShopData.Checklist;
import shopserver.ShopData.ChecklistTemplate;
import shopserver.ShopData.Customer;
import shopserver.ShopData.ImageRec;
import shopserver.ShopData.Labor;
import shopserver.ShopData.Order;
import shopserver.ShopData.Part;
import shopserver.ShopData.Vehicle;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.ShopData.nz;
import static shopserver.ShopData.obj;

/**
 * The JSON shapes the app parses, built from the data. Names and nesting follow the app's classes
 * (DataClasses.java and data/model/): every value the app reads as a String is a string here, and
 * values the app dereferences without a null check are never left out.
 */
final class Views {
    private Views() { }

    /** DataClasses.WIPData (the work/estimates in progress list). */
    static Map<String, Object> wip(ShopData d, Order o) {
        Customer c = d.customer(o.CustomerID);
        Vehicle v = d.vehicle(o.VehicleID);
        return obj(
                "Company", nz(c == null ? null : c.BusinessName),
                "Customer", ShopData.customerName(c),
                "License", v == null ? "" : nz(v.License),
                "OrderName", ShopData.orderName(c),
                "Phone", c == null ? "" : ShopData.phone(c.Phone),
                "RONumber", o.RONumber,
                "Status", d.statusName(o),
                "Vehicle", ShopData.vehicleDesc(v),
                "VehicleImage", v == null ? "" : nz(v.VehicleImage));
    }

    /** "complete", "incomplete", or "" for a labor line without a checklist (TIPData.Checklist). */
    static String checklistState(ShopData d, Labor l) {
        if (l.Checklist == null) return "";
        return d.checklistComplete(l) ? "complete" : "incomplete";
    }

    /** DataClasses.TIPData: one technician job. Time = hours worked in closed sessions; LastTime = clock-in time while clocked in. */
    static Map<String, Object> tip(ShopData d, Order o, Labor l) {
        Customer c = d.customer(o.CustomerID);
        Vehicle v = d.vehicle(o.VehicleID);
        boolean in = l.ClockedInAt != null && !l.ClockedInAt.isEmpty();
        String last = in ? l.ClockedInAt : l.LastClock;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Checklist", checklistState(d, l));
        m.put("ChecklistName", l.Checklist == null ? "" : nz(l.Checklist.Template));
        m.put("ClockedIn", in ? "Y" : "N");
        m.put("Company", nz(c == null ? null : c.BusinessName));
        m.put("Customer", ShopData.customerName(c));
        m.put("Description", nz(l.Description));
        m.put("Finished", l.Finished ? "Y" : "N");
        m.put("HasEdit", nz(l.Comments).isEmpty() ? "N" : "Y");
        m.put("LaborID", l.LaborID);
        m.put("LastTime", Times.fmt(last, Times.CLOCK));
        m.put("License", v == null ? "" : nz(v.License));
        m.put("Mileage", nz(o.Mileage));
        m.put("OrderName", ShopData.orderName(c));
        m.put("Phone", c == null ? "" : ShopData.phone(c.Phone));
        m.put("RONumber", o.RONumber);
        m.put("Status", d.statusName(o));
        m.put("TechID", nz(l.TechID));
        m.put("Time", ShopData.hours(l.WorkedHours));
        m.put("Vehicle", ShopData.vehicleDesc(v));
        m.put("VehicleID", nz(o.VehicleID));
        m.put("VehicleImage", v == null ? "" : nz(v.VehicleImage));
        m.put("Priority", l.Priority == null ? 99 : l.Priority);
        return m;
    }

    /**
     * The services list (data.model.Labor rows, as ServicesAdapter draws them): grouped by
     * technician; each labor line ("L": ID, Description, Time = billed hours) followed by its parts
     * ("P": PartNumber, PartDescription, PartQty, PartStatus); every row carries Tech (the
     * technician's name) and TotalTime (that technician's billed hours on the order). With a
     * technician given, only that technician's lines.
     */
    static List<Map<String, Object>> services(ShopData d, Order o, String onlyTech) {
        Map<String, List<Labor>> byTech = new LinkedHashMap<>();
        for (Labor l : o.Labor) {
            if (onlyTech != null && !onlyTech.equals(l.TechID)) continue;
            byTech.computeIfAbsent(nz(l.TechID), k -> new ArrayList<>()).add(l);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, List<Labor>> e : byTech.entrySet()) {
            String tech = d.techName(e.getKey());
            double total = 0;
            for (Labor l : e.getValue()) total += l.Hours;
            String totalTime = ShopData.hours(total);
            for (Labor l : e.getValue()) {
                rows.add(obj("ID", l.LaborID, "RecordType", "L", "Description", nz(l.Description),
                        "Tech", tech, "Time", ShopData.hours(l.Hours), "TotalTime", totalTime,
                        "Declined", l.Declined ? "True" : "False", "RONumber", o.RONumber,
                        "RODate", Times.fmt(o.Date, Times.DATE), "Mileage", nz(o.Mileage)));
                for (Part p : l.Parts) {
                    rows.add(obj("ID", l.LaborID, "RecordType", "P", "Tech", tech, "TotalTime", totalTime,
                            "PartNumber", nz(p.PartNumber), "PartDescription", nz(p.Description),
                            "PartQty", ShopData.qty(p.Quantity), "PartStatus", nz(p.Status),
                            "Declined", p.Declined ? "True" : "False", "RONumber", o.RONumber,
                            "RODate", Times.fmt(o.Date, Times.DATE), "Mileage", nz(o.Mileage)));
                }
            }
        }
        return rows;
    }

    /** data.model.CheckList entries of an order: {Name, Incomplete "true"/"false", LaborID}. */
    static List<Map<String, Object>> checkLists(ShopData d, Order o) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Labor l : o.Labor) {
            if (l.Checklist == null) continue;
            r.add(obj("Name", nz(l.Checklist.Template), "Incomplete", d.checklistComplete(l) ? "false" : "true", "LaborID", l.LaborID));
        }
        return r;
    }

    /** data.model.Image / DataClasses.ImageData. URL: the local image URL in local mode, "" in central mode (the app asks the image store). */
    static Map<String, Object> image(Api.Call c, ImageRec i) {
        return obj("Name", nz(i.Name), "URL", c.central ? "" : c.localUrl("getImage/" + Media.encode(nz(i.Name))),
                "Description", nz(i.Description), "Type", nz(i.Type),
                "SavedDate", Times.fmt(i.SavedDate, Times.SHOW), "ImageID", nz(i.ImageID));
    }

    /** The media of an order: its own images plus its customer's ("C") and its vehicle's ("V"); not checklist item images. */
    static List<ImageRec> orderImages(ShopData d, Order o) {
        List<ImageRec> r = new ArrayList<>();
        for (ImageRec i : d.Images) {
            if (i.LaborID != null && !i.LaborID.isEmpty()) continue;
            boolean mine = o.RONumber.equals(i.RONumber) && (i.ROType == null || i.ROType.equalsIgnoreCase(o.Type));
            boolean cust = "C".equals(i.Type) && o.CustomerID != null && o.CustomerID.equals(i.CustomerID);
            boolean veh = "V".equals(i.Type) && o.VehicleID != null && o.VehicleID.equals(i.VehicleID);
            if (mine || cust || veh) r.add(i);
        }
        r.sort(Comparator.comparing(i -> nz(i.SavedDate)));
        return r;
    }

    static List<ImageRec> itemImages(ShopData d, String laborId, String itemId) {
        List<ImageRec> r = new ArrayList<>();
        for (ImageRec i : d.Images) if (laborId.equals(i.LaborID) && itemId.equals(i.ItemID)) r.add(i);
        return r;
    }

    /** How many of the three notes (customer, vehicle, order) are filled in (RO.Notes, the notes tab badge). */
    static int notesCount(ShopData d, Order o) {
        Customer c = d.customer(o.CustomerID);
        Vehicle v = d.vehicle(o.VehicleID);
        int n = 0;
        if (c != null && !nz(c.CustomerNote).isEmpty()) n++;
        if (v != null && !nz(v.VehicleNote).isEmpty()) n++;
        if (!nz(o.RONote).isEmpty()) n++;
        return n;
    }

    /** data.model.RO: the whole repair order or estimate; with onlyTech, the labor list is that technician's only. */
    static Map<String, Object> ro(Api.Call call, ShopData d, Order o, String onlyTech) {
        Customer c = d.customer(o.CustomerID);
        Vehicle v = d.vehicle(o.VehicleID);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("RONumber", o.RONumber);
        m.put("ROStatus", d.statusName(o));
        m.put("VehicleID", nz(o.VehicleID));
        m.put("CustomerID", nz(o.CustomerID));
        m.put("Name", ShopData.customerName(c));
        m.put("Address", c == null ? "" : nz(c.Address));
        m.put("CSZ", ShopData.csz(c));
        m.put("Phone", c == null ? "" : ShopData.phone(c.Phone));
        m.put("Email", c == null ? "" : nz(c.Email));
        m.put("Year", v == null ? "" : nz(v.Year));
        m.put("Make", v == null ? "" : nz(v.Make));
        m.put("MakeCode", v == null ? "" : nz(v.MakeCode));
        m.put("Model", v == null ? "" : nz(v.Model));
        m.put("ModelCode", v == null ? "" : nz(v.ModelCode));
        m.put("Engine", v == null ? "" : nz(v.Engine));
        m.put("EngineCode", v == null ? "" : nz(v.EngineCode));
        m.put("VIN", v == null ? "" : nz(v.VIN));
        m.put("License", v == null ? "" : nz(v.License));
        m.put("LicenseState", v == null ? "" : nz(v.LicenseState));
        m.put("Mileage", nz(o.Mileage));
        m.put("Requests", nz(o.Requests));
        m.put("LaborList", services(d, o, onlyTech));
        List<Map<String, Object>> parts = new ArrayList<>();
        for (Labor l : o.Labor) {
            if (onlyTech != null && !onlyTech.equals(l.TechID)) continue;
            for (Part p : l.Parts) parts.add(obj("Number", nz(p.PartNumber), "PartNumber", nz(p.PartNumber),
                    "Description", nz(p.Description), "Quantity", ShopData.qty(p.Quantity)));
        }
        m.put("PartsList", parts);
        List<Map<String, Object>> images = new ArrayList<>();
        for (ImageRec i : orderImages(d, o)) images.add(image(call, i));
        m.put("ImageList", images);
        m.put("CheckLists", checkLists(d, o));
        m.put("IncompleteCL", String.valueOf(d.incompleteChecklists(o)));
        m.put("Notes", String.valueOf(notesCount(d, o)));
        m.put("Zip", c == null ? "" : nz(c.Zip));
        m.put("City", c == null ? "" : nz(c.City));
        m.put("State", c == null ? "" : nz(c.State));
        m.put("VehicleImage", v == null ? "" : nz(v.VehicleImage));
        return m;
    }

    /** A checklist item as the checklist screen reads it (DataClasses.CheckListData). */
    static Map<String, Object> checklistItem(ShopData d, Labor l, ShopData.TemplateItem item) {
        Checklist cl = l.Checklist;
        ShopData.Answer a = ShopData.answer(cl, item.ID);
        String cond = a == null ? "" : nz(a.Condition);
        List<Map<String, Object>> conds = new ArrayList<>();
        boolean first = true;
        String checkImage = "";
        for (ShopData.ConditionDef cd : item.Conditions) {
            boolean checked = !cond.isEmpty() && cond.equalsIgnoreCase(cd.Condition);
            if (checked) checkImage = first ? "c" : "x";
            conds.add(obj("Condition", cd.Condition, "Checked", checked ? "true" : "false", "RequireImage", nz(cd.RequireImage)));
            first = false;
        }
        List<String> ids = new ArrayList<>();
        for (ImageRec i : itemImages(d, l.LaborID, item.ID)) ids.add(i.ImageID);
        return obj("Comments", a == null ? "" : nz(a.Comments), "Conditions", conds,
                "HasImages", ids.isEmpty() ? "false" : "true", "ID", item.ID, "CheckImage", checkImage,
                "ImageIDs", ids, "Title", nz(item.Title), "RequireImage", nz(item.RequireImage));
    }

    static List<Map<String, Object>> checklistItems(ShopData d, Labor l) {
        List<Map<String, Object>> r = new ArrayList<>();
        if (l.Checklist == null) return r;
        ChecklistTemplate t = d.template(l.Checklist.Template);
        if (t == null) return r;
        for (ShopData.TemplateItem item : t.Items) r.add(checklistItem(d, l, item));
        return r;
    }
}
