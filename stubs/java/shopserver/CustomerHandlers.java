package shopserver;

import shopserver.Api.Call;
import shopserver.Api.Reply;
import shopserver.Api.Routes;
import shopserver.ShopData.Customer;
import shopserver.ShopData.State;
import shopserver.ShopData.Vehicle;
import shopserver.ShopData.Zip;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static shopserver.ShopData.digits;
import static shopserver.ShopData.nz;
import static shopserver.ShopData.obj;

/** Customers and vehicles: searches, states and zip codes, reading and saving a customer. */
final class CustomerHandlers {
    private CustomerHandlers() { }

    static void register(Routes r) {
        r.get("SearchCustomer", "SearchCustomer/{N|P}/{value}: customers whose name (N, any part, no case) or phone (P, digits) matches, as CustomerData[]", CustomerHandlers::searchCustomer);
        r.get("SearchVehicle", "SearchVehicle/{U|V|L}/{value}: vehicles by unit number (U), VIN (V, any part) or licence (L), as VehicleData[]", CustomerHandlers::searchVehicle);
        r.get("SearchVehicleByCustomerID", "SearchVehicleByCustomerID/{CustomerID}: a customer's vehicles as VehicleData[]", CustomerHandlers::vehiclesOfCustomer);
        r.get("GetStates", "GetStates: StateData[]{Code, Name}", c -> Reply.json(states(c.data)));
        r.get("GetCustomer", "GetCustomer/{CustomerID}: SaveCustomerData with StateList", CustomerHandlers::getCustomer);
        r.get("GetZipCodeData", "GetZipCodeData/{zip}: ZipcodeData[]{Areacode, City, State, Zipcode} of that zip", CustomerHandlers::zip);
        r.post("SaveCustomer", "SaveCustomer: SaveCustomerData (CustomerID \"\" = new) -> SaveCustomerResponse{CustomerID, Name, Phone, Status{OK \"1\"|\"0\", Message}}", CustomerHandlers::saveCustomer);
    }

    static Map<String, Object> customerData(Customer c) {
        return obj("Address", nz(c.Address), "CSZ", ShopData.csz(c), "CustomerID", c.CustomerID,
                "Name", ShopData.customerName(c), "Phone", ShopData.phone(c.Phone));
    }

    static Map<String, Object> vehicleData(ShopData d, Vehicle v) {
        return obj("CustomerID", nz(v.CustomerID), "License", nz(v.License), "Make", nz(v.Make), "Model", nz(v.Model),
                "Name", ShopData.customerName(d.customer(v.CustomerID)), "VehicleID", v.VehicleID, "Year", nz(v.Year));
    }

    private static Reply searchCustomer(Call c) {
        ShopData d = c.data;
        String type = c.need(0, "search type").toUpperCase(Locale.ROOT);
        String value = c.need(1, "search value").trim();
        List<Customer> found = new ArrayList<>();
        for (Customer cu : d.Customers) {
            boolean match;
            if (type.equals("P")) {
                String want = digits(value);
                match = !want.isEmpty() && (digits(cu.Phone).contains(want) || digits(cu.MobilePhone).contains(want));
            } else if (type.equals("N")) {
                String v = value.toLowerCase(Locale.ROOT).replace(",", " ");
                String hay = (nz(cu.FirstName) + " " + nz(cu.LastName) + " " + nz(cu.LastName) + " " + nz(cu.FirstName) + " " + nz(cu.BusinessName))
                        .toLowerCase(Locale.ROOT);
                match = true;
                for (String w : v.split("\\s+")) if (!w.isEmpty() && !hay.contains(w)) { match = false; break; }
            } else {
                throw Api.bad("search type must be N or P");
            }
            if (match) found.add(cu);
        }
        found.sort(Comparator.comparing(ShopData::orderName, String.CASE_INSENSITIVE_ORDER));
        List<Map<String, Object>> r = new ArrayList<>();
        for (Customer cu : found) r.add(customerData(cu));
        return Reply.json(r);
    }

