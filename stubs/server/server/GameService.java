/*
 * Stand-in for the app's backend: the game centre (game lists per menu, favourites, starting a
 * game), written from its callers in this app (live/kotlin/code/ui/homegame/GameCentreFragment.kt,
 * GameListAdapter.kt, app/home/GameItemClickListener.kt) and the hall page's hot games
 * (live/kotlin/code/viewmodel/CsFragmentVM.kt). A started game opens a page on this server.
 */
package server;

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
        return State.map("forwardUrl", state.baseUrl + "/game/play?gameId=" + game.gameId + "&uid=" + me.uid,
                "gamePlatform", r.text("gamePlatform"));
    }
}
