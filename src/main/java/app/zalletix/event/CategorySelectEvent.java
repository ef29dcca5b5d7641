package app.zalletix.event;

/**
 * EventBus event: a store category was picked in the drop-down, by its index.
 */
public class CategorySelectEvent {

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
