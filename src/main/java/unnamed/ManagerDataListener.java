/*
 * Receives encoded packets for a socket Manager and sends each String or byte array through the
 * manager's v field. After all packets are sent, it calls Manager.a with false and then Manager.e.
 */
package unnamed;

import com.bokecc.socket.client.Manager;

/**
 * Writes the encoded packets of a manager and then continues with its queue.
 */
public class ManagerDataListener implements PacketCodec.PacketEncoder.EncodeCallback {
    public final Manager originManager;
    public final Manager manager;

    public ManagerDataListener(Manager originManager, Manager manager) {
        this.originManager = originManager;
        this.manager = manager;
    }

    @Override
    public void call(Object[] packets) {
        // Packets of any other type are skipped without error.
        for (Object data : packets) {
            if (data instanceof String) {
                manager.v.e((String) data);
            } else if (data instanceof byte[]) {
                manager.v.a((byte[]) data);
            }
        }
        Manager.a(manager,false);
        Manager.e(manager);
    }
}
