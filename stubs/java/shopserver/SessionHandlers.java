package shopserver;

import shopserver.Api.Call;
import shopserver.Api.Reply;
import shopserver.Api.Routes;
import shopserver.ShopData.User;

import static shopserver.ShopData.nz;
import static shopserver.ShopData.obj;

/**
 * Signing in: Login checks a user's password and hands out the Bearer token central mode checks;
 * ForgotPassword records a reset request. Both are open in central mode (CIM header, no token).
 */
final class SessionHandlers {
    private SessionHandlers() { }

    static void register(Routes r) {
        r.post("Login", "Login: {UserName, Password, PushID}; {status \"200\", message, Token, UserName, TechID, EmployeeID, TechView, LimitTech, Allow*, hideCustomerInfo, DefaultState, LocationID}, or 401 {status, message}", SessionHandlers::login);
        r.post("ForgotPassword", "ForgotPassword: {UserName}; records a reset request, {status \"200\", message} (404 status for an unknown user)", SessionHandlers::forgotPassword);
    }

    private static Reply login(Call c) {
        ShopData d = c.data;
        User u = d.user(c.str("UserName"));
        if (u == null || !nz(u.Password).equals(nz(c.str("Password"))))
            return Reply.error(401, "Wrong user name or password.");
        u.PushID = nz(c.str("PushID"));
        return Reply.json(obj("status", "200", "message", "Signed in.", "Token", d.issueToken(u.UserName),
                "UserName", u.UserName, "TechID", u.TechID, "EmployeeID", u.EmployeeID, "TechView", u.TechView,
                "LimitTech", u.LimitTech, "AllowWIP", u.AllowWIP, "AllowEIP", u.AllowEIP, "AllowRO", u.AllowRO,
                "AllowEST", u.AllowEST, "AllowTimeClock", u.AllowTimeClock, "AllowPulse", u.AllowPulse,
                "hideCustomerInfo", u.hideCustomerInfo, "DefaultState", d.Shop.DefaultState, "LocationID", d.Shop.LocationID));
    }

    private static Reply forgotPassword(Call c) {
        User u = c.data.user(c.str("UserName"));
        if (u == null) return Reply.json(obj("status", "404", "message", "Unknown user " + nz(c.str("UserName")) + "."));
        u.ResetRequested = Times.nowIso();
        return Reply.json(obj("status", "200", "message", "A password reset link was sent to " + nz(u.Email) + "."));
    }
}
