package com.example.administrator.yiqilianyogaapplication.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * File sizes in the unit a screen shows them in.
 */
public class FileSizeUtil {

    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    private FileSizeUtil() {
    }

    /**
     * Converts a size in bytes to the unit sizeType names (1 B, 2 KB, 3 MB, 4 GB), rounded half up
     * to two decimals. For example 3670016 bytes in MB gives 3.5.
     */
    public static double FormetFileSize(long fileS, int sizeType) {
        double divisor;
        switch (sizeType) {
            case SIZETYPE_KB:
                divisor = 1024D;
                break;
            case SIZETYPE_MB:
                divisor = 1024D * 1024D;
                break;
            case SIZETYPE_GB:
                divisor = 1024D * 1024D * 1024D;
                break;
            default:
                divisor = 1D;
                break;
        }
        return new BigDecimal(fileS / divisor).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
