package com.synoro.kvcache;

import android.app.Application;

import com.ff.router.base.RouterService;
import com.lanmeto.router_center.service.login.ILoginService;
import com.lanmeto.router_center.service.login.LoginManager;
import com.synoro.room.AppRoomDataBase;
import com.synoro.room.phone.CountryPhoneCodeRoomDao;
import com.synoro.room.phone.CountryPhoneCodeTable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import io.fastkv.FastKV;
import standin.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The KV cache keeps what the app wrote across a restart; the Room database opens and the
 * country-code table fills from the server (ZDD start) and reads back.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {

    @After
    public void resetFlavour() {
        System.clearProperty("flavour");
    }

    /**
     * A new process: nothing of the stores is in memory; the app opens its KV store at start
     * (MSApplication.initSpCache).
     */
    private static void newProcess(Application app) throws Exception {
        Field open = FastKV.class.getDeclaredField("INSTANCES");
        open.setAccessible(true);
        ((Map<?, ?>) open.get(null)).clear();
        Field helper = KVCacheHelper.class.getDeclaredField("sInstance");
        helper.setAccessible(true);
        helper.set(null, null);
        KVCacheHelper.getInstance(app);
    }

    @Test
    public void kvCacheKeepsLoginAcrossRestart() throws Exception {
        newProcess(RuntimeEnvironment.getApplication());
        AppHost host = AppHost.launch();
        try {
            host.signIn();
        } finally {
            host.close();
        }

        newProcess(host.app);
        assertTrue(KVCacheUtils.getSpCacheBoolean("login_user_is_login", false));
        assertEquals("10001", KVCacheUtils.getSpCacheString("login_user_id", null));
        assertTrue(host.server.state.tokens.containsKey(KVCacheUtils.getSpCacheString("login_user_access_token", null)));
    }

    @Test
    public void countryTableFillsFromServerAndReadsBack() throws Exception {
        CountryPhoneCodeRoomDao dao = AppRoomDataBase.Companion.getInstance(RuntimeEnvironment.getApplication()).getCountryPhoneCodeRoomData();
        for (CountryPhoneCodeTable row : dao.findAll()) {
            dao.delete(row);
        }
        assertEquals(Integer.valueOf(0), dao.queryCountryPhoneCodeCount());

        System.setProperty("flavour", "ZDD");
        AppHost.prepare();
        LoginManager.Companion.getInstance().clearUserCache();
        AppHost host = AppHost.launch();
        try {
            // What a fresh process's router does when the login service is first asked for (it was
            // made by an earlier start in this JVM).
            RouterService.<ILoginService>getService(ILoginService.class).init(host.app);
            long deadline = System.currentTimeMillis() + 10000;
            while (dao.queryCountryPhoneCodeCount() < 6 && System.currentTimeMillis() < deadline) {
                host.settle();
            }
            assertTrue(host.server.log().stream().anyMatch(line -> line.startsWith("GET /fulfillment-facade/api/common/region/countryPhoneCode")));
            assertEquals(Integer.valueOf(6), dao.queryCountryPhoneCodeCount());
            CountryPhoneCodeTable hongKong = null;
            for (CountryPhoneCodeTable row : dao.findAll()) {
                if ("HK".equals(row.getCountryCode())) {
                    hongKong = row;
                }
            }
            assertEquals("中国香港", hongKong.getCnName());
            assertEquals("852", hongKong.getPhoneCode());
        } finally {
            host.close();
        }
    }
}
