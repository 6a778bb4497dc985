/*
 * Plays the real game in the emulator and checks its rules: the ready phase, the arrow, balls
 * splitting and being lost, player movement, gifts raising the level until level six ends the
 * game, and keys ignored while the screen is turned. The tests place balls, the arrow and gifts by
 * setting the canvas's fields, then wait for the game's own timers to react. All tests share one
 * MIDlet through Emulator, and most begin with play().
 */
package MelnoVio;

import static MelnoVio.Emulator.*;
import static org.junit.Assert.*;

import GameObjects.SmallBallClassRight;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceDisplayImpl;
import org.microemu.device.impl.Rectangle;

public class GameTest {

    @Test
    public void startsOnTheMenuAndPlayBeginsAfterReady() {
        // Item 1 is the one play() touches; here it is chosen with the keys instead.
        select(toMenu(), 1);
        key(-5);
        waitFor(() -> current() == midlet.gameCanvas);
        GameCanvas game = midlet.gameCanvas;
        // Just after the switch the game is still in its ready phase, so play has not begun.
        assertTrue(GameCanvas.ready);
        assertFalse(GameCanvas.beginGame);
        waitFor(() -> GameCanvas.beginGame && GameCanvas.adds);
        assertFalse(GameCanvas.ready);
        // A new game starts with five lives and no score.
        assertEquals(5, game.lifes);
        assertEquals(0, game.score);
        assertTrue(GameCanvas.Screen_Size);
    }

    @Test
    public void okFiresAnArrowThatRisesFromThePlayer() {
        GameCanvas game = play();
        key(-5);
        waitFor(() -> game.ArrowClass.Hit);
        assertEquals(game.playerX, game.ArrowClass.ArrowX);
        int startY = game.ArrowClass.ArrowY;
        // ArrowY falling by more than 20 shows the arrow moving up the screen.
        waitFor(() -> game.ArrowClass.ArrowY < startY - 20);
    }

    @Test
    public void theArrowSplitsTheBallAndALifeLostThenStillBringsTheNextBall() throws InterruptedException {
        GameCanvas game = play();
        SmallBallClassRight ball = game.BallRight[game.IndexBall];
        game.ArrowClass.stopTimer(); // the arrow stands still in its second frame, under the ball
        game.ArrowClass.FrameNumber = 1;
        game.ArrowClass.ArrowX = ball.BallX = ball.showX = game.playerX;
        game.ArrowClass.ArrowY = 70;
        ball.BallY = ball.showY = 60;
        game.ArrowClass.Hit = true;
        // A whole ball scores 10, and each half scores 20, as the shoot calls below expect.
        waitFor(() -> game.score == 10 && ball.Startright);
        waitFor(() -> ball.indexLeft > 20); // the halves fly apart
        shoot(game, ball.smlball1, 20); // the left half is shot
        ball.BallX += game.playerX - ball.showX; // the right half falls onto the player
        ball.BallY += game.playerY - ball.showY;
        waitFor(() -> game.lifes == 4 && !game.LifeMinus);
        ball.BallX = ball.showX = game.screenW + 1; // the new ball leaves the screen
        // IndexBall reaching 1 shows the next ball came in even though a life was lost on the old
        // one.
        waitFor(() -> game.IndexBall == 1);
        SmallBallClassRight next = game.BallRight[1];
        next.BallX = next.showX = game.screenW / 2;
        next.BallY = next.showY = 40;
        shoot(game, next.Ball_Sprite, 10);
        waitFor(() -> next.indexLeft > 20);
        shoot(game, next.smlball2, 20); // now the right half is shot first
        // Gift 2 drops from the smlball2 hit; it is put on the player, and gft2 clearing shows it
        // was taken.
        next.gftx2 = game.playerX;
        next.gfty2 = game.playerY;
        waitFor(() -> !next.gft2);
        Thread.sleep(200);
        // After the pause, the left half still in flight must keep the game on the same ball.
        assertTrue(next.StartLeft); // its left half still flies
        assertEquals(1, game.IndexBall);
    }

