/*
 * Base for credential providers: subclasses implement resolveKey, while getCredential here always
 * returns null.
 */
package unnamed;

public abstract class AbstractProvider implements CredentialProvider {
    public abstract String resolveKey(String str);

    @Override
    public FederationToken getCredential() {
        return null;
    }
}
