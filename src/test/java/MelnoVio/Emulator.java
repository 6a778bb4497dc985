package MelnoVio;

import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import GameObjects.SmallBallClassRight;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/* Test helper: the real MIDlet in MicroEmulator's headless mode, driven by keys and touches. */
class Emulator {

    /* the texts MicroEmulator shows; a platformRequest shows the URL it was asked to open */
    static final List<String> messages = new Vector<String>();
    static ApplicationMidlet midlet;

    static {
        Message.addListener((level, title, text, throwable) -> messages.add(text));
    }

    static ApplicationMidlet start() {
        if (midlet == null || MIDletBridge.getMIDletContext(midlet) == null) {
            Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory",
                    "--propertiesjad", "src/main/jad/Melno.jad", "MelnoVio.ApplicationMidlet"});
            midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
            waitFor(() -> current() instanceof MenuCanvas);
        }
        return midlet;
    }

    static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    static void key(int keyCode) {
        display().keyPressed(keyCode);
        display().keyReleased(keyCode);
    }

    static void touch(int x, int y) {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static boolean requested(String property) {
        String url = midlet.getAppProperty(property);
        return messages.stream().anyMatch(m -> m.endsWith(": " + url));
    }

    /* back to the menu with the right soft key, first off the full-screen ad if it shows */
    static MenuCanvas toMenu() {
        start();
        waitFor(() -> {
            key(-7);
            return current() == midlet.menuCanvas;
        });
        return midlet.menuCanvas;
    }

    /* the down key, one press at a time, until the item is selected */
    static void select(MenuCanvas menu, int item) {
        while (menu.selectedMenu != item) {
            int was = menu.selectedMenu;
            key(-2);
            waitFor(() -> menu.selectedMenu != was);
        }
    }

    /* Play from the menu, by touch; waits until play begins */
    static GameCanvas play() {
        toMenu();
        GameCanvas.beginGame = false; // left over from the last game; only the new one sets it again
        touch(midlet.menuCanvas.screenW / 2, midlet.menuCanvas.ItemY(1));
        waitFor(() -> GameCanvas.beginGame && GameCanvas.adds);
        GameCanvas game = midlet.gameCanvas;
        SmallBallClassRight ball = game.BallRight[game.IndexBall];
        ball.BallY = ball.showY = -100000; // the falling ball is kept out of reach
        return game;
    }

    /* the tenth gift falls onto the player; waits until the level picture is gone */
    static void catchTenthGift(GameCanvas game) {
        int next = game.level + 1;
        SmallBallClassRight ball = game.BallRight[game.IndexBall];
        game.counter = 9;
        ball.gftx1 = game.playerX;
        ball.gfty1 = game.playerY;
        ball.gft1 = true;
        waitFor(() -> game.level == next && !game.LevelChange);
    }

    /* the ball falls onto the player with one life left; waits for the result screen */
    static void loseLastLife(GameCanvas game) {
        SmallBallClassRight ball = game.BallRight[game.IndexBall];
        game.lifes = 1;
        ball.BallX = ball.showX = game.playerX;
        ball.BallY = ball.showY = game.playerY;
        waitFor(() -> GameCanvas.CurrentScreen == GameCanvas.RScreen && game.MAXscore != 0);
    }
}
