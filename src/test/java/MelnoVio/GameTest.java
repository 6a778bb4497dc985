package MelnoVio;

import static MelnoVio.Emulator.*;
import static org.junit.Assert.*;

import GameObjects.SmallBallClassRight;

import org.junit.Test;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceDisplayImpl;
import org.microemu.device.impl.Rectangle;

public class GameTest {

    @Test
    public void startsOnTheMenuAndPlayBeginsAfterReady() {
        select(toMenu(), 1);
        key(-5);
        waitFor(() -> current() == midlet.gameCanvas);
        GameCanvas game = midlet.gameCanvas;
        assertTrue(GameCanvas.ready);
        assertFalse(GameCanvas.beginGame);
        waitFor(() -> GameCanvas.beginGame && GameCanvas.adds);
        assertFalse(GameCanvas.ready);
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
        waitFor(() -> game.ArrowClass.ArrowY < startY - 20);
    }

    @Test
    public void theArrowSplitsTheBallAndALifeLostThenStillBringsTheNextBall() {
        GameCanvas game = play();
        SmallBallClassRight ball = game.BallRight[game.IndexBall];
        game.ArrowClass.stopTimer(); // the arrow stands still in its second frame, under the ball
        game.ArrowClass.FrameNumber = 1;
        game.ArrowClass.ArrowX = ball.BallX = ball.showX = game.playerX;
        game.ArrowClass.ArrowY = 70;
        ball.BallY = ball.showY = 60;
        game.ArrowClass.Hit = true;
        waitFor(() -> game.score == 10 && ball.Startright);
        ball.BallY = ball.showY = game.playerY; // a small ball falls onto the player
        waitFor(() -> game.lifes == 4 && !game.LifeMinus);
        ball.BallX = ball.showX = game.screenW + 1; // the new ball leaves the screen
        waitFor(() -> game.IndexBall == 1);
    }

    @Test
    public void leftAndRightMoveThePlayerAndStopOnRelease() throws InterruptedException {
        GameCanvas game = play();
        int startX = game.playerX;
        display().keyPressed(-3);
        waitFor(() -> game.playerX < startX - 8);
        display().keyReleased(-3);
        waitFor(() -> !game.Left);
        int stopX = game.playerX;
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
        assertEquals((int) (game.screenH * 0.00625), GameCanvas.ballDownSpeed);
        assertEquals((int) (game.screenH * 0.009375), GameCanvas.collisionBallSpeed);
    }

    @Test
    public void levelSixEndsTheGame() {
        GameCanvas game = play();
        game.level = 5;
        catchTenthGift(game);
        waitFor(() -> GameCanvas.CurrentScreen == GameCanvas.RScreen && game.gameOver);
    }

    @Test
    public void keysDoNothingWhileTheScreenIsTurned() {
        GameCanvas game = play();
        DeviceDisplayImpl device = (DeviceDisplayImpl) DeviceFactory.getDevice().getDeviceDisplay();
        device.setDisplayRectangle(new Rectangle(0, 0, game.screenH, game.screenW));
        display().sizeChanged();
        game.keyPressed(-3);
        assertFalse(game.Left);
        device.setDisplayRectangle(new Rectangle(0, 0, game.screenW, game.screenH));
        display().sizeChanged();
        game.keyPressed(-3);
        assertTrue(game.Left);
        game.keyReleased(-3);
    }
}
