package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.math.BigInteger;

/**
 * Encryptor for long data, based on RSA. The data is split into blocks, each block is padded,
 * encrypted and written length-prefixed to the output.
 */
public class RsaEncryptor {
    public int modulusBits; // the size in bits of modulus N

    public RsaEncryptor(int bits) {
        modulusBits = bits;
    }

    /**
     * the entry point of encryption
     *
     * @param data    raw data
     * @param exp     public exponent
     * @param modulus modulus N
     * @return encrypted data
     */
    public byte[] encrypt(byte[] data, BigInteger exp, BigInteger modulus) throws Throwable {
        int maxBlockSize = modulusBits / 8; // get modulus size in bytes
        int blockSize = maxBlockSize - 11; // leave room for the padding header
        ByteArrayOutputStream baos = null;
        DataOutputStream dos = null;
        try {
            baos = new ByteArrayOutputStream();

            dos = new DataOutputStream(baos);

            int pos = 0;
            while (data.length > pos) {
                int length = Math.min(data.length - pos, blockSize);
                byte[] bs = encryptBlock(data, pos, length, exp, modulus, maxBlockSize);
                dos.writeInt(bs.length);
                dos.write(bs);
                pos += length;
            }
            return baos.toByteArray();
        } catch (Throwable thr) {
            throw thr;
        } finally {
            try {
                dos.close();
            } catch (Throwable e) {
            }
        }
    }

    public final byte[] encryptBlock(byte[] data, int offset, int length, BigInteger exp, BigInteger modulus,
                                int maxBlockSize) throws Throwable {
        if (data.length != length || offset != 0) {
            byte[] buff = new byte[length];
            System.arraycopy(data, offset, buff, 0, length);
            data = buff;
        }
        byte[] padded;
        padded = padMessage(data, maxBlockSize);
        BigInteger bigMessage = new BigInteger(padded);
        if (bigMessage.compareTo(modulus) > 0) {
            throw new Throwable("the message must be smaller than the modulue");
        }
        bigMessage = bigMessage.modPow(exp, modulus);
        return bigMessage.toByteArray();
    }

    public final byte[] padMessage(byte[] message, int length) throws Throwable {
        if (message.length > length - 1) {
            throw new Throwable("Message too large");
        }

        byte[] buffer = new byte[length];
        buffer[0] = 1;
        int size = message.length;
        buffer[1] = (byte) (size >> 24);
        buffer[2] = (byte) (size >> 16);
        buffer[3] = (byte) (size >> 8);
        buffer[4] = (byte) (size);

        System.arraycopy(message, 0, buffer, length - size, size);
        return buffer;
    }

}
