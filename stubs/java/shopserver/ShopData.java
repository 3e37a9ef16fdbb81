package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * The shop server stand-in's data store: everything the shop has (users, technicians, customers,
 * vehicles, repair orders and estimates with their labor, parts and checklists, images, time clock,
 * messages, ...), loaded once from a JSON data file (stubs/shop.json) and then kept in memory. The
 * file is never written back: a restart starts from the file again.
 *
 * The field names below are the data file's names. Handlers lock this object (synchronized) while
 * they read or change it. Times in the file are ISO ("2025-05-01T08:30:00", "2025-05-01") or
 * relative to the moment the file is loaded ("now", "-2d", "-3h", "-25m", "-1d@07:45", "+30d"),
 * so a clocked-in job or a punched-in employee looks recent whenever the server starts; they are
 * resolved to ISO at load.
 */
public final class ShopData {

    // ---------------------------------------------------------------- the data file's shapes

    public static final class Shop {
        public String Name = "";
        public String CIM = "";
        public String LocationID = "";
        public double LaborRate = 100;
        public String DefaultState = "TX";
        public boolean AllowMultipleJobs = false;
        public String RequireTextSignature = "N";
        public String TextStatement = "";
        public String EstimateStatement = "";
        public String DataServerVersion = "";
        /** Folder of the media files, relative to the data file's folder. */
        public String MediaDir = "media";
    }

    public static final class User {
        public String UserName, Password, Name, Email;
        public String EmployeeID = "", TechID = "";
        public String AllowWIP = "0", AllowEIP = "0", AllowRO = "0", AllowEST = "0", AllowTimeClock = "0", AllowPulse = "0";
        public String TechView = "0", LimitTech = "0", hideCustomerInfo = "0";
    }

    public static final class Technician {
        public String TechID, Name, EmployeeID = "";
        public boolean Active = true;
    }

    public static final class State { public String Code, Name; }

    public static final class Zip { public String Zipcode, City, State, Areacode; }

    public static final class Customer {
        public String CustomerID, FirstName = "", LastName = "", BusinessName = "";
        public String Address = "", City = "", State = "", Zip = "", Phone = "", Email = "";
        public String MobilePhone = "", Carrier = "", AllowTexting = "N", TextSignature = "", TextSignatureDate = "";
        public String CustomerNote = "";
    }

    public static final class DueService { public String Operation = "", Description = "", DueDate = ""; }

    public static final class Vehicle {
        public String VehicleID, CustomerID;
        public String Year = "", Make = "", MakeCode = "", Model = "", ModelCode = "", Engine = "", EngineCode = "";
        public String Trim = "", Body = "", Drive = "", Transmission = "", Color = "";
        public String VIN = "", License = "", LicenseState = "", UnitNumber = "", Mileage = "";
        public String VehicleImage = "", VehicleNote = "";
        public List<DueService> ServicesDue = new ArrayList<>();
    }

    public static final class StatusDef { public String Status, Name; }

    public static final class Approval {
        public String HasEstAuth = "N";
        public double EstAmount;
        public String AuthBy = "", Phone = "", AuthDate = "", By = "", Reason = "", Contact = "", Difference = "", Signature = "";
    }

    public static final class Part {
        public String PartNumber = "", Description = "", Status = "";
        public double Quantity = 1, Price;
        public boolean Declined;
    }

    public static final class Answer { public String ID, Condition = "", Comments = ""; }

    public static final class NameValue {
        public String Name, Value;
        public NameValue() { }
        public NameValue(String name, String value) { Name = name; Value = value; }
    }

    /** A checklist filled on one labor line: a generic one (Items) or the courtesy check (Midas*). */
    public static final class Checklist {
        public String Template;
        public String Started;
        public List<Answer> Items = new ArrayList<>();
        public String Complete = "";
        public String Version = "";
        public List<NameValue> MidasItems = new ArrayList<>();
    }

    public static final class Labor {
        public String LaborID, LaborOp = "", Category = "", Description = "", TechID = "";
        public double Hours, WorkedHours;
        public String ClockedInAt, LastClock;
        public boolean Finished, Declined;
        public Integer Priority;
        public String Comments = "";
        public List<Part> Parts = new ArrayList<>();
        public Checklist Checklist;
    }

    public static final class Order {
        public String RONumber, Type = "R", Status = "", CustomerID, VehicleID, Mileage = "";
        public String Date, ClosedDate, WriterID = "";
        public String Requests = "", RONote = "";
        public Approval Approval = new Approval();
        public List<Labor> Labor = new ArrayList<>();
        public boolean isOpen() { return ClosedDate == null || ClosedDate.isEmpty(); }
    }

