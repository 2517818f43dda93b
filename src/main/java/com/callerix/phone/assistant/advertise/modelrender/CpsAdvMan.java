/*
 * Pages through a product search service, turning each result into a ProductInfo kept in a shared,
 * locked ProductList, and opens a chosen product's deep link. fetchProducts reserves a page number
 * under a lock. It then posts a signed request from buildSignedListBody on a new thread. For each
 * returned item, parseProduct formats the prices, requests a deep link through requestDeepLink and
 * downloads the cover with loadCover, all on that same thread. Every request body is buildBaseBody
 * plus a serialized data object, with a sign computed last by signRequest over those fields.
 * Outcomes reach callers through LoadCallback, invoked on the worker thread.
 */
package com.callerix.phone.assistant.advertise.modelrender;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.callerix.phone.assistant.module.search.SearchResultActivity;

import app.ad.dislike.HttpHelper;
import app.advertise.adapter.CpsAdvAdapter;
import app.util.ui.Md5Utils;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class CpsAdvMan {
    public final String tag = "cpsAdvMan";
    public final String baseUrl = "https://ecom.pangolin-sdk-toutiao.com";

    public final String searchPath = "/product/search";

    public final String linkPath = "/product/link";

    public final String externalInfo = "yysccps20221123";

    public static HashMap<JSONObject,?> cache = new HashMap<>();

    public final String appId = "YOUR_APP_ID";

    public final String appSecret = "YOUR_APP_SECRET";

    public static CpsAdvMan instance = null;
    public Context context;

    public CpsAdvMan(Context context) {
        this.context = context;
    }


    /**
     * Display-ready values for one product: prices are already formatted as text, while
     * couponPrice keeps the response's raw integer. cover and deepLink stay null when their
     * requests fail.
     */
    public static class ProductInfo {
        public String title = null;

        public String priceText = null;
        public String couponPriceText = null;
        public int couponPrice = 0;
        public int sales = 0;

        public Bitmap cover = null;
        public String deepLink = null;

    }


    /**
     * Scans every package the package manager returns for an exact name match; a null or empty
     * name, or an empty list, gives false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (null == packageName || packageName.isEmpty()) return false;
        PackageManager pm = context.getPackageManager();//获得系统的包管理器
        List<PackageInfo> list = pm.getInstalledPackages(0);
        if (list == null || list.isEmpty()) return false;
        for (int i = 0; i < list.size(); i++) {
            PackageInfo info = list.get(i);
            if (packageName.equals(info.packageName)) return true;
        }
        return false;
    }
    public static boolean isDouyinInstalled(Context cxt) {
        return isPackageInstalled(cxt, "com.ss.android.ugc.aweme");
    }

    /**
     * Every access through these methods locks the list itself, because fetchProducts adds items
     * from its worker thread while get and size may be called from other threads.
     */
    public static class ProductList {
        public ArrayList<ProductInfo> items = new ArrayList<ProductInfo>();

        public ProductList() {}

        public boolean add(ProductInfo item) {
            synchronized(this) {
                items.add(item);
            }
            return true;
        }

        public ProductInfo get(int idx) {
            synchronized(this) {
                // Out-of-range indexes return null rather than throwing; with 20 items, get(20)
                // and get(-1) both give null.
                if (idx < 0 || idx >= items.size()) return null;
                return items.get(idx);
            }
        }

        public int size() {
            synchronized(this) {
                return items.size();
            }
        }
    };

    public ProductList productList = new ProductList();
    /**
     * Next page to request, starting at 1. fetchProducts reads and advances it under a lock on
     * this object, so with maxPages 18 only pages 1 through 18 are ever requested.
     */
    public int currentPage = 1;
    public int pageSize = 20;
    public int maxPages = 18;
    public int failCount = 0;
    public CpsAdvAdapter listener = null;

    /**
     * fetchProducts passes the whole response body with a null result, and loadCover passes the
     * item with a null result; failures carry a message, or null from loadCover.
     */
    public interface LoadCallback {
        void onSuccess(JSONObject info, String result);
        void onFailure(String error);
    }

    public static void openProductLink(Context context, String link) {
        if (isDouyinInstalled(context)) {
            // open the deep link in the Douyin app
            Uri uri = Uri.parse(link);
            // No component or package is set, so the system resolves the activity from the link's
            // URI alone; FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an
            // Activity.
            android.content.Intent intent = new android.content.Intent();
            intent.setData(uri);
            intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        } else {
            // installPending is cleared before the dialog is shown and set true only by the
            // positive button, which opens the search screen with a query for the app. The dialog
            // is not cancelable, so back presses and outside touches do not dismiss it. Showing it
            // needs a context with a window, normally an Activity.
            installPending = false;
            new AlertDialog.Builder(context)
                    .setTitle("优惠购物")
                    .setMessage("未安装抖音，请先安装抖音")
                    .setPositiveButton("安装", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            installPending = true;
                            SearchResultActivity.Companion.startActivity(
                                    context,
                                    "抖音" );
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            installPending = false;
                            // User cancelled the dialog
                        }
                    })
                    .setCancelable(false)
                    .create().show();
        }
    }

    public static boolean installPending = false;

    /**
     * Builds the inner data for a link request from the product's detail_url and ext fields plus
     * the fixed externalInfo, with share_type as the one-element array [1]. A missing field makes
     * it return null.
     */
    public JSONObject buildLinkBody(JSONObject product) {
        JSONObject body = null;
        try {
            body = new JSONObject();
            body.put("product_url", product.getString("detail_url"));
            body.put("product_ext", product.getString("ext"));
            body.put("external_info", externalInfo);

            JSONArray shareType = new JSONArray();
            shareType.put(0,1);
            body.put("share_type", shareType);

        } catch (Exception e) {
            e.getMessage();
            body = null;
        }
       return body;
    }

    /**
     * Runs on fetchProducts' worker thread and makes two blocking network calls per item, one for
     * the deep link and one for the cover. Prices arrive in hundredths, so a price of 1999 becomes
     * ¥19.99. A missing field or parse error returns false and adds nothing to productList.
     */
    public boolean parseProduct(JSONObject item) {
        boolean result = true;
        try {
            ProductInfo product = new ProductInfo();

            product.title = item.getString("title");

            double f = item.getDouble("price");
            f = f / 100;
            product.priceText = String.format("¥%.2f", f);

            f = item.getDouble("coupon_price");
            f = f/100;
            // couponPrice keeps the raw integer; CpsProductItemView treats 0 as no coupon and
            // shows the plain price instead.
            product.couponPrice = item.getInt("coupon_price");
            product.couponPriceText = String.format("券后价 ¥%.2f", f);
            product.sales = item.getInt("sales");

            JSONObject linkResponse = requestDeepLink(item);
            // A failed link request leaves deepLink null but still keeps the product.
            if(null != linkResponse) {
                JSONObject linkData = linkResponse.getJSONObject("data");
                String deepLink = linkData.getString("dy_deeplink");
                product.deepLink = deepLink;
            }

            // load cover pix
            product.cover = loadCover(item, null);
            productList.add(product);
        } catch (Exception e) {
            e.getMessage();
            result = false;
        }

        return result;
    }

    /**
     * Inner data for a search request: the 1-based page number and the page size.
     */
    public JSONObject buildPageBody(int pno, int psize) {
        JSONObject body = null;
        try {
            body = new JSONObject();
            body.put("page", pno);
            body.put("page_size", psize);
        } catch (Exception e) {
            e.getMessage();
            body = null;
        }

        return body;
    }

    /**
     * Fields shared by both request kinds. timestamp is in whole seconds, so 5999 ms gives 5, and
     * req_id is a fresh random UUID on each call.
     */
    public JSONObject buildBaseBody() {
        JSONObject body = null;
        try {
            body = new JSONObject();
            body.put("app_id", appId);
            body.put("sign_type", "MD5");
            body.put("version", "1");
            body.put("timestamp", System.currentTimeMillis() / 1000);
            body.put("req_id", UUID.randomUUID().toString());
        } catch (Exception e) {
            e.getMessage();
            body = null;
        }

        return body;
    }
    /**
     * The inner object is stored as a JSON string under data, and the sign is computed only after
     * that, because signRequest reads app_id, data, req_id and timestamp back from this body. If
     * buildLinkBody returns null, data.toString() throws and the catch turns the result into null.
     */
    public JSONObject buildSignedLinkBody(JSONObject product) {
        JSONObject body = null;
        try {
            body = buildBaseBody();
            JSONObject data = buildLinkBody(product);
            body.put("data", data.toString());
            String sign = signRequest(body);
            body.put("sign", sign);
        } catch (Exception e) {
            e.getMessage();
            body = null;
        }
        return body;
    }
    /**
     * Same order of steps as buildSignedLinkBody, but with page data; on failure the error is
     * logged and null is returned.
     */
    public JSONObject buildSignedListBody(int pno, int psize) {
        JSONObject body = null;
        try {
            body = buildBaseBody();
            JSONObject data = buildPageBody(pno, psize);
            body.put("data", data.toString());
            String sign = signRequest(body);
            body.put("sign", sign);
        } catch (Exception e) {
            Log.e(tag, "cpsMakeReqBodyForProductList() failed=" + e.getMessage());
            body = null;
        }
        return body;
    }

    /**
     * Requests another page once the given position is within 200 of the loaded count. With 40
     * items loaded, any position from 0 up triggers a fetch. With 300 loaded, position 100 does
     * (100 + 200 >= 300) while 99 does not. Negative positions never fetch.
     */
    public void loadMoreIfNeeded(int pos, LoadCallback callback) {
        int cnt = productList.size();
        if (pos >= 0 && pos + 200 >= cnt) {
            fetchProducts(callback);
        }
    }

    /**
     * Downloads the image named by the item's cover field. An empty cover URL returns null without
     * calling the callback, and any exception also returns null.
     */
    public Bitmap loadCover(JSONObject item, LoadCallback callback) {
        Bitmap pix = null;

        try {
            String coverUrl = item.getString("cover");
            if (!TextUtils.isEmpty(coverUrl)) {
                pix = HttpHelper.fetchBitmap(coverUrl);
                if(callback != null ) {
                    if(pix != null) {
                        callback.onSuccess(item, null);
                    } else {
                        callback.onFailure(null);
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
            pix = null;
        }

        return pix;
    }

    /**
     * Blocking call that posts a signed link request and returns the parsed reply only for HTTP
     * 200, else null. The finally block releases the connection whenever one was opened.
     */
    public final JSONObject requestDeepLink(JSONObject product) {
        JSONObject body = null;
        HttpURLConnection conn = null;
        try {
            conn = HttpHelper.openPostConnection(baseUrl + linkPath);
            JSONObject request = buildSignedLinkBody(product);
            HttpHelper.writeJson(conn, request);

            int code = conn.getResponseCode();
            if (code == 200) {
                body = HttpHelper.readJsonFromConnection(conn);
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (conn != null) HttpHelper.disconnect(conn);
        }

        return body;
    }

    /**
     * Returns false without doing anything once currentPage exceeds maxPages. Otherwise it returns
     * true as soon as the worker starts, before any result arrives.
     */
    public boolean fetchProducts(LoadCallback callback) {
        boolean result = true;
        final int page;
        // The read and increment happen together under the lock, so two concurrent calls never
        // receive the same page number.
        synchronized (this) {
            if (currentPage > maxPages) return  false;
            page = currentPage++;
        }

        // Callbacks run on this worker thread, so callers must switch to the UI thread before
        // touching views.
        Thread wk = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection httpConn = null;
                try {
                    httpConn = HttpHelper.openPostConnection(baseUrl + searchPath);
                    if (httpConn != null) {
                        JSONObject request = buildSignedListBody(page, pageSize);
                        // The page counter advanced before the request is sent, so a failed
                        // request still uses up that page number.

                        HttpHelper.writeJson(httpConn, request);
                        int code = httpConn.getResponseCode();
                        if (code == 200) {
                            JSONObject body = HttpHelper.readJsonFromConnection(httpConn);
                            if(null != body) {
                                JSONObject data = body.getJSONObject("data");
                                JSONArray array = data.getJSONArray("products");
                                // Items are parsed one after another, each with its own link and
                                // cover requests, and onSuccess fires only after the whole page is
                                // processed; items that fail to parse are skipped.
                                for (int i = 0 ; i < array.length(); ++i) {
                                    JSONObject item = array.getJSONObject(i);
                                    parseProduct(item);
                                    if(listener != null && (i+1) % 2 == 0) {
                                    }
                                }

                                if(callback != null) callback.onSuccess(body, null);
                            } else {
                                if(callback != null) callback.onFailure("failed to cmNetReadData");
                            }
                        } else {
                            if(callback != null) callback.onFailure("failed to request");
                        }
                    } else {
                        if(callback != null) callback.onFailure("failed to cmNetCreateConnect");
                    }
                } catch (Exception e) {
                    // Any exception ends up here and is reported through onFailure, including a
                    // response that lacks data or products.
                    Log.e(tag, "cpsRequestMaterialList" + e.getMessage());
                    e.getMessage();
                    if(callback != null) callback.onFailure("cpsRequestMaterialList " + e.getMessage());
                } finally {
                    if (httpConn != null) HttpHelper.disconnect(httpConn);
                }
            }
        });
        wk.start();


        return result;
    }
    // sign = MD5("app_id=..&data=..&req_id=..&timestamp=.." + app secret)
    public String signRequest(JSONObject request) {
        // Returns null if any of the four fields is missing, since the exception is swallowed.
        String sig = null;
        try {
            UUID.randomUUID().toString();
            String.valueOf(System.currentTimeMillis() / 1000);
            String appId = request.getString("app_id");
            String data = request.getString("data");
            String reqId = request.getString("req_id");
            long timestamp = request.getLong("timestamp");

            // The keys are in fixed alphabetical order, data is the raw JSON text, and the secret
            // is appended with no separator. For example:
            // app_id=A&data={"page":1,"page_size":20}&req_id=R&timestamp=T followed by the secret.
            String signText = "app_id=" + appId + "&data=" + data + "&req_id=" + reqId + "&timestamp=" + String.valueOf(timestamp) + appSecret;
            String eData = URLEncoder.encode(signText, "UTF-8");
            String e2 = new String(signText.getBytes(StandardCharsets.UTF_8), "UTF-8");

            sig = Md5Utils.md5OfString(signText);
        } catch (Exception e) {
            e.getMessage();
        }
        return sig;
    }

}
