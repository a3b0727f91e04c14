/*
 * Shows, hides or enables a component.
 */
package unnamed;

public interface Showable {
    void show();

    void setEnabled(boolean enabled);

    void hide();
}
