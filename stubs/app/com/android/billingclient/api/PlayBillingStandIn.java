/*
 * Unlike Play's client, which answers on the main thread, this stub calls most listeners at once
 * on the caller's thread, and the purchases listener on a new background thread after 300 ms.
 */
package com.android.billingclient.api;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Google Play Billing client (Play can't be reached here). It connects, offers no products and
 * holds no purchases, so every billing flow ends unpaid (USER_CANCELED). Only a test's own call may add a product
 * ({@link #products}, as Play's product JSON) or make the next billing flow return a purchase ({@link #nextPurchase}).
 */
public final class PlayBillingStandIn extends BillingClient {
    /** Product details offered (test-set only). */
    public static final List<ProductDetails> products = new CopyOnWriteArrayList<>();
    /** Purchases owned, by product type (test-set only, or made by a test-set flow). */
    public static final List<Purchase> ownedInapp = new CopyOnWriteArrayList<>();
    public static final List<Purchase> ownedSubs = new CopyOnWriteArrayList<>();
    /** The purchase the next billing flow returns (test-set only); null: the flow ends unpaid. */
    public static volatile Purchase nextPurchase;

    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    public PlayBillingStandIn(PurchasesUpdatedListener listener) { this.listener = listener; }

    /** A product as Play describes it (the test's own call). */
    public static ProductDetails product(String json) throws org.json.JSONException { return new ProductDetails(json); }

    public static void reset() { products.clear(); ownedInapp.clear(); ownedSubs.clear(); nextPurchase = null; }

    private static BillingResult result(int code) { return BillingResult.newBuilder().setResponseCode(code).build(); }

    @Override public void startConnection(BillingClientStateListener l) { ready = true; l.onBillingSetupFinished(result(BillingResponseCode.OK)); }
    @Override public void endConnection() { ready = false; }
    @Override public boolean isReady() { return ready; }
    @Override public int getConnectionState() { return ready ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED; }
    /**
     * Every feature, subscriptions included, is reported unsupported in this stub, where Play's
     * client answers OK for the features the device supports.
     */
    @Override public BillingResult isFeatureSupported(String feature) { return result(BillingResponseCode.FEATURE_NOT_SUPPORTED); }

    @Override public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<ProductDetails> found = new ArrayList<>();
        for (Object o : params.zza()) { QueryProductDetailsParams.Product p = (QueryProductDetailsParams.Product) o;
            for (ProductDetails d : products)
                if (d.getProductId().equals(p.zza()) && d.getProductType().equals(p.zzb())) found.add(d); }
        l.onProductDetailsResponse(result(BillingResponseCode.OK), found);
    }

    @Override public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        queryPurchasesAsync(params.zza(), l);
    }

    @Override public void queryPurchasesAsync(String type, PurchasesResponseListener l) {
        l.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>(ProductType.SUBS.equals(type) ? ownedSubs : ownedInapp));
    }

    /** The user's answer comes later, from another thread, as Play's does once its sheet closes. */
    @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase p = nextPurchase;
        nextPurchase = null;
        // A purchase is filed as a subscription only when its JSON holds an "autoRenewing" key,
        // not by the product type Play would go by.
        if (p != null) (p.getOriginalJson().contains("\"autoRenewing\"") ? ownedSubs : ownedInapp).add(p);
        new Thread(() -> {
            try { Thread.sleep(300); } catch (InterruptedException ignored) { }
            if (p == null) listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
            else { List<Purchase> list = new ArrayList<>(); list.add(p); listener.onPurchasesUpdated(result(BillingResponseCode.OK), list); }
        }).start();
        return result(BillingResponseCode.OK);
    }

    /**
     * Any token, owned or not, answers OK in this stub, where Play's client refuses a token the
     * user does not own.
     */
    @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        for (Purchase p : ownedInapp) if (p.getPurchaseToken().equals(params.getPurchaseToken())) ownedInapp.remove(p);
        l.onConsumeResponse(result(BillingResponseCode.OK), params.getPurchaseToken());
    }

    @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        // The purchase's JSON is left as it was, so its acknowledged flag does not change as it
        // would after Play's acknowledgement.
        l.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK));
    }

    // Not used by the app: answered as unsupported.
    @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) { return result(BillingResponseCode.FEATURE_NOT_SUPPORTED); }
    @Override public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) { return result(BillingResponseCode.FEATURE_NOT_SUPPORTED); }
    @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { return result(BillingResponseCode.FEATURE_NOT_SUPPORTED); }
    @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) { l.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null); }
    @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) { l.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null); }
    @Override public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) { l.onBillingConfigResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null); }
    @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) { l.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)); }
    @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) { l.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)); }
    @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { l.onPurchaseHistoryResponse(result(BillingResponseCode.OK), new ArrayList<>()); }
    @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener l) { l.onPurchaseHistoryResponse(result(BillingResponseCode.OK), new ArrayList<>()); }
    @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { l.onSkuDetailsResponse(result(BillingResponseCode.OK), new ArrayList<>()); }
}
