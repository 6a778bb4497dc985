/*
 * Holds the position, flags and two-frame sprite of a single arrow. StartTimer runs an
 * ArrowAniamtion task that calls MoveArrow and flips FrameNumber, and DrawArrow paints the sprite
 * at ArrowX, ArrowY only while Hit is true. MoveArrow raises the arrow until it reaches the top
 * margin, then sets counter so the task holds it and later clears Hit.
 */
package GameObjects;

import MelnoVio.GameCanvas;
import MelnoVio.LoadingCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class ArrowClass
{

    public Image Arrow;
    public Sprite Arrow_Sprite;
    public int ArrowX;
    public int ArrowY;
    public int FrameNumber;
    public boolean Hit = false;
    public boolean counter = false;
    Timer AnimationTimer;
    GameCanvas GC;
    int screenW;
    int screenH;
    int TempX;
    int TempY;
    int MaxColMan = 2;
    int MaxRowMan = 1;

    public ArrowClass(GameCanvas GC)
    {
        this.GC = GC;
        this.screenW = GC.getWidth();
        this.screenH = GC.getHeight();
    }

    public void setInitials()
    {
        Hit = false;
        counter = false;
    }

    public void LoadImage()
    {
        try
        {
            // Frame width is a twelfth of the screen, rounded down to even, then doubled for the
            // two-frame sheet; with screenW 240 the product truncates to 19, becomes 18, and the
            // sheet is 36 wide.
            TempX = (int) (screenW * 0.08333333333333331);
            TempY = screenH;
            if (TempX % MaxColMan != 0)
            {
                TempX = TempX - TempX % MaxColMan;
            }
            if (TempY % MaxRowMan != 0)
            {
                TempY = TempY - TempY % MaxRowMan;
            }
            TempX = TempX * MaxColMan;
            Arrow = LoadingCanvas.scaleImage(Image.createImage("/res/item/arrow.png"), TempX, TempY);
            Arrow_Sprite = new Sprite(Arrow, TempX / MaxColMan, TempY);
        } catch (Exception e)
        {
            System.out.println("Exception in arrow Loading = " + e);
        }
    }

    public void StartTimer()
    {
        if (AnimationTimer == null)
        {
            AnimationTimer = new Timer();
            // The null check keeps repeated calls from stacking tasks; stopTimer nulls the field
            // so a new Timer is built, because a cancelled Timer cannot take new tasks.
            AnimationTimer.schedule(new ArrowAniamtion(this), 50, 50);
        }
    }

    public void DrawArrow(Graphics g)
    {
        Arrow_Sprite.setVisible(Hit);
        Arrow_Sprite.setFrame(FrameNumber);
        Arrow_Sprite.setPosition(ArrowX, ArrowY);
        Arrow_Sprite.paint(g);
        Arrow_Sprite.setFrame(0); // MicroEmulator 2.0.4's pixel collision reads frame 1 of this one-row sprite outside the image
    }

    public void stopTimer()
    {
        if (AnimationTimer != null)
        {
            AnimationTimer.cancel();
            AnimationTimer = null;
        }
    }

    public void MoveArrow()
    {
        // Each tick lifts the arrow 10 px until ArrowY is at or below 30 minus
        // AdsHeightAdjustment; with adjustment 0, 35 becomes 25 and the next tick sets counter.
        if (ArrowY > 30 - GC.AdsHeightAdjustment)
        {
            ArrowY -= 10;
        } else
        {
            counter = true;
        }
    }
}
