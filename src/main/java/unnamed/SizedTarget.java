package unnamed;

public abstract class SizedTarget<Z> extends TargetBase<Z> {
    public final int width;
    public final int height;

    /**
     * Both dimensions default to Integer.MIN_VALUE.
     */
    public SizedTarget() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public SizedTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void requestSize(SizeCallback cb) {
        // Dimensions are checked only here, not at construction, so invalid sizes fail when a size
        // is requested.
        if (!ThreadUtils2.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or"
                    + " Target#SIZE_ORIGINAL, but given width: " + width + " and height: " + height
                    + ", either provide dimensions in the constructor or call override()");
        }
        cb.onSize(width, height);
    }
}
