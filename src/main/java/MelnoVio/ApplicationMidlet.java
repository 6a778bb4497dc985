/*
 * Runs the app's screens: the first start shows a loading canvas and starts its thread, which
 * builds the game and menu canvases before showing the menu. StartMenuScreen and StartGameScreen
 * depend on that thread having set both canvas fields first.
 */
package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet {

    Display display;
    MenuCanvas menuCanvas;
    GameCanvas gameCanvas;

    public void startApp() {
        // Only the first start sets up the display and loader, so a later startApp after a pause
        // keeps the current screen.
        if (display == null) {
            display = Display.getDisplay(this);
            LoadingCanvas loadingCanvas = new LoadingCanvas(this);
            display.setCurrent(loadingCanvas);
            new Thread(loadingCanvas).start();
        }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public void StartMenuScreen() {
        display.setCurrent(menuCanvas);
    }

    public void StartGameScreen() {
        gameCanvas.SetIninitalValues();
        display.setCurrent(gameCanvas);
    }

    void OpenURL(String url) {
        try {
            platformRequest(url);
        } catch (Exception e) {
        }
    }
}
