/*
 * Turns a string into a QR module matrix: UTF-8 bytes in byte mode, level M, fixed mask 0, with no
 * mask scoring. encode picks the smallest version that fits, and build packs and pads the bit
 * stream. build then adds Reed–Solomon ECC per block, interleaves the blocks, and draws the
 * function patterns before the data. isFunction marks reserved modules so that drawCodewords and
 * applyMask0 skip them, which is why drawFunctionPatterns must run first.
 */
package com.syravan.module.ui.utils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * 二维码编码（字节模式，纠错等级 M，掩码 0），供 ImageUtil.Create2DCode 使用
 */
class QRCodeEncoder {

    /**
     * Both tables are indexed directly by version 1 to 40; slot 0 holds -1 and is never used.
     */
    private static final int[] ECC_CODEWORDS_PER_BLOCK = {-1, 10, 16, 26, 18, 24, 16, 18, 22, 22, 26, 30, 22, 22, 24, 24,
            28, 28, 26, 26, 26, 26, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28};
    private static final int[] NUM_ERROR_CORRECTION_BLOCKS = {-1, 1, 1, 1, 2, 2, 4, 4, 4, 5, 5, 5, 8, 9, 9, 10, 10,
            11, 13, 14, 16, 17, 17, 18, 20, 21, 23, 25, 26, 28, 29, 31, 33, 35, 37, 38, 40, 43, 45, 47, 49};

    private int size;
    private boolean[][] modules;
    /**
     * Same shape as modules; true marks a module reserved for a function pattern, so data and
     * masking leave it alone.
     */
    private boolean[][] isFunction;

    /**
     * @return 模块矩阵，[y][x] 为 true 表示黑色
     */
    static boolean[][] encode(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        int version = 1;
        for (; version <= 40; version++) {
            // In byte mode the length field is 8 bits for versions 1 to 9 and 16 bits from version
            // 10 up.
            int ccBits = version <= 9 ? 8 : 16;
            // Example: "hello" is 5 bytes, so it needs 4+8+40 = 52 bits. Version 1 has 208/8 − 10
            // = 16 data codewords, which is 128 bits, so version 1 is chosen.
            if (4 + ccBits + bytes.length * 8 <= getNumDataCodewords(version) * 8) {
                break;
            }
        }
        // The loop ends with version 41 only when even version 40 is too small.
        if (version > 40) {
            throw new IllegalArgumentException("text too long");
        }
        QRCodeEncoder encoder = new QRCodeEncoder();
        encoder.build(version, bytes);
        return encoder.modules;
    }

    private void build(int version, byte[] bytes) {
        int capacityBits = getNumDataCodewords(version) * 8;
        BitBuffer bb = new BitBuffer();
        bb.append(4, 4);
        // The count is in UTF-8 bytes, so a multibyte character adds more than one.
        bb.append(bytes.length, version <= 9 ? 8 : 16);
        for (byte b : bytes) {
            bb.append(b & 0xFF, 8);
        }
        // Terminator of up to four zero bits, fewer when capacity is nearly full.
        bb.append(0, Math.min(4, capacityBits - bb.length));
        // Pads to a byte boundary; at 52 bits, 52 % 8 = 4, so 4 zero bits are added.
        bb.append(0, (8 - bb.length % 8) % 8);
        // XOR with 0xEC ^ 0x11 flips pad between 0xEC and 0x11 on each round.
        for (int pad = 0xEC; bb.length < capacityBits; pad ^= 0xEC ^ 0x11) {
            bb.append(pad, 8);
        }
        // Packs bits MSB-first; bit 0 becomes the 0x80 bit of data[0].
        byte[] data = new byte[bb.length / 8];
        for (int i = 0; i < bb.length; i++) {
            if (bb.bits[i]) {
                data[i >>> 3] |= 1 << (7 - (i & 7));
            }
        }

        // Version 1 gives 21 modules per side; version 40 gives 177.
        size = version * 4 + 17;
        modules = new boolean[size][size];
        isFunction = new boolean[size][size];
        drawFunctionPatterns(version);
        drawCodewords(addEccAndInterleave(version, data));
        applyMask0();
        drawFormatBits();
    }

