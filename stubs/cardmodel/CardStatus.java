// Stand-in for the card SDK's card status (MoEngage cards, which no registry serves): whether the
// card was clicked.
package cardmodel;

public class CardStatus {
    private boolean clicked;

    public CardStatus(boolean clicked) { this.clicked = clicked; }

    public boolean isClicked() { return clicked; }

    public void setClicked(boolean clicked) { this.clicked = clicked; }
}
