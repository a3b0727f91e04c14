/*
 * Holds int identifiers for font-related attributes plus alpha, all sharing the high half 0x7f04.
 * Values set in a declaration are compile-time constants that javac copies into every caller.
 */
package unnamed;

public final class AttrIdentifiers {
	/**
	 * alpha is a blank final assigned in the static block, so it is not a constant expression:
	 * callers read it at run time and it cannot serve as a switch case label.
	 */
	public static final int alpha;
	public static final int font = 0x7f040120;
	public static final int fontProviderAuthority = 0x7f040122;
	public static final int fontProviderCerts = 0x7f040123;
	public static final int fontProviderFetchStrategy = 0x7f040124;
	public static final int fontProviderFetchTimeout = 0x7f040125;
	public static final int fontProviderPackage = 0x7f040126;
	public static final int fontProviderQuery = 0x7f040127;
	public static final int fontStyle = 0x7f040128;
	public static final int fontVariationSettings = 0x7f040129;
	public static final int fontWeight = 0x7f04012a;
	public static final int ttcIndex = 0x7f040346;

	static {
		alpha = 0x7f040030;
	}
}
