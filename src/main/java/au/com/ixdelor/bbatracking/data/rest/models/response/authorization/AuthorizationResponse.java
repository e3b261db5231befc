package au.com.ixdelor.bbatracking.data.rest.models.response.authorization;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * OAuth2 token response. Other fields of the response (token_type, expires_in, scope) are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthorizationResponse {

    @JsonProperty("access_token")
    private String accessToken;
    @JsonProperty("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
