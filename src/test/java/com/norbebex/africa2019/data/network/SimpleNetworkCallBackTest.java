/*
 * Checks how SimpleNetworkCallBack turns Retrofit outcomes into Resource values set on a
 * MutableLiveData. An ApiResponse with status "1" gives SUCCESS with its data, and status "0"
 * gives ERROR with the server's MessageText and no data. An HTTP 500 gives ERROR, and a transport
 * failure gives CONNECTION_ERROR.
 */
package com.norbebex.africa2019.data.network;

import android.arch.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norbebex.africa2019.data.network.base.ApiResponse;
import com.norbebex.africa2019.data.network.base.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SimpleNetworkCallBackTest {

    /**
     * JUnit makes a new test instance for each test, so each test starts with an empty LiveData
     * and its own callback.
     */
    private final MutableLiveData<Resource<List<String>>> liveData = new MutableLiveData<>();
    /**
     * with() ties the callback to this LiveData; every outcome is read back from liveData right
     * after the call that produced it.
     */
    private final Callback<ApiResponse<List<String>>> callBack = new SimpleNetworkCallBack<>().with(liveData);

    /**
     * Parses through Gson with a TypeToken so the generic List<String> type survives erasure; the
     * JSON keys status, MessageText and data are the ones ApiResponse is read from.
     */
    private static ApiResponse<List<String>> answer(String json) {
        return new Gson().fromJson(json, new TypeToken<ApiResponse<List<String>>>() {}.getType());
    }

    @Test
    public void successStatusGivesDataOtherAnswersGiveTheServerMessage() {
        // null is passed for the Call, so these response paths must not use it.
        callBack.onResponse(null, Response.success(answer("{\"status\":\"1\",\"MessageText\":\"ok\",\"data\":[\"a\",\"b\"]}")));
        assertEquals(Resource.Status.SUCCESS, liveData.getValue().status);
        assertEquals(Arrays.asList("a", "b"), liveData.getValue().data);

        // The assertions run in order on one LiveData, so each reads the value left by the call
        // just before it.
        callBack.onResponse(null, Response.success(answer("{\"status\":\"0\",\"MessageText\":\"Wrong password\",\"data\":[]}")));
        assertEquals(Resource.Status.ERROR, liveData.getValue().status);
        assertEquals("Wrong password", liveData.getValue().message);
        // The data is dropped on an error answer, even though the JSON held an empty list.
        assertNull(liveData.getValue().data);

        // Response.error has a null body(), so this branch reports ERROR without any ApiResponse
        // to read.
        callBack.onResponse(null, Response.<ApiResponse<List<String>>>error(500,
                ResponseBody.create(MediaType.parse("text/plain"), "down")));
        assertEquals(Resource.Status.ERROR, liveData.getValue().status);
    }

    @Test
    public void lostConnectionGivesConnectionError() {
        // An IOException from the transport goes to onFailure, which is told apart from the
        // server's own error answers.
        callBack.onFailure(null, new IOException("connection reset"));
        assertEquals(Resource.Status.CONNECTION_ERROR, liveData.getValue().status);
    }
}
