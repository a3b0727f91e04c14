package unnamed;

/**
 * Told which entry of a selector dialog the user picked.
 */
public interface ChoiceCallback {
    void onOptionChosen(int position, String item);
}
