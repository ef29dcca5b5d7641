package app.zalletix.zpage.confirmorder;

/**
 * Options of a two-column (day / time slot) picker and its callback.
 */
public class PickerOptions {

    /** title shown above the columns */
    public String title;
    /** column selected when the picker opens */
    public int leftPosition;
    public int rightPosition;
    public OnPickerOptionsClickListener listener;

    public PickerOptions(OnPickerOptionsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback of the picker: closed without a choice, or left / right column chosen.
     */
    public interface OnPickerOptionsClickListener {

        void dismiss();

        void submit(int left, int right);
    }
}
