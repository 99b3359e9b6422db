/*
 * Hosts one purchase flow in its own activity. The companion a stores the connection and the
 * pending MethodResult, then starts this activity with the product fields, the purchase type's
 * name and a cutout flag as extras. onCreate builds a PurchaseFlowHolder. On first creation only,
 * it asks the stored connection to launch the purchase from this activity. The launched screen's
 * result comes back through onActivityResult and is dispatched to the holder along with the
 * connection's settings.
 */
package ir.cafebazaar.flutter_poolakey;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import unnamed.ActivityResultMessage;
import unnamed.BillingConnection;
import unnamed.DispatchLambda;
import unnamed.MethodResult;
import unnamed.PurchaseFlowHolder;
import unnamed.PurchaseLauncher;
import unnamed.PurchaseParams;
import unnamed.PurchaseResultHandler;
import unnamed.PurchaseType;

/**
 * Runs one purchase: the connection starts Bazaar's buy screen from here, and its result answers
 * the pending call, which the companion a holds with the connection.
 */
public final class PaymentActivity extends Activity {
    /**
     * Static, so the activity, which the system creates without constructor arguments, can reach
     * what start stored. Each start overwrites the previous purchase's result and connection.
     */
    public static final a a = new a();

    public PurchaseFlowHolder flowHolder;

    public static final class a {
        public MethodResult result;
        public BillingConnection connection;

        /** Starts the purchase of productId from activity; result gets the outcome. */
        public void start(Activity activity, BillingConnection connection, MethodResult result, PurchaseType type,
                String productId, String payload, String dynamicPriceToken) {
            this.connection = connection;
            this.result = result;
            // Cutout modes exist only from API 28, so earlier devices pass false. The flag copies
            // whether the calling activity draws into short-edge cutouts.
            boolean shortEdges = Build.VERSION.SDK_INT >= 28 && activity.getWindow().getAttributes().layoutInDisplayCutoutMode
                    == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // The type travels as its enum name and is parsed back with valueOf in onCreate.
            activity.startActivity(new Intent(activity, PaymentActivity.class).putExtra("type", type.name())
                    .putExtra("productId", productId).putExtra("payload", payload)
                    .putExtra("dynamicPriceToken", dynamicPriceToken).putExtra("shortEdges", shortEdges));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built on every creation, including recreations, so onActivityResult has a holder to
        // dispatch to.
        flowHolder = new PurchaseFlowHolder(this, 3);
        // A recreated activity's purchase is under way already.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // Missing string extras read as null, and a missing shortEdges reads as false.
            a.connection.purchase(new PurchaseLauncher(this), new PurchaseParams(intent.getStringExtra("productId"),
                    intent.getStringExtra("payload"), intent.getStringExtra("dynamicPriceToken"), intent.getBooleanExtra("shortEdges", false)),
                    PurchaseType.valueOf(intent.getStringExtra("type")), flowHolder);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its requestCode, is wrapped with its code and data and
        // dispatched. The handler is built from the stored connection's settings.
        new DispatchLambda(new PurchaseResultHandler(a.connection.settings), 1, flowHolder).invoke(new ActivityResultMessage(resultCode, data));
    }
}
