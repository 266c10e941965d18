/*
 * Writes numeric codewords as the chars of a StringBuilder, in three ways. Bytes, six at a time,
 * become five base-900 digits behind a latch codeword. Runs of decimal digits become base-900
 * numbers. Text is mapped to values 0-29 across four submodes and packed two per codeword. The
 * static block builds two 128-entry lookup tables from the alphabets, and encodeText reads them to
 * decide when a character needs a submode change.
 */
package app.codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class CompactTextCodec {
    public static final byte[] decodeAlphabet;
    public static final byte[] decodeLookup;
    public static final byte[] encodeAlphabet;
    public static final byte[] encodeLookup;
    public static final Charset CHARSET = StandardCharsets.ISO_8859_1;

    static {
        byte[] encodeChars = new byte[0];
        encodeAlphabet = encodeChars;
        byte[] decodeChars = new byte[0];
        decodeAlphabet = decodeChars;
        byte[] encodeTable = new byte[128];
        encodeLookup = encodeTable;
        byte[] decodeTable = new byte[128];
        decodeLookup = decodeTable;
        // Every entry starts at -1, meaning not in the alphabet, and each positive alphabet byte
        // then maps to its index. Bytes at or above 128 are negative in Java and are skipped,
        // which keeps the index in range. A later duplicate overwrites an earlier one.
        Arrays.fill(encodeTable, (byte) -1);
        for (int i = 0; i < encodeChars.length; i++) {
            byte value = encodeAlphabet[i];
            if (value > 0) {
                encodeLookup[value] = (byte) i;
            }
        }
        Arrays.fill(decodeTable, (byte) -1);
        for (int i = 0; i < decodeChars.length; i++) {
            byte value = decodeAlphabet[i];
            if (value > 0) {
                decodeLookup[value] = (byte) i;
            }
        }
    }

    /**
     * Writes count bytes from the start of bytes after one latch codeword. Example: with count 8,
     * the first six bytes form a 48-bit number written as five base-900 digits, most significant
     * first, and the last two are appended as raw values 0-255. Since 900^5 exceeds 2^48, five
     * digits always suffice.
     */
    public static void encodeBytes(byte[] bytes, int count, int startMode, StringBuilder sb) {
        // Latch code: single byte shift, latch for a multiple of six bytes, or plain byte latch
        if (count == 1 && startMode == 0) {
            sb.append('\u0391');
        } else if (count % 6 == 0) {
            sb.append('\u039c');
        } else {
            sb.append('\u0385');
        }
        int idx = 0;
        if (count >= 6) {
            char[] chars = new char[5];
            // Every six bytes become five base-900 digits
            for (idx = 0; count - idx >= 6; idx += 6) {
                long value = 0L;
                for (int k = 0; k < 6; k++) {
                    value = (value << 8) + (bytes[idx + k] & 0xff);
                }
                for (int k = 0; k < 5; k++) {
                    chars[k] = (char) (value % 900L);
                    value /= 900L;
                }
                for (int k = 4; k >= 0; k--) {
                    sb.append(chars[k]);
                }
            }
        }
        for (; idx < count; idx++) {
            sb.append((char) (bytes[idx] & 0xff));
        }
    }

    /**
     * Appends the base-900 form of count decimal digits of digits, taken from start, 44 digits at
     * a time. Non-digit characters make BigInteger throw NumberFormatException. The leading "1"
     * keeps leading zeros: "007" becomes 1007, written as codewords 1 and 107.
     */
    public static void appendDecodedDigits(StringBuilder sb, int start, int count, String digits) {
        int chunkLength;
        StringBuilder chunk = new StringBuilder((count / 3) + 1);
        BigInteger base = BigInteger.valueOf(900L);
        BigInteger zero = BigInteger.valueOf(0L);
        for (int offset = 0; offset < count; offset += chunkLength) {
            chunk.setLength(0);
            chunkLength = Math.min(44, count - offset);
            BigInteger bigInteger = new BigInteger("1" + digits.substring(start + offset, start + offset + chunkLength));
            do {
                chunk.append((char) bigInteger.mod(base).intValue());
                bigInteger = bigInteger.divide(base);
            } while (!bigInteger.equals(zero));
            for (int k = chunk.length() - 1; k >= 0; k--) {
                sb.append(chunk.charAt(k));
            }
        }
    }

    /**
     * Space counts as lowercase here and as uppercase in isUpperOrSpace, so a space never forces a
     * switch out of submode 0 or 1.
     */
    public static boolean isLowerOrSpace(char c) {
        return c == ' ' || (c >= 'a' && c <= 'z');
    }

    /**
     * Encodes count characters of msg from start, beginning in submode, and returns the submode in
     * force at the end so a caller can continue from it. count must be at least 1, and each
     * character must be below 128 because it indexes the 128-entry tables. Example from submode 0
     * with "Ab": 'A' gives 0, and 'b' adds latch 27 then 1. Values 0,27,1 pack to 27 and, padded
     * with 29, 59, and the method returns 1.
     */
    public static int encodeText(StringBuilder sb, int start, CharSequence msg, int count, int submode) {
        StringBuilder tmp = new StringBuilder(count);
        int idx = 0;
        while (true) {
            int pos = start + idx;
            int ch = msg.charAt(pos);
            // Submodes: 0 upper, 1 lower, 2 mixed, 3 punctuation; a switch re-reads the same character
            if (submode == 0) {
                if (isUpperOrSpace((char) ch)) {
                    if (ch == 32) {
                        tmp.append((char) 26);
                    } else {
                        tmp.append((char) (ch - 65));
                    }
                } else {
                    if (isLowerOrSpace((char) ch)) {
                        tmp.append((char) 27);
                        submode = 1;
                        continue;
                    }
                    if (encodeLookup[ch] != -1) {
                        tmp.append((char) 28);
                        submode = 2;
                        continue;
                    }
                    // A character in neither letter class nor the submode-2 table gets a
                    // one-character shift, 29 plus its submode-3 value, and submode 0 stays in
                    // force.
                    tmp.append((char) 29);
                    tmp.append((char) decodeLookup[ch]);
                }
            } else if (submode == 1) {
                if (isLowerOrSpace((char) ch)) {
                    if (ch == 32) {
                        tmp.append((char) 26);
                    } else {
                        tmp.append((char) (ch - 97));
                    }
                } else if (isUpperOrSpace((char) ch)) {
                    tmp.append((char) 27);
                    tmp.append((char) (ch - 65));
                } else {
                    if (encodeLookup[ch] != -1) {
                        tmp.append((char) 28);
                        submode = 2;
                        continue;
                    }
                    tmp.append((char) 29);
                    tmp.append((char) decodeLookup[ch]);
                }
            } else if (submode == 2) {
                byte code = encodeLookup[ch];
                if (code != -1) {
                    tmp.append((char) code);
                } else {
                    if (isUpperOrSpace((char) ch)) {
                        tmp.append((char) 28);
                        submode = 0;
                        continue;
                    }
                    if (isLowerOrSpace((char) ch)) {
                        tmp.append((char) 27);
                        submode = 1;
                        continue;
                    }
                    // Latches to submode 3 only when pos + 1 < count and the next character is
                    // also in the submode-3 table. Otherwise a lone punctuation character uses the
                    // one-character shift 29.
                    if (pos + 1 < count && decodeLookup[msg.charAt(pos + 1)] != -1) {
                        tmp.append((char) 25);
                        submode = 3;
                        continue;
                    }
                    tmp.append((char) 29);
                    tmp.append((char) decodeLookup[ch]);
                }
            } else {
                byte code = decodeLookup[ch];
                // A character outside the submode-3 table leaves through 29 back to submode 0 and
                // is then encoded again from there.
                if (code == -1) {
                    tmp.append((char) 29);
                    submode = 0;
                    continue;
                }
                tmp.append((char) code);
            }
            if (++idx >= count) {
                int length = tmp.length();
                char last = 0;
                // Two submode values are packed into one codeword
                for (int k = 0; k < length; k++) {
                    if (k % 2 != 0) {
                        last = (char) (tmp.charAt(k) + last * 30);
                        sb.append(last);
                    } else {
                        last = tmp.charAt(k);
                    }
                }
                // An odd number of values is padded with 29 so the last value still fills a whole
                // codeword.
                if (length % 2 != 0) {
                    sb.append((char) (last * 30 + 29));
                }
                return submode;
            }
        }
    }

    public static boolean isUpperOrSpace(char c) {
        return c == ' ' || (c >= 'A' && c <= 'Z');
    }
}
