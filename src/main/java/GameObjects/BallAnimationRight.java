/*
 * Timer task that steps one SmallBallClassRight each tick while the game runs and no life is being
 * lost: the ball falls until it lands and then bounces, the two small balls follow their own arcs
 * and bounces, and any shown gifts drop.
 */
package GameObjects;

import java.util.TimerTask;

class BallAnimationRight extends TimerTask
{

    SmallBallClassRight sml;

    public BallAnimationRight(SmallBallClassRight sml)
    {
        this.sml = sml;
    }

    public void run()
    {
        if (sml.GC.beginGame && sml.GC.adds && !sml.GC.LevelChange && !sml.GC.LifeMinus)
        {
            if (!sml.GC.gameOverImage && !sml.GC.gameOver)
            {
                if (!sml.moveprojectionRight && sml.start)
                {
                    sml.Fall();
                } else
                {
                    if (sml.moveprojectionRight)
                    {
                        sml.moveStoneRight();
                    }
                }
                // Once right() lands the ball and sets moveprojectionRight, later ticks skip it
                // and take the moveStoneRight branch above instead.
                if (!sml.moveprojectionRight && sml.Startright)
                {
                    sml.right();
                }
                if (!sml.moveprojectionleft && sml.StartLeft)
                {
                    sml.left();
                }
                if (sml.moveprojectionleft)
                {
                    sml.moveStoneLeft();
                }
                sml.moveGIFT();
            }

        }
    }
}
