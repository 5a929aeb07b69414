package Decoder;

import java.io.IOException;
import java.util.Base64;

/**
 * Stand-in for the BASE64 jar's Decoder.BASE64Decoder (the jar isn't served here): hands on to
 * java.util.Base64's MIME decoder, which skips line breaks.
 */
public class BASE64Decoder {

	public byte[] decodeBuffer(String s) throws IOException {
		try {
			return Base64.getMimeDecoder().decode(s);
		} catch (IllegalArgumentException e) {
			throw new IOException(e);
		}
	}
}
