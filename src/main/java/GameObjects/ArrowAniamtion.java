/*
 * Timer task that advances one ArrowClass per tick while the GameCanvas flags show a running game.
 * An arrow in flight moves up and alternates frames 0 and 1, and once it reaches the top it is
 * held on frame 0 before Hit is cleared.
 */
package GameObjects;

import java.util.TimerTask;

class ArrowAniamtion extends TimerTask
{

    ArrowClass ar;
    int count = 0;

    ArrowAniamtion(ArrowClass ar)
    {
        this.ar = ar;
    }

    public void run()
    {
        if (ar.GC.Screen_Size && ar.GC.beginGame && ar.GC.adds && !ar.GC.gameOver && !ar.GC.LevelChange)
        {
            if (!ar.GC.gameOverImage && ar.Hit)
            {
                if (!ar.counter)
                {
                    if (ar.GC.beginGame && ar.GC.adds && !ar.GC.LevelChange)
                    {
                        ar.MoveArrow();
                    }
                    if (ar.FrameNumber < 1)
                    {
                        ar.FrameNumber++;
                    } else
                    {
                        ar.FrameNumber = 0;
                    }

                } else if (ar.counter)
                {
                    ar.FrameNumber = 0;
                    count++;
                    // At the 50 ms period set in StartTimer, 20 ticks hold the arrow about one
                    // second before it disappears; resetting count readies the next shot.
                    if (count == 20)
                    {
                        ar.Hit = false;
                        ar.counter = false;
                        count = 0;
                    }
                }

            }

        }
    }
}
