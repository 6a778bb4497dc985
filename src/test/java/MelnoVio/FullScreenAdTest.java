/*
 * Checks the full-screen ad that the tenth gift brings up. OK asks MicroEmulator to open the ad's
 * URL and goes back to play, while a touch on back returns to play with no request at all.
 */
package MelnoVio;

import static MelnoVio.Emulator.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class FullScreenAdTest {

    @Test
    public void okOnTheAdRequestsItsUrlAndReturnsToTheGame() {
        GameCanvas game = play();
        catchTenthGift(game);
        assertEquals(GameCanvas.FsaScreen, GameCanvas.CurrentScreen);
        messages.clear();
        key(-5);
        waitFor(() -> requested("Ad-FullScreen-URL"));
        assertEquals(GameCanvas.Gscreen, GameCanvas.CurrentScreen);
    }

    @Test
    public void touchOnBackReturnsWithoutARequest() throws InterruptedException {
        GameCanvas game = play();
        catchTenthGift(game);
        messages.clear();
        touch(game.screenW - 1, game.screenH - 1);
        waitFor(() -> GameCanvas.CurrentScreen == GameCanvas.Gscreen);
        // The pause gives a late request time to reach messages before the check.
        Thread.sleep(300);
        assertTrue(messages.isEmpty());
    }
}
