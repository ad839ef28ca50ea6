package com.norbebex.africa2019.data.network;

import com.norbebex.africa2019.data.country.model.CountriesRequestBody;
import com.norbebex.africa2019.data.login.models.LoginRequestBody;
import com.norbebex.africa2019.data.network.base.ApiResponse;
import com.norbebex.africa2019.di.app.DaggerA1SServiceComponent;
import com.norbebex.africa2019.entities.Country;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import retrofit2.Response;
import standin.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void requestsToTheFixedAddressGoToTheConfiguredServer() throws Exception {
        // create() builds a new component graph on each call, so no API instance carries over
        // between tests through it.
        A1SApiInterface api = DaggerA1SServiceComponent.create().a1SApiInterface();

        Response<ApiResponse<List<Country>>> response =
                api.requestCountries(new CountriesRequestBody("en")).execute();

        // Reads the URL from the raw OkHttp response's request, which is the request that was
        // actually sent, not only the one declared on the interface.
        assertEquals("127.0.0.1", response.raw().request().url().host());
        assertEquals("/Africa2019_app/mobileApp/getCountriesList.php", response.raw().request().url().encodedPath());
        // sSUCCESS is the status value ApiResponse treats as success; the non-empty data check
        // below shows the body really was parsed.
        assertEquals(ApiResponse.sSUCCESS, response.body().getStatus());
        assertFalse(response.body().getData().isEmpty());
    }

    @Test
    public void theCodesAddressCarriesCredentialsOverHttps() {
        A1SApiInterface api = DaggerA1SServiceComponent.create().a1SApiInterface();

        // Call.request() only builds the OkHttp request from the call without executing it, so
        // this check needs no answer from the server.
        assertTrue(api.requestLogin(new LoginRequestBody("en", "investor@example.com", "Investor#1", "token"))
                .request().url().isHttps());
    }
}
