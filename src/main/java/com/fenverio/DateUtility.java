/*
 * Turns server timestamps into display text. getDateFormat parses a "yyyy-MM-dd HH:mm:ss" string
 * in the Asia/Kathmandu zone and takes its age from now. getTimeDiff turns that age into a day,
 * hour or minute count with a suffix, and convertToNepali then swaps in Devanagari digits.
 * getDigestTime and convertDate work on their own and turn a millisecond time into a coarse bucket
 * label or a "MMM dd, yyyy" date.
 */
package com.fenverio;

import android.text.Spanned;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtility {

  public static Spanned getDateFormat(String dateParam, String defaultDate) {
    String value = null;
    try {
      // A null or blank input gives "" here. A parse failure is only logged and leaves value null,
      // which then becomes "" before it is wrapped by Utility.getHtmlString.
      value = getDateFormatInternal(dateParam, defaultDate);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return Utility.getHtmlString(value == null ? "" : value);
  }


  private static long getTimeDifference(String dateParam) throws ParseException {
    SimpleDateFormat sdf;
    // -1 is a sentinel for a missing input, and getDateFormatInternal maps it to an empty result.
    if (dateParam == null || dateParam.trim()
        .isEmpty()) {
      return -1;
    }
    sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    TimeZone timeZone = TimeZone.getTimeZone("Asia/Kathmandu");
    sdf.setTimeZone(timeZone);
    Date createdDate = sdf.parse(dateParam);
    Calendar currentDate = Calendar.getInstance();
    currentDate.setTimeZone(TimeZone.getTimeZone("Asia/Kathmandu"));
    // The value is positive for past timestamps and negative for future ones. Calendar's
    // millisecond value is an absolute instant, so the zone set on currentDate does not change it.
    return currentDate.getTimeInMillis() - createdDate.getTime();
  }

  private static String getTimeDiff(long milliSeconds, String defaultDate) {
    String nepDay = "दिन अघि";
    String nepHr = "घण्टा अघि";
    String nepMin = "मिनेट अघि";
    long dayValue = TimeUnit.MILLISECONDS.toDays(milliSeconds);
    long hourValue = TimeUnit.MILLISECONDS.toHours(milliSeconds);
    long minuteValue = TimeUnit.MILLISECONDS.toMinutes(milliSeconds);
    String concatStr = "";
    // Only the largest unit that fits is used. A difference of 9,000,000 ms is 0 days and 2 hours,
    // so the text is "2 " plus nepHr, and that becomes "२ " plus nepHr after conversion.
    if (dayValue >= 10) {
      // From 10 days up, the caller's defaultDate is returned as given, with no digit conversion.
      return defaultDate;
    } else if (dayValue >= 1 && dayValue <= 9) {
      concatStr = String.valueOf(dayValue) + " " + nepDay;
    } else if (hourValue >= 1 && hourValue <= 23) {
      concatStr = String.valueOf(hourValue) + " " + nepHr;
    } else if (minuteValue >= 1 && minuteValue <= 59) {
      concatStr = String.valueOf(minuteValue) + " " + nepMin;
    }
    // A difference under one minute, or a negative one, matches no branch and leaves the text
    // empty.
    concatStr = convertToNepali(concatStr);
    return concatStr;

  }

  private static String getDateFormatInternal(String dateParam, String defaultDate) throws ParseException {
    long timeDifference = getTimeDifference(dateParam);
    if (timeDifference == -1) {
      return "";
    }
    return getTimeDiff(timeDifference, defaultDate);
  }

  public static String convertToNepali(String s) {
    char[] nep = {'०', '१', '२', '३', '४', '५', '६', '७', '८', '९'};
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < s.length(); i++) {
      if (Character.isDigit(s.charAt(i))) {
        // Character.isDigit also accepts non-ASCII digits, but their code points minus 48 are 10
        // or more, so they are copied unchanged. Only '0' to '9' are mapped; for example, '7'
        // gives 55 - 48 = 7, which is nep[7].
        int digitValue = (s.charAt(i) - 48);
        if (digitValue < 10)
          sb.append(nep[digitValue]);
        else
          sb.append(s.charAt(i));
      } else
        sb.append(s.charAt(i));
    }
    return sb.toString();
  }

  public static String convertToEnglish(String s) {
    char[] nep = {'०', '१', '२', '३', '४', '५', '६', '७', '८', '९'};
    StringBuilder sb = new StringBuilder();
    char x;
    boolean breakFlag;
    for (int i = 0; i < s.length(); i++) {
      x = s.charAt(i);
      breakFlag = false;
      for (int j = 0; j < 10; j++) {
        if (x == nep[j]) {
          // Appending the int j writes its decimal digit. So the character at index 3 of nep
          // becomes "3", and any character not in the table is copied as it is.
          sb.append(j);
          breakFlag = true;
          break;
        }
      }
      if (!breakFlag)
        sb.append(x);
    }
    return sb.toString();
  }


  public static String getDigestTime(long time) {
    // -1 is treated as "no time known" and gets the smallest bucket label.
    if (time == -1) {
      return "2h";
    }
    long curtime = System.currentTimeMillis();
    long timeDiffInMillis = curtime - time;
    long timeInMinutes = TimeUnit.MILLISECONDS.toMinutes(timeDiffInMillis);
    // An age of 20 minutes or less, and any future time, which gives a negative difference,
    // returns null rather than a label.
    if (timeInMinutes <= 20) {
      return null;
    }
    long timeInHour = TimeUnit.MILLISECONDS.toHours(timeDiffInMillis);
    // Ages are measured in whole hours, rounded down. 30 hours gives "2d", 3 hours gives "4h", and
    // anything from 21 minutes to 2 hours falls through to "2h".
    if (timeInHour > 48) {
      return "7d";
    } else if (timeInHour > 24 && timeInHour <= 48) {
      return "2d";
    } else if (timeInHour > 4 && timeInHour <= 24) {
      return "1d";
    } else if (timeInHour > 2 && timeInHour <= 4) {
      return "4h";
    } else return "2h";

  }

  public static String convertDate(String date) {
    if (date == null || date.isEmpty()) return null;
    // The input is parsed in the device's default zone, unlike getTimeDifference, and the month
    // name is formatted in the default locale. An unparseable string is logged and gives null.
    SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    try {
      Date originalDate = originalFormat.parse(date);
      SimpleDateFormat digestFormat = new SimpleDateFormat("MMM dd, yyyy");
      return digestFormat.format(originalDate);
    } catch (ParseException e) {
      e.printStackTrace();
      return null;
    }

  }
}
