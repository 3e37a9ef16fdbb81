package shopserver;

import shopserver.Api.Reply;
import shopserver.Api.Routes;
import shopserver.ShopData.CannedRequest;
import shopserver.ShopData.QuickJob;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.ShopData.nz;
import static shopserver.ShopData.obj;

/** The lists the repair-order tabs pick from: quick jobs (services tab) and canned service requests (requests tab). */
final class RoTabHandlers {
    private RoTabHandlers() { }

    static void register(Routes r) {
        r.get("QuickJobs", "QuickJobs: the shop's quick jobs as QuickJobData[]{Category, Description, LaborOp}", c -> {
            List<Map<String, Object>> jobs = new ArrayList<>();
            for (QuickJob j : c.data.QuickJobs) jobs.add(obj("Category", nz(j.Category), "Description", nz(j.Description), "LaborOp", nz(j.LaborOp)));
            return Reply.json(jobs);
        });
        r.get("ServiceRequests", "ServiceRequests: the shop's canned service requests as ServiceRequestsData[]{Title, Text}", c -> {
            List<Map<String, Object>> requests = new ArrayList<>();
            for (CannedRequest q : c.data.CannedRequests) requests.add(obj("Title", nz(q.Title), "Text", nz(q.Text)));
            return Reply.json(requests);
        });
    }
}
