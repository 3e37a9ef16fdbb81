package shopserver;

import shopserver.Api.Call;
import shopserver.Api.Reply;
import shopserver.Api.Routes;
import shopserver.ShopData.Approval;
import shopserver.ShopData.Customer;
import shopserver.ShopData.DueService;
import shopserver.ShopData.Labor;
import shopserver.ShopData.Order;
import shopserver.ShopData.Part;
import shopserver.ShopData.StatusDef;
import shopserver.ShopData.Vehicle;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static shopserver.ShopData.nz;
import static shopserver.ShopData.obj;

/** The repair-order screen: the order, its services and status, authorization, notes, requests, history, declined and due services, QuickVIN, CarFax. */
final class RoHandlers {
    private RoHandlers() { }

    static void register(Routes r) {
        r.get("ro", "ro/{RONumber}/{ROType}/{LimitTech}/{TechID}: the order as RO (with LimitTech \"1\" only that technician's labor)", RoHandlers::ro);
        r.get("Services", "Services/{RONumber}/{ROType}/{LimitTech}/{TechID}: the services list as Labor[] (rows L labor, P parts, grouped by technician)", RoHandlers::services);
        r.get("statuslist", "statuslist/{ROType}: Status[]{Status, Name}", c -> Reply.json(statusList(c.data, c.need(0, "ROType"))));
        r.post("ChangeStatus", "ChangeStatus: ChangeStatusRequestData{Status, RONumber, Type} -> the new status's name", RoHandlers::changeStatus);
        r.get("ApprovalInfo", "ApprovalInfo/{RONumber}/{ROType}/{Y|N}: ApprovalInfo (Y also sends the statements; N sends TextStatement \"X\")", RoHandlers::approvalInfo);
        r.post("SaveMobilePhone", "SaveMobilePhone: MobilePhone{RONO, ROType, CustNo, Phone, Carrier, AllowTexting} stores the customer's mobile; \"OK\"", RoHandlers::saveMobilePhone);
        r.post("SaveEstimateApproval", "SaveEstimateApproval: EstimateApprovalData stores the authorization on the order; \"OK\"", RoHandlers::saveEstimateApproval);
        r.get("GetNotes", "GetNotes/{RONumber}/{ROType}: NoteRequestData{RONO, ROType, CustomerNote, VehicleNote, RONote}", RoHandlers::getNotes);
        r.post("SaveNotes", "SaveNotes: NoteRequestData stores the customer, vehicle and order notes; \"OK\"", RoHandlers::saveNotes);
        r.post("ServiceRequestSave", "ServiceRequestSave: ServiceRequestData{RONumber, Type, Text} stores the order's requests; \"OK\"", RoHandlers::saveRequests);
        r.get("History", "History/{VehicleID}: History{Labor[], Parts[]} of the vehicle's closed orders", RoHandlers::history);
        r.get("DeclinedServices", "DeclinedServices/{VehicleID}: Service[] declined on closed orders (ServiceType D labor, P parts)", RoHandlers::declined);
        r.get("ServicesDue", "ServicesDue/{VehicleID}: Service[]: checklist recommendations from open orders (Y) and follow-ups due (F)", RoHandlers::servicesDue);
        r.post("CarFaxHistory", "CarFaxHistory: {VIN, License, State, ID} -> CarFaxHistory{URL of a history report, Message}", RoHandlers::carfax);
        r.post("QuickVINPlus", "QuickVINPlus: {VIN, License, State, ID} -> QuickVin{Decode[{Trim, Attributes[]}], LicensePlate, Message, StateCode, Status}", RoHandlers::quickVin);
    }

    static Order order(Call c) {
        Order o = c.data.order(c.need(0, "RONumber"), c.arg(1));
        if (o == null) throw Api.notFound("order " + c.arg(0) + "/" + c.arg(1));
        return o;
    }

    /** The technician to limit lists to: args LimitTech "1" and a TechID. */
    static String onlyTech(Call c, int limitArg) {
        return "1".equals(c.arg(limitArg)) ? c.arg(limitArg + 1) : null;
    }

    private static Reply ro(Call c) { return Reply.json(Views.ro(c, c.data, order(c), onlyTech(c, 2))); }

    private static Reply services(Call c) { return Reply.json(Views.services(c.data, order(c), onlyTech(c, 2))); }

