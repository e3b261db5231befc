package au.com.ixdelor.bbatracking.data.utils;

import android.text.TextUtils;

import au.com.ixdelor.bbatracking.util.strings.CodeStandardStrings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stores a string list as one delimited string, and reads it back as a list that can be changed.
 */
public class StringListConverter {

    public static String convertStringListToString(List<String> list) {
        return TextUtils.join(CodeStandardStrings.delimiter, list);
    }

    public static List<String> convertStringToList(String string) {
        return new ArrayList<>(Arrays.asList(string.split(CodeStandardStrings.delimiter)));
    }
}
