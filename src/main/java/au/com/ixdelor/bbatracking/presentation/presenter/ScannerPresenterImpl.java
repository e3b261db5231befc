/*
 * Resolves a scanned barcode to a shipment in two asynchronous steps. onBarcodeScanned asks the
 * carrier interactor to decode the barcode. The decode callback picks a number from the result,
 * and requestShipmentDetails passes it to the shipment interactor, whose callbacks open the
 * details screen or report the shipment as not found. Both interactors come in through the
 * constructor, and this presenter is the listener for both, so the view sees the loading indicator
 * turned on, off and on again across the two steps.
 */
package au.com.ixdelor.bbatracking.presentation.presenter;

import android.text.TextUtils;

import au.com.ixdelor.bbatracking.data.rest.models.request.CarrierManagement.GetDecodedShipmentParams;
import au.com.ixdelor.bbatracking.data.rest.models.request.shipmentsAndOrders.FindShipmentParams;
import au.com.ixdelor.bbatracking.data.rest.models.response.carrierManagement.GetDecodedShipmentDetailResponse;
import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.FindShipmentResponse;
import au.com.ixdelor.bbatracking.domain.interactor.CarrierManagementInteractor;
import au.com.ixdelor.bbatracking.domain.interactor.ShipmentAndOrdersInteractor;
import au.com.ixdelor.bbatracking.domain.model.ErrorResponse;
import au.com.ixdelor.bbatracking.presentation.activity.view.ScannerView;

public class ScannerPresenterImpl implements ScannerPresenter, CarrierManagementInteractor.onGetDecodedShipmentDetails, ShipmentAndOrdersInteractor.onFindShipment {


    private ScannerView mView;
    private CarrierManagementInteractor mCarrierInteractor;
    private ShipmentAndOrdersInteractor mShipmentsInteractor;


    public ScannerPresenterImpl(ScannerView view, CarrierManagementInteractor carrier, ShipmentAndOrdersInteractor shipments) {

        mView = view;
        mCarrierInteractor = carrier;
        mShipmentsInteractor = shipments;
    }


    @Override
    public void onBarcodeScanned(String barcode) {

        mView.toggleLoadingIndicator(true);
        GetDecodedShipmentParams params = new GetDecodedShipmentParams(barcode);
        mCarrierInteractor.getDecodedShipmentDetails(this, params);
    }

    @Override
    public void onGetDecodedShipmentDetailsSuccess(GetDecodedShipmentDetailResponse response) {


        // The indicator is hidden here and turned back on by requestShipmentDetails when a number
        // was found, so it is off whenever the invalid-code alert appears.
        mView.toggleLoadingIndicator(false);
        //search the shipment by its consignment number, falling back to the tracking number.
        if (!TextUtils.isEmpty(response.getConsignmentNumber())) {

            requestShipmentDetails(response.getConsignmentNumber());
        }
        else if (!TextUtils.isEmpty(response.getTrackingNumber())) {

            requestShipmentDetails(response.getTrackingNumber());
        }
        else {

            mView.showInvalidCodeAlert();
        }
    }

    @Override
    public void onGetDecodedShipmentDetailsFailed(ErrorResponse response) {

        //Tell the view to show warning that the barcode was not recognized.
        mView.toggleLoadingIndicator(false);
        mView.showInvalidCodeAlert();
    }


    /**
     * The argument may be a consignment number as well as a tracking number; either one is sent as
     * the find-shipment search value.
     */
    private void requestShipmentDetails(String trackingNumber) {

        mView.toggleLoadingIndicator(true);
        FindShipmentParams params = new FindShipmentParams(trackingNumber);
        mShipmentsInteractor.getFindShipment(this, params);
    }

    @Override
    public void onGetFindShipmentSuccess(FindShipmentResponse response) {

        mView.toggleLoadingIndicator(false);
        // A successful call with an empty content list is handled like a failed call: both show
        // the not-found message.
        if (!response.getContent().isEmpty()) {

            mView.goToShipmentDetails(response);
        }
        else {

            mView.showShipmentNotFound();
        }
    }

    @Override
    public void onGetFindShipmentFailed() {

        mView.toggleLoadingIndicator(false);
        mView.showShipmentNotFound();
    }
}
