package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import shopserver.Api.Call;
import shopserver.Api.Reply;
import shopserver.Api.Routes;
import shopserver.ShopData.Answer;
import shopserver.ShopData.Checklist;
import shopserver.ShopData.ChecklistTemplate;
import shopserver.ShopData.ImageRec;
import shopserver.ShopData.Labor;
import shopserver.ShopData.LaborRef;
import shopserver.ShopData.NameValue;
import shopserver.ShopData.Order;
import shopserver.ShopData.TemplateItem;
import shopserver.ShopData.Vehicle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.ShopData.nz;
import static shopserver.ShopData.obj;

/** Checklists: the order's checklist report, a checklist's items, saving them, item images, mileage, the courtesy check. */
final class ChecklistHandlers {
    private ChecklistHandlers() { }

    static void register(Routes r) {
        r.get("GetV2Checklist", "GetV2Checklist/{RONumber}/{ROType}: the order's checklist report: its URL (local mode) or its name in the image store (central mode); \"\" when the order has no checklist", ChecklistHandlers::report);
        r.get("GetCheckListItems", "GetCheckListItems/{LaborID}/{ROType}: the checklist's items as CheckListData[]", c -> Reply.json(Views.checklistItems(c.data, checklistLabor(c))));
        r.get("GetCheckListItemsV2", "GetCheckListItemsV2/{LaborID}/{ROType}: CheckListItemResponse{CheckLists[CheckListData], ElapsedTime (hours worked on the job)}", ChecklistHandlers::itemsV2);
        r.post("savechecklist", "savechecklist: CheckListSaveData{LaborID, RONumber, Title, Type, Items[{ID, Condition, Comments, Title}]} stores the answers; the order as RO", ChecklistHandlers::save);
        r.add("UpdateMileage", java.util.Set.of("PUT", "POST"), "UpdateMileage: UpdateMileage{VehicleID, Mileage, Type} sets the vehicle's and its open orders' mileage; UpdateMileage with message", ChecklistHandlers::updateMileage);
        r.get("GetCheckListImages", "GetCheckListImages/{LaborID}/{ItemID}/{ROType}: a checklist item's images as ImageData[]", ChecklistHandlers::images);
        r.post("RemoveChecklistImage", "RemoveChecklistImage: {ImageID, ItemID, LaborID, ROType} removes an item image; \"OK\"", ChecklistHandlers::removeImage);
        r.get("GetMidasCheckList", "GetMidasCheckList/{LaborID}/{ROType}: the courtesy check as MidasCheckListData{LaborID, ROType, Version, Complete, Items[{Name, Value}]}", ChecklistHandlers::getMidas);
        r.post("SaveMidasCheckList", "SaveMidasCheckList: MidasCheckListData stores the courtesy check (Complete \"Y\" completes it); the order as RO", ChecklistHandlers::saveMidas);
    }

    private static Reply report(Call c) {
        ShopData d = c.data;
        Order o = RoHandlers.order(c);
        boolean any = false;
        for (Labor l : o.Labor) any |= l.Checklist != null;
        if (!any) return Reply.string("");
        String name = Media.checklistDocName(o);
        return Reply.string(c.central ? name : c.mediaUrl(name));
    }

    /** The labor line of path arg 0 that has a checklist. */
    static LaborRef checklistRef(ShopData d, String laborId) {
        LaborRef ref = d.labor(laborId);
        if (ref == null) throw Api.notFound("labor line " + laborId);
        if (ref.labor.Checklist == null) throw Api.notFound("checklist of labor line " + laborId);
        return ref;
    }

    private static Labor checklistLabor(Call c) { return checklistRef(c.data, c.need(0, "LaborID")).labor; }

    private static Reply itemsV2(Call c) {
        Labor l = checklistLabor(c);
        double hours = l.WorkedHours;
        if (l.ClockedInAt != null && !l.ClockedInAt.isEmpty()) hours += Times.hoursBetween(l.ClockedInAt, Times.now());
        return Reply.json(obj("CheckLists", Views.checklistItems(c.data, l), "ElapsedTime", ShopData.hours(hours)));
    }

