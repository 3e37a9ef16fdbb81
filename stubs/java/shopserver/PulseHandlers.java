package shopserver;

import shopserver.Api.Call;
import shopserver.Api.Reply;
import shopserver.Api.Routes;
import shopserver.ShopData.MessageRec;
import shopserver.ShopData.Order;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static shopserver.ShopData.nz;
import static shopserver.ShopData.obj;

/** Shop pulse (today's figures from the orders, against the goals) and the technicians' messages. */
final class PulseHandlers {
    private PulseHandlers() { }

    static void register(Routes r) {
        r.get("ShopPulse", "ShopPulse: ShopPulseData{DateString, Sales/SalesGoal/SalesPer, ROWritten/ROGoal/ROWrittenPer, ROClosed/ROClosedPer, ROAverage/ROAvgGoal/ROAveragePer, ROSummaryList[{Status, Count, Amount}]}: repair orders written and closed today, sales of those closed, open ones by status", PulseHandlers::shopPulse);
        r.get("GetMessages", "GetMessages/{TechID}: the technician's thread as Message[]{DateTime, Message, Type In|Out}, oldest first; marks it read", PulseHandlers::messages);
        r.post("SendMessage", "SendMessage: TechMessage{Message, TechID} adds a message from the technician; \"OK\"", PulseHandlers::send);
    }

    private static String per(double value, double goal) {
        return goal == 0 ? "0" : String.valueOf(Math.round(value * 100 / goal));
    }

    private static Reply shopPulse(Call c) {
        ShopData d = c.data;
        int written = 0, closed = 0;
        double sales = 0;
        Map<String, double[]> open = new LinkedHashMap<>();
        for (Order o : d.Orders) {
            if (!"R".equals(o.Type)) continue;
            if (Times.isToday(o.Date)) written++;
            if (Times.isToday(o.ClosedDate)) { closed++; sales += d.orderTotal(o); }
            if (o.isOpen()) {
                double[] s = open.computeIfAbsent(d.statusName(o), k -> new double[2]);
                s[0]++;
                s[1] += d.orderTotal(o);
            }
        }
        double average = closed == 0 ? 0 : ShopData.round2(sales / closed);
        List<Map<String, Object>> summary = new ArrayList<>();
        open.forEach((status, s) -> summary.add(obj("Status", status, "Count", String.valueOf((int) s[0]), "Amount", ShopData.money(s[1]))));
        ShopData.ShopPulse g = d.ShopPulse;
        return Reply.json(obj(
                "DateString", LocalDate.now().format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US)),
                "Sales", String.valueOf(ShopData.round2(sales)), "SalesGoal", String.valueOf(g.SalesGoal), "SalesPer", per(sales, g.SalesGoal),
                "ROWritten", String.valueOf(written), "ROGoal", String.valueOf(g.ROGoal), "ROWrittenPer", per(written, g.ROGoal),
                "ROClosed", String.valueOf(closed), "ROClosedPer", per(closed, g.ROGoal),
                "ROAverage", String.valueOf(average), "ROAvgGoal", String.valueOf(g.ROAvgGoal), "ROAveragePer", per(average, g.ROAvgGoal),
                "ROSummaryList", summary));
    }

    private static Reply messages(Call c) {
        String tech = c.need(0, "TechID");
        if (c.data.tech(tech) == null) throw Api.notFound("technician " + tech);
        List<MessageRec> thread = new ArrayList<>();
        for (MessageRec m : c.data.Messages) if (tech.equals(m.TechID)) thread.add(m);
        thread.sort(Comparator.comparing(m -> nz(m.DateTime)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (MessageRec m : thread) {
            if ("ToTech".equals(m.Direction)) m.Read = true;
            out.add(obj("DateTime", Times.fmt(m.DateTime, Times.SHOW), "Message", nz(m.Message), "Type", "FromTech".equals(m.Direction) ? "Out" : "In"));
        }
        return Reply.json(out);
    }

    private static Reply send(Call c) {
        ShopData d = c.data;
        String tech = nz(c.needStr("TechID"));
        if (d.tech(tech) == null) throw Api.notFound("technician " + tech);
        String text = nz(c.str("Message")).trim();
        if (text.isEmpty()) throw Api.bad("empty message");
        MessageRec m = new MessageRec();
        m.MessageID = ShopData.nextId("", d.Messages, x -> x.MessageID, 1);
        m.TechID = tech;
        m.DateTime = Times.nowIso();
        m.Message = text;
        m.Direction = "FromTech";
        m.Read = true;
        d.Messages.add(m);
        return Reply.string("OK");
    }
}
