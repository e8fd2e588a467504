package com.garvatia.cockeyesapp.utils;

import android.text.TextUtils;
import android.util.Patterns;

public class Validation {

    /**
     * True for a non-empty address of the form name@domain.tld.
     */
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