    private static Reply save(Call c) {
        ShopData d = c.data;
        LaborRef ref = checklistRef(d, c.needStr("LaborID"));
        Checklist cl = ref.labor.Checklist;
        ChecklistTemplate t = d.template(cl.Template);
        JsonElement items = Api.Json.get(c.json(), "Items");
        if (items != null && items.isJsonArray()) {
            for (JsonElement e : (JsonArray) items) {
                if (!e.isJsonObject()) continue;
                JsonObject it = e.getAsJsonObject();
                String id = Api.Json.str(it, "ID");
                if (id == null) continue;
                TemplateItem ti = null;
                if (t != null) for (TemplateItem x : t.Items) if (x.ID.equals(id)) ti = x;
                if (ti == null) throw Api.bad("checklist " + cl.Template + " has no item " + id);
                String cond = nz(Api.Json.str(it, "Condition"));
                if (!cond.isEmpty()) {
                    boolean known = false;
                    for (ShopData.ConditionDef cd : ti.Conditions) if (cd.Condition.equalsIgnoreCase(cond)) { known = true; cond = cd.Condition; }
                    if (!known) throw Api.bad("item " + id + " has no condition " + cond);
                }
                Answer a = ShopData.answer(cl, id);
                if (a == null) { a = new Answer(); a.ID = id; cl.Items.add(a); }
                a.Condition = cond;
                a.Comments = nz(Api.Json.str(it, "Comments"));
            }
        }
        return Reply.json(Views.ro(c, d, ref.order, null));
    }

    private static Reply updateMileage(Call c) {
        ShopData d = c.data;
        String id = c.needStr("VehicleID");
        Vehicle v = d.vehicle(id);
        String type = c.str("Type");
        if (v == null) return Reply.json(obj("VehicleID", id, "Mileage", nz(c.str("Mileage")), "Type", nz(type), "message", "Vehicle " + id + " not found."));
        String miles = ShopData.digits(c.str("Mileage"));
        if (miles.isEmpty() || miles.length() > 9) return Reply.json(obj("VehicleID", id, "Mileage", "", "Type", nz(type), "message", "Enter a mileage."));
        miles = String.valueOf(Long.parseLong(miles));
        v.Mileage = miles;
        for (Order o : d.Orders)
            if (o.isOpen() && id.equals(o.VehicleID) && (type == null || type.isEmpty() || type.equalsIgnoreCase(o.Type))) o.Mileage = miles;
        return Reply.json(obj("VehicleID", id, "Mileage", miles, "Type", nz(type), "message", "Mileage updated."));
    }

    private static Reply images(Call c) {
        ShopData d = c.data;
        Labor l = checklistLabor(c);
        String item = c.need(1, "ItemID");
        List<Map<String, Object>> r = new ArrayList<>();
        for (ImageRec i : Views.itemImages(d, l.LaborID, item)) r.add(Views.image(c, i));
        return Reply.json(r);
    }

    private static Reply removeImage(Call c) {
        ShopData d = c.data;
        String id = c.needStr("ImageID");
        String labor = c.str("LaborID"), item = c.str("ItemID");
        ImageRec found = null;
        for (ImageRec i : d.Images) {
            if (!id.equals(i.ImageID)) continue;
            if (labor != null && !labor.isEmpty() && !labor.equals(i.LaborID)) continue;
            if (item != null && !item.isEmpty() && !item.equals(i.ItemID)) continue;
            found = i;
        }
        if (found == null) throw Api.notFound("checklist image " + id);
        d.Images.remove(found);
        return Reply.string("OK");
    }

    private static Reply getMidas(Call c) {
        LaborRef ref = checklistRef(c.data, c.need(0, "LaborID"));
        Checklist cl = ref.labor.Checklist;
        List<Map<String, Object>> items = new ArrayList<>();
        for (NameValue nv : cl.MidasItems) items.add(obj("Name", nv.Name, "Value", nz(nv.Value)));
        return Reply.json(obj("LaborID", ref.labor.LaborID, "ROType", ref.order.Type, "Version", nz(cl.Version),
                "Complete", nz(cl.Complete), "Items", items));
    }

    private static Reply saveMidas(Call c) {
        ShopData d = c.data;
        LaborRef ref = checklistRef(d, c.needStr("LaborID"));
        Checklist cl = ref.labor.Checklist;
        List<NameValue> items = new ArrayList<>();
        JsonElement arr = Api.Json.get(c.json(), "Items");
        if (arr != null && arr.isJsonArray()) {
            for (JsonElement e : (JsonArray) arr) {
                if (!e.isJsonObject()) continue;
                String name = Api.Json.str(e.getAsJsonObject(), "Name");
                if (name == null || name.isEmpty()) continue;
                items.add(new NameValue(name, nz(Api.Json.str(e.getAsJsonObject(), "Value"))));
            }
        }
        cl.MidasItems = items;
        cl.Complete = "Y".equalsIgnoreCase(c.str("Complete")) ? "Y" : "";
        String version = c.str("Version");
        if (version != null && !version.isEmpty()) cl.Version = version;
        return Reply.json(Views.ro(c, d, ref.order, null));
    }
}
