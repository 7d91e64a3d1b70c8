/*
 * Turns a byte count into a short size string with a unit suffix.
 */
package com.syravan.module.ui.localshell.filesearcher.util;

import java.text.DecimalFormat;

public class FileSearcherUtil {


    public static String byteSizeFormatter(long size) {
        if (size == 0) return "0b";
        final String[] units = new String[] { "b", "kb", "mb", "gb" };
        // The index is floor(log base 1024 of size), so 1536 gives 1, and 1536/1024 = 1.5 prints
        // as "1.5kb".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        double res = size / Math.pow(1024, digitGroups);
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(res) + units[digitGroups];
    }
}
