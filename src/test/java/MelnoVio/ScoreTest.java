/*
 * Plays three games that end at 3000, 1000 and 5000 points, and checks that MAXscore and the
 * stored HighScore keep the highest so far.
 */
package MelnoVio;

import static MelnoVio.Emulator.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class ScoreTest {

    @Test
    public void theBestScoreIsKeptAcrossGames() {
        GameCanvas game = play();
        assertEquals("", game.rms_counter.Get("NeverSet"));
        game.score = 3000;
        loseLastLife(game);
        assertEquals(3000, game.MAXscore);
        assertSame(game, play());
        game.score = 1000;
        loseLastLife(game);
        // 1000 is below 3000, so the best stays; 5000 then replaces it.
        assertEquals(3000, game.MAXscore);
        assertEquals("3000", game.rms_counter.Get("HighScore"));
        play();
        game.score = 5000;
        loseLastLife(game);
        assertEquals(5000, game.MAXscore);
        assertEquals("5000", game.rms_counter.Get("HighScore"));
    }
}
