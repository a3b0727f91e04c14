/*
 * Holds a success flag and a byte array in final fields; getData returns the same array reference
 * it was built with.
 */
package unnamed;

public final class ByteDataResult {
    public final boolean success;
    public final byte[] data;

    public ByteDataResult(boolean success, byte[] data) {
        this.success = success;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public byte[] getData() {
        return data;
    }
}
