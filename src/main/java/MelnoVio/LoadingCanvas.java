/*
 * Shows "Loading..." while run, on its own thread, loads the shared back icon, builds the game
 * canvas and then the menu canvas, and switches to the menu. It also provides the image scaling
 * used by every other screen.
 */
package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas implements Runnable {

    public static Image back;
    ApplicationMidlet appMidlet;

    public LoadingCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
        this.appMidlet = appMidlet;
    }

    public void run() { // loads what the screens share, then the screens themselves
        try {
            // Icon size follows the screen size: 240x320 gives 50x30.
            back = scaleImage(Image.createImage("/res/back.png"), (int) (getWidth() * 0.20833333333333337), (int) (getHeight() * 0.09375));
        } catch (Exception e) {
            System.out.println("Exception= " + e);
        }
        // The game canvas is built before the menu because the MenuCanvas constructor reads
        // gameCanvas.AdsHeightAdjustment.
        appMidlet.gameCanvas = new GameCanvas(appMidlet);
        appMidlet.menuCanvas = new MenuCanvas(appMidlet);
        appMidlet.StartMenuScreen();
    }

    public void paint(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0, 0, 0);
        g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
    }

    /* nearest-neighbour scaling to exactly w x h, alpha kept */
    public static Image scaleImage(Image source, int w, int h) {
        int srcW = source.getWidth();
        int srcH = source.getHeight();
        int[] src = new int[srcW * srcH];
        source.getRGB(src, 0, srcW, 0, 0, srcW, srcH);
        int[] dst = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Each destination pixel is mapped back by integer division. Scaling a 100-wide
                // source to 50, destination x=3 reads source x=6; rows use the heights the same
                // way.
                dst[y * w + x] = src[(y * srcH / h) * srcW + x * srcW / w];
            }
        }
        return Image.createRGBImage(dst, w, h, true);
    }
}