    @Test
    public void bothHalvesLeavingTheScreenBringTheNextBall() {
        GameCanvas game = play();
        SmallBallClassRight ball = game.BallRight[game.IndexBall];
        shoot(game, ball.Ball_Sprite, 10);
        ball.BallX = ball.showX = game.screenW + 1; // one half leaves on the right,
        ball.X = ball.showx1 = -1000; // the other on the left, neither shot
        // The next ball only comes once both halves are off the screen, one past each side.
        waitFor(() -> game.IndexBall == 1);
        SmallBallClassRight next = game.BallRight[1];
        next.BallX = next.showX = game.screenW + 1; // the next ball leaves unhit
        waitFor(() -> game.IndexBall == 2);
    }

    /* the arrow, standing still, is held on the sprite, once it is painted, until the hit scores */
    private static void shoot(GameCanvas game, Sprite target, int points) {
        // The target is fixed before the loop, so the wait ends once this hit has added its
        // points, for example 30 + 20 = 50 for a half.
        int score = game.score + points;
        // With the timer stopped, the arrow cannot move off the target between rounds of the loop.
        game.ArrowClass.stopTimer();
        waitFor(() -> {
            game.ArrowClass.ArrowX = target.getX();
            game.ArrowClass.ArrowY = target.getY();
            game.ArrowClass.Hit = target.isVisible();
            return game.score >= score;
        });
        // Hit is switched off so the held arrow is not left armed for the test's next steps.
        game.ArrowClass.Hit = false;
    }

    @Test
    public void leftAndRightMoveThePlayerAndStopOnRelease() throws InterruptedException {
        GameCanvas game = play();
        int startX = game.playerX;
        // keyPressed alone, without the release that key() sends, holds the key down so the player
        // keeps moving.
        display().keyPressed(-3);
        waitFor(() -> game.playerX < startX - 8);
        display().keyReleased(-3);
        waitFor(() -> !game.Left);
        int stopX = game.playerX;
        // After 200 ms the player must still be at stopX, so movement ends with the release.
        Thread.sleep(200);
        assertEquals(stopX, game.playerX);
        display().keyPressed(-4);
        waitFor(() -> game.playerX > stopX);
        display().keyReleased(-4);
        waitFor(() -> !game.Right);
    }

    @Test
    public void theTenthGiftRaisesTheLevelAndItsSpeeds() {
        GameCanvas game = play();
        catchTenthGift(game);
        assertEquals(2, game.level);
        // For a 320-pixel-high screen, 320 * 0.00625 = 2 and 320 * 0.009375 = 3, and the int cast
        // drops any fraction.
        assertEquals((int) (game.screenH * 0.00625), GameCanvas.ballDownSpeed);
        assertEquals((int) (game.screenH * 0.009375), GameCanvas.collisionBallSpeed);
    }

    @Test
    public void twoGiftsCaughtTogetherAtNineStillRaiseTheLevel() {
        GameCanvas game = play();
        SmallBallClassRight ball = game.BallRight[game.IndexBall];
        ball.gftx2 = game.playerX; // the other gift falls onto the player with the tenth
        ball.gfty2 = game.playerY;
        ball.gft2 = true;
        // With no assert, the test fails only if the wait in catchTenthGift times out, that is, if
        // two gifts landing together at counter 9 do not raise the level.
        catchTenthGift(game);
    }

    @Test
    public void levelSixEndsTheGame() {
        GameCanvas game = play();
        // Level 5 plus the tenth gift makes level 6, which ends the game.
        game.level = 5;
        catchTenthGift(game);
        waitFor(() -> GameCanvas.CurrentScreen == GameCanvas.RScreen && game.gameOver);
    }

    @Test
    public void keysDoNothingWhileTheScreenIsTurned() {
        GameCanvas game = play();
        DeviceDisplayImpl device = (DeviceDisplayImpl) DeviceFactory.getDevice().getDeviceDisplay();
        // Swapping width and height makes the screen look turned, and sizeChanged lets the canvas
        // see it.
        device.setDisplayRectangle(new Rectangle(0, 0, game.screenH, game.screenW));
        display().sizeChanged();
        game.keyPressed(-3);
        assertFalse(game.Left);
        device.setDisplayRectangle(new Rectangle(0, 0, game.screenW, game.screenH));
        display().sizeChanged();
        game.keyPressed(-3);
        assertTrue(game.Left);
        // The key is released so the shared game is not left moving for later tests.
        game.keyReleased(-3);
    }
}
