// Stand-in for HMS IAP's client: a billing service that answers unpaid until a test calls setPaid(true); owned purchases are kept in the app's preferences.
package com.huawei.hms.iap;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class IapClient {

    private static boolean paid;
    private final SharedPreferences owned;

    IapClient(Context context) {
        owned = context.getSharedPreferences("hms_iap_owned", Context.MODE_PRIVATE);
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        Intent pay = new Intent("com.huawei.hms.iap.PAY")
                .putExtra("productId", req.getProductId())
                .putExtra("developerPayload", req.getDeveloperPayload());
        return Task.success(new PurchaseIntentResult(new Status(0, "success", pay)));
    }

    /**
     * Ignores what the payment screen returned: the result comes from the paid flag and stored
     * purchases, while HMS IAP parses its payment activity's answer.
     */
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        try {
            String productId = data.getStringExtra("productId");
            for (Object purchase : owned.getAll().values()) {
                if (productId.equals(new JSONObject((String) purchase).getString("productId"))) {
                    return new PurchaseResultInfo(60051, "product already owned", null, null);
                }
            }
            if (!paid) {
                return new PurchaseResultInfo(60000, "payment cancelled", null, null);
            }
            String token = UUID.randomUUID().toString();
            String purchaseData = new JSONObject()
                    .put("productId", productId)
                    .put("developerPayload", data.getStringExtra("developerPayload"))
                    .put("purchaseToken", token)
                    .put("purchaseState", 0).toString();
            owned.edit().putString(token, purchaseData).apply();
            return new PurchaseResultInfo(0, "success", purchaseData, sign(purchaseData));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * req is ignored and every stored purchase is returned; HMS IAP returns only those of the
     * requested priceType.
     */
    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        List<String> purchases = new ArrayList<>();
        List<String> signatures = new ArrayList<>();
        for (Object purchase : owned.getAll().values()) {
            purchases.add((String) purchase);
            signatures.add(sign((String) purchase));
        }
        return Task.success(new OwnedPurchasesResult(purchases, signatures));
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        if (!owned.contains(req.getPurchaseToken())) {
            return Task.failure(new IapApiException(new Status(60052, "purchase token not owned")));
        }
        owned.edit().remove(req.getPurchaseToken()).apply();
        return Task.success(new ConsumeOwnedPurchaseResult(0));
    }

    /**
     * A Base64 SHA-256 digest, not the RSA signature HMS IAP makes with the app's IAP key.
     */
    private static String sign(String purchaseData) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(purchaseData.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
