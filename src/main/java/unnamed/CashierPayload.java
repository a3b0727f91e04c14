/*
 * Builds the request payload by passing the fixed pair "cashier" and "main" to BasePayload.create.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierPayload extends BasePayload {
    @Override
    public JSONObject buildPayload() throws JSONException {
        return BasePayload.create("cashier", "main");
    }
}
