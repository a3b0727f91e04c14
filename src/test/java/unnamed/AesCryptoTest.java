package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class AesCryptoTest {
	/** The encrypted user id that the app sends as its Bearer token reads back as the same id. */
	@Test
	public void userIdTokenReadsBack() {
		String token = AesCrypto.encryptWithDefaultKey("10086");
		assertNotEquals("10086", token);
		assertEquals("10086", AesCrypto.decryptWithDefaultKey(token));
	}
}
