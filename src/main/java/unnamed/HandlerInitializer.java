/*
 * Installs a CornerRectHelper built on this instance as the static helper shared by every
 * RoundRectDrawable.
 */
package unnamed;

public class HandlerInitializer extends CardViewBaseImpl {

    @Override
    public void initStatic() {
        RoundRectDrawable.roundRectHelper = new CornerRectHelper(this);
    }
}
