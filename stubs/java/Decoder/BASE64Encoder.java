package Decoder;

import java.util.Base64;

/**
 * Stand-in for the BASE64 jar's Decoder.BASE64Encoder (the jar isn't served here): hands on to
 * java.util.Base64.
 */
public class BASE64Encoder {

	public String encode(byte[] b) {
		return Base64.getEncoder().encodeToString(b);
	}
}
