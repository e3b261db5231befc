package au.com.ixdelor.bbatracking.data.rest.models.request.authorization;

import au.com.ixdelor.bbatracking.util.strings.AuthorizationStrings;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * OAuth2 token request parameters. RequestParameterMapper turns the fields into the query map under
 * their OAuth2 names; NON_EMPTY leaves an unset grant type or refresh token out.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class AuthorizationParams {

    @JsonProperty("grant_type")
    private String grantType;
    @JsonProperty("refresh_token")
    private String refreshToken;
    @JsonProperty("username")
    private String username = AuthorizationStrings.username;
    @JsonProperty("password")
    private String password = AuthorizationStrings.password;
    @JsonProperty("scope")
    private String scope = AuthorizationStrings.scope;

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
