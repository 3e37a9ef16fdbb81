package shopserver;

import shopserver.Api.Call;
import shopserver.Api.Reply;
import shopserver.Api.Routes;
import shopserver.ShopData.Labor;
import shopserver.ShopData.Order;
import shopserver.ShopData.StatusDef;
import shopserver.ShopData.Technician;
import shopserver.ShopData.Vehicle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.ShopData.nz;
import static shopserver.ShopData.obj;

/** The technicians list and new repair orders or estimates (from a vehicle or a scanned barcode). */
final class ListHandlers {
    private ListHandlers() { }

    static void register(Routes r) {
        r.get("TechList", "TechList/{ROType}: technicians with their open, unfinished jobs of the type as TechListData[]{Hours (billed), Jobs, Name, TechID}; unassigned jobs as TechID NoTech", ListHandlers::techList);
        r.post("NewRO", "NewRO: NewROData{Mileage, Type, VehicleID, WriterID} opens an order of the type for the vehicle -> NewROResponse{Status{OK \"1\"|\"0\", Message}, RO}", ListHandlers::newRO);
        r.post("ROFromBarcode", "ROFromBarcode: ROFromBarcode{Barcode, Mileage, Type, WriterID} opens an order for the vehicle whose VIN is in the barcode (or unit number or licence equals it) -> NewROResponse", ListHandlers::fromBarcode);
    }

    private static Map<String, Object> techRow(String id, String name, List<Labor> jobs) {
        double hours = 0;
        for (Labor l : jobs) hours += l.Hours;
        return obj("Hours", ShopData.hours(hours), "Jobs", String.valueOf(jobs.size()), "Name", name, "TechID", id);
    }

    private static Reply techList(Call c) {
        ShopData d = c.data;
        String type = c.need(0, "ROType");
        List<Labor> open = new ArrayList<>();
        for (Order o : d.Orders)
            if (o.isOpen() && o.Type.equalsIgnoreCase(type)) for (Labor l : o.Labor) if (!l.Declined && !l.Finished) open.add(l);
        List<Map<String, Object>> r = new ArrayList<>();
        for (Technician t : d.Technicians) {
            if (!t.Active) continue;
            List<Labor> jobs = new ArrayList<>();
            for (Labor l : open) if (t.TechID.equals(l.TechID)) jobs.add(l);
            r.add(techRow(t.TechID, t.Name, jobs));
        }
        List<Labor> none = new ArrayList<>();
        for (Labor l : open) if (d.tech(l.TechID) == null) none.add(l);
        if (!none.isEmpty()) r.add(techRow("NoTech", "Unassigned", none));
        return Reply.json(r);
    }

    private static Reply created(ShopData d, Vehicle v, String mileage, String type, String writer) {
        if (!type.equalsIgnoreCase("R") && !type.equalsIgnoreCase("E")) throw Api.bad("Type must be R or E");
        type = type.toUpperCase();
        List<String> numbers = new ArrayList<>();
        for (Order o : d.Orders) if (o.Type.equals(type)) numbers.add(o.RONumber);
        Order o = new Order();
        o.RONumber = ShopData.nextId("", numbers, s -> s, type.equals("E") ? 5001 : 1001);
        o.Type = type;
        List<StatusDef> statuses = d.statuses(type);
        o.Status = statuses.isEmpty() ? "" : statuses.get(0).Status;
        o.CustomerID = v.CustomerID;
        o.VehicleID = v.VehicleID;
        o.Mileage = nz(mileage).replaceAll("[^0-9]", "");
        if (!o.Mileage.isEmpty()) v.Mileage = o.Mileage;
        o.Date = Times.nowIso();
        o.WriterID = nz(writer);
        d.Orders.add(o);
        return Reply.json(obj("Status", obj("OK", "1", "Message", ""), "RO", o.RONumber));
    }

    private static Reply failed(String message) {
        return Reply.json(obj("Status", obj("OK", "0", "Message", message), "RO", ""));
    }

    private static Reply newRO(Call c) {
        ShopData d = c.data;
        Vehicle v = d.vehicle(c.needStr("VehicleID"));
        if (v == null) return failed("Vehicle " + c.str("VehicleID") + " not found.");
        return created(d, v, c.str("Mileage"), c.needStr("Type"), c.str("WriterID"));
    }

    private static Reply fromBarcode(Call c) {
        ShopData d = c.data;
        String code = c.needStr("Barcode").trim();
        for (Vehicle v : d.Vehicles) {
            boolean vin = !nz(v.VIN).isEmpty() && code.toUpperCase().contains(v.VIN.toUpperCase());
            if (vin || code.equalsIgnoreCase(nz(v.UnitNumber)) || code.equalsIgnoreCase(nz(v.License)))
                return created(d, v, c.str("Mileage"), c.needStr("Type"), c.str("WriterID"));
        }
        return failed("No vehicle found for barcode " + code + ".");
    }
}