    private void drawFunctionPatterns(int version) {
        for (int i = 0; i < size; i++) {
            // Timing patterns along row and column 6, dark at even indexes; the finders drawn next
            // overwrite the ends.
            setFunctionModule(6, i, i % 2 == 0);
            setFunctionModule(i, 6, i % 2 == 0);
        }
        drawFinderPattern(3, 3);
        drawFinderPattern(size - 4, 3);
        drawFinderPattern(3, size - 4);
        int[] alignPos = getAlignmentPatternPositions(version);
        int numAlign = alignPos.length;
        for (int i = 0; i < numAlign; i++) {
            for (int j = 0; j < numAlign; j++) {
                // Skips the three alignment centres that coincide with the finder corners.
                if (!(i == 0 && j == 0 || i == 0 && j == numAlign - 1 || i == numAlign - 1 && j == 0)) {
                    for (int dy = -2; dy <= 2; dy++) {
                        for (int dx = -2; dx <= 2; dx++) {
                            // A 5×5 square with a dark centre and dark border and a light ring at
                            // distance 1.
                            setFunctionModule(alignPos[i] + dx, alignPos[j] + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                        }
                    }
                }
            }
        }
        // Reserves the format area now, so that data placement skips it.
        drawFormatBits();
        if (version >= 7) {
            int rem = version;
            for (int i = 0; i < 12; i++) {
                // Shift-and-XOR division leaves a 12-bit remainder, which is appended below the
                // 6-bit version to form 18 bits.
                rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
            }
            long bits = (long) version << 12 | rem;
            for (int i = 0; i < 18; i++) {
                boolean bit = ((bits >>> i) & 1) != 0;
                // Each bit goes into a 6×3 block near the top-right and into its transpose near
                // the bottom-left.
                int a = size - 11 + i % 3;
                int b = i / 3;
                setFunctionModule(a, b, bit);
                setFunctionModule(b, a, bit);
            }
        }
    }

    private void drawFinderPattern(int x, int y) {
        // A 9×9 area by distance from the centre: 0 to 1 dark, 2 light, 3 dark, 4 light separator.
        // Out-of-range cells are clipped at the symbol edge.
        for (int dy = -4; dy <= 4; dy++) {
            for (int dx = -4; dx <= 4; dx++) {
                int dist = Math.max(Math.abs(dx), Math.abs(dy));
                int xx = x + dx, yy = y + dy;
                if (0 <= xx && xx < size && 0 <= yy && yy < size) {
                    setFunctionModule(xx, yy, dist != 2 && dist != 4);
                }
            }
        }
    }

    /**
     * 格式信息：纠错等级 M（00）与掩码 0
     */
    private void drawFormatBits() {
        int data = 0;
        int rem = data;
        for (int i = 0; i < 10; i++) {
            // With data 0 this loop leaves rem at 0, so bits is just the XOR constant.
            rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        }
        int bits = (data << 10 | rem) ^ 0x5412;
        // First copy wraps around the top-left finder, skipping row and column 6.
        for (int i = 0; i <= 5; i++) {
            setFunctionModule(8, i, getBit(bits, i));
        }
        setFunctionModule(8, 7, getBit(bits, 6));
        setFunctionModule(8, 8, getBit(bits, 7));
        setFunctionModule(7, 8, getBit(bits, 8));
        for (int i = 9; i < 15; i++) {
            setFunctionModule(14 - i, 8, getBit(bits, i));
        }
        // Second copy: bits 0 to 7 run along row 8 at the right edge, and bits 8 to 14 run down
        // column 8 at the bottom.
        for (int i = 0; i < 8; i++) {
            setFunctionModule(size - 1 - i, 8, getBit(bits, i));
        }
        for (int i = 8; i < 15; i++) {
            setFunctionModule(8, size - 15 + i, getBit(bits, i));
        }
        setFunctionModule(8, size - 8, true);
    }

    private void drawCodewords(byte[] data) {
        int i = 0;
        // Scans column pairs from right to left; pair 6 would hit the timing column, so it jumps
        // to 5.
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) {
                right = 5;
            }
            for (int vert = 0; vert < size; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j;
                    // Direction alternates by pair: for right = 20 (version 1), (21 & 2) == 0
                    // gives upward; for 18, downward.
                    boolean upward = ((right + 1) & 2) == 0;
                    int y = upward ? size - 1 - vert : vert;
                    // Modules left over after the data stay light before masking.
                    if (!isFunction[y][x] && i < data.length * 8) {
                        modules[y][x] = getBit(data[i >>> 3], 7 - (i & 7));
                        i++;
                    }
                }
            }
        }
    }

    private void applyMask0() {
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Mask 0 inverts non-function modules where x + y is even.
                if (!isFunction[y][x] && (x + y) % 2 == 0) {
                    modules[y][x] = !modules[y][x];
                }
            }
        }
    }

    private void setFunctionModule(int x, int y, boolean dark) {
        modules[y][x] = dark;
        isFunction[y][x] = true;
    }

    private int[] getAlignmentPatternPositions(int version) {
        if (version == 1) {
            return new int[]{};
        }
        int numAlign = version / 7 + 2;
        // Version 7: size 45, 3 positions, step = 70/8*2 = 16, giving 6, 22, 38. Version 2 gives 6
        // and 18.
        int step = (version * 8 + numAlign * 3 + 5) / (numAlign * 4 - 4) * 2;
        int[] result = new int[numAlign];
        result[0] = 6;
        for (int i = result.length - 1, pos = size - 7; i >= 1; i--, pos -= step) {
            result[i] = pos;
        }
        return result;
    }

    private static byte[] addEccAndInterleave(int version, byte[] data) {
        int numBlocks = NUM_ERROR_CORRECTION_BLOCKS[version];
        int blockEccLen = ECC_CODEWORDS_PER_BLOCK[version];
        int rawCodewords = getNumRawDataModules(version) / 8;
        // Version 10: 346 raw codewords in 5 blocks, 346 % 5 = 1, so 4 short blocks of 43 data
        // bytes and 1 long block of 44, each with 26 ECC.
        int numShortBlocks = numBlocks - rawCodewords % numBlocks;
        int shortBlockLen = rawCodewords / numBlocks;
        byte[][] blocks = new byte[numBlocks][];
        byte[] rsDiv = reedSolomonComputeDivisor(blockEccLen);
        for (int i = 0, k = 0; i < numBlocks; i++) {
            byte[] dat = Arrays.copyOfRange(data, k, k + shortBlockLen - blockEccLen + (i < numShortBlocks ? 0 : 1));
            k += dat.length;
            // Every block is sized as a long block; short ones keep an unused slot at
            // shortBlockLen − blockEccLen.
            byte[] block = Arrays.copyOf(dat, shortBlockLen + 1);
            byte[] ecc = reedSolomonComputeRemainder(dat, rsDiv);
            System.arraycopy(ecc, 0, block, block.length - blockEccLen, ecc.length);
            blocks[i] = block;
        }
        byte[] result = new byte[rawCodewords];
        for (int i = 0, k = 0; i < blocks[0].length; i++) {
            for (int j = 0; j < blocks.length; j++) {
                // Skips that unused slot in short blocks, so only real data and ECC are
                // interleaved.
                if (i != shortBlockLen - blockEccLen || j >= numShortBlocks) {
                    result[k] = blocks[j][i];
                    k++;
                }
            }
        }
        return result;
    }

    private static int getNumRawDataModules(int ver) {
        // Counts the modules left for data after function patterns, and after version info from
        // version 7 up; version 1 gives 208.
        int result = (16 * ver + 128) * ver + 64;
        if (ver >= 2) {
            int numAlign = ver / 7 + 2;
            result -= (25 * numAlign - 10) * numAlign - 55;
            if (ver >= 7) {
                result -= 36;
            }
        }
        return result;
    }

    private static int getNumDataCodewords(int ver) {
        return getNumRawDataModules(ver) / 8 - ECC_CODEWORDS_PER_BLOCK[ver] * NUM_ERROR_CORRECTION_BLOCKS[ver];
    }

    private static byte[] reedSolomonComputeDivisor(int degree) {
        byte[] result = new byte[degree];
        // Starts from the constant 1; each round multiplies by (x − root) and doubles root in
        // GF(256), and the leading 1 is not stored.
        result[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < result.length; j++) {
                result[j] = (byte) reedSolomonMultiply(result[j] & 0xFF, root);
                if (j + 1 < result.length) {
                    result[j] ^= result[j + 1];
                }
            }
            root = reedSolomonMultiply(root, 0x02);
        }
        return result;
    }

    private static byte[] reedSolomonComputeRemainder(byte[] data, byte[] divisor) {
        byte[] result = new byte[divisor.length];
        for (byte b : data) {
            // Polynomial long division: shift the remainder left one byte, then XOR in the divisor
            // scaled by the leading term.
            int factor = (b ^ result[0]) & 0xFF;
            System.arraycopy(result, 1, result, 0, result.length - 1);
            result[result.length - 1] = 0;
            for (int i = 0; i < result.length; i++) {
                result[i] ^= reedSolomonMultiply(divisor[i] & 0xFF, factor);
            }
        }
        return result;
    }

    private static int reedSolomonMultiply(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            // Carry-less multiply; when bit 7 shifts out, XOR with 0x11D keeps the result within a
            // byte.
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }

    private static boolean getBit(int x, int i) {
        return ((x >>> i) & 1) != 0;
    }

    private static class BitBuffer {
        boolean[] bits = new boolean[64];
        int length;

        void append(int val, int len) {
            // Writes the len-bit value MSB first; the array doubles from 64 bits when full.
            for (int i = len - 1; i >= 0; i--) {
                if (length == bits.length) {
                    bits = Arrays.copyOf(bits, bits.length * 2);
                }
                bits[length++] = ((val >>> i) & 1) != 0;
            }
        }
    }
}
