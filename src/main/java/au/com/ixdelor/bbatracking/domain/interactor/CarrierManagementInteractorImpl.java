/*
 * Runs carrier lookups through the API service of a RetrofitClient built from the token
 * preferences, queuing each call and passing the outcome to a listener. Both methods follow one
 * pattern: the body on a 2xx status, an ErrorResponse built from the error body text on other
 * statuses, and null when the call fails outright.
 */
package au.com.ixdelor.bbatracking.domain.interactor;

import au.com.ixdelor.bbatracking.data.Preferences.TokenPrefs;
import au.com.ixdelor.bbatracking.data.rest.RetrofitClient;
import au.com.ixdelor.bbatracking.data.rest.models.request.CarrierManagement.GetDecodedShipmentParams;
import au.com.ixdelor.bbatracking.data.rest.models.response.carrierManagement.GetDecodedShipmentDetailResponse;
import au.com.ixdelor.bbatracking.data.utils.RequestParameterMapper;
import au.com.ixdelor.bbatracking.domain.model.ErrorResponse;
import au.com.ixdelor.bbatracking.domain.model.carrierManagement.LocationDetails;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarrierManagementInteractorImpl implements CarrierManagementInteractor {

    private RetrofitClient mClient;

    public CarrierManagementInteractorImpl(TokenPrefs tokenPrefs) {
        mClient = new RetrofitClient(tokenPrefs);
    }


    @Override
    public void getDecodedShipmentDetails(onGetDecodedShipmentDetails listener, GetDecodedShipmentParams getDecodedShipmentParams) {
        // The service is fetched again for each call instead of being kept in a field. The params
        // go through RequestParameterMapper, so empty fields are dropped from the request.
        mClient.getIxdeLorService(RetrofitClient.RequestType.API).getDecodedShipmentResponse(RequestParameterMapper.mapParameters(getDecodedShipmentParams)).enqueue(new Callback<GetDecodedShipmentDetailResponse>() {
            @Override
            public void onResponse(Call<GetDecodedShipmentDetailResponse> call, Response<GetDecodedShipmentDetailResponse> response) {
                if (response.isSuccessful()) {
                    listener.onGetDecodedShipmentDetailsSuccess(response.body());
                } else {
                    ErrorResponse errorResponse = null;
                    try {
                        // If reading the error body throws, errorResponse stays null and the
                        // listener is still called, so the failure callback must accept null.
                        errorResponse = new ErrorResponse(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    listener.onGetDecodedShipmentDetailsFailed(errorResponse);
                }
            }

            @Override
            public void onFailure(Call<GetDecodedShipmentDetailResponse> call, Throwable t) {
                // A transport failure has no server body, so null is reported, the same value as
                // for an unreadable error body.
                listener.onGetDecodedShipmentDetailsFailed(null);
            }
        });
    }

    @Override
    public void getLatestLocation(onGetLatestTrackingLocation listener, String id) {
        // The id goes into the request unchanged; nothing here checks it for null or empty.
        mClient.getIxdeLorService(RetrofitClient.RequestType.API).getDriverDirectLocation(id).enqueue(new Callback<LocationDetails>() {
            @Override
            public void onResponse(Call<LocationDetails> call, Response<LocationDetails> response) {
                if (response.isSuccessful()) {
                    listener.onGetLatestTrackingLocationSuccess(response.body());
                } else {
                    ErrorResponse errorResponse = null;
                    try {
                        errorResponse = new ErrorResponse(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    listener.onGetLatestTrackingLocationFailed(errorResponse);
                }
            }

            @Override
            public void onFailure(Call<LocationDetails> call, Throwable t) {
                listener.onGetLatestTrackingLocationFailed(null);
            }
        });
    }


}