    static List<Map<String, Object>> statusList(ShopData d, String type) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (StatusDef s : d.statuses(type)) r.add(obj("Status", s.Status, "Name", s.Name));
        return r;
    }

    private static Reply changeStatus(Call c) {
        ShopData d = c.data;
        Order o = d.order(c.needStr("RONumber"), c.str("Type"));
        if (o == null) throw Api.notFound("order " + c.str("RONumber"));
        String want = c.needStr("Status");
        for (StatusDef s : d.statuses(o.Type)) {
            if (s.Status.equals(want) || s.Name.equalsIgnoreCase(want)) {
                o.Status = s.Status;
                return Reply.string(s.Name);
            }
        }
        throw Api.bad("unknown status " + want);
    }

    private static Reply approvalInfo(Call c) {
        ShopData d = c.data;
        Order o = order(c);
        boolean statements = "Y".equalsIgnoreCase(c.arg(2));
        Customer cu = d.customer(o.CustomerID);
        Approval a = o.Approval;
        double total = d.orderTotal(o);
        boolean has = "Y".equalsIgnoreCase(a.HasEstAuth);
        boolean changed = has && Math.abs(total - a.EstAmount) >= 0.005;
        return Reply.json(obj(
                "RequireTextSignature", nz(d.Shop.RequireTextSignature),
                "TextStatement", statements ? nz(d.Shop.TextStatement) : "X",
                "EstimateStatement", statements ? nz(d.Shop.EstimateStatement) : "X",
                "AllowTexting", cu == null ? "N" : nz(cu.AllowTexting),
                "MobilePhone", cu == null ? "" : ShopData.digits(cu.MobilePhone),
                "HasEstAuth", has ? "Y" : "N",
                "EstAmount", has ? ShopData.money(a.EstAmount) : "",
                "AuthBy", nz(a.AuthBy),
                "Phone", nz(a.Phone),
                "AuthDate", Times.fmt(a.AuthDate, Times.SHOW),
                "By", nz(a.By),
                "Reason", nz(a.Reason),
                "Contact", nz(a.Contact),
                "Difference", nz(a.Difference),
                "ePaySig", nz(a.Signature),
                "Total", ShopData.money(total),
                "TextSignature", cu == null ? "" : nz(cu.TextSignature),
                "Changed", changed ? "Y" : "N"));
    }

    private static Reply saveMobilePhone(Call c) {
        ShopData d = c.data;
        Customer cu = d.customer(c.str("CustNo"));
        if (cu == null) {
            Order o = d.order(c.str("RONO"), c.str("ROType"));
            if (o != null) cu = d.customer(o.CustomerID);
        }
        if (cu == null) throw Api.notFound("customer " + nz(c.str("CustNo")));
        String phone = ShopData.digits(c.str("Phone"));
        if (!phone.isEmpty() && phone.length() != 10 && phone.length() != 7) return Reply.string("The mobile number must have 7 or 10 digits.");
        cu.MobilePhone = phone;
        if (c.str("Carrier") != null) cu.Carrier = c.str("Carrier");
        Boolean allow = Api.Json.bool(c.json(), "AllowTexting");
        if (allow != null) cu.AllowTexting = allow ? "Y" : "N";
        return Reply.string("OK");
    }

    private static double amount(String s) {
        if (s == null) return 0;
        try { return Double.parseDouble(s.replace("$", "").replace(",", "").trim()); } catch (NumberFormatException e) { return 0; }
    }

    private static Reply saveEstimateApproval(Call c) {
        ShopData d = c.data;
        Order o = d.order(c.needStr("RONumber"), c.str("ROType"));
        if (o == null) throw Api.notFound("order " + c.str("RONumber"));
        Approval a = new Approval();
        a.HasEstAuth = "Y";
        a.EstAmount = amount(c.str("Amount"));
        a.AuthBy = nz(c.str("CustName"));
        a.Phone = nz(c.str("Phone"));
        String when = nz(c.str("AuthDateTime"));
        String date;
        try { date = when.isEmpty() ? Times.nowIso() : Times.resolve(when, Times.now()); } catch (RuntimeException e) {
            // the app sends the picked date and time as shown ("12/16/2026 7:45 PM")
            try { date = Times.iso(java.time.LocalDateTime.parse(when, Times.SHOW)); } catch (RuntimeException x) { date = Times.nowIso(); }
        }
        a.AuthDate = date;
        a.By = nz(c.str("UserName"));
        a.Reason = nz(c.str("Reason"));
        a.Contact = nz(c.str("ContactType"));
        a.Difference = nz(c.str("Difference"));
        a.Signature = nz(c.str("Signature"));
        o.Approval = a;
        return Reply.string("OK");
    }

    private static Reply getNotes(Call c) {
        ShopData d = c.data;
        Order o = order(c);
        Customer cu = d.customer(o.CustomerID);
        Vehicle v = d.vehicle(o.VehicleID);
        return Reply.json(obj("RONO", o.RONumber, "ROType", o.Type, "CustomerNote", cu == null ? "" : nz(cu.CustomerNote),
                "VehicleNote", v == null ? "" : nz(v.VehicleNote), "RONote", nz(o.RONote)));
    }

    private static Reply saveNotes(Call c) {
        ShopData d = c.data;
        Order o = d.order(c.needStr("RONO"), c.str("ROType"));
        if (o == null) throw Api.notFound("order " + c.str("RONO"));
        Customer cu = d.customer(o.CustomerID);
        Vehicle v = d.vehicle(o.VehicleID);
        if (c.str("CustomerNote") != null && cu != null) cu.CustomerNote = c.str("CustomerNote");
        if (c.str("VehicleNote") != null && v != null) v.VehicleNote = c.str("VehicleNote");
        if (c.str("RONote") != null) o.RONote = c.str("RONote");
        return Reply.string("OK");
    }

    private static Reply saveRequests(Call c) {
        ShopData d = c.data;
        Order o = d.order(c.needStr("RONumber"), c.str("Type"));
        if (o == null) throw Api.notFound("order " + c.str("RONumber"));
        o.Requests = nz(c.str("Text"));
        return Reply.string("OK");
    }

    private static Vehicle vehicle(Call c) {
        Vehicle v = c.data.vehicle(c.need(0, "VehicleID"));
        if (v == null) throw Api.notFound("vehicle " + c.arg(0));
        return v;
    }

    /** The vehicle's closed orders, newest first. */
    static List<Order> closedOrders(ShopData d, Vehicle v) {
        List<Order> r = new ArrayList<>();
        for (Order o : d.Orders) if (v.VehicleID.equals(o.VehicleID) && !o.isOpen()) r.add(o);
        r.sort(Comparator.comparing((Order o) -> nz(o.ClosedDate)).reversed());
        return r;
    }

    private static Reply history(Call c) {
        ShopData d = c.data;
        Vehicle v = vehicle(c);
        List<Map<String, Object>> labor = new ArrayList<>(), parts = new ArrayList<>();
        for (Order o : closedOrders(d, v)) {
            String date = Times.fmt(o.ClosedDate, Times.DATE);
            for (Labor l : o.Labor) {
                labor.add(obj("ID", l.LaborID, "RONumber", o.RONumber, "RODate", date, "Mileage", nz(o.Mileage),
                        "Description", nz(l.Description), "Tech", d.techName(l.TechID), "Declined", l.Declined ? "True" : "False"));
                for (Part p : l.Parts)
                    parts.add(obj("Number", nz(p.PartNumber), "PartNumber", nz(p.PartNumber), "Description", nz(p.Description),
                            "Quantity", ShopData.qty(p.Quantity), "Mileage", nz(o.Mileage), "RODate", date, "RONumber", o.RONumber,
                            "Declined", (p.Declined || l.Declined) ? "True" : "False"));
            }
        }
        return Reply.json(obj("Labor", labor, "Parts", parts));
    }

    private static Map<String, Object> service(String due, String op, String desc, String type) {
        return obj("DueDate", due, "Operation", op, "Description", desc, "ServiceType", type);
    }

    private static Reply declined(Call c) {
        ShopData d = c.data;
        Vehicle v = vehicle(c);
        List<Map<String, Object>> labor = new ArrayList<>(), parts = new ArrayList<>();
        for (Order o : closedOrders(d, v)) {
            String date = Times.fmt(o.ClosedDate, Times.DATE);
            for (Labor l : o.Labor) {
                if (l.Declined) labor.add(service(date, nz(l.LaborOp), nz(l.Description), "D"));
                for (Part p : l.Parts) if (p.Declined || l.Declined) parts.add(service(date, nz(p.PartNumber), nz(p.Description), "P"));
            }
        }
        labor.addAll(parts);
        return Reply.json(labor);
    }

    private static Reply servicesDue(Call c) {
        ShopData d = c.data;
        Vehicle v = vehicle(c);
        List<Map<String, Object>> r = new ArrayList<>();
        for (Order o : d.Orders) {
            if (!o.isOpen() || !v.VehicleID.equals(o.VehicleID)) continue;
            for (Labor l : o.Labor) {
                if (l.Checklist == null) continue;
                ShopData.ChecklistTemplate t = d.template(l.Checklist.Template);
                if (t == null || t.Midas) continue;
                for (ShopData.TemplateItem item : t.Items) {
                    ShopData.Answer a = ShopData.answer(l.Checklist, item.ID);
                    if (a == null || nz(a.Condition).isEmpty() || item.Conditions.isEmpty()) continue;
                    if (a.Condition.equalsIgnoreCase(item.Conditions.get(0).Condition)) continue;
                    String desc = item.Title + ": " + a.Condition + (nz(a.Comments).isEmpty() ? "" : " (" + a.Comments + ")");
                    r.add(service(Times.fmt(o.Date, Times.DATE), "", desc, "Y"));
                }
            }
        }
        List<DueService> due = new ArrayList<>(v.ServicesDue);
        due.sort(Comparator.comparing(s -> nz(s.DueDate)));
        for (DueService s : due) r.add(service(Times.fmt(s.DueDate, Times.DATE), nz(s.Operation), nz(s.Description), "F"));
        return Reply.json(r);
    }

    /** The vehicle a VIN / licence + state request means: by VIN when given, else by licence (and state when given). */
    static Vehicle findVehicle(ShopData d, Call c) {
        String vin = nz(c.str("VIN")).trim().toUpperCase(Locale.ROOT);
        String lic = nz(c.str("License")).trim().toUpperCase(Locale.ROOT).replaceAll("[\\s-]", "");
        String state = nz(c.str("State")).trim();
        for (Vehicle v : d.Vehicles) {
            if (!vin.isEmpty()) {
                if (vin.equalsIgnoreCase(v.VIN)) return v;
            } else if (!lic.isEmpty() && lic.equals(nz(v.License).toUpperCase(Locale.ROOT).replaceAll("[\\s-]", ""))
                    && (state.isEmpty() || state.equalsIgnoreCase(v.LicenseState))) {
                return v;
            }
        }
        return null;
    }

    private static Reply carfax(Call c) {
        ShopData d = c.data;
        Vehicle v = findVehicle(d, c);
        if (v == null) return Reply.json(obj("URL", "", "Message", "No vehicle history was found for this vehicle."));
        return Reply.json(obj("URL", c.mediaUrl(Media.carfaxDocName(v)), "Message", ""));
    }

    private static Reply quickVin(Call c) {
        ShopData d = c.data;
        Vehicle v = findVehicle(d, c);
        if (v == null)
            return Reply.json(obj("Decode", List.of(), "LicensePlate", nz(c.str("License")), "Message", "No decode was found for this vehicle.",
                    "StateCode", nz(c.str("State")), "Status", false));
        List<Map<String, Object>> attrs = new ArrayList<>();
        int order = 1;
        String[][] rows = {
                {"Vehicle", "Year", v.Year}, {"Vehicle", "Make", v.Make}, {"Vehicle", "Model", v.Model}, {"Vehicle", "Trim", v.Trim},
                {"Vehicle", "Body Style", v.Body}, {"Vehicle", "Color", v.Color}, {"Drivetrain", "Engine", v.Engine},
                {"Drivetrain", "Engine Code", v.EngineCode}, {"Drivetrain", "Transmission", v.Transmission}, {"Drivetrain", "Drive Type", v.Drive},
                {"Identification", "VIN", v.VIN}, {"Identification", "License Plate", nz(v.License) + (nz(v.LicenseState).isEmpty() ? "" : " (" + v.LicenseState + ")")},
        };
        for (String[] row : rows) {
            if (nz(row[2]).trim().isEmpty()) continue;
            attrs.add(obj("Group", row[0], "Order", String.valueOf(order++), "Title", row[1], "Value", row[2], "Value2", ""));
        }
        String trim = nz(v.Trim).isEmpty() ? ShopData.vehicleDesc(v) : ShopData.vehicleDesc(v) + " " + v.Trim;
        return Reply.json(obj("Decode", List.of(obj("Attributes", attrs, "Trim", trim)), "LicensePlate", nz(v.License),
                "Message", "", "StateCode", nz(v.LicenseState), "Status", true));
    }
}
