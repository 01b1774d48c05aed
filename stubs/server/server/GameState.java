/*
 * Stand-in for the app's backend: the game centre's catalogue (game groups per menu, the games in
 * each), each user's favourites, the game platforms with their wallets and each user's balance in
 * them, and the platforms a user is playing on, written from its callers in this app
 * (live/kotlin/code/ui/homegame/GameCentreFragment.kt, GameListAdapter.kt,
 * live/kotlin/code/entity/GameModel.kt, GameMenu.java, WalletModel.kt, ui/wallet/*).
 */
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GameState {

    public static final class Game {
        public final long id;
        public final String gameId;
        public final String name;
        public final int type;
        public final String icon;
        public final String detail;

        public Game(long id, String gameId, String name, int type, String icon, String detail) {
            this.id = id;
            this.gameId = gameId;
            this.name = name;
            this.type = type;
            this.icon = icon;
            this.detail = detail;
        }
    }

    /** A group of games under one menu (GameModel.GameDetailList). */
    public static final class Group {
        public final String number;
        public final String name;
        public final String categoryId;
        /** "1" when its games may be marked as favourites. */
        public final String needCollection;
        public final List<Game> games = new ArrayList<>();

        public Group(String number, String name, String categoryId, String needCollection) {
            this.number = number;
            this.name = name;
            this.categoryId = categoryId;
            this.needCollection = needCollection;
        }
    }

    /** Groups per menu id (the "id" the game centre asks for). */
    public final Map<String, List<Group>> groupsByMenu = new HashMap<>();
    /** Per user, the gameIds they marked as favourites. */
    public final Map<Long, Set<String>> favourites = new HashMap<>();

    /**
     * A game platform: its menu entry (GameMenu: id = the menu of getLabelsAndGameList) and its
     * wallet (WalletModel.TriPartyWallet); rate is platform units per coin.
     */
    public static final class Platform {
        public final int id;
        public final String name;
        public final String icon;
        public final String logo;
        public final double rate;

        public Platform(int id, String name, String icon, String logo, double rate) {
            this.id = id;
            this.name = name;
            this.icon = icon;
            this.logo = logo;
            this.rate = rate;
        }
    }

    public final List<Platform> platforms = new ArrayList<>();
    /** Per user, the balance in each platform's wallet (platform units). */
    public final Map<Long, Map<String, Double>> wallets = new HashMap<>();
    /** Per user, the platforms a game was started on and not left. */
    public final Map<Long, Set<String>> playing = new HashMap<>();

    public Platform platform(String name) {
        for (Platform p : platforms) {
            if (p.name.equals(name)) return p;
        }
        return null;
    }

    public Map<String, Double> walletsOf(long uid) {
        return wallets.computeIfAbsent(uid, k -> new java.util.LinkedHashMap<>());
    }

    public GameState() {
        platforms.add(new Platform(1, "SLOTS", "", "", 1.0));
        platforms.add(new Platform(2, "CARDS", "", "", 0.5));
        // A real platform list is longer than the wallet page's first nine rows (HandDataCoroutine).
        String[] more = {"FISHING", "SPORTS", "CASINO", "LOTTERY", "ESPORTS", "POKER"};
        for (int i = 0; i < more.length; i++) {
            platforms.add(new Platform(i + 3, more[i], "", "", 1.0));
        }
        Group slots = new Group("6", "Slots", "1", "1");
        slots.games.add(new Game(101, "slot_fruit", "Fruit Slot", 1, "", ""));
        slots.games.add(new Game(102, "slot_gold", "Gold Slot", 1, "", ""));
        Group cards = new Group("6", "Cards", "2", "1");
        cards.games.add(new Game(201, "card_baccarat", "Baccarat", 2, "", ""));
        List<Group> menu = new ArrayList<>();
        menu.add(slots);
        menu.add(cards);
        groupsByMenu.put("1", menu);
    }

    public Game find(String gameId) {
        for (List<Group> groups : groupsByMenu.values()) {
            for (Group g : groups) {
                for (Game game : g.games) {
                    if (game.gameId.equals(gameId)) {
                        return game;
                    }
                }
            }
        }
        return null;
    }

    Set<String> favouritesOf(long uid) {
        return favourites.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }
}
