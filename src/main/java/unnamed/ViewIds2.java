/*
 * Holds 20 int constants, each a fixed id number named for a layout keyword such as barrier,
 * chains, packed or spread_inside. They are compile-time constants that get inlined into code
 * using them, so a changed value needs those callers rebuilt.
 */
package unnamed;

public final class ViewIds2 {
    public static final int barrier = 2131296398;
    public static final int bottom = 2131296411;
    public static final int chains = 2131296503;
    public static final int dimensions = 2131296665;
    public static final int direct = 2131296666;
    public static final int end = 2131296698;
    public static final int gone = 2131296835;
    public static final int invisible = 2131297011;
    public static final int left = 2131297077;
    public static final int none = 2131297276;
    public static final int packed = 2131297313;
    public static final int parent = 2131297316;
    public static final int percent = 2131297338;
    public static final int right = 2131297507;
    public static final int spread = 2131297687;
    public static final int spread_inside = 2131297688;
    public static final int standard = 2131297692;
    public static final int start = 2131297693;
    public static final int top = 2131297891;
    public static final int wrap = 2131298087;
}
