package com.syravan.module.ui.bwad;

import java.text.DecimalFormat;

/**
 * Utils class that contains useful String methods.
 */
public class StringUtils {

    /**
     * Contains the bytes in a TB.
     */
    private static final long T = 1024L * 1024L * 1024L * 1024L;
    /**
     * Contains the bytes in a GB.
     */
    private static final long G = 1024L * 1024L * 1024L;
    /**
     * Contains the bytes in a MB.
     */
    private static final long M = 1024L * 1024L;
    /**
     * Contains the bytes in a KB.
     */
    private static final long K = 1024L;

    /**
     * Formats the specified bytes to a human readable format.
     *
     * @param bytes The number of bytes.
     * @return The bytes in a human readable format.
     */
    public static String bytesToHuman(final long bytes) {

        final long[] unitSet = new long[]{T, G, M, K, 1};
        final String[] unitName = new String[]{"TB", "GB", "MB", "KB", "B"};

        // Values below 1, negatives included, return "0 B" here, so the loop below always finds a
        // unit and never returns null.
        if (bytes < 1) {
            return "0 " + unitName[4];
        }

        String result = null;
        // Units are tried from largest to smallest, so the first match is the biggest unit not
        // above the value. For example, 1536 gives "1.5 KB".
        for (int i = 0; i < 5; i++) {
            final long unit = unitSet[i];

            if (bytes >= unit) {
                result = StringUtils.format(bytes, unit, unitName[i]);
                break;
            }
        }

        return result;
    }

    private static String format(final long bytes, final long unit,
                                 final String unitName) {
        double newBytes = bytes;
        if (unit > 1) {
            newBytes = (double) bytes / unit;
        }
        // "#.##" keeps at most two decimals and drops trailing zeros, so 2048 bytes gives "2 KB".
        final DecimalFormat myFormatter = new DecimalFormat("#.##");
        final String newBytesString = myFormatter.format(newBytes);
        return newBytesString + " " + unitName;
    }

}
