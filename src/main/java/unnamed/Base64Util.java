/*
 * Converts between byte arrays and standard Base64 text using its own 64-character alphabet and a
 * 128-entry reverse table, both filled once by the static initializer. encode turns each 3 bytes
 * into 4 characters and pads a short tail with '='. decode first squeezes whitespace out of the
 * character array with removeWhitespace. It then checks every character against decodeTable
 * through isBase64Char and accepts '=' padding only in the final group of four. Null input gives
 * null from both methods, and decode also returns null for malformed text.
 */
package unnamed;

/**
 * Base64编码解码类， 自己实现的不依赖java library的base64
 */

public final class Base64Util {


    // 编码表
    public static final char[] encodeTable = new char[64];

    // 解码表，以ASCII码为索引，非Base64字符对应-1
    public static final byte[] decodeTable = new byte[128];


    /**
     * 静态代码块，初始化编码表及解码表。编码表依次是'A'到'Z'，'a'到'z'，'0'到'9'，最后是'+'和'/'，共64个字符
     */
    static {
        //初始化128长度的解码表，默认值为-1
        for (int i = 0; i < 128; i++) {
            // Every entry starts at -1, so any ASCII character the loops below do not set, '='
            // included, is later rejected by isBase64Char.
            decodeTable[i] = -1;
        }
        //大写字母对应0到25
        for (int i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte) (i - 'A');
        }
        //小写字母对应26到51
        for (int i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }
        //数字0～9对应52到61
        for (int i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte) (i - '0' + 52);
        }
        //+字符对应62
        decodeTable['+'] = 62;
        ///字符对应63
        decodeTable['/'] = 63;

        //0到25为大写字母
        for (int i = 0; i <= 25; i++) {
            encodeTable[i] = (char) ('A' + i);
        }
        //26到51为小写字母
        for (int i = 0, j = 26; i <= 25; i++, j++) {
            encodeTable[j] = (char) ('a' + i);
        }
        //52到61为数字0～9
        for (int i = 0, j = 52; i <= 9; i++, j++) {
            encodeTable[j] = (char) ('0' + i);
        }
        //62为+字符
        encodeTable[62] = '+';
        //63为/字符
        encodeTable[63] = '/';
    }

    /**
     * Base64编码核心逻辑:
     * <p>
     * 每3个字节(24位)转换为4个6位的编码字符，末尾不足3个字节时用'='补齐
     */
    public static String encode(byte in[]) {
        if (in == null) return null;

        // The length is worked out in bits: iGroups counts full 3-byte blocks and iRem is 0, 8 or
        // 16 for the leftover bytes. For 5 bytes, iLen is 40, iGroups 1 and iRem 16, so out holds
        // 8 characters.
        int iLen = in.length * 8;
        if (iLen == 0) {
            return "";
        }
        int iRem = iLen % 24;
        int iGroups = iLen / 24;
        char[] out = new char[(iRem != 0 ? iGroups + 1 : iGroups) * 4];
        int ip = 0;
        int op = 0;
        int i0, i1, i2, in0, in1, in2, in3;
        //处理完整的3个字节
        for (int i = 0; i < iGroups; i++) {
            // Java bytes are signed, so each shift below masks with 0xff first to drop sign
            // extension; for the byte -1 (0xff) the first index is 255 >> 2 = 63 rather than a
            // negative number.
            i0 = in[ip++];
            i1 = in[ip++];
            i2 = in[ip++];
            in0 = (i0 & 0x000000ff) >> 2;//第一个字节的高6位
            in1 = ((i0 & 0x00000003) << 4) | ((i1 & 0x000000ff) >> 4);//第一个字节的低2位与第二个字节的高4位
            in2 = ((i1 & 0x0000000f) << 2) | ((i2 & 0x000000ff) >> 6);//第二个字节的低4位与第三个字节的高2位
            in3 = i2 & 0x0000003f;//第三个字节的低6位

            out[op++] = encodeTable[in0];
            out[op++] = encodeTable[in1];
            out[op++] = encodeTable[in2];
            out[op++] = encodeTable[in3];
        }
        //剩余1个字节时，编码为2个字符，其余用'='补齐
        if (iRem == 8) {
            // A single leftover byte yields two characters; the second holds only its low 2 bits,
            // shifted up with four zero bits below them.
            i0 = in[ip++];
            in0 = (i0 & 0x000000ff) >> 2;//高6位
            in1 = (i0 & 0x00000003) << 4;//低2位
            out[op++] = encodeTable[in0];
            out[op++] = encodeTable[in1];
            out[op++] = '=';
            out[op++] = '=';
        } else if (iRem == 16) {//剩余2个字节时，编码为3个字符，其余用'='补齐
            i0 = in[ip++];
            i1 = in[ip++];
            in0 = (byte) ((i1 & 0x0000000f) << 2);//第二个字节的低4位
            in1 = (byte) ((i0 & 0x000000ff) >> 2);//第一个字节的高6位
            in2 = (byte) ((i0 & 0x00000003) << 4); //第一个字节的低2位
            in2 |= ((i1 & 0x000000ff) >> 4);//第二个字节的高4位
            // The variable names are shuffled but the output order is in1, in2, in0: for bytes 77
            // and 97 these are 19 ('T'), 16 | 6 = 22 ('W') and 4 ('E'), giving "TWE=".
            out[op++] = encodeTable[(byte) in1];
            out[op++] = encodeTable[(byte) in2];
            out[op++] = encodeTable[(byte) in0];
            out[op++] = '=';
        }
        return new String(out);
    }

    /**
     * <p/>
     * 判断是否在64map编码表中
     *
     * @param ch 需要检查的字符
     * @return 在encodeTable中返回true，否则返回false
     */
    public static boolean isBase64Char(char ch) {
        // Characters at 0x80 or above would index past the 128-entry table, so they are rejected
        // before the lookup.
        if (ch >= 0x80)
			return false;
        return decodeTable[ch] != -1;
    }

    /**
     * Base64解码实现
     * <p>
     * 每4个编码字符还原为3个字节，末尾的'='表示补齐，不是合法的Base64数据时返回null
     *
     * @param base64Str
     * @return
     */
    public static byte[] decode(String base64Str) {
        if (base64Str == null) return null;
        char codeChars[] = base64Str.toCharArray();

        // removeWhitespace rewrites codeChars in place, so only its first newLgth entries are read
        // from here on.
        int newLgth = removeWhitespace(codeChars);
        // After whitespace is removed the text must form whole groups of 4; a 3-character input
        // such as "TWE" returns null.
        if ((newLgth % 4) != 0) //表示需要4个一组
		{
            return null;
        }

        int iLen = (newLgth / 4);//表示一共有多少组，每组4个字符
        // Empty or all-whitespace input decodes to an empty array, not null.
        if (iLen == 0) {
            return new byte[0];
        }
        // Sized for full groups; when the last group carries padding, out is copied into a shorter
        // array further down.
        byte out[] = new byte[iLen * 3];
        byte result3Bytes[];//每次循环的中间结果
        int op = 0, i;
        char ch0, ch1, ch2, ch3; //每组4个字符
        byte d0, d1, d2, d3;

        // Every group except the last is decoded here, so a '=' in any earlier group fails
        // isBase64Char and returns null.
        for (i = 0; i < iLen - 1; i++) {

            ch0 = codeChars[op++];
            if (!isBase64Char(ch0))
                return null;
            ch1 = codeChars[op++];
            if (!isBase64Char(ch1))
                return null;
            ch2 = codeChars[op++];
            if (!isBase64Char(ch2))
                return null;
            ch3 = codeChars[op++];
            if (!isBase64Char(ch3))
                return null;

            d0 = decodeTable[ch0];
            d1 = decodeTable[ch1];
            d2 = decodeTable[ch2];
            d3 = decodeTable[ch3];

            result3Bytes = new byte[3];

            // Each 6-bit value is non-negative, so no masking is needed before the shifts; the
            // (byte) cast keeps only the low 8 bits, so d2 << 6 contributes just d2's bottom 2
            // bits in the top positions.
            result3Bytes[0] = (byte) ((d0 << 2) | (d1 >> 4));
            result3Bytes[1] = (byte) (((d1 & 0x0f) << 4) | ((d2 >> 2) & 0x0f));
            result3Bytes[2] = (byte) ((d2 << 6) | d3);

            out[i * 3] = result3Bytes[0];
            out[i * 3 + 1] = result3Bytes[1];
            out[i * 3 + 2] = result3Bytes[2];
        }

        // After the loop, i equals iLen - 1, the index of the final group; its first two
        // characters must still be real Base64 characters.
        ch0 = codeChars[op++];
        if (!isBase64Char(ch0))
            return null;
        ch1 = codeChars[op++];
        if (!isBase64Char(ch1))
            return null;
        ch2 = codeChars[op++];
        ch3 = codeChars[op++];

        d0 = decodeTable[ch0];
        d1 = decodeTable[ch1];

        // The final group must take one of three forms: no padding, "==", or a single trailing
        // '='. Any other mix, such as '=' followed by a letter, returns null.
        if (isBase64Char(ch2) && isBase64Char(ch3)) {
            d2 = decodeTable[ch2];
            d3 = decodeTable[ch3];
            out[i * 3] = (byte) ((d0 << 2) | (d1 >> 4));
            out[i * 3 + 1] = (byte) (((d1 & 0x0f) << 4) | ((d2 >> 2) & 0x0f));
            out[i * 3 + 2] = (byte) (d3 | (d2 << 6));
        } else if (isPaddingChar(ch2) && isPaddingChar(ch3)) {
            // 末尾为两个'='时，d1的低4位必须全为0，否则为错误的base64编码
            if ((d1 & 0x0f) != 0)
                return null;

            // Two '=' leave one extra byte; for "TQ==", d0 is 19 and d1 is 16, so the byte is 76 |
            // 1 = 77.
            byte notCompressBytes[] = new byte[i * 3 + 1];
            System.arraycopy(out, 0, notCompressBytes, 0, i * 3);
            notCompressBytes[i * 3] = (byte) ((d0 << 2) | (d1 >> 4));
            out = notCompressBytes;
        } else if (isBase64Char(ch2) && isPaddingChar(ch3)) {
            // 末尾为一个'='时，d2的低2位必须全为0
            d2 = decodeTable[ch2];
            // One '=' leaves two extra bytes, and the unused low 2 bits of d2 must be zero; "TWE="
            // has d2 = 4, which passes and yields the bytes 77 and 97.
            if ((d2 & 0x03) != 0)
                return null;

            byte in[] = new byte[i * 3 + 2];
            System.arraycopy(out, 0, in, 0, i * 3);
            in[i * 3] = (byte) ((d0 << 2) | (d1 >> 4));
            in[i * 3 + 1] = (byte) (((d2 >> 2) & 0x0f) | ((d1 & 0x0f) << 4));
            out = in;
        } else
            return null;//不是base64转化过来的
        return out;
    }


    /**
     * 移除空白字符
     *
     * @param data 字符数组，有效字符会被移动到数组前部
     * @return 去除空白后的有效长度
     */
    public static int removeWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }
        int count = 0;
        int len = data.length;

        // Copies non-whitespace characters toward the front; entries from index count onward keep
        // their old contents.
        for (int i = 0; i < len; i++) {
            if (!isWhitespace(data[i])) {
                data[count++] = data[i];
            }
        }
        return count;
    }

    /**
     * 是否是空白字符
     *
     * @param ch 字符
     * @return 如果是空格或回车等，则返回true 否则，返回false
     */
    public static boolean isWhitespace(char ch) {
        // Only space, CR, LF and tab count here; other control characters stay in place and then
        // fail isBase64Char.
        return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
    }

    /**
     * 是否是填充字符
     *
     * @param ch 字符
     * @return ch是填充字符则返回true，否则返回false
     */
    public static boolean isPaddingChar(char ch) {
        return ch == '=';
    }
}
