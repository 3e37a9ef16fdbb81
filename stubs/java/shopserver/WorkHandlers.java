package shopserver;

import shopserver.Api.Call;
import shopserver.Api.Reply;
import shopserver.Api.Routes;
import shopserver.ShopData.Labor;
import shopserver.ShopData.LaborRef;
import shopserver.ShopData.Order;
import shopserver.ShopData.Part;
import shopserver.ShopData.QuickJob;
import shopserver.ShopData.Technician;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shopserver.ShopData.nz;
import static shopserver.ShopData.obj;

/** Work in progress and technicians' jobs: the lists, clocking a job in and out, finishing, assigning, comments, quick jobs. */
final class WorkHandlers {
    private WorkHandlers() { }

    static void register(Routes r) {
        r.get("wip", "wip/{ROType}: open orders of a type (R repair orders, E estimates) as WIPData[]", WorkHandlers::wip);
        r.get("tip", "tip/{TechID|NoTech}/{ROType}: a technician's jobs (NoTech: unassigned ones) as TIPDataResponse{allowMultipleJobs, jobs[TIPData]}", WorkHandlers::tip);
        r.get("ToggleClock", "ToggleClock/{LaborID}/{ROType}: clocks the job's technician in or out of it; \"O\" out, \"I\" in, \"F\" finished job, \"X\" technician not punched in", WorkHandlers::toggleClock);
        r.get("Finished", "Finished/{LaborID}/{ROType}: marks the job finished (clocking it out); \"F\"", WorkHandlers::finished);
        r.get("Technicians", "Technicians: active technicians as TechData[]{Name, TechID}", WorkHandlers::technicians);
        r.post("TechAssign", "TechAssign: TechAssignData{LaborID, TechID, Type} assigns a job; \"OK\"", WorkHandlers::techAssign);
        r.get("GetTechComments", "GetTechComments/{LaborID}/{ROType} (also getTechComments/{LaborID}/H for history): TechComment{Comments, LaborDesc, Techs[TechData]}", WorkHandlers::techComments);
        r.post("SaveTechComments", "SaveTechComments: SaveTechCommentData{Comments, LaborID, TechID, Type} stores the comments (and the technician); \"OK\"", WorkHandlers::saveTechComments);
        r.post("AddQuickJob", "AddQuickJob: AddQuickJobData{Category, Comments, LaborOp, LimitTech, LimitTechID, RONumber, ROType, Tech} adds a quick job's labor line; AddQuickJob{LaborList, CheckLists, IncompleteCL}", WorkHandlers::addQuickJob);
    }

    private static Reply wip(Call c) {
        ShopData d = c.data;
        String type = c.need(0, "ROType");
        List<Order> orders = new ArrayList<>();
        for (Order o : d.Orders) if (o.isOpen() && o.Type.equalsIgnoreCase(type)) orders.add(o);
        orders.sort(Comparator.comparing((Order o) -> o.RONumber.length()).thenComparing(o -> o.RONumber).reversed());
        List<Map<String, Object>> r = new ArrayList<>();
        for (Order o : orders) r.add(Views.wip(d, o));
        return Reply.json(r);
    }

    static boolean isNoTech(String techId) {
        return techId.isEmpty() || techId.equalsIgnoreCase("NoTech") || techId.equals("null");
    }