    public static final class ConditionDef { public String Condition; public String RequireImage = "0"; }

    public static final class TemplateItem {
        public String ID, Title;
        public String RequireImage = "0";
        public List<ConditionDef> Conditions = new ArrayList<>();
    }

    public static final class ChecklistTemplate {
        public String Name;
        /** True for the fixed courtesy-check form (the app shows its own screen for it). */
        public boolean Midas;
        public List<TemplateItem> Items = new ArrayList<>();
    }

    /** An image or video. Type "C" customer, "V" vehicle, "R" repair order; LaborID+ItemID = a checklist item's. */
    public static final class ImageRec {
        public String ImageID, Name, Description = "", Type = "R", SavedDate;
        public String RONumber, ROType, CustomerID, VehicleID, LaborID, ItemID;
    }

    public static final class QuickJob {
        public String Category, LaborOp, Description;
        public double Hours;
        public String Checklist = "";
        public List<Part> Parts = new ArrayList<>();
    }

    public static final class CannedRequest { public String Title, Text; }

    public static final class TimeClockRec { public String ID, EmployeeID, Name = "", In, Out, Reason = ""; }

    /** A chat message of one technician's thread: Direction "ToTech" (from the shop) or "FromTech". */
    public static final class MessageRec {
        public String MessageID, TechID, DateTime, Message, Direction = "ToTech";
        public boolean Read;
    }

    public static final class ShopPulse {
        public double SalesGoal, ROGoal, ROAvgGoal;
    }

    // ---------------------------------------------------------------- the data (from the file)

    public Shop Shop = new Shop();
    public List<User> Users = new ArrayList<>();
    public List<Technician> Technicians = new ArrayList<>();
    public List<State> States = new ArrayList<>();
    public List<Zip> ZipCodes = new ArrayList<>();
    public List<Customer> Customers = new ArrayList<>();
    public List<Vehicle> Vehicles = new ArrayList<>();
    public List<VehicleHandlers.CatalogMake> VehicleCatalog = new ArrayList<>();
    public Map<String, List<StatusDef>> Statuses = new LinkedHashMap<>();
    public List<Order> Orders = new ArrayList<>();
    public List<ChecklistTemplate> ChecklistTemplates = new ArrayList<>();
    public List<ImageRec> Images = new ArrayList<>();
    public List<QuickJob> QuickJobs = new ArrayList<>();
    public List<CannedRequest> CannedRequests = new ArrayList<>();
    public List<TimeClockRec> TimeClock = new ArrayList<>();
    public List<MessageRec> Messages = new ArrayList<>();
    public ShopPulse ShopPulse = new ShopPulse();

    // ---------------------------------------------------------------- runtime only

