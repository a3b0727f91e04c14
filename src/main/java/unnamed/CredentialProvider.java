/*
 * Supplies a FederationToken on request and reports failures as the OSS ClientException.
 */
package unnamed;

import com.alibaba.sdk.android.oss.ClientException;

public interface CredentialProvider {
    FederationToken getCredential() throws ClientException;
}
