package event;

/**
 * A gold-coin balance change, posted on the EventBus; data is its JSON text ({uid, goldCoin}).
 */
public class GoldCoinEvent {
    public final String data;

    public GoldCoinEvent(String data) {
        this.data = data;
    }
}