    private static Reply searchVehicle(Call c) {
        ShopData d = c.data;
        String type = c.need(0, "search type").toUpperCase(Locale.ROOT);
        String value = c.need(1, "search value").trim().toUpperCase(Locale.ROOT).replaceAll("[\\s-]", "");
        List<Map<String, Object>> r = new ArrayList<>();
        for (Vehicle v : d.Vehicles) {
            String field = switch (type) {
                case "U" -> nz(v.UnitNumber);
                case "V" -> nz(v.VIN);
                case "L" -> nz(v.License);
                default -> throw Api.bad("search type must be U, V or L");
            };
            field = field.toUpperCase(Locale.ROOT).replaceAll("[\\s-]", "");
            boolean match = type.equals("V") ? field.contains(value) : !field.isEmpty() && field.equals(value);
            if (match) r.add(vehicleData(d, v));
        }
        return Reply.json(r);
    }

    private static Reply vehiclesOfCustomer(Call c) {
        ShopData d = c.data;
        String id = c.need(0, "CustomerID");
        if (d.customer(id) == null) throw Api.notFound("customer " + id);
        List<Map<String, Object>> r = new ArrayList<>();
        for (Vehicle v : d.Vehicles) if (id.equals(v.CustomerID)) r.add(vehicleData(d, v));
        return Reply.json(r);
    }

    static List<Map<String, Object>> states(ShopData d) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (State s : d.States) r.add(obj("Code", s.Code, "Name", s.Name));
        return r;
    }

    private static Reply getCustomer(Call c) {
        ShopData d = c.data;
        Customer cu = d.customer(c.need(0, "CustomerID"));
        if (cu == null) throw Api.notFound("customer " + c.arg(0));
        return Reply.json(obj("Address", nz(cu.Address), "BusinessName", nz(cu.BusinessName), "City", nz(cu.City),
                "CustomerID", cu.CustomerID, "Email", nz(cu.Email), "FirstName", nz(cu.FirstName), "LastName", nz(cu.LastName),
                "Phone", digits(cu.Phone), "State", nz(cu.State), "Zip", nz(cu.Zip), "StateList", states(d)));
    }

    private static Reply zip(Call c) {
        String zip = c.need(0, "zip").trim();
        List<Map<String, Object>> r = new ArrayList<>();
        for (Zip z : c.data.ZipCodes)
            if (z.Zipcode.equals(zip)) r.add(obj("Areacode", nz(z.Areacode), "City", z.City, "State", z.State, "Zipcode", z.Zipcode));
        return Reply.json(r);
    }

    private static Map<String, Object> status(boolean ok, String message) {
        return obj("Message", message, "OK", ok ? "1" : "0");
    }

    private static Reply saveCustomer(Call c) {
        ShopData d = c.data;
        String id = nz(c.str("CustomerID"));
        String first = nz(c.str("FirstName")).trim(), last = nz(c.str("LastName")).trim(), business = nz(c.str("BusinessName")).trim();
        String phone = digits(c.str("Phone"));
        String state = nz(c.str("State")).trim();
        if (last.isEmpty() && business.isEmpty())
            return Reply.json(obj("CustomerID", id, "Name", "", "Phone", "", "Status", status(false, "Enter a last name or a business name.")));
        if (!phone.isEmpty() && phone.length() != 7 && phone.length() != 10)
            return Reply.json(obj("CustomerID", id, "Name", "", "Phone", "", "Status", status(false, "The phone number must have 7 or 10 digits.")));
        if (!state.isEmpty()) {
            boolean known = false;
            for (State s : d.States) known |= s.Code.equalsIgnoreCase(state);
            if (!known) return Reply.json(obj("CustomerID", id, "Name", "", "Phone", "", "Status", status(false, "Unknown state " + state + ".")));
        }
        Customer cu;
        if (id.isEmpty() || id.equalsIgnoreCase("New")) {
            cu = new Customer();
            cu.CustomerID = ShopData.nextId("C", d.Customers, x -> x.CustomerID, 1001);
            d.Customers.add(cu);
        } else {
            cu = d.customer(id);
            if (cu == null) return Reply.json(obj("CustomerID", id, "Name", "", "Phone", "", "Status", status(false, "Customer " + id + " not found.")));
        }
        cu.FirstName = first;
        cu.LastName = last;
        cu.BusinessName = business;
        cu.Address = nz(c.str("Address")).trim();
        cu.City = nz(c.str("City")).trim();
        cu.State = state.toUpperCase(Locale.ROOT);
        cu.Zip = nz(c.str("Zip")).trim();
        cu.Phone = phone;
        cu.Email = nz(c.str("Email")).trim();
        return Reply.json(obj("CustomerID", cu.CustomerID, "Name", ShopData.customerName(cu), "Phone", ShopData.phone(cu.Phone),
                "Status", status(true, "")));
    }
}