    /** Folder holding the media files. */
    public transient Path mediaDir;
    /** Bearer tokens handed out, token -> user name. */
    private final transient Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Files saved by the app (name -> bytes), served like the media folder's. */
    public final transient Map<String, byte[]> Uploads = new ConcurrentHashMap<>();
    private final transient SecureRandom random = new SecureRandom();

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Loads a data file; its media folder is Shop.MediaDir relative to the file's folder. */
    public static ShopData load(Path dataFile) throws IOException {
        ShopData d;
        try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            d = GSON.fromJson(r, ShopData.class);
        }
        if (d == null) throw new IOException("empty data file " + dataFile);
        Path dir = dataFile.toAbsolutePath().getParent();
        d.mediaDir = dir.resolve(d.Shop.MediaDir == null ? "media" : d.Shop.MediaDir).normalize();
        d.resolveTimes(LocalDateTime.now().withNano(0));
        return d;
    }

    private void resolveTimes(LocalDateTime base) {
        for (Order o : Orders) {
            o.Date = Times.resolve(o.Date, base);
            o.ClosedDate = Times.resolve(o.ClosedDate, base);
            o.Approval.AuthDate = Times.resolve(o.Approval.AuthDate, base);
            for (Labor l : o.Labor) {
                l.ClockedInAt = Times.resolve(l.ClockedInAt, base);
                l.LastClock = Times.resolve(l.LastClock, base);
                if (l.Checklist != null) l.Checklist.Started = Times.resolve(l.Checklist.Started, base);
            }
        }
        for (Vehicle v : Vehicles) for (DueService s : v.ServicesDue) s.DueDate = Times.resolve(s.DueDate, base);
        for (Customer c : Customers) c.TextSignatureDate = Times.resolve(c.TextSignatureDate, base);
        for (ImageRec i : Images) i.SavedDate = Times.resolve(i.SavedDate, base);
        for (TimeClockRec t : TimeClock) { t.In = Times.resolve(t.In, base); t.Out = Times.resolve(t.Out, base); }
        for (MessageRec m : Messages) m.DateTime = Times.resolve(m.DateTime, base);
    }

    // ---------------------------------------------------------------- sessions

    /** Hands out a new Bearer token for a known user (name matched without case); null for an unknown one. */
    public String issueToken(String userName) {
        User u = user(userName);
        if (u == null) return null;
        byte[] b = new byte[24];
        random.nextBytes(b);
        String token = HexFormat.of().formatHex(b);
        tokens.put(token, u.UserName);
        return token;
    }

    /** The user a token was handed out to, or null. */
    public String tokenUser(String token) { return token == null ? null : tokens.get(token); }

    public boolean revokeToken(String token) { return token != null && tokens.remove(token) != null; }

    // ---------------------------------------------------------------- look-ups

    public User user(String name) {
        if (name == null) return null;
        for (User u : Users) if (u.UserName != null && u.UserName.equalsIgnoreCase(name)) return u;
        return null;
    }

    public Technician tech(String id) {
        if (id == null || id.isEmpty()) return null;
        for (Technician t : Technicians) if (id.equals(t.TechID)) return t;
        return null;
    }

    public String techName(String id) {
        Technician t = tech(id);
        return t == null ? "Unassigned" : t.Name;
    }

    public Customer customer(String id) {
        if (id == null) return null;
        for (Customer c : Customers) if (id.equals(c.CustomerID)) return c;
        return null;
    }

    public Vehicle vehicle(String id) {
        if (id == null) return null;
        for (Vehicle v : Vehicles) if (id.equals(v.VehicleID)) return v;
        return null;
    }

    /** An order by number and type ("R" or "E"); a type that is empty or "H" matches any type. */
    public Order order(String roNumber, String type) {
        if (roNumber == null) return null;
        for (Order o : Orders) {
            if (!roNumber.equals(o.RONumber)) continue;
            if (type == null || type.isEmpty() || type.equalsIgnoreCase("H") || type.equalsIgnoreCase(o.Type)) return o;
        }
        return null;
    }

    /** A labor line with its order. */
    public static final class LaborRef {
        public final Order order;
        public final Labor labor;
        LaborRef(Order o, Labor l) { order = o; labor = l; }
    }

    /** A labor line by its ID (IDs are unique across all orders, so the type is not needed). */
    public LaborRef labor(String laborId) {
        if (laborId == null) return null;
        for (Order o : Orders) for (Labor l : o.Labor) if (laborId.equals(l.LaborID)) return new LaborRef(o, l);
        return null;
    }

    public List<StatusDef> statuses(String type) {
        List<StatusDef> l = Statuses.get(type == null ? "" : type.toUpperCase(Locale.ROOT));
        return l == null ? List.of() : l;
    }

    public String statusName(Order o) {
        for (StatusDef s : statuses(o.Type)) if (s.Status.equals(o.Status)) return s.Name;
        return o.Status == null ? "" : o.Status;
    }

    public ChecklistTemplate template(String name) {
        if (name == null) return null;
        for (ChecklistTemplate t : ChecklistTemplates) if (t.Name.equalsIgnoreCase(name)) return t;
        return null;
    }

    public ImageRec image(String idOrName) {
        if (idOrName == null) return null;
        for (ImageRec i : Images) if (idOrName.equals(i.ImageID) || idOrName.equals(i.Name)) return i;
        return null;
    }

    public boolean isPunchedIn(String employeeId) { return openPunch(employeeId) != null; }

    public TimeClockRec openPunch(String employeeId) {
        if (employeeId == null || employeeId.isEmpty()) return null;
        TimeClockRec open = null;
        for (TimeClockRec t : TimeClock) if (employeeId.equals(t.EmployeeID) && (t.Out == null || t.Out.isEmpty())) open = t;
        return open;
    }

    // ---------------------------------------------------------------- rules shared by handlers

    /** Ends a clocked-in session of a labor line, adding its time; true if it was clocked in. */
    public boolean clockOut(Labor l, LocalDateTime now) {
        if (l.ClockedInAt == null || l.ClockedInAt.isEmpty()) return false;
        l.WorkedHours = round2(l.WorkedHours + Times.hoursBetween(l.ClockedInAt, now));
        l.ClockedInAt = null;
        l.LastClock = Times.iso(now);
        return true;
    }

    /** Every labor line of a technician's that is clocked in. */
    public List<LaborRef> clockedInJobs(String techId) {
        List<LaborRef> r = new ArrayList<>();
        if (techId == null || techId.isEmpty()) return r;
        for (Order o : Orders) for (Labor l : o.Labor)
            if (techId.equals(l.TechID) && l.ClockedInAt != null && !l.ClockedInAt.isEmpty()) r.add(new LaborRef(o, l));
        return r;
    }

    /** Whether a labor line's checklist is complete: the courtesy check by its Complete flag, others when every item is answered. */
    public boolean checklistComplete(Labor l) {
        Checklist c = l.Checklist;
        if (c == null) return true;
        ChecklistTemplate t = template(c.Template);
        if (t != null && t.Midas) return "Y".equals(c.Complete);
        if (t == null) return false;
        for (TemplateItem item : t.Items) {
            Answer a = answer(c, item.ID);
            if (a == null || a.Condition == null || a.Condition.isEmpty()) return false;
        }
        return true;
    }

    public static Answer answer(Checklist c, String itemId) {
        for (Answer a : c.Items) if (a.ID != null && a.ID.equals(itemId)) return a;
        return null;
    }

    public int incompleteChecklists(Order o) {
        int n = 0;
        for (Labor l : o.Labor) if (l.Checklist != null && !checklistComplete(l)) n++;
        return n;
    }

    public double orderTotal(Order o) {
        double t = 0;
        for (Labor l : o.Labor) {
            if (l.Declined) continue;
            t += l.Hours * Shop.LaborRate;
            for (Part p : l.Parts) if (!p.Declined) t += p.Quantity * p.Price;
        }
        return Math.round(t * 100) / 100.0;
    }

    /** The next free ID "prefix + number" above every existing one of that prefix (numbers only when the prefix is ""). */
    public static <T> String nextId(String prefix, Collection<T> items, Function<T, String> id, int start) {
        long max = start - 1;
        for (T t : items) {
            String s = id.apply(t);
            if (s == null || !s.startsWith(prefix)) continue;
            try { max = Math.max(max, Long.parseLong(s.substring(prefix.length()))); } catch (NumberFormatException ignored) { }
        }
        return prefix + (max + 1);
    }

    public String nextLaborId() {
        List<String> ids = new ArrayList<>();
        for (Order o : Orders) for (Labor l : o.Labor) ids.add(l.LaborID);
        return nextId("", ids, s -> s, 100);
    }

    // ---------------------------------------------------------------- display forms

    public static String customerName(Customer c) {
        if (c == null) return "";
        String n = (nz(c.FirstName) + " " + nz(c.LastName)).trim();
        return n.isEmpty() ? nz(c.BusinessName) : n;
    }

    /** The name the lists sort on: "Last, First", or the business name. */
    public static String orderName(Customer c) {
        if (c == null) return "";
        if (!nz(c.LastName).isEmpty()) return nz(c.LastName) + (nz(c.FirstName).isEmpty() ? "" : ", " + c.FirstName);
        return nz(c.BusinessName);
    }

    public static String phone(String p) {
        String d = digits(p);
        if (d.length() == 10) return "(" + d.substring(0, 3) + ") " + d.substring(3, 6) + "-" + d.substring(6);
        if (d.length() == 7) return d.substring(0, 3) + "-" + d.substring(3);
        return nz(p);
    }

    public static String csz(Customer c) {
        if (c == null) return "";
        String s = nz(c.City);
        if (!nz(c.State).isEmpty()) s = s.isEmpty() ? c.State : s + ", " + c.State;
        if (!nz(c.Zip).isEmpty()) s = s.isEmpty() ? c.Zip : s + " " + c.Zip;
        return s;
    }

    public static String vehicleDesc(Vehicle v) {
        if (v == null) return "";
        return (nz(v.Year) + " " + nz(v.Make) + " " + nz(v.Model)).trim().replaceAll(" +", " ");
    }

    public static String money(double v) { return String.format(Locale.US, "$%,.2f", v); }

    public static String hours(double h) { return String.format(Locale.US, "%.2f", h); }

    public static String qty(double q) {
        return q == Math.rint(q) ? String.valueOf((long) q) : String.format(Locale.US, "%.2f", q);
    }

    public static String digits(String s) { return s == null ? "" : s.replaceAll("[^0-9]", ""); }

    public static String nz(String s) { return s == null ? "" : s; }

    public static double round2(double v) { return Math.round(v * 100) / 100.0; }

    /** A map that keeps insertion order, from key/value pairs. */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
