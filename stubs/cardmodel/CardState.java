// Stand-in for the card SDK's card state (MoEngage cards, which no registry serves): pinned, the
// clicked status and the last update time in seconds, read as properties and through methods.
package cardmodel;

public class CardState {
    private final boolean pinned;
    private final CardStatus info;
    private final long timestamp;

    public CardState(boolean pinned, CardStatus info, long timestamp) {
        this.pinned = pinned;
        this.info = info;
        this.timestamp = timestamp;
    }

    public boolean isPinned() { return pinned; }

    public CardStatus getInfo() { return info; }

    public CardStatus status() { return info; }

    public long getTimestamp() { return timestamp; }

    public long lastUpdated() { return timestamp; }
}
