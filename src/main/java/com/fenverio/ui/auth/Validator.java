/*
 * Static checks for form input. Each method takes a raw value, usually a String, and returns true
 * or false without holding state, so the methods can be called in any order. Text checks use
 * TextUtils.isEmpty, which treats both null and "" as empty. Numeric checks parse with
 * Long.parseLong and turn a NumberFormatException into false. Date checks build a fresh yyyy-MM-dd
 * SimpleDateFormat on each call, compare against System.currentTimeMillis(), and turn a
 * ParseException into false.
 */
package com.fenverio.ui.auth;

import android.text.TextUtils;
import android.util.Patterns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Validator class to help with validating various values such as email, password and so on
 */
public class Validator {

    /**
     * Shared length bounds. isValidUsername also uses MAX_LENGTH_PASSWORD as its upper limit, so
     * usernames and passwords may both be up to 50 characters.
     */
    public static final int MIN_LENGTH_USERNAME = 3;
    public static final int MIN_LENGTH_PASSWORD = 6;
    public static final int MAX_LENGTH_PASSWORD = 50;
    /**
     * Exclusive lower bound for isValidPhoneNumber: the parsed value must exceed 99, so "100"
     * passes and "099" (parsed as 99) fails.
     */
    private static final long PHONE_NUMBER_MIN = 99L;
    /**
     * Exclusive lower bound for isValidMobileNumber. With the 10-character rule it rejects a
     * leading zero: "0123456789" parses to 123456789, which is not above 999999999.
     */
    private static final long MOBILE_NUMBER_MIN = 999999999L;
    /**
     * Exclusive upper bound shared by the mobile and phone checks.
     */
    private static final long MOBILE_NUMBER_MAX = 100000000000L;

    /**
     * @param email Email string to validate
     * @return Returns true if email is valid, false otherwise
     */
    public static boolean isValidEmail(String email) {
        // The empty check runs first so a null never reaches the matcher. matches() requires the
        // whole string to fit the pattern, not just a part of it.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * @param password Password string to validate
     * @return Returns true if password is valid, false otherwise
     */
    public static boolean isValidPassword(String password) {
        // Length is inclusive at both ends: 6 and 50 characters pass, 5 and 51 fail.
        return !TextUtils.isEmpty(password) && password.length() >= MIN_LENGTH_PASSWORD &&
                password.length() <= MAX_LENGTH_PASSWORD;
    }

    /**
     * Exact, case-sensitive comparison. newPassword is dereferenced, so it must not be null; a
     * null confirmPassword just gives false.
     */
    public static boolean isValidConfirmPassword(String newPassword, String confirmPassword) {
        return newPassword.equals(confirmPassword);
    }
    /**
     * @param username Username string to validate
     * @return Returns true if username is valid, false otherwise
     */
    public static boolean isValidUsername(String username) {
        // Inclusive range of 3 to 50 characters.
        return !TextUtils.isEmpty(username) && username.length() >= MIN_LENGTH_USERNAME &&
                username.length() <= MAX_LENGTH_PASSWORD;
    }

    /**
     * Both arguments are unboxed for the comparison, so neither may be null. A ward number equal
     * to lastWardNo counts as valid.
     */
    public static boolean isValidWardNo(Integer wardNo, Integer lastWardNo) {
        return wardNo <= lastWardNo;
    }

    /**
     * True only for strictly positive values, so 0 and negatives fail. The argument is unboxed and
     * must not be null.
     */
    public static boolean isValidZero(Integer value) {
        return value > 0;
    }

    /**
     * Parsing places the date at the start of that day in the default time zone, so today's date
     * passes because that moment is already past. The default SimpleDateFormat is lenient, so an
     * out-of-range month or day rolls over instead of failing.
     */
    public static boolean isDateEqualToOrLessThanToday(String todayDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date date = formatter.parse(todayDate);
            long timestamp = date.getTime();

            if(timestamp <= System.currentTimeMillis()) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached both when the date is in the future and when parsing failed.
        return false;
    }

    /**
     * The date is taken at the start of its day, so only dates after today return true; today
     * itself returns false.
     */
    public static boolean isDateGreaterThanToday(String todayDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date date = formatter.parse(todayDate);
            long timestamp = date.getTime();

            if(timestamp > System.currentTimeMillis()) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * All three strings are parsed before any comparison, so one unparseable value yields false.
     * The decision date must not be in the future, must fall on or after the arrival date, and
     * must be strictly before the todayDate argument, so a decision dated the same day as
     * todayDate is rejected.
     */
    public static boolean isValidDecisionDate(String postArrivalDate, String todayDate, String postDecisionDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date decisionDate = formatter.parse(postDecisionDate);
            Date arrivalDate = formatter.parse(postArrivalDate);
            Date currentDate = formatter.parse(todayDate);

            if(decisionDate.getTime() <= System.currentTimeMillis() &&
                    decisionDate.getTime() >= arrivalDate.getTime() &&
                    decisionDate.getTime() < currentDate.getTime()) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * @param mobile Mobile Number to validate
     * @return Returns true if mobile number is valid, false otherwise
     */
    public static boolean isValidMobileNumber(String mobile) {
        // Exactly 10 characters are required before parsing. A leading "+" leaves only nine digits
        // below the lower bound, and a "-" gives a negative value, so both fail.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 10)
            return false;

        try {
            long mobileNo = Long.parseLong(mobile);
            return (mobileNo > MOBILE_NUMBER_MIN && mobileNo < MOBILE_NUMBER_MAX);
        } catch(NumberFormatException e) {
            return false;
        }
    }

    /**
     * There is no length rule here: any string whose parsed value lies from 100 to 99999999999
     * passes, so leading zeros are ignored ("00100" passes). Non-numeric text, or a value beyond
     * long range, ends in false.
     */
    public static boolean isValidPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        try {
            long phoneNo = Long.parseLong(phone);
            return (phoneNo > PHONE_NUMBER_MIN && phoneNo < MOBILE_NUMBER_MAX);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * These empty checks accept any non-null, non-empty string, including one made only of spaces.
     */
    public static boolean isValidField(String field) {
        if (TextUtils.isEmpty(field))
            return false;
        else
            return true;
    }

    /**
     * Same non-null, non-empty rule as isValidField.
     */
    public static boolean isValidImagePath(String imagePath) {
        if (TextUtils.isEmpty(imagePath))
            return false;
        else
            return true;
    }

    /**
     * Same non-null, non-empty rule as isValidField.
     */
    public static boolean isValidLicenseNumber(String licenseNumber) {
        if (TextUtils.isEmpty(licenseNumber))
            return false;
        else
            return true;
    }

    /**
     * Same non-null, non-empty rule as isValidField, applied to the selected item's text.
     */
    public static boolean isValidSpinner(String spinnerItem) {
        if (TextUtils.isEmpty(spinnerItem)){
            return false;
        } else {
            return true;
        }
    }
}
