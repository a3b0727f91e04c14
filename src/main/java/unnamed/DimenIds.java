/*
 * Holds int resource ids for card view dimensions. One is assigned in the static block rather than
 * inline.
 */
package unnamed;

public final class DimenIds {

    public static final int cardview_compat_inset_shadow;

    public static final int cardview_default_elevation = 2131165321;

    public static final int cardview_default_radius = 2131165322;

    static {
        // A blank final must be assigned exactly once here, when the class is initialized.
        cardview_compat_inset_shadow = 2131165320;
    }

}
