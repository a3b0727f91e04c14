/*
 * Writes the owner's stream into the HTTP entity's output stream, after resetting the owner's byte
 * count and storing the output stream on the owner.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.SocketException;

import org.apache.http.entity.ContentProducer;

public class StreamContentProducer implements ContentProducer {
    public final StreamRangeHandler owner;

    public StreamContentProducer(StreamRangeHandler owner) {
        this.owner = owner;
    }

    @Override
    public void writeTo(OutputStream os) throws IOException {
        this.owner.bytesWritten = 0;
        this.owner.outputStream = os;
        if (!StreamRangeHandler.isClosed(this.owner)) {
            try {
                StreamRangeHandler.getStream(this.owner).writeTo(os);
            } catch (Exception e) {
                // A failure that is not a SocketException ends the write silently.
                if (!(e instanceof SocketException)) {
                    return;
                }
                // Nothing happens when the owner is already closed.
                if (StreamRangeHandler.isClosed(this.owner)) {

                } else if ((!(e instanceof SocketException) || !String.valueOf(e.getMessage()).contains("sendto fail")) &&
                        !String.valueOf(e.getLocalizedMessage()).contains("Broken pipe") &&
                        !String.valueOf(e.getLocalizedMessage()).contains("Connection reset")) {
                    // Because e is a SocketException here, this runs only when the messages
                    // contain none of "sendto fail", "Broken pipe" or "Connection reset"; any of
                    // those closes the output instead.
                    StreamRangeHandler.writeStreamOf(this.owner);
                } else {
                    os.close();
                }
            }
        }
    }
}