    private static Reply tip(Call c) {
        ShopData d = c.data;
        String techId = c.arg(0);
        String type = c.need(1, "ROType");
        boolean noTech = isNoTech(techId);
        List<Object[]> jobs = new ArrayList<>();
        for (Order o : d.Orders) {
            if (!o.isOpen() || !o.Type.equalsIgnoreCase(type)) continue;
            for (Labor l : o.Labor) {
                if (l.Declined) continue;
                boolean match = noTech ? (nz(l.TechID).isEmpty() || d.tech(l.TechID) == null) : techId.equals(l.TechID);
                if (match) jobs.add(new Object[]{o, l});
            }
        }
        jobs.sort(Comparator.comparing((Object[] j) -> ((Labor) j[1]).Priority == null ? 99 : ((Labor) j[1]).Priority)
                .thenComparing(j -> ((Order) j[0]).RONumber)
                .thenComparing(j -> ((Labor) j[1]).LaborID));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] j : jobs) list.add(Views.tip(d, (Order) j[0], (Labor) j[1]));
        return Reply.json(obj("allowMultipleJobs", d.Shop.AllowMultipleJobs, "jobs", list));
    }

    private static LaborRef laborOf(Call c) {
        LaborRef ref = c.data.labor(c.need(0, "LaborID"));
        if (ref == null) throw Api.notFound("labor line " + c.arg(0));
        return ref;
    }

    private static Reply toggleClock(Call c) {
        ShopData d = c.data;
        LaborRef ref = laborOf(c);
        Labor l = ref.labor;
        LocalDateTime now = Times.now();
        if (d.clockOut(l, now)) return Reply.string("O");
        if (l.Finished) return Reply.string("F");
        Technician t = d.tech(l.TechID);
        if (t == null || !d.isPunchedIn(t.EmployeeID)) return Reply.string("X");
        if (!d.Shop.AllowMultipleJobs) for (LaborRef other : d.clockedInJobs(t.TechID)) d.clockOut(other.labor, now);
        l.ClockedInAt = Times.iso(now);
        l.LastClock = l.ClockedInAt;
        return Reply.string("I");
    }

    private static Reply finished(Call c) {
        LaborRef ref = laborOf(c);
        c.data.clockOut(ref.labor, Times.now());
        ref.labor.Finished = true;
        return Reply.string("F");
    }

    static List<Map<String, Object>> techList(ShopData d) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Technician t : d.Technicians) if (t.Active) r.add(obj("Name", t.Name, "TechID", t.TechID));
        return r;
    }

    private static Reply technicians(Call c) { return Reply.json(techList(c.data)); }

    private static void assign(ShopData d, Labor l, String techId) {
        if (techId == null || techId.isEmpty() || techId.equals(nz(l.TechID))) return;
        if (isNoTech(techId) || techId.equalsIgnoreCase("none")) techId = "";
        else if (d.tech(techId) == null) throw Api.bad("unknown technician " + techId);
        d.clockOut(l, Times.now());
        l.TechID = techId;
    }

    private static Reply techAssign(Call c) {
        LaborRef ref = c.data.labor(c.needStr("LaborID"));
        if (ref == null) throw Api.notFound("labor line " + c.str("LaborID"));
        assign(c.data, ref.labor, c.needStr("TechID"));
        return Reply.string("OK");
    }

    private static Reply techComments(Call c) {
        ShopData d = c.data;
        LaborRef ref = laborOf(c);
        Labor l = ref.labor;
        List<Map<String, Object>> techs;
        if (c.arg(1).equalsIgnoreCase("H") || !ref.order.isOpen()) {
            techs = new ArrayList<>();
            Technician t = d.tech(l.TechID);
            if (t != null) techs.add(obj("Name", t.Name, "TechID", t.TechID));
        } else {
            techs = techList(d);
        }
        String desc = nz(l.Description).replace("\r\n", "\n").replace("\n", "<br/>");
        return Reply.json(obj("Comments", nz(l.Comments), "LaborDesc", desc, "Techs", techs));
    }

    private static Reply saveTechComments(Call c) {
        ShopData d = c.data;
        LaborRef ref = d.labor(c.needStr("LaborID"));
        if (ref == null) throw Api.notFound("labor line " + c.str("LaborID"));
        String comments = c.str("Comments");
        ref.labor.Comments = comments == null ? "" : comments;
        assign(d, ref.labor, c.str("TechID"));
        return Reply.string("OK");
    }

    private static Reply addQuickJob(Call c) {
        ShopData d = c.data;
        Order o = d.order(c.needStr("RONumber"), c.str("ROType"));
        if (o == null) throw Api.notFound("order " + c.str("RONumber"));
        String op = c.needStr("LaborOp");
        String category = c.str("Category");
        QuickJob q = null;
        for (QuickJob j : d.QuickJobs)
            if (j.LaborOp.equalsIgnoreCase(op) && (category == null || category.isEmpty() || category.equalsIgnoreCase(j.Category))) { q = j; break; }
        if (q == null) throw Api.notFound("quick job " + op);
        Labor l = new Labor();
        l.LaborID = d.nextLaborId();
        l.LaborOp = q.LaborOp;
        l.Category = q.Category;
        l.Description = q.Description;
        l.Hours = q.Hours;
        l.Comments = nz(c.str("Comments"));
        int max = 0;
        for (Labor x : o.Labor) if (x.Priority != null && x.Priority < 99) max = Math.max(max, x.Priority);
        l.Priority = max + 1;
        for (Part p : q.Parts) {
            Part n = new Part();
            n.PartNumber = p.PartNumber; n.Description = p.Description; n.Quantity = p.Quantity; n.Price = p.Price; n.Status = p.Status;
            l.Parts.add(n);
        }
        if (q.Checklist != null && !q.Checklist.isEmpty()) {
            l.Checklist = new ShopData.Checklist();
            l.Checklist.Template = q.Checklist;
            l.Checklist.Started = Times.nowIso();
        }
        String tech = c.str("Tech");
        boolean limit = "1".equals(c.str("LimitTech"));
        if (limit && (tech == null || tech.isEmpty())) tech = c.str("LimitTechID");
        if (tech != null && !tech.isEmpty() && !tech.equalsIgnoreCase("none") && !isNoTech(tech)) {
            if (d.tech(tech) == null) throw Api.bad("unknown technician " + tech);
            l.TechID = tech;
        }
        o.Labor.add(l);
        String only = limit ? nz(c.str("LimitTechID")) : null;
        return Reply.json(obj("LaborList", Views.services(d, o, only), "CheckLists", Views.checkLists(d, o),
                "IncompleteCL", String.valueOf(d.incompleteChecklists(o))));
    }
}
