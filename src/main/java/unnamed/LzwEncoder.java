/*
 * Compresses an indexed pixel array with variable-width LZW in the GIF image-data layout.
 * writeHeader is the entry point: it writes the minimum code size, runs encode over width * height
 * pixels, and ends with a zero-length block. encode reads pixels through nextPixel and matches
 * prefix-plus-pixel strings in an open-addressed hash table. It emits codes through writeBits,
 * which packs them least-significant bit first and widens or resets the code size. writeBits
 * passes whole bytes to writeByte, which outputs them in length-prefixed blocks.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class LzwEncoder
{

    public int width, height;
    public byte[] pixels;
    public int initBits;
    public int codeSize;
    public int minCodeSize;

    public int maxBits = 12;
    public int maxTableSize = 4096;
    /**
     * Parallel tables: hashKeys holds (pixel << 12) + prefix code, or -1 for an empty slot, and
     * hashCodes holds the code assigned to that string.
     */
    public int[] hashKeys = new int[5003];
    public int[] hashCodes = new int[5003];
    public int hashSize = 5003;

    public LzwEncoder(int width, int height, byte[] pixels, int minCodeSize)
    {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
        this.minCodeSize = Math.max(2, minCodeSize);
    }

    public int pixelIndex;
    public int remaining;
    public final int nextPixel()
    {
        if (remaining == 0)
            return -1;
        --remaining;
        return pixels[pixelIndex++] & 0xFF;
    }

    public int bufferLength;
    public byte[] accumBuffer = new byte[256];
    public void writeBuffer(OutputStream out) throws IOException
    {
        // A zero length byte would end the data, so an empty buffer writes nothing.
        if (bufferLength > 0) {
            out.write(bufferLength);
            out.write(accumBuffer, 0, bufferLength);
            bufferLength = 0;
        }
    }

    public void writeByte(byte c, OutputStream out) throws IOException
    {
        accumBuffer[bufferLength++] = c;
        if (bufferLength >= 254)
            writeBuffer(out);
    }

    // output the given code with the current code size
    public int currentBits = 0;
    public int currentAccum = 0;
    public int[] maskTable = {
            0x00000000, 0x00000001, 0x00000003, 0x00000007, 0x0000000F,
            0x0000001F, 0x0000003F, 0x0000007F, 0x000000FF,
            0x000001FF, 0x000003FF, 0x000007FF, 0x00000FFF,
            0x00001FFF, 0x00003FFF, 0x00007FFF, 0x0000FFFF
    };
    public void writeBits(int bits, OutputStream out) throws IOException
    {
        // Keeps only the bits not yet written, then appends the new code above them. For example,
        // with 3-bit codes, 4 then 5 give 4 | 5 << 3 = 44 in 6 bits. Adding 1 << 6 makes 108 in 9
        // bits, so byte 108 is written and 1 bit remains.
        currentAccum &= maskTable[currentBits];
        if (currentBits > 0) {
            currentAccum |= (bits << currentBits);
        } else {
            currentAccum = bits;
        }
        currentBits += codeSize;
        while (currentBits >= 8) {
            writeByte((byte) (currentAccum & 0xFF), out);
            currentAccum >>= 8;
            currentBits -= 8;
        }
        // grow the code size when the table passes the current maximum, or reset it after a clear
        if (nextCode > maxCode || clearFlag) {
            if (clearFlag) {
                maxCode = getMaxCode(codeSize = initBits);
                clearFlag = false;
            } else {
                ++codeSize;
                if (codeSize == maxBits)
                    maxCode = maxTableSize;
                else
                    maxCode = getMaxCode(codeSize);
            }
        }
        // at EOF, write remaining bits and flush output
        if (bits == endCode) {
            while (currentBits > 0) {
                writeByte((byte) (currentAccum & 0xFF), out);
                currentAccum >>= 8;
                currentBits -= 8;
            }
            writeBuffer(out);
        }
    }

    public boolean clearFlag = false;

    public void clearHashTable(int hsize)
    {
        for (int i = 0; i < hsize; ++i)
            hashKeys[i] = -1;
    }
    public int clearCode;
    public int endCode;
    public int nextCode = 0;

    public void writeHeader(OutputStream out) throws IOException
    {
        out.write(minCodeSize);
        remaining = width * height;
        pixelIndex = 0;
        // Codes start one bit wider than the minimum size. For 8 they are 9 bits, with clear code
        // 256, end code 257 and first free code 258.
        encode(minCodeSize + 1, out);
        out.write(0);
    }

    public void resetEncoder(OutputStream out) throws IOException
    {
        clearHashTable(hashSize);
        nextCode = clearCode + 2;
        // clearFlag is set before writeBits, so the clear code goes out at the old width and the
        // width resets right after it.
        clearFlag = true;
        writeBits(clearCode, out);
    }


    public int maxCode;

    public void encode(int initBits, OutputStream out) throws IOException {
        this.initBits = initBits;
        clearFlag = false;
        codeSize = this.initBits;
        maxCode = getMaxCode(codeSize);
        clearCode = 1 << (initBits - 1);
        endCode = clearCode + 1;
        nextCode = clearCode + 2;
        bufferLength = 0; // clear packet

        // hash code of prefix.
        int c;
        int key;
        int index;

        int ent = nextPixel();
        int hshift = 0;
        // For 5003 slots the loop runs 4 times, so hshift is 8 - 4 = 4, and (c << 4) ^ ent stays
        // below 4096, inside the table.
        for (int fcode = hashSize; fcode < 65536; fcode *= 2) {
            ++hshift;
        }
        // set hash code range
        hshift = 8 - hshift;
        clearHashTable(hashSize);
        writeBits(clearCode, out);
        outer_loop: while ((c = nextPixel()) != -1) {
            key = (c << maxBits) + ent; // full codes.
            index = (c << hshift) ^ ent; // xor hashing
            if (hashKeys[index] == key) {
                ent = hashCodes[index];
                continue outer_loop;
            } else if (hashKeys[index] >= 0) {
                // non-empty slot
                int offset = hashSize - index;
                if (index == 0) {
                    offset = 1;
                }
                do {
                    if ((index -= offset) < 0) index += hashSize;
                    if (hashKeys[index] == key) {
                        ent = hashCodes[index];
                        continue outer_loop;
                    }
                } while (hashKeys[index] >= 0);
            }
            writeBits(ent, out);
            ent = c;
            if (nextCode < maxTableSize) {
                hashCodes[index] = nextCode++; // code -> hashtable
                hashKeys[index] = key;
            } else {
                resetEncoder(out);
            }
        }
        writeBits(ent, out);
        writeBits(endCode, out);
    }

    // largest code that fits in the given number of bits
    public final int getMaxCode(int bits) {
        return (1 << bits) - 1;
    }

}
