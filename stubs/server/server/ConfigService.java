/*
 * Stand-in for the app's backend: the domain files and config-client, written from the start-up
 * in this app (app/listeners2/SplashConfigLoader.kt, live/kotlin/code/ui/main/CommonMainNew.kt,
 * app/http/ConfigRequest.java, app/home/HomeAggregateFragment.kt), and the built-in avatars
 * (com/live/fox/ui/login/LoginViewModel.kt, live/kotlin/code/viewmodel/UserInfoEditViewModel.kt) and
 * the picture upload (ModifyUserInfoFragment, UserInfoEditViewModel).
 */
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ConfigService {
    private final State state;

    ConfigService(State state) {
        this.state = state;
    }

    void register(BackendServer server) {
        server.get("/DomainFile/maintain.json", this::maintainFile);
        server.get("/DomainFile/maintain-uat.json", this::maintainFile);
        server.get("/DomainFile/domainFile.json", this::domainFile);
        server.get("/DomainFile/domainFile-uat.json", this::domainFile);
        server.get("/config-client/base/config", this::baseConfig);
        server.get("/config-client/base/system/configNew", r -> copy(state.tabs));
        server.get("/config-client/config/noticeNew", this::appNotice);
        server.get("/config-client/liveConfig/livePathConfig", r -> copy(state.livePaths));
        server.get("/config-client/config/advert", r -> copy(state.adverts));
        server.get("/config-client/config/tag", r -> copy(state.columns));
        server.get("/config-client/base/userActivity", r -> copy(state.activities));
        server.get("/config-client/config/getSystemAvatar", r -> copy(state.systemAvatars));
        server.post("/config-client/upload", this::upload);
        server.post("/center-client/center/upload/userIcon", r -> {
            state.loggedIn(r);
            return upload(r);
        });
        server.post("/center-client/center/upload/exposeUpload", r -> {
            state.loggedIn(r);
            return upload(r);
        });
        server.get("/config-client/base/show", r -> State.map("showLock", state.showLock));
        server.post("/config-client/config-client/base/withdrawRule", this::withdrawRule);
        server.get("/config-client/config/badge", r -> copy(state.badges));
        server.get("/config-client/config/game", r -> copy(state.gameDialog));
        server.get("/config-client/config/level/prop", r -> copy(state.admissions));
        server.get("/config-client/config/prop", r -> copy(state.assets.vehicles));
        server.get("/center-client/expose/config/all", r -> copy(state.reportReasons));
        server.post("/center-client/expose/center/add", this::report);
    }

    /** The rule text of ?type= (RuleBean). */
    private Object withdrawRule(Request r) {
        String content = state.withdrawRules.get((int) r.longParam("type", 0));
        if (content == null) throw ApiException.failed("No rule for this type");
        return State.map("content", content);
    }

    /**
     * A report on a user (exposeTypeId one of the reasons, exposeImg the uploaded pictures joined
     * by ";"); kept in state.reports.
     */
    private Object report(Request r) {
        Account me = state.loggedIn(r);
        long reported = r.longParam("exposedUid", 0);
        if (!state.accounts.containsKey(reported) || reported == me.uid) throw ApiException.failed("Cannot report this user");
        long reason = r.longParam("exposeTypeId", 0);
        if (state.reportReasons.stream().noneMatch(m -> number(m.get("id"), -1) == reason)) throw ApiException.failed("Pick a reason");
        List<String> images = new ArrayList<>();
        for (String image : r.text("exposeImg").split(";")) {
            if (image.isEmpty()) continue;
            if (!state.uploads.contains(image)) throw ApiException.failed("Unknown picture: " + image);
            images.add(image);
        }
        state.reports.add(State.map("exposeUid", me.uid, "exposedUid", reported, "exposeTypeId", reason,
                "exposeDetail", r.text("exposeDetail"), "exposeImg", images, "time", System.currentTimeMillis()));
        return null;
    }

    /** PreserveNote {content, isShow, service_link, title}: isShow "1" while in maintenance. */
    private Object maintainFile(Request r) {
        return new BackendServer.Raw(State.map(
                "content", state.maintenance ? state.maintenanceContent : "",
                "isShow", state.maintenance ? "1" : "0",
                "service_link", state.maintenance ? state.maintenanceLinks : "",
                "title", state.maintenance ? state.maintenanceTitle : ""));
    }

    /** JsonEntity: the config domains the app tries in turn. */
    private Object domainFile(Request r) {
        return new BackendServer.Raw(State.map("configDomains", new ArrayList<>(state.configDomains)));
    }

    /** BaseInfo; the app keeps appServiceUrl as the gateway for every later call. */
    private Object baseConfig(Request r) {
        return new LinkedHashMap<>(state.baseConfig);
    }

    /** NoticeBean {configAppNoticeList, firstRecharge} for ?uid= (0 for guests). */
    private Object appNotice(Request r) {
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> notice : state.notices) {
            if (number(notice.get("status"), 1) == 1) {
                shown.add(new LinkedHashMap<>(notice));
            }
        }
        shown.sort(Comparator.comparingLong(n -> number(n.get("sort"), 0)));
        Account user = state.accounts.get(r.longParam("uid", 0));
        boolean firstDeposit = state.firstDepositOffer && user != null && user.deposits == 0;
        return State.map("configAppNoticeList", shown, "firstRecharge", firstDeposit ? 1 : 0);
    }

    private static long number(Object value, long fallback) {
        return value instanceof Number ? ((Number) value).longValue() : fallback;
    }

    static List<Map<String, Object>> copy(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list) {
            out.add(new LinkedHashMap<>(m));
        }
        return out;
    }

    /**
     * A picture upload (multipart, part "file"; ModifyUserInfoFragment, UserInfoEditViewModel): it is
     * kept in state.uploads and its address comes back as filePath.
     */
    private Object upload(Request r) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("name=\"file\"(?:; filename=\"([^\"]*)\")?").matcher(r.body);
        if (!m.find()) {
            throw ApiException.failed("file required");
        }
        String name = m.group(1) == null ? "file" : m.group(1).replaceAll(".*/", "");
        String path = state.baseUrl + "/static/upload/" + (state.uploads.size() + 1) + "-" + name;
        state.uploads.add(path);
        return State.map("filePath", path);
    }
}
