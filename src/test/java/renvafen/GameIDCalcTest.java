/*
 * Checks that GameIDCalc.calcGameID yields the bitwise complement of the standard CRC-32 of its
 * bytes, using the well-known ASCII check string as input.
 */
package renvafen;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class GameIDCalcTest {

    @Test
    public void gameIDIsTheComplementOfTheCrc32() {
        // The CRC-32 check value of "123456789" is 0xCBF43926; its complement is 0x340BC6D9.
        byte[] data = "123456789".getBytes(StandardCharsets.US_ASCII);
        assertEquals(0x340BC6D9L, GameIDCalc.calcGameID(data));
    }
}
