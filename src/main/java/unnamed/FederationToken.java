/*
 * Holds one set of temporary credentials: access key, secret key, security token and an expiration
 * value. Every field is public and also has a getter and setter. The constructor routes each
 * argument through its setter.
 */
package unnamed;

public class FederationToken {

    public String accessKey;
    public String secretKey;
    public String securityToken;
    /**
     * Stored exactly as given. No unit or clock check is applied here, so the code that compares
     * it with the current time decides what it means.
     */
    public long expiration;


    public FederationToken(String accessKey, String secretKey, String securityToken, long expiration) {
        this.setAccessKey(accessKey);
        this.setSecretKey(secretKey);
        this.setSecurityToken(securityToken);
        this.setExpiration(expiration);
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }


    public String getSecurityToken() {
        return securityToken;
    }



    public String getAccessKey() {
        return accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }


    @Override
    public String toString(){
        // The printed text labels the keys tempAk and tempSk rather than using the field names.
        return "OSSFederationToken [tempAk=" + accessKey + ", tempSk=" + secretKey + ", securityToken=" + securityToken + ", expiration=" + expiration + "]";
    }


    public long getExpiration() {
        return expiration;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }
}
