/*
 * Stand-in for the app's backend: the game centre (game lists per menu, favourites, starting a
 * game, the platforms' wallets and moving coins in and out of them with the new gold balance pushed
 * over IM, leaving a game), written from its callers in this app
 * (live/kotlin/code/ui/homegame/GameCentreFragment.kt, GameListAdapter.kt,
 * app/home/GameItemClickListener.kt, app/chat/LiveGameCenterDialog.kt, live/kotlin/code/ui/wallet/*,
 * ProfileMenuClickHandler.kt, com/live/fox/ui/dialog/KickOutCallback.java). A started game opens a
 * page on this server. The hall page's hot games: live/kotlin/code/viewmodel/CsFragmentVM.kt.
 */
package server;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class GameService {
    static final String GAME = "/center-client/center/game";

    private final State state;

    GameService(State state) {
        this.state = state;
    }

    private GameState games() {
        return state.games;
    }

    void register(BackendServer server) {
        server.get(GAME + "/getLabelsAndGameList", this::gameList);
        server.post(GAME + "/addGameCollection", this::collect);
        server.post(GAME + "/new/startGame", this::startGame);
        server.get(GAME + "/hotGameList", this::hotGames);
        server.get(GAME + "/gamePlatforms", this::platforms);
        server.get(GAME + "/getLiveLabelsAndGameList", r -> liveGames());
        server.post(GAME + "/getBalance", this::balances);
        server.post(GAME + "/transfer", this::transfer);
        server.post(GAME + "/backAllCoin", this::backAll);
        server.post("/pay-client/login", this::enterRoomGame);
        server.post("/pay-client/kickout", this::kickout);
    }

    /**
     * The room's game list (config/game) game of ?type=: the caller plays it until kicked out, and
     * gets its page on this server (GameUrlCallback reads the URL as the data).
     */
    private Object enterRoomGame(Request r) {
        Account me = state.loggedIn(r);
        long type = r.longParam("type", 0);
        games().playing.computeIfAbsent(me.uid, k -> new java.util.LinkedHashSet<>()).add("type " + type);
        return state.baseUrl + "/game/play?type=" + type + "&uid=" + me.uid;
    }

    /**
     * The hall's hot-game groups (HotGameBean): every group of every menu with its games as
     * homeSonList; remark is the menu id the game tab opens.
     */
    private Object hotGames(Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (games()) {
            int sort = 0;
            for (Map.Entry<String, List<GameState.Group>> menu : games().groupsByMenu.entrySet()) {
                for (GameState.Group g : menu.getValue()) {
                    List<Map<String, Object>> sons = new ArrayList<>();
                    for (GameState.Game game : g.games) {
                        sons.add(State.map("id", String.valueOf(game.id), "name", game.name, "icon", game.icon));
                    }
                    out.add(State.map("id", menu.getKey() + "-" + sort, "img", "", "remark", menu.getKey(),
                            "name", g.name, "categoryId", Integer.parseInt(g.categoryId), "sort", sort,
                            "homeSonList", sons));
                    sort++;
                }
            }
        }
        return out;
    }

    /** The menu's groups with their games; a favourite is flagged for the asking user. */
    private Object gameList(Request r) {
        Account me = state.accountOf(r.token());
        List<Map<String, Object>> groups = new ArrayList<>();
        synchronized (games()) {
            java.util.Set<String> favs = me == null ? java.util.Set.of() : games().favouritesOf(me.uid);
            for (GameState.Group g : games().groupsByMenu.getOrDefault(r.text("id"), List.of())) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (GameState.Game game : g.games) {
                    list.add(State.map("id", String.valueOf(game.id), "gameId", game.gameId, "name", game.name,
                            "type", game.type, "icon", game.icon, "detail", game.detail,
                            "categoryId", g.categoryId, "needCollection", g.needCollection,
                            "isCollection", favs.contains(game.gameId), "status", 1));
                }
                groups.add(State.map("number", g.number, "name", g.name, "isExpand", false,
                        "categoryId", g.categoryId, "needCollection", g.needCollection, "list", list));
            }
        }
        return groups;
    }

    /** Marks (isCollection true) or unmarks a favourite; the reply is the new state. */
    private Object collect(Request r) {
        Account me = state.loggedIn(r);
        String gameId = r.text("gameId");
        synchronized (games()) {
            if (games().find(gameId) == null) {
                throw ApiException.failed("game does not exist");
            }
            boolean collect = Boolean.parseBoolean(r.text("isCollection"));
            if (collect) {
                games().favouritesOf(me.uid).add(gameId);
            } else {
                games().favouritesOf(me.uid).remove(gameId);
            }
            return collect;
        }
    }

    /** The page the game runs in, on this server. */
    private Object startGame(Request r) {
        Account me = state.loggedIn(r);
        String gameId = r.text("gameId");
        GameState.Game game;
        synchronized (games()) {
            game = games().find(gameId);
        }
        if (game == null) {
            throw ApiException.failed("game does not exist");
        }
        if (!r.text("gamePlatform").isEmpty()) {
            games().playing.computeIfAbsent(me.uid, k -> new java.util.LinkedHashSet<>()).add(r.text("gamePlatform"));
        }
        return State.map("forwardUrl", state.baseUrl + "/game/play?gameId=" + game.gameId + "&uid=" + me.uid,
                "gamePlatform", r.text("gamePlatform"));
    }

    /** label 5: the game menus (GameMenu); label 1: the wallets with the caller's balance (TriPartyWallet). */
    private Object platforms(Request r) {
        Account me = state.accountOf(r.token());
        boolean wallets = r.longParam("label", 5) == 1;
        if (wallets && me == null) throw ApiException.tokenInvalid();
        List<Map<String, Object>> list = new ArrayList<>();
        int sort = 0;
        for (GameState.Platform p : games().platforms) {
            if (!wallets) {
                // remark: the columns of the menu's game grid (the game tab parses it as the span count)
                list.add(State.map("id", String.valueOf(p.id), "name", p.name, "icon", p.icon, "logo", p.logo,
                        "remark", "3", "thirdConfig", p.name));
                continue;
            }
            list.add(State.map("id", p.id, "status", 1, "logo", p.logo, "icon", p.icon, "name", p.name,
                    "createTime", 0L, "updateTime", 0L, "thirdConfig", p.name, "sort", ++sort, "upStatus", 1,
                    "downStatus", 1, "operator", "", "nacosApplicationName", "", "type", 1,
                    "rate", String.valueOf(p.rate), "remark", "", "balance", games().walletsOf(me.uid).getOrDefault(p.name, 0.0),
                    "isCheck", false));
        }
        return list;
    }

    /** The in-room games panel: the groups of every menu with their games (LiveRoomGameData). */
    private Object liveGames() {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (List<GameState.Group> menu : games().groupsByMenu.values()) {
            for (GameState.Group g : menu) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (GameState.Game game : g.games) {
                    list.add(State.map("id", game.id, "parentId", Integer.parseInt(g.categoryId), "level", 2, "status", 1,
                            "icon", game.icon, "gameId", game.gameId, "type", game.type, "name", game.name, "detail", game.detail));
                }
                groups.add(State.map("number", g.number, "name", g.name, "categoryId", g.categoryId, "list", list));
            }
        }
        return groups;
    }

    /** The caller's balance in one platform's wallet, or in all when gamePlatform is "" (WalletBalance). */
    private Object balances(Request r) {
        Account me = state.loggedIn(r);
        String name = r.text("gamePlatform");
        List<Map<String, Object>> list = new ArrayList<>();
        for (GameState.Platform p : games().platforms) {
            if (name.isEmpty() || name.equals(p.name)) {
                list.add(State.map("gamePlatform", p.name, "balance", games().walletsOf(me.uid).getOrDefault(p.name, 0.0),
                        "resultStatus", true, "msg", "success"));
            }
        }
        if (list.isEmpty()) throw ApiException.failed("No such platform");
        return list;
    }

    /**
     * gameTransferType 1 moves transferAmount coins from the gold balance into the platform's wallet
     * (as coins × rate), 2 moves them back (taking coins × rate from the wallet).
     */
    private Object transfer(Request r) {
        Account me = state.loggedIn(r);
        GameState.Platform p = games().platform(r.text("gamePlatform"));
        if (p == null) throw ApiException.failed("No such platform");
        long coins = r.longParam("transferAmount", 0);
        int type = (int) r.longParam("gameTransferType", 0);
        if (coins <= 0 || (type != 1 && type != 2)) throw ApiException.failed("Invalid transfer");
        Map<String, Double> wallets = games().walletsOf(me.uid);
        double wallet = wallets.getOrDefault(p.name, 0.0);
        if (type == 1) {
            state.spendGold(me, State.ASSET_GAME, coins, "Insufficient balance");
            wallet += coins * p.rate;
        } else {
            if (wallet < coins * p.rate) throw ApiException.failed("Insufficient balance in " + p.name);
            wallet -= coins * p.rate;
            state.changeGold(me, State.ASSET_GAME, coins);
        }
        wallets.put(p.name, wallet);
        pushBalance(me);
        return State.map("transferResult", true, "msg", "success", "uid", me.uid, "dsfBalance", wallet,
                "centerBalance", me.goldCoin, "gamePlatform", p.name, "gameTransferType", type);
    }

    /**
     * Every wallet of the caller back into the gold balance; one result per platform that held coins,
     * with what the platform holds after it.
     */
    private Object backAll(Request r) {
        Account me = state.loggedIn(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (GameState.Platform p : games().platforms) {
            double wallet = games().walletsOf(me.uid).getOrDefault(p.name, 0.0);
            long coins = (long) Math.floor(wallet / p.rate);
            if (coins <= 0) continue;
            games().walletsOf(me.uid).put(p.name, wallet - coins * p.rate);
            state.changeGold(me, State.ASSET_GAME, coins);
            list.add(State.map("gamePlatform", p.name, "balance", wallet - coins * p.rate, "resultStatus", true, "msg", "success"));
        }
        pushBalance(me);
        return list;
    }

    /**
     * The caller's new gold balance, pushed to them over IM as the app's wallet reads it (type 12:
     * uid, goldCoin). It goes through the in-process IM stand-in, so only an app signed in to IM as
     * that user gets it.
     */
    private static void pushBalance(Account me) {
        byte[] message = new Gson().toJson(State.map("protocol", 12, "uid", me.uid, "goldCoin", me.goldCoin))
                .getBytes(StandardCharsets.UTF_8);
        V2TIMManager.getInstance().sendC2CCustomMessage(message, String.valueOf(me.uid), null);
    }

    /** The caller leaves the game platforms they were playing on (all of them with kickAll). */
    private Object kickout(Request r) {
        Account me = state.loggedIn(r);
        java.util.Set<String> playing = games().playing.get(me.uid);
        if (playing == null || playing.isEmpty()) throw ApiException.failed("Not in a game");
        playing.clear();
        return null;
    }
}
