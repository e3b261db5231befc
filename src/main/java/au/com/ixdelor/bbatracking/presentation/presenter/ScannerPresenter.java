/*
 * Receives each scanned barcode string from the scanner screen so it can be looked up.
 */
package au.com.ixdelor.bbatracking.presentation.presenter;

public interface ScannerPresenter {

    void onBarcodeScanned(String barcode);
}
