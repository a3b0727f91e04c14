/*
 * Forwards the bytes produced by an EngineIoPacketParser encode step to target.write, along with
 * the stored runnable; the owner field is not read here.
 */
package unnamed;

public class ByteArrayCallback implements EngineIoPacketParser.EncodeCallback<byte[]>{
    public final SocketCloseTask owner;
    public final SocketCloseTask target;
    public final Runnable runnable;

    public ByteArrayCallback(SocketCloseTask owner, SocketCloseTask target, Runnable runnable){
        this.owner = owner;
        this.target = target;
        this.runnable = runnable;
    }

    @Override
    public void call(byte[] data) {
        target.write(data, runnable);
    }
}
