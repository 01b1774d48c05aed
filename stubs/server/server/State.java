/*
 * Stand-in for the app's backend: everything the server keeps, in plain maps and lists, so that each
 * answer is computed from what was asked and set before. Tests read and change it directly
 * (server.state()), under the server's lock when the app may be calling at the same time.
 */
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class State {
    private static final SecureRandom RANDOM = new SecureRandom();

    public String baseUrl = "";

    // ---- start-up: domain files and base config (SplashConfigLoader) ----

    /** Maintenance file (PreserveNote): shown when true. */
    public boolean maintenance;
    public String maintenanceTitle = "";
    public String maintenanceContent = "";
    /** Comma-separated service links, as PreserveDialog splits them. */
    public String maintenanceLinks = "";
    /** The config domains of domainFile.json, tried in order; each ends in "/" (Retrofit's rule). */
    public final List<String> configDomains = new ArrayList<>();
    /** The base config's data (BaseInfo); "appServiceUrl" is the gateway every later call goes to. */
    public final Map<String, Object> baseConfig = new LinkedHashMap<>();
    /** The tab list of configNew (TabBean): code, tagName, tagNameShow, icons, systemConfigTagList. */
    public final List<Map<String, Object>> tabs = new ArrayList<>();
    /** App notices (NoticeBean.configAppNoticeList); those with status 1 are sent, by sort. */
    public final List<Map<String, Object>> notices = new ArrayList<>();
    /** When true, a logged-in user with no deposit gets firstRecharge 1 in the app notice. */
    public boolean firstDepositOffer;
    /** Addresses of the pictures uploaded (config-client/upload), in order. */
    public final List<String> uploads = new ArrayList<>();
    /** The built-in avatars (AvatraInfo: filePath) that registration and the profile offer. */
    public final List<Map<String, Object>> systemAvatars = new ArrayList<>();
    /** livePathConfig entries (ConfigPathsBean): licenceUrl, licenceKey. */
    public final List<Map<String, Object>> livePaths = new ArrayList<>();
    /** base/show's showLock (UserStatusEntity): 0 turns the app's free mode on. */
    public int showLock;
    /** Withdrawal rule texts (RuleBean.content) by type (config-client/base/withdrawRule). */
    public final Map<Integer, String> withdrawRules = new HashMap<>();
    /** Badges (Badge: bid, name, descript, logoUrl). */
    public final List<Map<String, Object>> badges = new ArrayList<>();
    /** The game dialog's entries (Game: image). */
    public final List<Map<String, Object>> gameDialog = new ArrayList<>();
    /** Entrance effects by level (AdmissionEntity). */
    public final List<Map<String, Object>> admissions = new ArrayList<>();
    /** Files the stand-in hosts, by path under /static (entrance effect animations...). */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Report reasons (ReportReasonBean: id, nickName). */
    public final List<Map<String, Object>> reportReasons = new ArrayList<>();
    /** Reports received (expose/center/add), as sent. */
    public final List<Map<String, Object>> reports = new ArrayList<>();
    /** promotion-client/stat/install reports received. */
    public int installs;
    public final Map<Long, Integer> installsByInviter = new HashMap<>();

    // ---- home feed (HomeAggregateFragment) ----

    /** Adverts (type 1 banner ... 10 first-deposit). */
    public final List<Map<String, Object>> adverts = new ArrayList<>();
    /** Activities and promotions (HongdongBean: msg = title, activityDetail = detail page address). */
    public final List<Map<String, Object>> activities = new ArrayList<>();
    /** Live-list columns (LiveColumn: type, name); the app needs at least one. */
    public final List<Map<String, Object>> columns = new ArrayList<>();
    /** Rooms on air by column type (Anchor JSON as later issues define it). */
    public final Map<Integer, List<Map<String, Object>>> liveRooms = new TreeMap<>();
    /** The recommended strip (rocketlist). */
    public final List<Map<String, Object>> recommended = new ArrayList<>();
    /** The home game strip (NewGamePlatformsBean: name, list). */
    public final Map<String, Object> gameConfig = new LinkedHashMap<>();

    // ---- accounts ----

    public final Map<Long, Account> accounts = new LinkedHashMap<>();
    /** token → uid; one live token per account (a new login replaces the old one). */
    public final Map<String, Long> tokens = new HashMap<>();
    /** Last code sent to a phone or e-mail. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Phones / e-mails whose code passed codeValidate and may now register. */
    public final Set<String> verified = new HashSet<>();
    private long nextUid = 10001;

    /** Every change of a balance, oldest first (asset/record). */
    public final List<AssetChange> ledger = new ArrayList<>();
    private long nextTrn = 1;

    // ---- Thai lottery (thai-client) ----

    public final ThaiLotteryState thai = new ThaiLotteryState();
    /** The lotteries (lottery-client): games, plays, issues, draws and bets. */
    public LotteryState lottery = new LotteryState();
    /** Link-mic seats and PKs in the rooms (live-recreation). */
    public RecreationState recreation = new RecreationState();
    /** Who is in each room, managers, sessions on air and the anchors' room earnings (live-client). */
    public RoomState room = new RoomState();
    /** Withdrawals, vehicles, red packets and promotion earnings. */
    public AssetState assets = new AssetState("");
    /** The agent programme's terms and commission withdrawals. */
    public ProxyState proxy = new ProxyState();
    /** The message centre: notices, system letters and private letters. */
    public MessageState messages = new MessageState();
    /** The lucky wheel: wheels, free spins, records. */
    public RouletteState roulette = new RouletteState();
    /** The game centre: game lists and favourites. */
    public GameState games = new GameState();
    /** Recharge channels, receiving accounts, bound cards and recharge orders. */
    public PayState pay = new PayState();
    /** Leaderboards: gifts sent and the rank screen's configuration. */
    public RankState ranks = new RankState();
    /** User levels: levelExp.get(i) is the experience level i + 1 takes. */
    public final List<Long> levelExp = new ArrayList<>();
    /** Nobles: the levels on sale and each user's noble. */
    public NobleState nobles = new NobleState();
    /** Customer-service entries (Kefu): type 2 opens url, any other opens a chat with customId. */
    public final List<Map<String, Object>> kefus = new ArrayList<>();

    State(String baseUrl) {
        reset(baseUrl);
    }

    /** Back to the state of a fresh install of the backend. */
    void reset(String baseUrl) {
        this.baseUrl = baseUrl;
        messages = new MessageState();
        roulette = new RouletteState();
        games = new GameState();
        pay = new PayState();
        ranks = new RankState();
        nobles = new NobleState();
        lottery = new LotteryState();
        recreation = new RecreationState();
        room = new RoomState();
        assets = new AssetState(baseUrl);
        proxy = new ProxyState();
        kefus.clear();
        maintenance = false;
        maintenanceTitle = "System maintenance";
        maintenanceContent = "The service is being upgraded. Please come back later.";
        maintenanceLinks = "";
        configDomains.clear();
        configDomains.add(baseUrl + BackendServer.CONFIG_MOUNT + "/");
        baseConfig.clear();
        baseConfig.put("appServiceUrl", baseUrl);
        baseConfig.put("sdkappid", "1400000001");
        baseConfig.put("floorUrl", baseUrl + "/h5/floor");
        baseConfig.put("shareUrl", baseUrl + "/h5/share");
        baseConfig.put("domain", baseUrl);
        baseConfig.put("domainTwo", baseUrl);
        baseConfig.put("isGameStart", 1);
        baseConfig.put("isCpStart", 1);
        baseConfig.put("isCpButton", 1);
        baseConfig.put("withLotterySwitch", 1);
        baseConfig.put("maintain", false);
        baseConfig.put("openScreen", "");
        baseConfig.put("openScreenUrl", "");
        baseConfig.put("currency", "1000");
        baseConfig.put("currencySymbol", "₫");
        baseConfig.put("configBaseWatermarks", new ArrayList<>());
        baseConfig.put("streamSwitch", "0");
        baseConfig.put("rouletteFlag", 0);
        baseConfig.put("minWithdraw", "200000");
        baseConfig.put("updateNikeNameMoney", 0);
        tabs.clear();
        tabs.addAll(defaultTabs());
        notices.clear();
        firstDepositOffer = false;
        uploads.clear();
        systemAvatars.clear();
        for (int i = 1; i <= 8; i++) {
            systemAvatars.add(map("filePath", baseUrl + "/static/avatar/" + i + ".png"));
        }
        showLock = 1;
        withdrawRules.clear();
        withdrawRules.put(1, "Withdrawals are paid to your bank card within 24 hours.");
        withdrawRules.put(2, "Anchor income can be withdrawn once a day.");
        badges.clear();
        String[] badgeNames = {"VIP", "Anchor", "Official", "Agent", "Room manager"};
        for (int i = 0; i < badgeNames.length; i++) {
            badges.add(map("bid", i + 1, "name", badgeNames[i], "descript", badgeNames[i],
                    "logoUrl", baseUrl + "/static/badge/" + (i + 1) + ".png"));
        }
        gameDialog.clear();
        gameDialog.add(map("image", baseUrl + "/static/game/lottery.png", "type", 1));
        admissions.clear();
        files.clear();
        for (int level = 10; level <= 30; level += 10) {
            admissions.add(map("gid", 8000 + level, "level", level, "type", 1, "playType", 1, "duration", 3,
                    "gname", "Level " + level + " entrance", "cover", baseUrl + "/static/admission/" + level + ".png",
                    "resourceUrl", baseUrl + "/static/admission/" + level + ".svga"));
        }
        reportReasons.clear();
        String[] reasons = {"Spam", "Abuse", "Fraud", "Other"};
        for (int i = 0; i < reasons.length; i++) {
            reportReasons.add(map("id", i + 1, "nickName", reasons[i]));
        }
        reports.clear();
        livePaths.clear();
        livePaths.add(map("licenceUrl", baseUrl + "/licence/live.licence", "licenceKey", "local-licence"));
        installs = 0;
        installsByInviter.clear();
        adverts.clear();
        activities.clear();
        columns.clear();
        columns.add(map("type", 1, "name", "Hot"));
        columns.add(map("type", 2, "name", "New"));
        liveRooms.clear();
        recommended.clear();
        gameConfig.clear();
        gameConfig.put("name", "Games");
        gameConfig.put("list", new ArrayList<>());
        accounts.clear();
        tokens.clear();
        smsCodes.clear();
        verified.clear();
        nextUid = 10001;
        ledger.clear();
        nextTrn = 1;
        thai.reset();
    }

    // ---- accounts ----

    /** A new account for a phone number or an e-mail address (it has an "@"). */
    public Account addAccount(String phoneOrEmail, String password) {
        Account a = new Account(nextUid++);
        if (phoneOrEmail.contains("@")) {
            a.email = phoneOrEmail;
        } else {
            a.phone = phoneOrEmail;
        }
        a.password = password;
        a.nickname = "user" + a.uid;
        accounts.put(a.uid, a);
        return a;
    }

    /** The account of a phone number or e-mail address, or null. */
    public Account find(String phoneOrEmail) {
        if (phoneOrEmail == null || phoneOrEmail.isBlank()) {
            return null;
        }
        String key = phoneOrEmail.trim();
        for (Account a : accounts.values()) {
            if (key.equals(a.phone) || key.equalsIgnoreCase(a.email)) {
                return a;
            }
        }
        return null;
    }

    /** A new session token for the account; its earlier token stops working. */
    public String issueToken(Account a) {
        tokens.values().removeIf(uid -> uid == a.uid);
        String token = randomHex(32);
        tokens.put(token, a.uid);
        a.randomKey = randomHex(16);
        a.randomVector = randomHex(16);
        a.lastLoginTime = System.currentTimeMillis();
        return token;
    }

    /** The account a token belongs to, or null. */
    public Account accountOf(String token) {
        Long uid = token == null ? null : tokens.get(token);
        return uid == null ? null : accounts.get(uid);
    }

    /** The account of the request's token; refuses (code 401) without a valid one. */
    public Account loggedIn(Request r) {
        Account a = accountOf(r.token());
        if (a == null) {
            throw ApiException.tokenInvalid();
        }
        return a;
    }

    /** Ends a session: the token is no longer accepted. */
    public void logout(String token) {
        tokens.remove(token);
    }

    /**
     * Sends (records) a new 4-digit code for a phone or e-mail and returns it (the reset page's code
     * field, FindPasswordFragment, takes 4 characters).
     */
    public String sendCode(String phoneOrEmail) {
        String code = String.format("%04d", RANDOM.nextInt(10_000));
        smsCodes.put(phoneOrEmail.trim(), code);
        return code;
    }

    /** True when the code is the last one sent to this phone or e-mail. */
    public boolean codeMatches(String phoneOrEmail, String code) {
        String sent = smsCodes.get(phoneOrEmail.trim());
        return sent != null && !code.isEmpty() && sent.equals(code.trim());
    }

    public int fansOf(long uid) {
        int fans = 0;
        for (Account a : accounts.values()) {
            if (a.following.contains(uid)) {
                fans++;
            }
        }
        return fans;
    }

    private static String randomHex(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(Character.forDigit(RANDOM.nextInt(16), 16));
        }
        return sb.toString();
    }

    // ---- balances ----

    /** Kinds of balance change, as the ledger filter (asset/getAssetType) offers them. */
    public static final int ASSET_RECHARGE = 1;
    public static final int ASSET_WITHDRAW = 2;
    public static final int ASSET_BET = 3;
    public static final int ASSET_WIN = 4;
    public static final int ASSET_ROOM = 5;
    public static final int ASSET_PURCHASE = 6;
    public static final int ASSET_EXCHANGE = 7;
    public static final int ASSET_GAME = 8;
    public static final int ASSET_REWARD = 9;
    /** The names of the kinds, in the filter's order. */
    public static final String[] ASSET_NAMES = {"", "Recharge", "Withdrawal", "Bet", "Winnings",
            "Room fees", "Purchases", "Exchange", "Game wallets", "Rewards"};

    /** One change of a user's gold balance (TransactionEntity.CenterUserAssetsPlus). */
    public static final class AssetChange {
        public final String trn;
        public final long uid;
        public final int type;
        /** Signed: income positive, spending negative. */
        public final double goldCoin;
        public final double balance;
        public final long gmtCreate;

        AssetChange(String trn, long uid, int type, double goldCoin, double balance, long gmtCreate) {
            this.trn = trn;
            this.uid = uid;
            this.type = type;
            this.goldCoin = goldCoin;
            this.balance = balance;
            this.gmtCreate = gmtCreate;
        }
    }

    /** Adds amount (negative to take) to the gold balance and records it in the ledger. */
    public void changeGold(Account a, int type, double amount) {
        a.goldCoin += amount;
        long now = System.currentTimeMillis();
        ledger.add(new AssetChange(String.format("T%d%06d", now, nextTrn++), a.uid, type, amount, a.goldCoin, now));
    }

    /** Takes amount from the gold balance, refusing with msg when it is short. */
    public void spendGold(Account a, int type, double amount, String msg) {
        if (a.goldCoin < amount) {
            throw ApiException.failed(msg);
        }
        changeGold(a, type, -amount);
    }

    /** A map from alternating keys and values. */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    // ---- default tabs ----

    /*
     * CommonMainNew reads only the first four entries into its four bottom slots (llTab1-4), so
     * "live" comes fifth: the live list is reached through the home tab's "live" page.
     */
    private List<Map<String, Object>> defaultTabs() {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(tab("home", "Home", List.of(
                tag("live", "Live"), tag("hall", "Games"), tag("activity", "Events"))));
        list.add(tab("game", "Games", List.of(
                tag("recharge", "Recharge"), tag("withdraw", "Withdraw"),
                tag("transfer", "Transfer"), tag("assetRecord", "Records"))));
        list.add(tab("activity", "Events", List.of()));
        Map<String, Object> myOne = tag("myOne", "Social");
        myOne.put("systemConfigTagList", new ArrayList<>(List.of(tag("follow", "Following"), tag("fans", "Fans"))));
        list.add(tab("my", "Me", List.of(myOne,
                tag("recharge", "Recharge"), tag("withdraw", "Withdraw"), tag("assetRecord", "Records"),
                tag("message", "Messages"), tag("share", "Invite"), tag("about", "About"))));
        list.add(tab("live", "Live", List.of()));
        return list;
    }

    private Map<String, Object> tab(String code, String name, List<Map<String, Object>> tags) {
        Map<String, Object> t = tag(code, name);
        t.put("iconUrlSelected", baseUrl + "/static/tab/" + code + "_on.png");
        t.put("systemConfigTagList", new ArrayList<>(tags));
        return t;
    }

    private Map<String, Object> tag(String code, String name) {
        return map("code", code, "tagName", name, "tagNameShow", name,
                "iconUrl", baseUrl + "/static/tab/" + code + ".png");
    }
}
