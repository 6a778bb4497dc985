/*
 * Shows a full-screen ad with a prompt and the shared back icon. A key or tap may open the ad URL,
 * and always sets the game's current screen back to the game view. LoadImages must run before
 * drawing, and LoadingCanvas.back must already be loaded.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FullScreenAd {

    /* the ad between levels: a placeholder image, its click URL from the MIDlet properties */
    public static Image addImg;
    String addURL;
    ApplicationMidlet appMidlet;
    int screenW;
    int screenH;

    public FullScreenAd(ApplicationMidlet appMidlet) {
        this.appMidlet = appMidlet;
    }

    public void LoadImages(int screenW, int screenH) {
        this.screenW = screenW;
        this.screenH = screenH;
        try {
            // Scaled to exactly the screen size, so it is drawn at the origin.
            addImg = LoadingCanvas.scaleImage(Image.createImage("/res/ads/fullscreen.png"), screenW, screenH);
        } catch (Exception e) {
            System.out.println("Exception= " + e);
        }
        addURL = appMidlet.getAppProperty("Ad-FullScreen-URL");
    }

    public void DrawFullScreenAd(Graphics g) {
        g.drawImage(addImg, 0, 0, Graphics.LEFT | Graphics.TOP);
        g.setColor(0, 0, 0);
        g.drawString("Press a key to go on", screenW / 2, screenH / 2, Graphics.TOP | Graphics.HCENTER);
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.LEFT | Graphics.TOP);
    }

    public void keyPressed(int keyCode) {
        // Any key other than OK just closes the ad without opening the URL.
        if (keyCode == -5) { // OK Key
            appMidlet.OpenURL(addURL);
        }
        GameCanvas.CurrentScreen = GameCanvas.Gscreen;
    }

    public void pointerReleased(int x, int y) {
        // Any release outside the bottom-right back icon opens the URL. For example, on a 240x320
        // screen with a 50x30 icon the test is x<=190 or y<=290, so a tap at (230,300) only
        // returns to the game.
        if (x <= screenW - LoadingCanvas.back.getWidth() || y <= screenH - LoadingCanvas.back.getHeight()) {
            appMidlet.OpenURL(addURL);
        }
        GameCanvas.CurrentScreen = GameCanvas.Gscreen;
    }
}
