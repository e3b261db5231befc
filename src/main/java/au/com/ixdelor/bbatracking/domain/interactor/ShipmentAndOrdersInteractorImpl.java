/*
 * Sends shipment and tracking queries through the API service of a RetrofitClient built from the
 * token preferences, and relays each queued result to a listener. Every method fetches the service
 * into the shared mService field just before calling it, then maps a 2xx response to the success
 * callback with its body. Failures differ: search reports a bare failure, while the tracking
 * lookups parse the error body into an ErrorResponse and fall back to null.
 */
package au.com.ixdelor.bbatracking.domain.interactor;

import au.com.ixdelor.bbatracking.data.Preferences.TokenPrefs;
import au.com.ixdelor.bbatracking.data.rest.IxdeLorService;
import au.com.ixdelor.bbatracking.data.rest.RetrofitClient;
import au.com.ixdelor.bbatracking.data.rest.models.request.shipmentsAndOrders.FindShipmentParams;
import au.com.ixdelor.bbatracking.data.rest.models.request.shipmentsAndOrders.GetPublicTrackingsParams;
import au.com.ixdelor.bbatracking.data.rest.models.request.shipmentsAndOrders.GetTrackingInformationParams;
import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.FindShipmentResponse;
import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.GetTrackingInformationResponse;
import au.com.ixdelor.bbatracking.data.utils.RequestParameterMapper;
import au.com.ixdelor.bbatracking.domain.model.ErrorResponse;
import au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders.Shipment;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShipmentAndOrdersInteractorImpl implements ShipmentAndOrdersInteractor {

    private RetrofitClient mClient;
    /**
     * Overwritten by each method before its call, so it holds whichever service was fetched last.
     */
    private IxdeLorService mService;

    public ShipmentAndOrdersInteractorImpl(TokenPrefs tokenPrefs) {
        mClient = new RetrofitClient(tokenPrefs);
    }

    @Override
    public void getFindShipment(onFindShipment listener, FindShipmentParams findShipmentParams) {
        mService = mClient.getIxdeLorService(RetrofitClient.RequestType.API);

        // The whole params object is flattened by RequestParameterMapper, so empty fields are left
        // out of the request.
        mService.getFindShipment(RequestParameterMapper.mapParameters(findShipmentParams)).enqueue(new Callback<FindShipmentResponse>() {
            @Override
            public void onResponse(Call<FindShipmentResponse> call, Response<FindShipmentResponse> response) {
                if (response.isSuccessful()) {
                    listener.onGetFindShipmentSuccess(response.body());
                } else {
                    // Non-2xx statuses and transport failures both end here with no error text, so
                    // the listener cannot tell them apart.
                    listener.onGetFindShipmentFailed();
                }
            }

            @Override
            public void onFailure(Call<FindShipmentResponse> call, Throwable t) {
                listener.onGetFindShipmentFailed();
            }
        });
    }

    @Override
    public void getTrackingInfo(onGetTrackingInfo listener, GetTrackingInformationParams trackingInfoParams) {
        mService = mClient.getIxdeLorService(RetrofitClient.RequestType.API);

        // Only the id is sent; this call ignores any other fields on the params object.
        mService.getTrackingInformation(trackingInfoParams.getId()).enqueue(new Callback<GetTrackingInformationResponse>() {
            @Override
            public void onResponse(Call<GetTrackingInformationResponse> call, Response<GetTrackingInformationResponse> response) {
                if (response.isSuccessful()) {
                    listener.onGetTrackingInfoSuccess(response.body());
                } else {
                    // The error body is checked for null before string() is called, so a missing
                    // body reports null instead of throwing.
                    if (response.errorBody() != null) {
                        ErrorResponse errorResponse = null;
                        try {
                            // string() reads the body once; if reading throws, errorResponse stays
                            // null and null is reported.
                            errorResponse = new ErrorResponse(response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        listener.onGetTrackingInfoFailed(errorResponse);
                    } else {
                        listener.onGetTrackingInfoFailed(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetTrackingInformationResponse> call, Throwable t) {
                // Transport failures never have a server body, so they report null, the same as a
                // missing error body.
                listener.onGetTrackingInfoFailed(null);
            }
        });
    }


    @Override
    public void getPublicTrackings(onPublicTrackingsListener listener, GetPublicTrackingsParams trackingsParams) {
        mService = mClient.getIxdeLorService(RetrofitClient.RequestType.API);

        // The tracking numbers are passed exactly as they sit on the params; on success the body
        // is the shipment list the service returns.
        mService.getPublicTrackings(trackingsParams.getTrackingNumbers()).enqueue(new Callback<List<Shipment>>() {
            @Override
            public void onResponse(Call<List<Shipment>> call, Response<List<Shipment>> response) {
                if (response.isSuccessful()) {
                    listener.onGetPublicTrackingsSuccess(response.body());
                } else {
                    if (response.errorBody() != null) {
                        ErrorResponse errorResponse = null;
                        try {
                            errorResponse = new ErrorResponse(response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Handled the same way as the tracking-info lookup: parsed error text when
                        // present, null otherwise.
                        listener.onGetPublicTrackingsFailed(errorResponse);
                    } else {
                        listener.onGetPublicTrackingsFailed(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Shipment>> call, Throwable t) {
                listener.onGetPublicTrackingsFailed(null);
            }
        });
    }
}
