/*
 * Separators for joining text, with barcodes split one per line.
 */
package au.com.ixdelor.bbatracking.util.strings;

public class CodeStandardStrings {
    public static final String delimiterWithSpace = ", ";
    public static final String delimiter = ",";
    public static final String barcodeDelimiter = "\n";
}
