/*
 * Draws a two-item menu between top and bottom banner ads. selectedMenu spans 0 to MaxMenuItem+1:
 * 0 is the top banner, 1 to MaxMenuItem are the items, and MaxMenuItem+1 is the bottom banner. Up
 * and down keys wrap through this range, and OK or a tap goes through HandelOKKey to an ad URL,
 * the game, or exit.
 */
package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuCanvas extends Canvas {

    ApplicationMidlet appMidlet;
    int screenH;
    int screenW;
    public int AdsHeightAdjustment;
    public int selectedMenu = 1;
    public int MaxMenuItem = 2;
    String[] MenuItems = {"Play", "Exit"};
    /* banner ads: placeholder images, click URLs from the MIDlet properties */
    public static Image addImg;
    public static Image addImg1;
    public static String addURL;
    public static String addURL1;
    public Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    /**
     * Each row is twice the font height, and its text is drawn a quarter row down to sit near the
     * middle.
     */
    int ItemHeight = 2 * MenuFont.getHeight();

    public MenuCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
        this.appMidlet = appMidlet;
        screenH = getHeight();
        screenW = getWidth();
        // Needs gameCanvas to exist already, which the loader guarantees by building it first.
        AdsHeightAdjustment = appMidlet.gameCanvas.AdsHeightAdjustment; // the game's ad strips
        try {
            addImg = LoadingCanvas.scaleImage(Image.createImage("/res/ads/top.png"), screenW, 30);
            addImg1 = LoadingCanvas.scaleImage(Image.createImage("/res/ads/bottom.png"), screenW, 30);
        } catch (Exception e) {
            System.out.println("Exception= " + e);
        }
        addURL = appMidlet.getAppProperty("Ad-Top-URL");
        addURL1 = appMidlet.getAppProperty("Ad-Bottom-URL");
    }

    int ItemY(int item) {
        // Rows are placed around the screen middle, with item 2 starting at screenH/2. With
        // screenH 320 and ItemHeight 30, rows start at 130 and 160.
        return screenH / 2 + (item - 2) * ItemHeight;
    }

    public void paint(Graphics g) {
        g.setColor(0, 0, 80);
        g.fillRect(0, 0, screenW, screenH);
        g.setFont(MenuFont);
        for (int i = 1; i <= MaxMenuItem; i++) {
            g.setColor(255, 255, 255);
            if (selectedMenu == i) {
                g.fillRect(0, ItemY(i), screenW, ItemHeight);
                g.setColor(0, 0, 80);
            }
            g.drawString(MenuItems[i - 1], screenW / 2, ItemY(i) + ItemHeight / 4, Graphics.TOP | Graphics.HCENTER);
        }
        // The top banner is anchored by its bottom edge at 30-AdsHeightAdjustment, so a larger
        // adjustment moves it up. The bottom banner mirrors this from the lower edge.
        g.drawImage(addImg, 0, (30 - AdsHeightAdjustment), Graphics.LEFT | Graphics.BOTTOM);
        g.drawImage(addImg1, 0, (screenH - 30 + AdsHeightAdjustment), Graphics.LEFT | Graphics.TOP);
        g.setColor(0, 255, 0);
        // Banners have no highlight row, so a 2-pixel green line at the banner's inner edge marks
        // it as selected.
        if (selectedMenu == 0) {
            g.fillRect(0, (30 - AdsHeightAdjustment), screenW, 2);
        }
        if (selectedMenu == MaxMenuItem + 1) {
            g.fillRect(0, (screenH - 30 - 2 + AdsHeightAdjustment), screenW, 2);
        }
    }

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case -1:
                // Up from the top banner wraps to the bottom banner, and down wraps the other way.
                selectedMenu = selectedMenu == 0 ? MaxMenuItem + 1 : selectedMenu - 1;
                break;
            case -2:
                selectedMenu = selectedMenu == MaxMenuItem + 1 ? 0 : selectedMenu + 1;
                break;
            case -5: // OK Key
                HandelOKKey();
                break;
        }
        repaint();
    }

    protected void pointerPressed(int x, int y) {
        if (y < 30 - AdsHeightAdjustment) {
            selectedMenu = 0;
        } else if (y > screenH - 30 + AdsHeightAdjustment) {
            selectedMenu = MaxMenuItem + 1;
        } else if (y >= ItemY(1) && y < ItemY(MaxMenuItem + 1)) {
            selectedMenu = 1 + (y - ItemY(1)) / ItemHeight;
        } else {
            return;
        }
        HandelOKKey();
        repaint();
    }

    void HandelOKKey() {
        if (selectedMenu == 0) {
            appMidlet.OpenURL(addURL);
        } else if (selectedMenu == MaxMenuItem + 1) {
            appMidlet.OpenURL(addURL1);
        } else if (selectedMenu == 1) {
            appMidlet.StartGameScreen();
        } else {
            appMidlet.destroyApp(true);
            appMidlet.notifyDestroyed();
        }
    }
}
