/*
 * Static payment settings: a gateway address, a debug switch that starts off, and an encoded
 * public key. All three can be reassigned because none is final.
 */
package unnamed;

public class PayConfig {
    public static String gatewayUrl = "https://mobilegw.alipay.com/mgw.htm";
    public static boolean debugEnabled = false;
    public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB";
}
