/*
 * Holds a key and a value string; as a CredentialProvider its getCredential always returns null.
 */
package unnamed;

@Deprecated
public class StringPair implements CredentialProvider {
    public String key;
    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public FederationToken getCredential() {
        return null;
    }
}
