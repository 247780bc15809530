/*
 * Checks how the network layer reports failures, when a login token counts as valid and that
 * logout takes features away. There is no BackendStub here: a MockWebServer bound to base_url's
 * port serves HTTP 500s and is then shut down, so later calls fail because nothing listens on that
 * port. Token and feature checks go through CacheUtils' cached login data, which each helper call
 * replaces.
 */
package com.lorrafen.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.lorrafen.format.net.ApiResponse;
import com.lorrafen.format.net.BaseDto;
import com.lorrafen.format.net.CacheUtils;
import com.lorrafen.format.net.DataResponse;
import com.lorrafen.format.net.HttpUtils;
import com.lorrafen.format.net.common.CommonApiService;
import com.lorrafen.format.net.common.dto.RegisterBeDto;
import com.lorrafen.format.net.common.vo.LoginVO;
import com.lorrafen.format.net.constants.FeatureEnum;
import com.lorrafen.format.net.util.GsonUtil;
import com.xiaomengqi.mobandaquan.R;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetRulesTest {

    @Test
    public void callAdaptersTurnHttpErrorsAndNetworkFailuresIntoFailedResponses() throws Exception {
        // The service can be built before the server starts because base_url's port is taken for
        // the server, so both point to the same place.
        CommonApiService api = HttpUtils.getInstance().getService(CommonApiService.class);
        MockWebServer server = new MockWebServer();
        // One 500 per call below.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start(InetAddress.getByName("127.0.0.1"),
                Uri.parse(MyApplication.getInstance().getString(R.string.base_url)).getPort());
        try {
            ApiResponse register = api.register(new RegisterBeDto("amy", "pw"));
            DataResponse<Map<String, String>> configs = api.configs(new BaseDto());
            assertFailed(register, 500);
            assertFailed(configs, 500);
            // The failure message carries the HTTP status.
            assertTrue(register.getMessage().contains("500") && configs.getMessage().contains("500"));
        } finally {
            server.shutdown();
        }
        // Nothing listens on the port now.
        assertFailed(api.register(new RegisterBeDto("amy", "pw")), -1);
        DataResponse<Map<String, String>> configs = api.configs(new BaseDto());
        assertFailed(configs, -1);
        assertNull(configs.getData());
    }

    @Test
    public void tokenIsValidOnlyWhenWellFormedAndNotExpired() {
        // Seconds, the unit the token's exp field uses, so one hour either side of now gives a
        // valid and an expired token.
        long now = System.currentTimeMillis() / 1000;
        assertTrue(tokenValid(token("{\"exp\":" + (now + 3600) + "}")));
        assertFalse(tokenValid(token("{\"exp\":" + (now - 3600) + "}")));
        // A payload that is not JSON or a token with no dot-separated parts counts as invalid.
        assertFalse(tokenValid(token("not json")));
        assertFalse(tokenValid("no-dots"));
    }

    @Test
    public void canUseIsFalseOnceLogoutClearsTheFeatures() {
        CacheUtils.setLoginData(GsonUtil.fromJson(
                "{\"userName\":\"amy\",\"userFeatures\":[{\"feature\":\"PPT_MASTERPLATE\"}]}", LoginVO.class));
        assertTrue(CacheUtils.canUse(FeatureEnum.PPT_MASTERPLATE));
        CacheUtils.exitLogin();
        // exitLogin keeps the login data object but clears its features, and canUse then answers
        // false.
        assertNull(CacheUtils.getLoginData().getUserFeatures());
        assertFalse(CacheUtils.canUse(FeatureEnum.PPT_MASTERPLATE));
    }

    private static void assertFailed(ApiResponse response, int code) {
        assertFalse(response.success());
        assertEquals(code, response.getCode());
        assertFalse(response.getMessage().isEmpty());
    }

    private static boolean tokenValid(String token) {
        // Replaces the cached login data with one that holds only this token.
        LoginVO login = new LoginVO();
        login.setToken(token);
        CacheUtils.setLoginData(login);
        return CacheUtils.isTokenValid();
    }

    private static String token(String payload) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        // Three dot-separated parts: a fixed first part, the payload as URL-safe unpadded Base64
        // and a fixed last part, so only the payload differs between tokens.
        return "e30." + encoder.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".sig";
    }
}
