/*
 * Drives one tick of a ball-shooting game on a timer. Each run animates the player's walk frame,
 * moves the balls, and checks arrow hits on the current big ball and its two small balls. It also
 * checks gift pickups, moves on through five balls in turn, and handles level-ups, lost lives and
 * game over. All game state lives in GameCanvas instance fields and static flags, which this task
 * reads and writes directly. Its own counters pace delays measured in ticks, and every run ends by
 * repainting the canvas.
 */
package MelnoVio;

import java.util.TimerTask;

class GameAnimation extends TimerTask {

	GameCanvas canvas;
	/**
	 * Counts ticks for the 30-tick pause before play begins and the 30-tick pause during a level
	 * change; it is reset to 0 when either pause ends.
	 */
	int number = 0;
	/**
	 * Counts ticks for the 30-tick game-over pause and the 15-tick lost-life pause; both pauses
	 * share this one counter.
	 */
	int count = 0;
	/**
	 * Records which small balls of the current big ball have been hit; both flags are cleared when
	 * play moves on to the next ball or after a lost life.
	 */
	boolean shot1 = false;
	boolean shot2 = false;

	public GameAnimation(GameCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {

		// Play runs only once the game has begun, adds is set, ready is cleared, and no game over,
		// life loss or game-over image is in progress.
		if (GameCanvas.beginGame && GameCanvas.adds && !GameCanvas.ready
				&& !canvas.gameOver && !canvas.LifeMinus
				&& !GameCanvas.gameOverImage) {
			if (!canvas.LevelChange) {
				canvas.moveBalls();
				if (canvas.Left) {
					// Walking left cycles frames 4, 5, 6, 7, then back to 4; walking right cycles
					// 0 to 3; standing still shows frame 8.
					if (canvas.FrameNumber < 7)
						canvas.FrameNumber++;
					else
						canvas.FrameNumber = 4;
					canvas.HandleLeft();
				} else if (canvas.Right) {
					if (canvas.FrameNumber < 3)
						canvas.FrameNumber++;
					else
						canvas.FrameNumber = 0;
					canvas.HandleRight();
				} else {
					canvas.FrameNumber = 8;
				}

				// Arrow collision with the big ball
				if (canvas.ArrowClass.Arrow_Sprite.collidesWith(
						canvas.BallRight[canvas.IndexBall].Ball_Sprite, true)
						&& !canvas.BallRight[canvas.IndexBall].Startright) {
					// An arrow hit on a big ball that has not yet split (Startright false) scores
					// 10, sets canvas.count to 1 and starts the split.
					canvas.score += 10;
					canvas.count = 1;
					canvas.BallRight[canvas.IndexBall].Startright = true;
					canvas.BallRight[canvas.IndexBall].indexRight = 1;
					canvas.ArrowClass.Hit = false;
					// Places the small ball so its right edge lines up with the big ball's right
					// edge: BallX = showX + bigWidth - smallWidth. X then works back to showX.
					canvas.BallRight[canvas.IndexBall].BallX = canvas.BallRight[canvas.IndexBall].showX
							+ canvas.BallRight[canvas.IndexBall].Ball_Sprite
									.getWidth()
							- canvas.BallRight[canvas.IndexBall].smlball1
									.getWidth();
					canvas.BallRight[canvas.IndexBall].BallY = canvas.BallRight[canvas.IndexBall].showY;
					canvas.BallRight[canvas.IndexBall].X = canvas.BallRight[canvas.IndexBall].BallX
							- canvas.BallRight[canvas.IndexBall].Ball_Sprite
									.getWidth()
							+ canvas.BallRight[canvas.IndexBall].smlball1
									.getWidth();
					canvas.BallRight[canvas.IndexBall].Y = canvas.BallRight[canvas.IndexBall].BallY;

					canvas.BallRight[canvas.IndexBall].start = false;
					canvas.BallRight[canvas.IndexBall].moveprojectionRight = false;
					canvas.BallRight[canvas.IndexBall].moveprojectionleft = false;
					canvas.BallRight[canvas.IndexBall].StartLeft = true;
					canvas.BallRight[canvas.IndexBall].Startright = true;
					canvas.BallRight[canvas.IndexBall].maxIntervals = 60;
					canvas.BallRight[canvas.IndexBall].count = 0;

					// Launch values for the split, for example at a 45 degree angle with speed 30
					// and gravity 10: flight time 60·sin45/10 ≈ 4.24, Height_Max 900·0.5/10 = 45,
					// Range 900·sin90/10 = 90. Each of the 60 steps then lasts ≈ 0.0707.
					canvas.BallRight[canvas.IndexBall].Current_Speed = 30;
					// Angle of Projection
					canvas.BallRight[canvas.IndexBall].Current_Angle = canvas.BallRight[canvas.IndexBall]
							.checkAngle();
					canvas.BallRight[canvas.IndexBall].Gravity = 10;
					// Time for Animation
					canvas.BallRight[canvas.IndexBall].n = 0;
					// Time of Trip
					canvas.BallRight[canvas.IndexBall].Time_of_Flight = (2.0 * canvas.BallRight[canvas.IndexBall].Current_Speed*Math
							.sin(Math
									.toRadians(canvas.BallRight[canvas.IndexBall].Current_Angle)))
							/ canvas.BallRight[canvas.IndexBall].Gravity;
					// Max Height
					canvas.BallRight[canvas.IndexBall].Height_Max = canvas.BallRight[canvas.IndexBall].Current_Speed*canvas.BallRight[canvas.IndexBall].Current_Speed*Math
							.sin(Math
									.toRadians(canvas.BallRight[canvas.IndexBall].Current_Angle))
							* Math
									.sin(Math
											.toRadians(canvas.BallRight[canvas.IndexBall].Current_Angle))
							/ canvas.BallRight[canvas.IndexBall].Gravity;
					// Max Distance
					canvas.BallRight[canvas.IndexBall].Range = canvas.BallRight[canvas.IndexBall].Current_Speed*canvas.BallRight[canvas.IndexBall].Current_Speed*Math
							.sin(2.0 * Math
									.toRadians(canvas.BallRight[canvas.IndexBall].Current_Angle))
							/ canvas.BallRight[canvas.IndexBall].Gravity;

					// Time Gap between Intervals
					canvas.BallRight[canvas.IndexBall].Current_Time = canvas.BallRight[canvas.IndexBall].Time_of_Flight
							/ canvas.BallRight[canvas.IndexBall].maxIntervals;
				}

				// Arrow collision with the small balls
				if (canvas.ArrowClass.Arrow_Sprite.collidesWith(
						canvas.BallRight[canvas.IndexBall].smlball1, true)) {
					// Hitting small ball 1 scores 20, sets count to 2 and drops gift 1 at that
					// ball's showx1/showy1 position.
					canvas.score += 20;
					canvas.count = 2;
					shot1 = true;
					canvas.BallRight[canvas.IndexBall].StartLeft = false;
					canvas.ArrowClass.Hit = false;
					canvas.BallRight[canvas.IndexBall].gft1 = true;
					canvas.BallRight[canvas.IndexBall].gftx1 = canvas.BallRight[canvas.IndexBall].showx1;
					canvas.BallRight[canvas.IndexBall].gfty1 = canvas.BallRight[canvas.IndexBall].showy1;
				}
				if (canvas.ArrowClass.Arrow_Sprite.collidesWith(
						canvas.BallRight[canvas.IndexBall].smlball2, true)) {
					// Hitting small ball 2 scores 20, sets count to 3 and drops gift 2 at the
					// showX/showY position.
					canvas.score += 20;
					canvas.count = 3;
					shot2 = true;
					canvas.BallRight[canvas.IndexBall].Startright = false;
					canvas.ArrowClass.Hit = false;
					canvas.BallRight[canvas.IndexBall].gft2 = true;
					canvas.BallRight[canvas.IndexBall].gftx2 = canvas.BallRight[canvas.IndexBall].showX;
					canvas.BallRight[canvas.IndexBall].gfty2 = canvas.BallRight[canvas.IndexBall].showY;
				}
				// Gift Collision
				if (canvas.Player_Sprite.collidesWith(
						canvas.BallRight[canvas.IndexBall].giftSprite1, true)) {
					// Each gift the player catches scores 50 and adds to counter, which drives
					// level-ups below.
					canvas.counter++;
					canvas.score += 50;
					canvas.BallRight[canvas.IndexBall].gft1 = false;
				}
				if (canvas.Player_Sprite.collidesWith(
						canvas.BallRight[canvas.IndexBall].gftSprite2, true)) {
					canvas.counter++;
					canvas.score += 50;
					canvas.BallRight[canvas.IndexBall].gft2 = false;
				}
				// Move on to the next ball once the current one is done
				if (canvas.count == 0) {
					if (canvas.BallRight[canvas.IndexBall].showX > canvas.screenW) {
						canvas.IndexBall++;
						if (canvas.IndexBall > 4)
							canvas.IndexBall = 0;
						// IndexBall wraps over 0 to 4 and the ball just left is reset and stopped.
						// For example, 4 becomes 5, which wraps to 0, so BallRight[4] is the one
						// reset.
						if (canvas.IndexBall > 0) {
							canvas.BallRight[canvas.IndexBall - 1]
									.setIntials();
							canvas.BallRight[canvas.IndexBall - 1].StopTimer();
						} else {
							canvas.BallRight[4].setIntials();
							canvas.BallRight[4].StopTimer();
						}
					}
				} else if (canvas.count == 1) {
					// After a split, both pieces must be gone: the showX position past the right
					// edge and small ball 1 fully past the left edge.
					if (canvas.BallRight[canvas.IndexBall].showX > canvas.screenW
							&& canvas.BallRight[canvas.IndexBall].showx1 < -canvas.BallRight[canvas.IndexBall].smlball1
									.getWidth()) {
						canvas.count = 0;
						canvas.IndexBall++;
						if (canvas.IndexBall > 4)
							canvas.IndexBall = 0;
						if (canvas.IndexBall > 0) {
							canvas.BallRight[canvas.IndexBall - 1]
									.setIntials();
							canvas.BallRight[canvas.IndexBall - 1].StopTimer();
						} else {
							canvas.BallRight[4].setIntials();
							canvas.BallRight[4].StopTimer();
						}
					}
				} else if (canvas.count == 2 || canvas.count == 3) {
					// With both small balls hit, the wait ends only when both gift flags are
					// false.
					if (shot1 && shot2) {
						if (!canvas.BallRight[canvas.IndexBall].gft1
								&& !canvas.BallRight[canvas.IndexBall].gft2) {
							shot1 = false;
							shot2 = false;
							canvas.count = 0;
							canvas.IndexBall++;
							if (canvas.IndexBall > 4)
								canvas.IndexBall = 0;
							if (canvas.IndexBall > 0) {
								canvas.BallRight[canvas.IndexBall - 1]
										.setIntials();
								canvas.BallRight[canvas.IndexBall - 1]
										.StopTimer();
							} else {
								canvas.BallRight[4].setIntials();
								canvas.BallRight[4].StopTimer();
							}
						}
					} else if (shot1 && !shot2) {
						// With only small ball 1 hit, the showX position must be past the right
						// edge and gift 1 must be gone.
						if (canvas.BallRight[canvas.IndexBall].showX > canvas.screenW) {
							if (!canvas.BallRight[canvas.IndexBall].gft1) {

								shot1 = false;
								canvas.count = 0;
								canvas.IndexBall++;
								if (canvas.IndexBall > 4)
									canvas.IndexBall = 0;
								if (canvas.IndexBall > 0) {
									canvas.BallRight[canvas.IndexBall - 1]
											.setIntials();
									canvas.BallRight[canvas.IndexBall - 1]
											.StopTimer();
								} else {
									canvas.BallRight[4].setIntials();
									canvas.BallRight[4].StopTimer();
								}
							}
						}
					} else if (shot2 && !shot1) {
						// With only small ball 2 hit, showx1 must pass left of minus small ball
						// 1's height and gift 2 must be gone.
						if (canvas.BallRight[canvas.IndexBall].showx1 < -canvas.BallRight[canvas.IndexBall].smlball1
								.getHeight()) {
							if (!canvas.BallRight[canvas.IndexBall].gft2) {
								shot2 = false;
								canvas.count = 0;
								canvas.IndexBall++;
								System.out
										.println("Helloo gft2 Ball="
												+ canvas.IndexBall);
								if (canvas.IndexBall > 4)
									canvas.IndexBall = 0;
								if (canvas.IndexBall > 0) {
									canvas.BallRight[canvas.IndexBall - 1]
											.setIntials();
									canvas.BallRight[canvas.IndexBall - 1]
											.StopTimer();
								} else {
									canvas.BallRight[4].setIntials();
									canvas.BallRight[4].StopTimer();
								}
							}

						}
					}
				}
				// Ten gift pickups start a level change, which then pauses play for 30 ticks.
				if (canvas.counter >= 10) {
					canvas.counter = 0;
					canvas.LevelChange = true;
					System.out.println("Game Level UP");
				}

				// Collision Check with Player Sprite
				if (canvas.BallRight[canvas.IndexBall].Ball_Sprite
						.collidesWith(canvas.Player_Sprite, true)
						|| canvas.BallRight[canvas.IndexBall].smlball1
								.collidesWith(canvas.Player_Sprite, true)
						|| canvas.BallRight[canvas.IndexBall].smlball2
								.collidesWith(canvas.Player_Sprite, true)
						&& !canvas.LifeMinus) {
					// Because && binds tighter than ||, the !LifeMinus test applies only to the
					// smlball2 check; the outer condition already requires LifeMinus to be false.
					// With more than one life left, one is lost and the 15-tick pause starts; on
					// the last life the game-over image is shown instead.
					if (canvas.lifes > 1) {
						canvas.lifes--;
						canvas.LifeMinus = true;
					} else {
						GameCanvas.gameOverImage = true;
					}
				}
			} else {// if level change is true
				// After 30 ticks the level is raised, LevelChange() sets up the new level, and
				// clearing the flag resumes play.
				number++;
				if (number == 30) {
					number = 0;
					canvas.level++;
					canvas.LevelChange();
					canvas.LevelChange = false;
				}
			}
		} else if (!GameCanvas.beginGame && !canvas.gameOver) {
			// Before the game begins, a 30-tick pause runs, then the flags are set so the play
			// branch takes over.
			number++;
			if (number == 30) {
				GameCanvas.ready = false;
				GameCanvas.beginGame = true;
				number = 0;
				GameCanvas.adds = true;
			}
		}

		// The game-over image stays up for 30 ticks, then gameOver is set and the screen switches
		// to RScreen.
		if (GameCanvas.gameOverImage) {
			count++;
			if (count == 30) {
				count = 0;
				canvas.gameOver = true;
				GameCanvas.gameOverImage = false;
				GameCanvas.CurrentScreen = GameCanvas.RScreen;
			}
		}

		// After 15 ticks of life-loss pause, the shot flags are cleared and resetValue() restores
		// the canvas for play to resume.
		if (canvas.LifeMinus) {
			count++;
			if (count == 15) {
				count = 0;
				canvas.LifeMinus = false;
				shot1 = false;
				shot2 = false;
				canvas.resetValue();
			}
		}

		// Repaints on every tick, whatever state the game is in.
		canvas.mypaint();
	}
}
