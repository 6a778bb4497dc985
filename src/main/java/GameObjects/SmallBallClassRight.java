/*
 * Models a ball that drops from above the screen and then bounces along repeated projectile arcs,
 * plus two small balls and two falling gift sprites, all painted by DrawBalls from shared show
 * coordinates. setIntials puts the ball at a random spot above the screen and derives the step
 * time for speed 40 at 75 degrees. A BallAnimationRight task started by StartTimer then drives
 * Fall, right, left, moveStoneRight, moveStoneLeft and moveGIFT every 25 ms. The big ball and
 * smlball2 share BallX, BallY, showX, showY and indexRight, while smlball1 uses X, Y, showx1,
 * showy1 and indexLeft.
 */
package GameObjects;

import MelnoVio.GameCanvas;
import MelnoVio.LoadingCanvas;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class SmallBallClassRight
{

    Image Ball;
    Image smalball1;
    Image smallball2;
    Image gift;
    public Sprite Ball_Sprite;
    public Sprite smlball1;
    public Sprite smlball2;
    public Sprite giftSprite1;
    public Sprite gftSprite2;
    /**
     * A gift is drawn and moved by moveGIFT only while its flag is true.
     */
    public boolean gft1 = false;
    public boolean gft2 = false;
    /**
     * Set when the right-side ball reaches the floor; from then on the task calls moveStoneRight
     * instead of Fall or right.
     */
    public boolean moveprojectionRight = false;
    public boolean start = false;
    public boolean Startright = false;
    public boolean StartLeft = false;
    public boolean moveprojectionleft = false;
    Timer AnimationTimer;
    GameCanvas GC;
    public int gftx1;
    public int gfty1;
    public int gftx2;
    public int gfty2;
    public int BallX;
    public int BallY;
    /**
     * Launch point of smlball1's arc; left() subtracts offsets from it so that ball travels
     * leftward.
     */
    public int X;
    public int Y;
    public int FrameNumber;
    int screenW;
    int screenH;
    /**
     * Pixel offsets of the latest arc step, used as scratch by both sides.
     */
    public int currentX;
    public int currentY;
    public int index;
    public int count;
    public int indexLeft;
    public int indexRight;
    public int TempX;
    public int n;
    public int TempY;
    /**
     * Frame grid of the gift image; with both at 1 the rounding in LoadImages leaves TempX and
     * TempY unchanged.
     */
    public int MaxCol = 1;
    public int MaxRow = 1;
    /**
     * Steps per arc; Current_Time is the flight time divided by this.
     */
    public int maxIntervals;
    /**
     * Drawn position shared by Ball_Sprite and smlball2; showx1 and showy1 belong to smlball1.
     */
    public int showX;
    public int showY;
    public int showx1;
    public int showy1;
    public int showx2;
    public int showy2;
    public double Time_of_Flight;
    public double Time_Fraction;
    public double Current_Speed;
    public double Current_Angle;
    public double Gravity;
    public double Height_Max;
    public double Range;
    public double Current_Time;
    public double Collision_Current_Time;

    public SmallBallClassRight(GameCanvas GC)
    {
        this.GC = GC;
        screenW = GC.getWidth();
        screenH = GC.getHeight();

        LoadImages();

    }

    public void setIntials()
    {
//        Ball Moving In Three Parts
//        Initially the ball falls from above the screen at a random x position
//        Then the ball moves along a projectile path
//        Then the ball falls down till the bottom line
//        The start boolean decides first drawing of the ball
//        Then moving of the ball is decided by StartLeft || Startright
//        & after the ball lands, moveprojectionleft || moveprojectionRight becomes true
//        and the ball starts moving accordingly with new velocity
        maxIntervals = 60;
        count = 0;
        // random needs End above Start, so the screen must be wider than the ball sprite.
        BallX = random(0, screenW - Ball_Sprite.getWidth());
        showX = BallX;
        // A negative Y between the sprite height and screenH places the ball wholly above the
        // screen, so it enters by falling.
        BallY = -1 * random(Ball_Sprite.getHeight(), screenH);
        showY = BallY;
        Current_Speed = checkPower();
        Current_Angle = checkAngle();
        Gravity = 10;
        StartLeft = false;
        moveprojectionleft = false;
        index = 1;
        indexRight = 1;
        indexLeft = 1;
        n = 0;
        gft1 = false;
        gft2 = false;
        start = true;
        moveprojectionRight = false;
        Startright = false;

//Time Of Flight(in seconds): Total time taken for the projectile to touch the ground 
        Time_of_Flight = (2 * Current_Speed * Math.sin(Math.toRadians(Current_Angle))) / Gravity;

//Maximum Height(in meters):The maximum altitude the projectile will reach is the maximum height.
        Height_Max = (Current_Speed * Current_Speed * Math.sin(Math.toRadians(Current_Angle)) * Math.sin(Math.toRadians(Current_Angle))) / Gravity;

//Range:The distance travelled by the projectile along horizontal plane before hitting the ground called Range
        Range = (Current_Speed * Current_Speed * Math.sin(2 * Math.toRadians(Current_Angle))) / Gravity;

        // With speed 40, angle 75 and gravity 10, Time_of_Flight is 2*40*0.966/10, about 7.73, and
        // Range is 1600*sin150/10 = 80, so each of the 60 steps advances time by about 0.129.
        Current_Time = Time_of_Flight / maxIntervals;
    }

    public double checkAngle()
    {
        // Fixed launch angle in degrees, reused for every launch and rebound.
        return 75;
    }

    public int checkPower()
    {
        // Fixed launch speed; right and left reread it at each landing before recomputing the
        // flight values.
        return 40;
    }

    void Fall()
    {

        // The floor is screenH - 30 + AdsHeightAdjustment for the sprite's bottom edge; the ball
        // drops ballDownSpeed per tick until its bottom passes that line, then bounces from
        // wherever BallY ended.
        if ((BallY + Ball_Sprite.getHeight()) <= screenH + GC.AdsHeightAdjustment - 30 && !moveprojectionRight)
        {
            BallY += GC.ballDownSpeed;
            showY = BallY;
        } else
        {
            moveprojectionRight = true;
        }
    }

    void right()
    {
        // Steps 1 to 59 follow the arc from BallX, BallY; after that the ball falls straight until
        // it lands.
        if (indexRight < maxIntervals)
        {
            // Horizontal distance is speed*cos(angle)*time; each step adds 10.35*0.129, about 1.33
            // px, so step 1 gives 1 and step 59 gives 78.
            currentX = (int) ((Current_Speed * Math.cos(Math.toRadians(Current_Angle)) * Current_Time * indexRight));
            // Height at that x on the parabola x*tan(angle) - g*x^2/(2*v^2*cos^2(angle)); at x =
            // 40 this is 149.3 - 74.6, about 74.6, its peak, and it returns to 0 at x = 80.
            currentY = (int) ((currentX * Math.tan(Math.toRadians(Current_Angle))) - (Gravity * currentX * currentX) / (2 * Current_Speed * Current_Speed * Math.cos(Math.toRadians(Current_Angle)) * Math.cos(Math.toRadians(Current_Angle))));

            indexRight++;
            // Height is subtracted because screen y grows downward.
            showX = BallX + currentX;
            showY = BallY - currentY;
        } else
        {
            // The landing test uses smallball2's height because that sprite shares showX and
            // showY.
            if ((showY + smallball2.getHeight()) <= screenH - 30 + GC.AdsHeightAdjustment)
            {
                BallY += GC.collisionBallSpeed;
                showY = BallY;
            } else
            {

                // The landing spot becomes the next arc's origin, and the flight values are
                // rebuilt from checkPower and the current angle.
                moveprojectionRight = true;
                indexRight = 1;
                BallY = showY;
                BallX = showX;
                Current_Speed = checkPower();
//Time Of Flight(in seconds): Total time taken for the projectile to touch the ground 
                Time_of_Flight = (2 * Current_Speed * Math.sin(Math.toRadians(Current_Angle))) / Gravity;

//Maximum Height(in meters):The maximum altitude the projectile will reach is the maximum height.
                Height_Max = (Current_Speed * Current_Speed * Math.sin(Math.toRadians(Current_Angle)) * Math.sin(Math.toRadians(Current_Angle))) / Gravity;

//Range:The distance travelled by the projectile along horizontal plane before hitting the ground called Range
                Range = (Current_Speed * Current_Speed * Math.sin(2 * Math.toRadians(Current_Angle))) / Gravity;

                Current_Time = Time_of_Flight / maxIntervals;

            }

        }
    }

    /**
     * Mirror of right for smlball1: the same arc, with x subtracted from X and state kept in X, Y,
     * showx1, showy1 and indexLeft.
     */
    void left()
    {
        if (indexLeft < maxIntervals)
        {
            currentX = (int) ((Current_Speed * Math.cos(Math.toRadians(Current_Angle)) * Current_Time * indexLeft));
            currentY = (int) ((currentX * Math.tan(Math.toRadians(Current_Angle))) - (Gravity * currentX * currentX) / (2 * Current_Speed * Current_Speed * Math.cos(Math.toRadians(Current_Angle)) * Math.cos(Math.toRadians(Current_Angle))));

            indexLeft++;
            showx1 = X - currentX;
            showy1 = Y - currentY;
        } else
        {
            // Drops straight down at collisionBallSpeed until smlball1's bottom reaches the floor
            // line.
            if ((showy1 + smlball1.getHeight()) <= screenH - 30 + GC.AdsHeightAdjustment)
            {
                Y += GC.collisionBallSpeed;
                showy1 = Y;
            } else
            {

                // Hands smlball1 to moveStoneLeft, with its landing spot as the new origin.
                moveprojectionleft = true;
                indexLeft = 1;
                Y = showy1;
                X = showx1;
                Current_Speed = checkPower();
//Time Of Flight(in seconds): Total time taken for the projectile to touch the ground 
                Time_of_Flight = (2 * Current_Speed * Math.sin(Math.toRadians(Current_Angle))) / Gravity;

//Maximum Height(in meters):The maximum altitude the projectile will reach is the maximum height.
                Height_Max = (Current_Speed * Current_Speed * Math.sin(Math.toRadians(Current_Angle)) * Math.sin(Math.toRadians(Current_Angle))) / Gravity;

//Range:The distance travelled by the projectile along horizontal plane before hitting the ground called Range
                Range = (Current_Speed * Current_Speed * Math.sin(2 * Math.toRadians(Current_Angle))) / Gravity;

                Current_Time = Time_of_Flight / maxIntervals;

            }

        }
    }

    public void LoadImages()
    {
        try
        {
            // All ball sizes come from screen width; with screenW 240 the big ball is 39 by 30 and
            // each small ball is 19 by 15.
            Ball = LoadingCanvas.scaleImage(Image.createImage("/res/item/Ball1.png"), (int) (screenW * 0.16666666666666663), (int) (screenW * 0.125));
            smalball1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/Ball2.png"), (int) (screenW * 0.08), (int) (screenW * 0.0625));
            smallball2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/Ball3.png"), (int) (screenW * 0.08), (int) (screenW * 0.0625));
            Ball_Sprite = new Sprite(Ball, Ball.getWidth(), Ball.getHeight());
            smlball1 = new Sprite(smalball1, smalball1.getWidth(), smalball1.getHeight());
            smlball2 = new Sprite(smallball2, smallball2.getWidth(), smallball2.getHeight());
            // The gift is an eighth of the width by three thirty-seconds of the height, e.g. 30 by
            // 30 on a 240 by 320 screen.
            TempX = (int) (screenW * 0.125);
            TempY = (int) (screenH * 0.09375);
            if (TempX % MaxCol != 0)
            {
                TempX = TempX - TempX % MaxCol;
            }
            if (TempY % MaxRow != 0)
            {
                TempY = TempY - TempY % MaxRow;
            }
            TempX = TempX * MaxCol;
            gift = LoadingCanvas.scaleImage(Image.createImage("/res/item/1P.png"), TempX, TempY);
            giftSprite1 = new Sprite(gift, TempX / MaxCol, TempY);
            // Two sprites over one image let the gifts be placed and shown separately.
            gftSprite2 = new Sprite(gift, TempX / MaxCol, TempY);

        } catch (IOException ex)
        {
            // An IOException leaves every sprite not yet created as null, so later calls that use
            // them would throw.
            ex.printStackTrace();
        }

    }

    /**
     * Returns Start plus |nextInt| modulo End - Start, from a new Random on each call; Start 0,
     * End 201 and a draw of 1000 give 196, and End equal to Start throws ArithmeticException.
     */
    public int random(int Start, int End)
    {
        Random random = new Random();
        int no = Math.abs(random.nextInt());
        return Start + no % (End - Start);
    }

    /**
     * Bounces forever: after step 60 the shown position becomes the new origin, about 80 px
     * further right at the same level, and step 1 is computed at once so no tick shows the raw
     * origin.
     */
    void moveStoneRight()
    {
        if (indexRight > maxIntervals)
        {
            indexRight = 1;
            currentX = (int) ((Current_Speed * Math.cos(Math.toRadians(Current_Angle)) * Current_Time * indexRight));
            currentY = (int) ((currentX * Math.tan(Math.toRadians(Current_Angle))) - (Gravity * currentX * currentX) / (2 * Current_Speed * Current_Speed * Math.cos(Math.toRadians(Current_Angle)) * Math.cos(Math.toRadians(Current_Angle))));
            BallX = showX;
            BallY = showY;
        } else
        {
            currentX = (int) ((Current_Speed * Math.cos(Math.toRadians(Current_Angle)) * Current_Time * indexRight));
            currentY = (int) ((currentX * Math.tan(Math.toRadians(Current_Angle))) - (Gravity * currentX * currentX) / (2 * Current_Speed * Current_Speed * Math.cos(Math.toRadians(Current_Angle)) * Math.cos(Math.toRadians(Current_Angle))));
            indexRight++;

        }

        showX = BallX + currentX;
        showY = BallY - currentY;

    }

    /**
     * Same repeating bounce for smlball1, moving left from X, Y.
     */
    void moveStoneLeft()
    {
        if (indexLeft > maxIntervals)
        {
            indexLeft = 1;
            currentX = (int) ((Current_Speed * Math.cos(Math.toRadians(Current_Angle)) * Current_Time * indexLeft));
            currentY = (int) ((currentX * Math.tan(Math.toRadians(Current_Angle))) - (Gravity * currentX * currentX) / (2 * Current_Speed * Current_Speed * Math.cos(Math.toRadians(Current_Angle)) * Math.cos(Math.toRadians(Current_Angle))));
            X = showx1;
            Y = showy1;
        } else
        {
            currentX = (int) ((Current_Speed * Math.cos(Math.toRadians(Current_Angle)) * Current_Time * indexLeft));
            currentY = (int) ((currentX * Math.tan(Math.toRadians(Current_Angle))) - (Gravity * currentX * currentX) / (2 * Current_Speed * Current_Speed * Math.cos(Math.toRadians(Current_Angle)) * Math.cos(Math.toRadians(Current_Angle))));
            indexLeft++;

        }

        showx1 = X - currentX;

        showy1 = Y - currentY;

    }

    /**
     * Every sprite is painted on each call and setVisible hides the ones whose flags are off, so
     * Ball_Sprite and smlball2 appear at the same showX, showY whenever their flags are set.
     */
    public void DrawBalls(Graphics g)
    {

        Ball_Sprite.setVisible(start);
        Ball_Sprite.setFrame(0);
        Ball_Sprite.setPosition(showX, showY);
        Ball_Sprite.paint(g);

        smlball1.setVisible(StartLeft);
        smlball1.setFrame(0);
        smlball1.setPosition(showx1, showy1);
        smlball1.paint(g);

        smlball2.setVisible(Startright);
        smlball2.setFrame(0);
        smlball2.setPosition(showX, showY);
        smlball2.paint(g);

        giftSprite1.setVisible(gft1);
        giftSprite1.setFrame(0);
        giftSprite1.setPosition(gftx1, gfty1);
        giftSprite1.paint(g);

        gftSprite2.setVisible(gft2);
        gftSprite2.setFrame(0);
        gftSprite2.setPosition(gftx2, gfty2);
        gftSprite2.paint(g);
    }

    void moveGIFT()
    {
        // A gift falls ballDownSpeed per tick until its top passes the floor line minus the gift
        // height; both checks use gftSprite2's height, which equals giftSprite1's since they share
        // one image.
        if (gft1 && gfty1 <= screenH - 30 + GC.AdsHeightAdjustment - gftSprite2.getHeight())
        {
            gfty1 += GC.ballDownSpeed;
        }
        if (gft2 && gfty2 <= screenH - 30 + GC.AdsHeightAdjustment - gftSprite2.getHeight())
        {
            gfty2 += GC.ballDownSpeed;
        }
    }

    public void StartTimer()
    {
        if (AnimationTimer == null)
        {

            AnimationTimer = new Timer();
            // Waits 30 ms, then ticks every 25 ms; the null check prevents stacked tasks, and
            // StopTimer nulls the field so a cancelled Timer is replaced.
            AnimationTimer.schedule(new BallAnimationRight(this), 30, 25);

        }

    }

    public void StopTimer()
    {
        if (AnimationTimer != null)
        {
            AnimationTimer.cancel();
            AnimationTimer = null;
        }
    }
}
