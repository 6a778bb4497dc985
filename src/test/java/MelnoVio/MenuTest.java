/*
 * Checks the menu's ways in and out. Play after back starts a fresh game on the same canvas, and
 * OK on a banner in the menu or in the game asks for that banner's URL. A banner selected in the
 * game pauses play, and Exit ends the MIDlet.
 */
package MelnoVio;

import static MelnoVio.Emulator.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest {

    @Test
    public void playByTouchAfterBackStartsAFreshGame() {
        GameCanvas game = play();
        game.score = 70;
        game.lifes = 3;
        touch(game.screenW - 1, game.screenH - 1); // the back button
        waitFor(() -> current() == midlet.menuCanvas);
        // The canvas object is reused, so the 0 and 5 read back come from the new game.
        assertSame(game, play());
        assertEquals(0, game.score);
        assertEquals(5, game.lifes);
    }

    @Test
    public void okOnABannerRequestsItsUrl() {
        messages.clear();
        select(toMenu(), 0);
        key(-5);
        waitFor(() -> requested("Ad-Top-URL"));
        GameCanvas game = play();
        key(-2);
        waitFor(() -> game.selectedMenu == 2);
        key(-5);
        waitFor(() -> requested("Ad-Bottom-URL"));
    }

    @Test
    public void aBannerSelectedInTheGamePausesPlay() {
        GameCanvas game = play();
        key(-1);
        waitFor(() -> game.selectedMenu == 0);
        // adds goes false while a banner is selected and turns true again on item 1.
        assertFalse(GameCanvas.adds);
        key(-2);
        waitFor(() -> game.selectedMenu == 1);
        assertTrue(GameCanvas.adds);
    }

    @Test
    public void exitEndsTheMidlet() {
        select(toMenu(), 2);
        display().keyPressed(-5);
        waitFor(() -> MIDletBridge.getMIDletContext(midlet) == null);
    }
}
