package shopserver;

import shopserver.Api.Call;
import shopserver.Api.Reply;
import shopserver.Api.Routes;
import shopserver.ShopData.LaborRef;
import shopserver.ShopData.Technician;
import shopserver.ShopData.TimeClockRec;
import shopserver.ShopData.User;

import java.time.LocalDateTime;
import java.util.Map;

import static shopserver.ShopData.nz;
import static shopserver.ShopData.obj;

/** Staff: the time clock and the session's end (the Login path is in SessionHandlers). */
final class StaffHandlers {
    private StaffHandlers() { }

    static void register(Routes r) {
        r.get("TCStatus", "TCStatus/{EmployeeID}/{UserName}: TimeClockStatus{ErrorMessage, ID, LastTime, PunchedIn \"true\"|\"false\", Reason}", StaffHandlers::tcStatus);
        r.post("PunchTimeClock", "PunchTimeClock: PunchData{EmployeeID, ID, InOut In|Out, Name, Reason} punches in or out (out also clocks the employee's jobs out); the new TimeClockStatus", StaffHandlers::punch);
        r.get("Logout", "Logout/{UserName}: ends the session of the token sent (central mode); {status \"200\", message}", StaffHandlers::logout);
    }

    /** The employee of a path: EmployeeID, or the user's when it is empty. */
    private static String employee(ShopData d, String employeeId, String userName) {
        if (employeeId != null && !employeeId.isEmpty() && !employeeId.equals("null")) return employeeId;
        User u = d.user(userName);
        return u == null ? "" : nz(u.EmployeeID);
    }

    static boolean knownEmployee(ShopData d, String id) {
        if (id.isEmpty()) return false;
        for (User u : d.Users) if (id.equals(u.EmployeeID)) return true;
        for (Technician t : d.Technicians) if (id.equals(t.EmployeeID)) return true;
        for (TimeClockRec t : d.TimeClock) if (id.equals(t.EmployeeID)) return true;
        return false;
    }

    static Map<String, Object> status(ShopData d, String employeeId) {
        if (!knownEmployee(d, employeeId))
            return obj("ErrorMessage", "Unknown employee " + employeeId + ".", "ID", "", "LastTime", "", "PunchedIn", "false", "Reason", "");
        TimeClockRec last = null;
        for (TimeClockRec t : d.TimeClock) {
            if (!employeeId.equals(t.EmployeeID)) continue;
            if (last == null || nz(t.In).compareTo(nz(last.In)) >= 0) last = t;
        }
        if (last == null) return obj("ErrorMessage", "", "ID", "", "LastTime", "", "PunchedIn", "false", "Reason", "");
        boolean in = last.Out == null || last.Out.isEmpty();
        return obj("ErrorMessage", "", "ID", last.ID, "LastTime", Times.fmt(in ? last.In : last.Out, Times.SHOW),
                "PunchedIn", in ? "true" : "false", "Reason", in ? "" : nz(last.Reason));
    }

    private static Reply tcStatus(Call c) {
        return Reply.json(status(c.data, employee(c.data, c.arg(0), c.arg(1))));
    }

    private static Reply punch(Call c) {
        ShopData d = c.data;
        String emp = employee(d, c.str("EmployeeID"), c.str("Name"));
        if (!knownEmployee(d, emp)) throw Api.bad("unknown employee " + emp);
        String inOut = nz(c.needStr("InOut"));
        LocalDateTime now = Times.now();
        TimeClockRec open = d.openPunch(emp);
        if (inOut.equalsIgnoreCase("In")) {
            if (open == null) {
                TimeClockRec t = new TimeClockRec();
                t.ID = ShopData.nextId("TC", d.TimeClock, x -> x.ID, 1);
                t.EmployeeID = emp;
                t.Name = nz(c.str("Name"));
                t.In = Times.iso(now);
                d.TimeClock.add(t);
            }
        } else if (inOut.equalsIgnoreCase("Out")) {
            if (open != null) {
                open.Out = Times.iso(now);
                String reason = nz(c.str("Reason"));
                open.Reason = reason.isEmpty() ? "Work" : reason;
                for (Technician t : d.Technicians)
                    if (emp.equals(t.EmployeeID)) for (LaborRef j : d.clockedInJobs(t.TechID)) d.clockOut(j.labor, now);
            }
        } else {
            throw Api.bad("InOut must be In or Out");
        }
        return Reply.json(status(d, emp));
    }

    private static Reply logout(Call c) {
        String name = c.arg(0);
        if (!name.isEmpty() && c.data.user(name) == null) return Reply.json(obj("status", "404", "message", "Unknown user " + name + "."));
        if (c.user != null && !name.isEmpty() && !c.user.equalsIgnoreCase(name))
            return Reply.json(obj("status", "403", "message", "This session belongs to another user."));
        c.data.revokeToken(c.token);
        return Reply.json(obj("status", "200", "message", "Logged out."));
    }
}
