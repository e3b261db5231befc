/*
 * Stand-in for Mobile Vision's Barcode (play-services-vision): the text a scanned code holds.
 */
package com.google.android.gms.vision.barcode;

public class Barcode {

    public static final int ALL_FORMATS = 0;

    public String displayValue;
}
