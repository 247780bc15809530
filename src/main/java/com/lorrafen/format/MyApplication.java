/*
 * Application subclass that stores itself in a static field on creation, initialises CacheUtils
 * and loads the template catalogue from a bundled JSON asset into lists served to the screens. It
 * also holds purchase state shared between screens, and static helpers for dp conversion, the
 * manifest label and meta-data, and the default download URL. The static helpers read the instance
 * field, so they work only after onCreate has run.
 */
package com.lorrafen.format;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.lorrafen.format.net.CacheUtils;
import com.lorrafen.format.net.common.dto.PPtDto;
import com.lorrafen.format.net.common.vo.ProductVO;
import com.xiaomengqi.mobandaquan.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    private static MyApplication instance;

    /** Membership products, set by MainActivity.VipBus from the product list. */
    public ArrayList<ProductVO> products;
    /** Single-template products (amount 1, limited), set by MainActivity.VipBus. */
    public ArrayList<ProductVO> limitedProducts;
    /** The document open in DetailsActivity, the one a single-template purchase is for. */
    public PPtDto currentDocument;
    /** 0 = membership bought (PayDialog), 1 = one template bought (PaySignDialog). */
    public int payMode;

    /**
     * These empty default lists are what the getters return if the asset cannot be read.
     */
    private Catalog catalog = new Catalog();

    /** The template catalogue as src/main/assets/catalog.json holds it. */
    static class Catalog {
        List<PPtDto> top = new ArrayList<>();
        List<PPtDto> featured = new ArrayList<>();
        List<PPtDto> recommended = new ArrayList<>();
        List<PPtDto> word = new ArrayList<>();
        List<PPtDto> ppt = new ArrayList<>();
        List<PPtDto> contract = new ArrayList<>();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored first so getInstance and the static helpers work for everything
        // that follows.
        instance = this;
        CacheUtils.init(this);
        loadCatalog();
    }

    private void loadCatalog() {
        try (Reader reader = new InputStreamReader(getAssets().open("catalog.json"), StandardCharsets.UTF_8)) {
            // Gson builds Catalog through its no-argument constructor, so a key missing from the
            // JSON leaves that list empty.
            catalog = new Gson().fromJson(reader, Catalog.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public List<PPtDto> topList() {
        return catalog.top;
    }

    public List<PPtDto> featuredList() {
        return catalog.featured;
    }

    public List<PPtDto> recommendedList() {
        return catalog.recommended;
    }

    /** Word documents. */
    public List<PPtDto> getFirstPpts() {
        return catalog.word;
    }

    /** PPT templates. */
    public List<PPtDto> getSecondPpts() {
        return catalog.ppt;
    }

    /** Contracts. */
    public List<PPtDto> getThirdPpts() {
        return catalog.contract;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5 gives 28.
        return (int) (dp * instance.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The app's label from the manifest. */
    public static String getAppName() {
        return instance.getApplicationInfo().loadLabel(instance.getPackageManager()).toString();
    }

    /** A meta-data value of the manifest's application element as a string, or null if absent. */
    public static String getMetaValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get(key);
                if (value != null) {
                    // Non-string values are turned into text, so an integer entry comes back as
                    // its digits.
                    return String.valueOf(value);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** The download page shared when the server gives no app_download_url. */
    public static String getDefaultDownloadUrl() {
        // base_url is joined with no separator, so it must end with a slash for the path to form.
        return instance.getString(R.string.base_url) + "download";
    }

    /**
     * The context is not consulted; the same mipmap is always returned.
     */
    public int getQrCodeImage(Context context) {
        return R.mipmap.service_qr;
    }
}
