/*
 * Request body holding a phone number, the code to check and a country code, serialized under the
 * field names.
 */
package com.norrevex.android.api.model.request;

public class VerifySmsCodeV3Data {
    public String phone;
    public String code;
    public String countryCode;

    public VerifySmsCodeV3Data(String phone, String code, String countryCode) {
        this.phone = phone;
        this.code = code;
        this.countryCode = countryCode;
    }
}
