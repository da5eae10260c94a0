package com.fenverio.calendar.nepalicalendar;

import java.util.HashMap;
import java.util.Map;

/**
 * Bikram Sambat tables that DateConverter and the calendar screens read: the AD date of each BS
 * new year ("dd/MM/yyyy") and the length of each BS month, for BS 2073 to 2085 (the pages run
 * 2074 to 2084, and a page also shows days of the month before and after it).
 */
public class Data {

    public static final String[] NEPALI_MONTH = {"बैशाख", "जेठ", "असार", "साउन", "भदौ", "असोज",
            "कात्तिक", "मंसिर", "पुस", "माघ", "फागुन", "चैत"};

    /** The AD months each BS month spans, in BS month order. */
    public static final String[] NEPALI_MONTH_ENG = {"Apr/May", "May/Jun", "Jun/Jul", "Jul/Aug",
            "Aug/Sep", "Sep/Oct", "Oct/Nov", "Nov/Dec", "Dec/Jan", "Jan/Feb", "Feb/Mar", "Mar/Apr"};

    /** Sunday first, as Calendar.DAY_OF_WEEK - 1 indexes it. */
    public static final String[] WEEK_NAME = {"आइतबार", "सोमबार", "मंगलबार", "बुधबार", "बिहीबार",
            "शुक्रबार", "शनिबार"};

    public static final Map<Integer, String> bsNewYearAdEquivalent = new HashMap<>();

    public static final Map<Integer, int[]> numberOfDaysInMonthByYear = new HashMap<>();

    static {
        bsNewYearAdEquivalent.put(2073, "13/04/2016");
        bsNewYearAdEquivalent.put(2074, "14/04/2017");
        bsNewYearAdEquivalent.put(2075, "14/04/2018");
        bsNewYearAdEquivalent.put(2076, "14/04/2019");
        bsNewYearAdEquivalent.put(2077, "13/04/2020");
        bsNewYearAdEquivalent.put(2078, "14/04/2021");
        bsNewYearAdEquivalent.put(2079, "14/04/2022");
        bsNewYearAdEquivalent.put(2080, "14/04/2023");
        bsNewYearAdEquivalent.put(2081, "13/04/2024");
        bsNewYearAdEquivalent.put(2082, "14/04/2025");
        bsNewYearAdEquivalent.put(2083, "14/04/2026");
        bsNewYearAdEquivalent.put(2084, "14/04/2027");
        bsNewYearAdEquivalent.put(2085, "13/04/2028");

        numberOfDaysInMonthByYear.put(2073, new int[]{31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31});
        numberOfDaysInMonthByYear.put(2074, new int[]{31, 31, 31, 32, 31, 31, 30, 29, 30, 29, 30, 30});
        numberOfDaysInMonthByYear.put(2075, new int[]{31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30});
        numberOfDaysInMonthByYear.put(2076, new int[]{31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 30});
        numberOfDaysInMonthByYear.put(2077, new int[]{31, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31});
        numberOfDaysInMonthByYear.put(2078, new int[]{31, 31, 31, 32, 31, 31, 30, 29, 30, 29, 30, 30});
        numberOfDaysInMonthByYear.put(2079, new int[]{31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30});
        numberOfDaysInMonthByYear.put(2080, new int[]{31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 30});
        numberOfDaysInMonthByYear.put(2081, new int[]{31, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31});
        numberOfDaysInMonthByYear.put(2082, new int[]{31, 31, 31, 32, 31, 31, 29, 30, 30, 29, 30, 30});
        numberOfDaysInMonthByYear.put(2083, new int[]{31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30});
        numberOfDaysInMonthByYear.put(2084, new int[]{31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30});
        numberOfDaysInMonthByYear.put(2085, new int[]{31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31});
    }
}
