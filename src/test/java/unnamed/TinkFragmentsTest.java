/*
 * Checks that the output prefix converter maps only TINK and RAW in both directions and rejects
 * null or other values with GeneralSecurityException, and that a key whose material length differs
 * from its parameters cannot be created.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.security.GeneralSecurityException;

import org.junit.Test;

public class TinkFragmentsTest {
    @Test
    public void outputPrefixesMapOnlyTinkAndRaw() throws Exception {
        assertEquals(OutputPrefixType.TINK, OutputPrefixConverter.serializeOutputPrefix(Variant.TINK));
        assertEquals(OutputPrefixType.RAW, OutputPrefixConverter.serializeOutputPrefix(Variant.RAW));
        assertEquals(Variant.TINK, OutputPrefixConverter.parseOutputPrefix(OutputPrefixType.TINK));
        assertEquals(Variant.RAW, OutputPrefixConverter.parseOutputPrefix(OutputPrefixType.RAW));
        assertEquals("Unable to serialize variant: null",
                assertThrows(GeneralSecurityException.class, () -> OutputPrefixConverter.serializeOutputPrefix(null)).getMessage());
        // LEGACY appears in the message by its number, 2.
        assertEquals("Unable to parse OutputPrefixType: 2",
                assertThrows(GeneralSecurityException.class, () -> OutputPrefixConverter.parseOutputPrefix(OutputPrefixType.LEGACY)).getMessage());
        assertSame(OutputPrefixConverter.aesGcmKeyTemplate.typeUrl, OutputPrefixConverter.xAesGcmKeyTemplate.typeUrl);
    }

    @Test
    public void keyMustMatchItsParametersLength() {
        KeyParams params = new KeyParams(16);
        // The 16-byte material matches the 16 in KeyParams; the 32-byte material below is refused
        // with IllegalStateException.
        ValidatedKey key = ValidatedKey.create(params, new SecretBytes(new KeyMaterial(new byte[16])));
        assertSame(params, key.getKeySpec());
        assertEquals(null, key.getResultCode());
        assertThrows(IllegalStateException.class,
                () -> ValidatedKey.create(params, new SecretBytes(new KeyMaterial(new byte[32]))));
    }
}
