/*
 * Checks isValid on Game and Folder: a Game needs its ID and date set, and a Folder's allowed-on
 * text must read as a whole number of zero or more.
 */
package renvafen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidityTest {

    @Test
    public void gameNeedsEveryField() {
        Game game = new Game(new CodeList(), "Game");
        game.setGameID("ABCD 1234");
        game.setDate("2026/12/15 10:00");
        assertTrue(game.isValid());

        game.setDate("");
        assertFalse(game.isValid());
    }

    @Test
    public void folderAllowedOnMustBeAWholeNumberOfZeroOrMore() {
        Folder folder = new Folder(new Game(new CodeList(), "Game"), "Folder");
        assertTrue(folder.isValid());

        // Surrounding spaces are tolerated when the number is read.
        folder.setAllowedOn(" 3 ");
        assertTrue(folder.isValid());

        folder.setAllowedOn("-1");
        assertFalse(folder.isValid());

        folder.setAllowedOn("abc");
        assertFalse(folder.isValid());

        // Only the combined failure is asserted, not which empty field causes it.
        folder.setAllowedOn("");
        folder.setName("");
        assertFalse(folder.isValid());
    }
}
